/*
 * Builds an app.ads.AdRequest for SplashAdHelper (the same request under the name it uses).
 */
package ads.request;

import android.content.Context;

import app.ads.AdRequest;

public class AdRequestBuilder extends AdRequest.Builder {

    public AdRequestBuilder(Context context, String key) {
        super(context, key);
    }
}
