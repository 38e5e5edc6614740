/*
 * Searches scanned documents by a typed key and lists the matches, keeping recent keys as a
 * rotating five-slot history in a private SharedPreferences file named "search". A key from the
 * Enter key or a history row goes through search(), which records it in the next slot, opens a
 * progress dialog and hands loadResults to TaskRunner. The results come back through runOnUiThread
 * to showResults, which closes the dialog and fills ResultAdapter. The adapter reads searchFilter
 * to highlight the match in each row, and the history rows are redrawn from preferences in every
 * onResume.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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
import com.obmeren.gr.master.databinding.ActivitySearchBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.prefs.UserSettings;
import app.util.EventTracker;
import app.util.TimeFormatter;
import app.util.ScanUtils;
import app.util.ScanListing;
import app.util.FileHelper;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding bindView;
    public SearchActivity.ResultAdapter adapter;
    /**
     * Last key passed to search(), set before the load starts and read by the adapter on every
     * bind to find and highlight the match; results only reach the adapter through search(), so it
     * is set by then.
     */
    private String searchFilter;

    @Override
    public View layout() {
        bindView = ActivitySearchBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.tvCancel.setOnClickListener(this::onBackClicked);
        bindView.llVipTip.setOnClickListener(this::onVipTipClicked);
        bindView.tvClearAll.setOnClickListener(this::onClearAllClicked);
        // Only the key-down of Enter starts a search, so one press searches once, with the text
        // trimmed first; returning false for every other key leaves normal typing to the EditText.
        bindView.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(bindView.etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        bindView.rlHistory1.setOnClickListener(this::onHistory1Clicked);
        bindView.rlHistory2.setOnClickListener(this::onHistory2Clicked);
        bindView.rlHistory3.setOnClickListener(this::onHistory3Clicked);
        bindView.rlHistory4.setOnClickListener(this::onHistory4Clicked);
        bindView.rlHistory5.setOnClickListener(this::onHistory5Clicked);
        bindView.ivClose1.setOnClickListener(this::onClearHistory1Clicked);
        bindView.ivClose2.setOnClickListener(this::onClearHistory2Clicked);
        bindView.ivClose3.setOnClickListener(this::onClearHistory3Clicked);
        bindView.ivClose4.setOnClickListener(this::onClearHistory4Clicked);
        bindView.ivClose5.setOnClickListener(this::onClearHistory5Clicked);
    }

    @Override
    public void initView() {
        // The list and the empty-result tip both start hidden, so only the history block can show
        // until the first search completes.
        bindView.recyclerView.setVisibility(View.GONE);
        bindView.llNoFileTip.setVisibility(View.GONE);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter();
        bindView.recyclerView.setAdapter(adapter);
        ScanUtils.showKeyboardDelayed(bindView.etSearch);
    }

    private void onClearAllClicked(View view) {
        // An empty string is how a slot is cleared, since initHistory treats an empty value as
        // unused. The historyIndex counter is left alone, so the next search still goes to the
        // slot after the last one written.
        setHistory1("");
        setHistory2("");
        setHistory3("");
        setHistory4("");
        setHistory5("");
        bindView.llHistory.setVisibility(View.GONE);
    }

    private void onClearHistory1Clicked(View view) {
        setHistory1("");
        bindView.rlHistory1.setVisibility(View.GONE);
    }

    private void onClearHistory2Clicked(View view) {
        setHistory2("");
        bindView.rlHistory2.setVisibility(View.GONE);
    }

    private void onClearHistory3Clicked(View view) {
        setHistory3("");
        bindView.rlHistory3.setVisibility(View.GONE);
    }

    private void onClearHistory4Clicked(View view) {
        setHistory4("");
        bindView.rlHistory4.setVisibility(View.GONE);
    }

    private void onClearHistory5Clicked(View view) {
        setHistory5("");
        bindView.rlHistory5.setVisibility(View.GONE);
    }

    private void onHistory1Clicked(View view) {
        // The stored key is searched as is, and search() writes it again into the next slot, so
        // picking a history row can leave the same key in two slots.
        bindView.etSearch.setText(getHistory1());
        search(getHistory1());
    }

    private void onHistory2Clicked(View view) {
        bindView.etSearch.setText(getHistory2());
        search(getHistory2());
    }

    private void onHistory3Clicked(View view) {
        bindView.etSearch.setText(getHistory3());
        search(getHistory3());
    }

    private void onHistory4Clicked(View view) {
        bindView.etSearch.setText(getHistory4());
        search(getHistory4());
    }

    private void onHistory5Clicked(View view) {
        bindView.etSearch.setText(getHistory5());
        search(getHistory5());
    }

    /**
     * 50 * 365 * 24 * 60 * 60 is 1,576,800,000, which still fits in an int, and the trailing 1000L
     * makes the last multiply long, giving 1,576,800,000,000 ms; only a VIP time further ahead
     * than that makes the click do nothing, otherwise it is reported to EventTracker under
     * "search".
     */
    private void onVipTipClicked(View view) {
        // Nothing to offer when the VIP time runs more than 50 years ahead
        if (UserSettings.getVipTime() - System.currentTimeMillis() > 50 * 365 * 24 * 60 * 60 * 1000L) {
            return;
        }
        EventTracker.openVipPage(this, "search");
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Reached through runOnUiThread from loadResults; closing the dialog pairs with the
     * ProcessDialog.show call in search(), and hiding the history block hands the screen over to
     * the list.
     */
    private void showResults(List<ScanListing.ScanItem> list) {
        ProcessDialog.close();
        bindView.llHistory.setVisibility(View.GONE);
        bindView.recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(list);
    }

    /**
     * Runs as the task given to ThreadUtil.execute; the list is built here and only the view
     * update is posted back through runOnUiThread, since showResults touches views.
     */
    private void loadResults(String key) {
        List<ScanListing.ScanItem> items = ScanListing.loadAllScans(key);
        runOnUiThread(() -> showResults(items));
    }

    private void search(String key) {
        // An empty key shows a toast and returns before searchFilter or any history slot is
        // changed.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入要查询的内容");
            return;
        }
        searchFilter = key;

        // History is a ring of five slots: the slot matching the reduced counter is overwritten,
        // then setHistoryIndex stores that index plus one. Example: counter 4 fills history5 and
        // stores 5, the next read gives 5 % 5 = 0, so history1 is overwritten next.
        int index = getHistoryIndex();
        if (index == 0) {
            setHistory1(key);
        } else if (index == 1) {
            setHistory2(key);
        } else if (index == 2) {
            setHistory3(key);
        } else if (index == 3) {
            setHistory4(key);
        } else {
            setHistory5(key);
        }
        setHistoryIndex();
        // The dialog is shown before the load is dispatched, so showResults can close it whenever
        // the task finishes.
        ProcessDialog.show(this, "正在搜索");
        ThreadUtil.execute(() -> loadResults(key));
    }

    private void initHistory() {
        // All five slots empty hides the whole history block and skips the per-row work; otherwise
        // each row is shown with its key or hidden when empty, so cleared slots leave gaps rather
        // than moving later keys up.
        if (TextUtils.isEmpty(getHistory1())
                && TextUtils.isEmpty(getHistory2())
                && TextUtils.isEmpty(getHistory3())
                && TextUtils.isEmpty(getHistory4())
                && TextUtils.isEmpty(getHistory5())) {
            bindView.llHistory.setVisibility(View.GONE);
            return;
        } else {
            bindView.llHistory.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getHistory1())) {
            bindView.rlHistory1.setVisibility(View.GONE);
        } else {
            bindView.rlHistory1.setVisibility(View.VISIBLE);
            bindView.tvSearch1.setText(getHistory1());
        }
        if (TextUtils.isEmpty(getHistory2())) {
            bindView.rlHistory2.setVisibility(View.GONE);
        } else {
            bindView.rlHistory2.setVisibility(View.VISIBLE);
            bindView.tvSearch2.setText(getHistory2());
        }
        if (TextUtils.isEmpty(getHistory3())) {
            bindView.rlHistory3.setVisibility(View.GONE);
        } else {
            bindView.rlHistory3.setVisibility(View.VISIBLE);
            bindView.tvSearch3.setText(getHistory3());
        }
        if (TextUtils.isEmpty(getHistory4())) {
            bindView.rlHistory4.setVisibility(View.GONE);
        } else {
            bindView.rlHistory4.setVisibility(View.VISIBLE);
            bindView.tvSearch4.setText(getHistory4());
        }
        if (TextUtils.isEmpty(getHistory5())) {
            bindView.rlHistory5.setVisibility(View.GONE);
        } else {
            bindView.rlHistory5.setVisibility(View.VISIBLE);
            bindView.tvSearch5.setText(getHistory5());
        }
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("search", MODE_PRIVATE);
    }

    private String getHistory1() {
        return getPrefs().getString("history1", "");
    }

    private String getHistory2() {
        return getPrefs().getString("history2", "");
    }

    private String getHistory3() {
        return getPrefs().getString("history3", "");
    }

    private String getHistory4() {
        return getPrefs().getString("history4", "");
    }

    private String getHistory5() {
        return getPrefs().getString("history5", "");
    }

    /**
     * The stored counter can reach 5 because setHistoryIndex writes the reduced index plus one, so
     * the modulo folds it back into 0..4; a missing value means slot 0.
     */
    private int getHistoryIndex() {
        return getPrefs().getInt("historyIndex", 0) % 5;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a getHistory
     * call right after sees the new value.
     */
    private void setHistory1(String key) {
        getPrefs().edit().putString("history1", key).apply();
    }

    private void setHistory2(String key) {
        getPrefs().edit().putString("history2", key).apply();
    }

    private void setHistory3(String key) {
        getPrefs().edit().putString("history3", key).apply();
    }

    private void setHistory4(String key) {
        getPrefs().edit().putString("history4", key).apply();
    }

    private void setHistory5(String key) {
        getPrefs().edit().putString("history5", key).apply();
    }

    private void setHistoryIndex() {
        int index = getHistoryIndex() + 1;
        getPrefs().edit().putInt("historyIndex", index).apply();
    }

    /**
     * initHistory runs here rather than in initView, so the history rows are rebuilt each time the
     * screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHistory();
    }

    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<ScanListing.ScanItem> items;

        /**
         * Toggles the no-file tip from the list size, with null counted as empty, before swapping
         * the list and redrawing every row.
         */
        public void setItems(List<ScanListing.ScanItem> items) {
            if (items == null || items.size() == 0) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileInfoViewHolder viewHolder = (FileInfoViewHolder) holder;
            ScanListing.ScanItem item = items.get(position);
            // Rows with an empty previewPath skip the image request and clear whatever a recycled
            // holder last showed.
            if (!TextUtils.isEmpty(item.previewPath)) {
                RequestBuilder<?> request = Glide.with(SearchActivity.this).load(new File(item.previewPath))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                request.into(viewHolder.thumbnailImage);
            } else {
                Glide.with(SearchActivity.this).clear(viewHolder.thumbnailImage);
                viewHolder.thumbnailImage.setImageDrawable(null);
            }
            viewHolder.nameText.setText(item.fileName);
            viewHolder.timeText.setText(TimeFormatter.formatSlashDate(item.modifiedTime));
            viewHolder.countText.setText(item.pageCount + "页");
            viewHolder.sizeText.setText(item.sizeText);

            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#3F74F4"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item.displayName);
            int index = item.displayName.indexOf(searchFilter);
            int end = index + searchFilter.length();
            // Keep only five characters of context before the match
            if (index > 5) {
                // Cutting at index - 5 moves the first match to position 5, because no earlier
                // occurrence can start in the five kept characters. Example: displayName
                // "abcdefghKEY" with key "KEY" gives index 8, substring "defghKEY", new index 5
                // and end 8; at index 5 or less the full name is kept.
                String subString = item.displayName.substring(index - 5);
                spannableString = new SpannableStringBuilder(subString);
                index = subString.indexOf(searchFilter);
                end = index + searchFilter.length();
            }
            spannableString.setSpan(backgroundColorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.matchText.setText(spannableString);
            // The divider is set in both branches because holders are reused; only the last row
            // hides it.
            if (position == getItemCount() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // The listener captures this position's item and each rebind replaces it, so a
            // recycled row opens the item it now shows.
            viewHolder.rootLayout.setOnClickListener(v -> onItemClicked(item, v));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FileInfoViewHolder holder = new FileInfoViewHolder(
                    LayoutInflater.from(App.context).inflate(R.layout.item_file_search_info, parent, false));
            return holder;
        }

        /**
         * The viewer title is the last segment of resultPath, e.g. "/x/y/report.pdf" gives
         * "report.pdf".
         */
        private void onItemClicked(ScanListing.ScanItem item, View view) {
            String path = item.resultPath;
            String title = new File(path).getName();
            FileHelper.openResult(SearchActivity.this, path, title);
        }
    }

    public class FileInfoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView thumbnailImage;
        public TextView nameText;
        public TextView countText;
        public TextView sizeText;
        public TextView timeText;
        public ImageView moreImage;
        public View divider;
        public TextView matchText;

        public FileInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            thumbnailImage = itemView.findViewById(R.id.ivImg);
            nameText = itemView.findViewById(R.id.tvName);
            countText = itemView.findViewById(R.id.tvCount);
            sizeText = itemView.findViewById(R.id.tvSize);
            timeText = itemView.findViewById(R.id.tvTime);
            matchText = itemView.findViewById(R.id.tvSearchText);
            moreImage = itemView.findViewById(R.id.ivMore);
            divider = itemView.findViewById(R.id.line);
        }
    }

}
