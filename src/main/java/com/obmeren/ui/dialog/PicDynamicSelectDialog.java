/*
 * Lets the user pick one animation effect from a horizontal list and passes the chosen effect's
 * value to an EffectSelectListener. initView fills data with six fixed items and binds them to
 * EffectAdapter. The selected index is not held in the dialog but read from and written to
 * AppSettings, so an earlier choice shows as selected when the dialog reopens. Tapping an item
 * stores its position and rebinds the list, tapping the convert button looks the stored index up
 * in data and fires the listener, and tapping the background dismisses.
 */
package com.obmeren.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogPicDynamicSelectBinding;
import com.obmeren.gr.master.databinding.ItemPicDynamicSelectBinding;
import com.obmeren.ui.base.BaseDialog;

import com.bumptech.glide.Glide;
import app.prefs.AppSettings;
import app.util.EventLogger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicDynamicSelectDialog extends BaseDialog {


    private DialogPicDynamicSelectBinding binding;

    private EffectSelectListener callback;

    /**
     * Rebuilt in initView; its order defines the positions stored in AppSettings, so reordering
     * items changes which effect a saved index refers to.
     */
    public List<EffectItem> data = new ArrayList<>();

    public PicDynamicSelectDialog() {
    }

    public PicDynamicSelectDialog(EffectSelectListener calllback) {

        this.callback = calllback;
    }


    @Override
    public void initListener() {
        super.initListener();

        // The empty listener makes the panel consume its own taps, so taps inside it never reach
        // the root's dismiss handler.
        binding.ll.setOnClickListener(v -> {

        });
        binding.getRoot().setOnClickListener(this::onBackgroundClick);
        binding.rlFuncNext.setOnClickListener(this::onConvertClick);

    }


    @Override
    public void initView() {
        super.initView();

        EventLogger.logEvent("photolive_effect_page_show");

        // Cleared first so that running initView again does not append a second set of items.
        data.clear();

        data.add(new EffectItem(R.drawable.pic_dynamic_xiao_rong, "笑容"));
        data.add(new EffectItem(R.drawable.pic_dynamic_kan_guo_lai, "看过来"));
        data.add(new EffectItem(R.drawable.pic_dynamic_ma_yi_ya_hei, "蚂蚁呀嘿"));
        data.add(new EffectItem(R.drawable.pic_dynamic_shuo_hua, "说话"));
        data.add(new EffectItem(R.drawable.pic_dynamic_yao_tou, "摇头"));
        data.add(new EffectItem(R.drawable.pic_dynamic_happy_birthday, "happy birthday"));


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new EffectAdapter(data));
    }

    public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<EffectItem> items;

        public EffectAdapter(List<EffectItem> items) {
            this.items = items;
        }

        /**
         * position is the value captured when the row was bound. notifyDataSetChanged rebinds
         * every row, so the checkmark moves to the new row and the old one hides.
         */
        private void onItemClick(int position, View view) {

            Map<String, Object> params = new HashMap<>();
            EventLogger.logEventWithParams("photolive_user_choose_effect", params);

            AppSettings.setPicDynamicPosition(position);

            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EffectViewHolder vh = (EffectViewHolder) holder;
            EffectItem item = items.get(position);

            vh.getBinding(vh).tvTitle.setText(item.title);

            Glide.with(PicDynamicSelectDialog.this).asGif().load(item.iconRes).into(vh.getBinding(vh).ivImg);

            // Example: with a stored position of 2, only the third row shows ivSelect; every other
            // row is set to GONE so recycled views do not keep an old checkmark.
            if (position == AppSettings.getPicDynamicPosition()) {
                vh.getBinding(vh).ivSelect.setVisibility(View.VISIBLE);

            } else {

                vh.getBinding(vh).ivSelect.setVisibility(View.GONE);

            }


            vh.getBinding(vh).getRoot().setOnClickListener(v -> {

                onItemClick(position, v);

            });

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the item view to parent itself;
            // parent is still passed so the item's layout params resolve against it.
            ItemPicDynamicSelectBinding binding = ItemPicDynamicSelectBinding.inflate(LayoutInflater.from(App.context), parent, false);
            EffectViewHolder viewHolder = new EffectViewHolder(binding, binding.getRoot());

            return viewHolder;
        }
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        private ItemPicDynamicSelectBinding binding;

        public EffectViewHolder(ItemPicDynamicSelectBinding binding, View view) {
            super(view);
            this.binding = binding;
        }

        /**
         * Returns the binding of the holder passed in, not necessarily this one; onBindViewHolder
         * always passes the same holder it calls this on.
         */
        public ItemPicDynamicSelectBinding getBinding(EffectViewHolder viewHolder) {
            return viewHolder.binding;
        }

        public EffectViewHolder(@NonNull View view) {
            super(view);
        }

    }


    private void onBackgroundClick(View view) {

        dismiss();

    }


    private void onConvertClick(View view) {

        EventLogger.logEvent("photolive_user_click_convert");


        //获取当前选择的效果
        if (AppSettings.getPicDynamicPosition() >= 0) {
            // Reached only for a non-negative stored position; for example, position 3 picks the
            // fourth item, whose value goes to callback before the dialog dismisses. callback is
            // absent when the dialog was recreated by the framework.
            String s = data.get(AppSettings.getPicDynamicPosition()).value;
            if (callback != null) callback.call(s);
            dismiss();
        } else {
            // A negative stored position counts as no choice, so the dialog stays open and only
            // shows a toast.
            ToastUtils.show("请选择效果");
        }


    }


    @Override
    public View layout() {

        binding = DialogPicDynamicSelectBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public boolean isCancel() {
        return true;
    }


    public interface EffectSelectListener {

        void call(String s);
    }

    public class EffectItem {

        public int iconRes;              // 图标的资源ID
        public String title;            // 标题
        public String value;

        // 构造函数
        public EffectItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
            // value always equals title here, so the listener receives the same string shown in
            // the row.
            this.value = title;
        }
    }
}
