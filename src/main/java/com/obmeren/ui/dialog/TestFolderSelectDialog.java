/*
 * Lets the user pick a folder from four tabs, each a `TestSelectFragment` shown in a `ViewPager2`,
 * and all four share one `TabSelectCallback`. The tab headers and the pager stay in sync both
 * ways: tapping a header calls `click` and sets the pager page, and swiping fires
 * `onPageSelected`, which calls `click`. When a fragment reports a choice as a space-separated
 * string, the callback splits it into folder and inner names for `FolderSelectListener` and closes
 * the dialog.
 */
package com.obmeren.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obmeren.gr.master.databinding.DialogTestFolderSelectBinding;
import com.obmeren.ui.base.BaseDialog;
import com.obmeren.ui.fragment.test.TestSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class TestFolderSelectDialog extends BaseDialog {
    private DialogTestFolderSelectBinding binding;
    private FolderSelectListener select;

    public TestFolderSelectDialog() {
    }

    public TestFolderSelectDialog(FolderSelectListener select) {
        this.select = select;
    }

    @Override
    public void initView() {
        super.initView();
        // A single callback instance serves all four fragments.
        TabSelectCallback c = new TabSelectCallback();
        List<TestSelectFragment> fragments = new ArrayList<>();
        fragments.add(new TestSelectFragment(c));
        fragments.add(new TestSelectFragment(c));
        fragments.add(new TestSelectFragment(c));
        fragments.add(new TestSelectFragment(c));

        // The list sets the page count, and `createFragment` builds a new page for each position
        // and stores that position, 0 to 3, under "index" in its arguments.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                TestSelectFragment fragment = new TestSelectFragment(c);
                Bundle args = new Bundle();
                args.putInt("index", position);
                fragment.setArguments(args);
                return fragment;
            }
        });
        // Highlights the first header to match the pager's starting page 0.
        click(0);
    }

    @Override
    public View layout() {
        binding = DialogTestFolderSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ll1.setOnClickListener(this::onTab1Click);
        binding.ll2.setOnClickListener(this::onTab2Click);
        binding.ll3.setOnClickListener(this::onTab3Click);
        binding.ll4.setOnClickListener(this::onTab4Click);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the headers in sync when the user swipes. A header tap that changes the
                // page also arrives here, so `click` may run twice with the same index.
                click(position);
            }
        });
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onTab1Click(View view) {
        click(0);
        binding.viewPager.setCurrentItem(0);
    }

    private void onTab2Click(View view) {
        click(1);
        binding.viewPager.setCurrentItem(1);
    }

    private void onTab3Click(View view) {
        click(2);
        binding.viewPager.setCurrentItem(2);
    }

    private void onTab4Click(View view) {
        click(3);
        binding.viewPager.setCurrentItem(3);
    }

    /**
     * Counts only `LinearLayout` children of `llTab` as tabs. For example, with children
     * [LinearLayout, divider View, LinearLayout], index 1 matches the third child. Each tab's
     * child 0 must be a `TextView` and child 1 its indicator: the match gets the selected colour
     * and a visible indicator, and every other tab is greyed with its indicator hidden. An index
     * with no match leaves all tabs unselected.
     */
    private void click( int index) {
        int count = binding.llTab.getChildCount();
        // tab index counts only the LinearLayout children
        int tabIndex = -1;
        for (int i = 0, size = count; i < size; i++) {
            View child = binding.llTab.getChildAt(i);
            if (child instanceof LinearLayout) {
                if (index == ++tabIndex) {
                    ( (TextView) ( (LinearLayout) child).getChildAt(0)).setTextColor(Color.parseColor("#4D80F5"));
                    ( (LinearLayout) child).getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    ( (TextView) ( (LinearLayout) child).getChildAt(0)).setTextColor(Color.parseColor("#B6B8BE"));
                    ( (LinearLayout) child).getChildAt(1).setVisibility(View.GONE);
                }
            }
        }
    }

    public interface FolderSelectListener {
        void onFolderSelected(String folder, String inner);
    }

    public class TabSelectCallback implements TestSelectFragment.TestSelectCallback {

        /**
         * Private, so only this dialog creates it; being an inner class gives it access to
         * `select` and `dismiss`.
         */
        private TabSelectCallback() {
        }

        @Override
        public void call(String folderName) {
            // Expects "folder inner", for example "Work Invoices", which gives folder "Work" and
            // inner "Invoices". A string without a space makes `split[1]` throw
            // `ArrayIndexOutOfBoundsException`, and any parts after the second are dropped.
            String[] split = folderName.split(" ");
            if (select != null) {
                select.onFolderSelected(split[0], split[1]);
            }
            dismiss();
        }
    }
}
