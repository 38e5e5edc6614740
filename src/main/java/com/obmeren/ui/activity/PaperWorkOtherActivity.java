/*
 * Shows a list of photo specifications, each a name, a printed size in millimetres and a
 * height-to-width ratio. The list shown is picked by the integer "type" extra read in initParams.
 * initView builds it into a RecyclerView through OtherPaperAdapter, which binds each PaperSpec to
 * an ItemHolder row. Tapping a row hands that spec's title, size and ratio to PaperWorkTipActivity
 * and closes this screen, so the user cannot come back here with the back button.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityPaperworkOtherBinding;
import com.obmeren.gr.master.databinding.ItemPaperworkOtherBinding;
import com.obmeren.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PaperWorkOtherActivity extends BaseActivity {
    private ActivityPaperworkOtherBinding binding;
    /**
     * Chooses which of the three spec lists initView builds; it is set in initParams, so
     * initParams has to run before initView.
     */
    private int               type;

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initParams() {
        super.initParams();
        // When the extra is missing, this defaults to 1, which is the first list.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<PaperSpec> datas = new ArrayList<>();
        // Only the values 1 and 2 are matched. Any other value, including 0 or a negative number,
        // falls through to the last list.
        if (type == 1) {
            // The third argument is height divided by width. For "51*51mm" that is 51/51 = 1.0,
            // and in the next entry 45/35 = 1.2857143.
            datas.add(new PaperSpec("美国签证", "51*51mm", 1.0f));
            datas.add(new PaperSpec("新加坡签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("泰国签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("马来西亚签证", "35*50mm", 1.4285715f));
            datas.add(new PaperSpec("韩国签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("印度签证", "50*50mm", 1.0f));
            datas.add(new PaperSpec("日本签证", "45*45mm", 1.0f));
            datas.add(new PaperSpec("俄罗斯签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("越南签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("菲律宾签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("缅甸签证", "38*48mm", 1.2631578f));
            datas.add(new PaperSpec("柬埔寨签证", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("老挝签证", "51*51mm", 1.0f));
            datas.add(new PaperSpec("尼泊尔签证", "35*45mm", 1.2857143f));
        } else if (type == 2) {
            datas.add(new PaperSpec("二代身份证", "26*32mm", 1.2307693f));
            datas.add(new PaperSpec("居住证", "26*32mm", 1.2307693f));
            datas.add(new PaperSpec("社保卡", "26*32mm", 1.2307693f));
            datas.add(new PaperSpec("健康证", "25*35mm", 1.4f));
            datas.add(new PaperSpec("驾驶证", "22*32mm", 1.4545455f));
            datas.add(new PaperSpec("港澳通行证", "33*48mm", 1.4545455f));
            datas.add(new PaperSpec("护照", "33*48mm", 1.4545455f));
            datas.add(new PaperSpec("公务员国考", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("研究生考试", "33*48mm", 1.4545455f));
            datas.add(new PaperSpec("入台证", "35*45mm", 1.2857143f));
        } else {
            datas.add(new PaperSpec("二寸", "35*49mm", 1.4f));
            datas.add(new PaperSpec("大二寸", "35*53mm", 1.5142857f));
            datas.add(new PaperSpec("一寸", "25*33mm", 1.32f));
            datas.add(new PaperSpec("小一寸", "22*32mm", 1.4545455f));
            datas.add(new PaperSpec("小二寸", "35*45mm", 1.2857143f));
            datas.add(new PaperSpec("大一寸", "33*48mm", 1.4545455f));
            datas.add(new PaperSpec("三寸", "55*84mm", 1.5272727f));
            datas.add(new PaperSpec("五寸", "89*127mm", 1.4269663f));
        }
        binding.recyclerView.setAdapter(new OtherPaperAdapter(datas));
    }

    @Override
    public View layout() {
        binding = ActivityPaperworkOtherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Holds one row's data. scale is always the second millimetre figure in size divided by the
     * first, so if you change size you must change scale to match. It is an inner class only
     * because it is declared inside the activity; it uses no activity state.
     */
    public class PaperSpec {
        public String title;
        public String size;
        public float  scale;

        public PaperSpec(String title, String size, float scale) {
            this.title = title;
            this.size = size;
            this.scale = scale;
        }
    }

    /**
     * Its items list is kept by reference and never copied. Its methods call the enclosing
     * activity's getLayoutInflater, startActivity and finish, which is why it must be a non-static
     * inner class.
     */
    public class OtherPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<PaperSpec> items;

        public OtherPaperAdapter(List<PaperSpec> items) {this.items = items;}

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView attach the row itself, while the
            // parent still supplies the row's layout params.
            ItemPaperworkOtherBinding binding = ItemPaperworkOtherBinding.inflate(getLayoutInflater(), parent, false);
            return new ItemHolder(binding, binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemHolder   itemHolder = ((ItemHolder) holder);
            PaperSpec item       = items.get(position);

            ItemHolder.getBinding(itemHolder).tvName.setText(item.title);
            ItemHolder.getBinding(itemHolder).tvSize.setText(item.size);

            // The listener captures this position's PaperSpec. When a recycled holder is bound
            // again, a new listener replaces the old one, so a tap always refers to the row
            // currently shown.
            ItemHolder.getBinding(itemHolder).getRoot().setOnClickListener(v -> onItemClick(item, v));
        }

        /**
         * Passes the three spec fields as extras named "title", "size" and "scale", with scale
         * sent as a float, then finishes this list screen.
         */
        private void onItemClick(PaperSpec item, View v) {
            Intent intent = new Intent(App.context, PaperWorkTipActivity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("size", item.size);
            intent.putExtra("scale", item.scale);
            startActivity(intent);
            finish();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Keeps the row's view binding next to the holder so onBindViewHolder can reach tvName and
     * tvSize without calling findViewById.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private ItemPaperworkOtherBinding binding;
        public ItemHolder(ItemPaperworkOtherBinding binding, @NonNull View itemView) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Static accessor for the private binding. It returns null for a holder made with the
         * one-argument constructor, which stores no binding.
         */
        public static ItemPaperworkOtherBinding getBinding(ItemHolder itemHolder) {
            return itemHolder.binding;
        }

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
