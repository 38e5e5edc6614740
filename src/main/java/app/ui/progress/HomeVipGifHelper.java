/*
 * Builds a view from a layout and loads an animated GIF resource into its image, with a click that
 * records a tracking event. The caller attaches the returned view.
 */
package app.ui.progress;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import app.util.EventTracker;
import com.bumptech.glide.Glide;

public class HomeVipGifHelper {

    public static View createGifView(Context context) {
        // Inflation uses the application context, while the image loader is bound to the context
        // that was passed in.
        View view = View.inflate(App.context, R.layout.home_vip_gif, null);
        ImageView ivGif = view.findViewById(R.id.ivGif);
        Glide.with(context).asGif().load(R.drawable.home_vip_gif).into(ivGif);
        ivGif.setOnClickListener(v -> {
            EventTracker.openVipPage(null, "主页gif");
        });
        return view;
    }

}
