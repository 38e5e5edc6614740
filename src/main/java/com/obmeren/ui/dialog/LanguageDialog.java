/*
 * Lists OCR or translation languages in a RecyclerView and ticks the current one. Tapping a row
 * reports that language's name and code through LanguageCallback and closes the dialog. The
 * constructor picks the list: translateOrOcr true loads TranslateLanguages.getTranslateLanguages
 * and false loads getOcrLanguages, both given supportEmoji. The adapter is an inner class, so it
 * reads the dialog's data, curr and callback directly.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogLanguageBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.TranslateLanguages;

import java.util.List;

/**
 * OCR和翻译语言选择
 */
public class LanguageDialog extends BaseDialog {
    private DialogLanguageBinding binding;
    private LanguageCallback callback;
    private List<TranslateLanguages.Language> data;
    /**
     * Name of the current language, matched against Language.name rather than its code.
     */
    private String curr;

    public LanguageDialog() {
        super();
    }

    public LanguageDialog(String curr, boolean supportEmoji,  boolean translateOrOcr, LanguageCallback callback) {
        this.curr = curr;
        if (translateOrOcr) {
            this.data = TranslateLanguages.getTranslateLanguages(supportEmoji);
        } else {
            this.data = TranslateLanguages.getOcrLanguages(supportEmoji);
        }

        this.callback = callback;
    }

    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();

        // A tap on the root outside any row closes the dialog without a selection.
        binding.getRoot().setOnClickListener((v) -> {
            onRootClick(v);
        });
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        binding.recyclerView.setAdapter(new LanguageAdapter());
    }

    @Override
    public View layout() {
        binding = DialogLanguageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // The no-argument constructor leaves data null, so the list shows empty rather than
            // failing.
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LanguageViewHolder vh = (LanguageViewHolder) holder;
            TranslateLanguages.Language language = data.get(position);

            vh.nameText.setText(language.name);
            // Visibility is set in both branches because recycled holders keep the tick state of
            // the row they last showed.
            if (TextUtils.equals(curr, language.name)) {
                vh.tickIcon.setVisibility(View.VISIBLE);
            } else {
                vh.tickIcon.setVisibility(View.GONE);
            }

            // A new listener is bound on every bind and captures this row's language, so a
            // recycled holder reports the row it now displays.
            vh.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onLanguageSelected(language.name, language.code);
                    }
                    dismiss();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false lets the row's layout params apply while the
            // RecyclerView attaches the row itself.
            return new LanguageViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_language, parent, false));
        }
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView tickIcon;
        public TextView nameText;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks up the row's views once, so binding does not search the view tree
            // again for each row.
            rootLayout = itemView.findViewById(R.id.rlRoot);
            nameText = itemView.findViewById(R.id.tvName);
            tickIcon = itemView.findViewById(R.id.ivTick);
        }
    }

    public interface LanguageCallback {
        void onLanguageSelected(String name, String code);
    }

}
