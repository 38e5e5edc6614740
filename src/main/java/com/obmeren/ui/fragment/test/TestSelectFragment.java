/*
 * Shows a vertical list of fixed text labels picked by the "index" argument and reports the tapped
 * label through the TestSelectCallback given to the constructor. initView fills a list and hands
 * it to TestSelectAdapter, which inflates one TestItemHolder per row. A tap tints the row's text,
 * shows its tick icon and, 200 ms later, passes the label to the callback. initView relies on ui
 * having been set by layout() and on the arguments Bundle being present.
 */
package com.obmeren.ui.fragment.test;

import android.graphics.Color;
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
import com.obmeren.gr.master.databinding.FragmentTestBinding;
import com.obmeren.ui.base.BaseFragment;

import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.List;

public class TestSelectFragment extends BaseFragment {
    private TestSelectCallback callback;
    private FragmentTestBinding ui;

    public TestSelectFragment() {
    }

    /**
     * The callback is kept as given and may be null; notifySelected checks for that before calling
     * it.
     */
    public TestSelectFragment(TestSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public View layout() {
        ui = FragmentTestBinding.inflate(getLayoutInflater());
        return ui.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        ui.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));

        // Bundle.getInt returns 0 for a missing key, so an absent "index" shows the first set, and
        // any value other than 0, 1 or 2 shows the last set.
        int index = getArguments().getInt("index");
        List<String> list = new ArrayList<>();
        // Each set gives every level three rows: two term labels and a "其他" row. That makes 18
        // rows for 0, 9 for 1, 9 for 2 and 18 otherwise.
        if (index == 0) {
            list.add("一年级 上学期");
            list.add("一年级 下学期");
            list.add("一年级 其他");
            list.add("二年级 上学期");
            list.add("二年级 下学期");
            list.add("二年级 其他");
            list.add("三年级 上学期");
            list.add("三年级 下学期");
            list.add("三年级 其他");
            list.add("四年级 上学期");
            list.add("四年级 下学期");
            list.add("四年级 其他");
            list.add("五年级 上学期");
            list.add("五年级 下学期");
            list.add("五年级 其他");
            list.add("六年级 上学期");
            list.add("六年级 下学期");
            list.add("六年级 其他");
        } else if (index == 1) {
            list.add("初一 上学期");
            list.add("初一 下学期");
            list.add("初一 其他");
            list.add("初二 上学期");
            list.add("初二 下学期");
            list.add("初二 其他");
            list.add("初三 上学期");
            list.add("初三 下学期");
            list.add("初三 其他");
        } else if (index == 2) {
            list.add("高一 上学期");
            list.add("高一 下学期");
            list.add("高一 其他");
            list.add("高二 上学期");
            list.add("高二 下学期");
            list.add("高二 其他");
            list.add("高三 上学期");
            list.add("高三 下学期");
            list.add("高三 其他");
        } else {
            list.add("大学 上学期");
            list.add("大学 下学期");
            list.add("大学 其他");
            list.add("考研 上学期");
            list.add("考研 下学期");
            list.add("考研 其他");
            list.add("考公务员 上学期");
            list.add("考公务员 下学期");
            list.add("考公务员 其他");
            list.add("考教师证 上学期");
            list.add("考教师证 下学期");
            list.add("考教师证 其他");
            list.add("司法考试 上学期");
            list.add("司法考试 下学期");
            list.add("司法考试 其他");
            list.add("其他 上学期");
            list.add("其他 下学期");
            list.add("其他 其他");
        }

        // A new adapter is built each time initView runs, so the rows always match the current
        // "index".
        ui.recyclerView.setAdapter(new TestSelectAdapter(list));
    }

    /**
     * Implemented by the host; call receives the exact label string of the tapped row.
     */
    public interface TestSelectCallback {
        void call(String text);
    }


    /**
     * Declared as an inner class rather than a static one, so it can use the fragment's
     * getLayoutInflater() and callback field directly.
     */
    public class TestSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> list;

        public TestSelectAdapter(List<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed only so the layout params of item_test_select resolve.
            return new TestSelectFragment.TestItemHolder(getLayoutInflater().inflate(R.layout.item_test_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TestItemHolder testItemHolder = (TestItemHolder) holder;
            String text = list.get(position);
            TestItemHolder.getNameText(testItemHolder).setText(text);
            // The listener is replaced on every bind, so a recycled row always reports the text of
            // its current position.
            TestItemHolder.getRootLayout(testItemHolder).setOnClickListener(v -> {
                highlightItem(testItemHolder, text, v);
            });
        }

        private void highlightItem(TestItemHolder testItemHolder, String text, View v) {
            TestItemHolder.getNameText(testItemHolder).setTextColor(Color.parseColor("#4D80F5"));
            TestItemHolder.getTickIcon(testItemHolder).setVisibility(View.VISIBLE);
            // The 200 ms delay on ScanUtils.mainHandler lets the tint and tick be drawn before the
            // callback runs.
            ScanUtils.mainHandler.postDelayed(() -> notifySelected(text), 200L);
        }

        private void notifySelected(String text) {
            if (callback != null) callback.call(text);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            if (list == null) return 0;
            return list.size();
        }
    }


    /**
     * Row holder that looks up its views once, at creation, so binding does no findViewById calls.
     */
    public class TestItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private ImageView tickIcon;
        private TextView nameText;

        public TestItemHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rlRoot);
            nameText = itemView.findViewById(R.id.tvName);
            tickIcon = itemView.findViewById(R.id.ivTick);
        }

        /**
         * Static accessors take the holder as an argument; the adapter reads the row views through
         * these rather than through the private fields.
         */
        public static TextView getNameText(TestItemHolder holder) {
            return holder.nameText;
        }

        public static RelativeLayout getRootLayout(TestItemHolder holder) {
            return holder.rootLayout;
        }

        public static ImageView getTickIcon(TestItemHolder holder) {
            return holder.tickIcon;
        }
    }


}
