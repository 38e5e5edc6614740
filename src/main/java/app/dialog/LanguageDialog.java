/*
 * Full-screen dialog for choosing a translation language from a fixed list. The constructor builds
 * KeyValue pairs with the display name as key and the language code as value, optionally putting
 * an automatic entry first. onCreateView shows them in a RecyclerView through LanguageAdapter.
 * Tapping a row reports the name and code to OnLanguageSelectedListener and then dismisses the
 * dialog, and the row matching currentLang shows a check mark.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.CommonDialogFragment;

import app.util2.KeyValue;

import com.obmeren.App;
import com.obmeren.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends CommonDialogFragment {
    /**
     * Compared with each entry's display name, not its code, so a caller passes a name such as
     * "英语" to get a check mark; a code such as "en" matches no row.
     */
    public String currentLang;
    public List<KeyValue> languages;
    public OnLanguageSelectedListener listener;
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * With hasAuto the list has 29 entries and every language sits one position later; without it
     * the list has 28.
     */
    public LanguageDialog(String currentLang, boolean hasAuto, OnLanguageSelectedListener listener) {
        this.currentLang = currentLang;
        this.languages = new ArrayList();
        if (hasAuto) this.languages.add(new KeyValue("自动检测", "auto"));
        this.languages.add(new KeyValue("中文", "zh"));
        this.languages.add(new KeyValue("英语", "en"));
        this.languages.add(new KeyValue("繁体中文", "cht"));
        this.languages.add(new KeyValue("粤语", "yue"));
        this.languages.add(new KeyValue("文言文", "wyw"));
        this.languages.add(new KeyValue("日语", "jp"));
        this.languages.add(new KeyValue("韩语", "kor"));
        this.languages.add(new KeyValue("法语", "fra"));
        this.languages.add(new KeyValue("西班牙语", "spa"));
        this.languages.add(new KeyValue("泰语", "th"));
        this.languages.add(new KeyValue("阿拉伯语", "ara"));
        this.languages.add(new KeyValue("俄语", "ru"));
        this.languages.add(new KeyValue("葡萄牙语", "pt"));
        this.languages.add(new KeyValue("德语", "de"));
        this.languages.add(new KeyValue("意大利语", "it"));
        this.languages.add(new KeyValue("希腊语", "el"));
        this.languages.add(new KeyValue("荷兰语", "nl"));
        this.languages.add(new KeyValue("波兰语", "pl"));
        this.languages.add(new KeyValue("保加利亚语", "bul"));
        this.languages.add(new KeyValue("爱沙尼亚语", "est"));
        this.languages.add(new KeyValue("丹麦语", "dan"));
        this.languages.add(new KeyValue("芬兰语", "fin"));
        this.languages.add(new KeyValue("捷克语", "cs"));
        this.languages.add(new KeyValue("罗马尼亚语", "rom"));
        this.languages.add(new KeyValue("斯洛文尼亚语", "slo"));
        this.languages.add(new KeyValue("瑞典语", "swe"));
        this.languages.add(new KeyValue("匈牙利语", "hu"));
        this.languages.add(new KeyValue("越南语", "vie"));
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_language, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        window.setLayout(-1, -1);
        setCancelable(false);

        recyclerView = rootView.findViewById(R.id.language_list);
        // Rows are stacked vertically, and views are inflated from the application context rather
        // than the dialog's.
        recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerView.setAdapter(new LanguageAdapter());

        return rootView;
    }

    /**
     * Adapter over the enclosing dialog's languages list, which it reads directly, so a change to
     * the list after the adapter is set needs a matching notify call.
     */
    public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LanguageViewHolder(LayoutInflater.from(App.appContext)
                    .inflate(R.layout.item_language_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LanguageViewHolder vh = (LanguageViewHolder) holder;
            // Final so that the click listener created below captures this row's entry; each bind
            // attaches a new listener that replaces the one from the row's previous item.
            final KeyValue language = languages.get(position);
            vh.nameView.setText(language.key);
            // Shown only when currentLang equals this row's name; TextUtils.equals treats two
            // nulls as equal and a null against a name as unequal.
            vh.checkView.setVisibility(TextUtils.equals(currentLang, language.key) ? View.VISIBLE : View.GONE);
            vh.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismissal and receives, for example, ("日语", "jp");
                    // a failed dismiss is swallowed, so the selection is reported either way.
                    if (listener != null) {
                        listener.onLanguageSelected(language.key, language.value);
                    }
                    // Dismiss the dialog
                    try {
                        LanguageDialog.this.dismiss();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }

    /**
     * Holds the row container that takes the click, the name label and the check mark, each looked
     * up once per inflated row.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView checkView;
        public RelativeLayout itemLayout;

        public LanguageViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout);
            nameView = view.findViewById(R.id.language_name);
            checkView = view.findViewById(R.id.check);
        }
    }

    /**
     * lang is the display name and langCode is the code, such as "auto" when the automatic entry
     * is chosen.
     */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String lang, String langCode);
    }
}
