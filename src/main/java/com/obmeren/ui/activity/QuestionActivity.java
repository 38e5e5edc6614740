/*
 * Shows a fixed help screen of question categories as collapsible rows, with tapping a question
 * showing its image in an overlay. initView builds three categories of QuestionItem entries, each
 * pairing escaped question text with a drawable, and hands them to Adapter. Adapter keeps the
 * expanded row in the activity's clickIndex, so at most one category is open at a time, and it
 * writes into the activity's binding to show the overlay. The binding is only assigned in
 * layout(), so initView and initListener need layout() to have run first. The close button first
 * dismisses a visible overlay and only finishes the activity when none is shown.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityQuestion2Binding;
import com.obmeren.ui.base.BaseActivity;

import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    /**
     * Assigned in layout(); also read by Adapter, which uses it to show the result overlay outside
     * the list.
     */
    private ActivityQuestion2Binding binding;
    /**
     * Adapter position of the one expanded category, or -1 when all are collapsed; a single shared
     * value is what keeps other rows closed.
     */
    private int clickIndex = -1;

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step close: with the overlay open, the first tap only hides it, and the next
                // tap finishes the activity.
                if (binding.rlResult.getVisibility()==View.VISIBLE){
                    binding.rlResult.setVisibility(View.GONE);
                }else {
                    finish();
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Categories are added in display order, so list index equals adapter position and the
        // clickIndex value.
        List<QuestionCategory> list = new ArrayList<>();
        List<QuestionItem> questionItems = new ArrayList<>();
        questionItems.add(new QuestionItem("1.\u8d2d\u4e70\u8fc7\u4f1a\u5458\u4e3a\u4ec0\u4e48\u8fd8\u662f\u63d0\u793a\u4ed8\u8d39\uff0c\u4e0d\u80fd\u7528\u529f\u80fd\uff1f", R.drawable.img1_question1));
        questionItems.add(new QuestionItem("2.\u5982\u4f55\u67e5\u770b\u81ea\u5df1\u662f\u4e0d\u662f\u4f1a\u5458\u548c\u4f1a\u5458\u6709\u6548\u65f6\u95f4\uff1f", R.drawable.img2_question1));
        questionItems.add(new QuestionItem("3.\u6362\u624b\u673a\u6216\u5378\u8f7d\u8f6f\u4ef6\u540e\u4f1a\u5458\u4f1a\u4e22\u5931\u5417\uff1f", R.drawable.img3_question1));
        questionItems.add(new QuestionItem("4.\u6211\u5f00\u901a\u4e86\u4f1a\u5458\u53ef\u4ee5\u5f00\u53d1\u7968\u5417\uff1f", R.drawable.img4_question1));
        questionItems.add(new QuestionItem("5.\u6c38\u4e45\u4f1a\u5458\u662f\u4ec0\u4e48\u610f\u601d\uff1f", R.drawable.img5_question1));
        questionItems.add(new QuestionItem("6.\u8d2d\u4e70\u4f1a\u5458\u53ef\u4ee5\u6709\u4f18\u60e0\u5417\uff1f", R.drawable.img6_question1));
        QuestionCategory questionItem = new QuestionCategory("\u8d26\u53f7\u4e0e\u4f1a\u5458", questionItems);
        list.add(questionItem);

        List<QuestionItem> questionItems2 = new ArrayList<>();
        questionItems2.add(new QuestionItem("1.\u4e3a\u4ec0\u4e48\u6587\u5b57\u8bc6\u522b\u6548\u679c\u4e0d\u597d?", R.drawable.img1_question2));
        QuestionCategory questionItem2 = new QuestionCategory("\u6587\u5b57\u8bc6\u522b", questionItems2);
        list.add(questionItem2);

        List<QuestionItem> questionItems3 = new ArrayList<>();
        questionItems3.add(new QuestionItem("1.\u626b\u63cf\u4ef6\u663e\u793a\u4e0d\u5168\u3001\u6b6a\u66f2\u6216\u6709\u9ed1\u8fb9\uff1f", R.drawable.img1_question3));
        questionItems3.add(new QuestionItem("2.\u626b\u63cf\u4ef6\u4e3a\u4f55\u4e0d\u6e05\u6670\uff1f", R.drawable.img2_question3));
        questionItems3.add(new QuestionItem("3.\u591a\u5f20\u626b\u63cf\u5982\u4f55\u8c03\u6574\u987a\u5e8f\uff1f", R.drawable.img3_question3));
        QuestionCategory questionItem3 = new QuestionCategory("\u6587\u4ef6\u626b\u63cf", questionItems3);
        list.add(questionItem3);
        // The adapter keeps this list by reference; nothing in this class changes it after this
        // point.
        binding.recyclerView.setAdapter(new Adapter(list));
    }

    @Override
    public View layout() {
        binding = ActivityQuestion2Binding.inflate(
                getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Header row data; items are inflated beneath the title only while this category is expanded.
     */
    public static class QuestionCategory {
        public QuestionCategory(String title, List<QuestionItem> items) {
            this.title = title;
            this.items = items;
        }

        public String title;

        public List<QuestionItem> items;

    }

    /**
     * imageRes is a drawable id that showResult puts into the overlay image.
     */
    public static class QuestionItem {
        public String text;
        public int imageRes;

        public QuestionItem(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
        }
    }


    /**
     * Non-static inner class so it can read and write the activity's clickIndex and binding.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<QuestionCategory> items;

        public Adapter(List<QuestionCategory> items) {
            this.items = items;
        }


        /**
         * Makes the overlay visible over the list; it stays until the close button hides it.
         */
        private void showResult(QuestionItem item, View view){
            binding.rlResult.setVisibility(View.VISIBLE);
            binding.ivResultImg.setImageResource(item.imageRes);
        }

        /**
         * Example: with clickIndex 0, tapping row 2 sets it to 2 and tapping row 2 again resets it
         * to -1. The full refresh rebinds every row, so the one that was open collapses.
         */
        private void toggleItem(int position, View view1) {
            if (clickIndex == position) {
                clickIndex = -1;
            } else {
                clickIndex = position;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list is treated as an empty one.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The cast holds because onCreateViewHolder always returns a CategoryViewHolder.
            CategoryViewHolder h = (CategoryViewHolder) holder;
            QuestionCategory item = items.get(position);

            // Holders are recycled, so old question views must be cleared or they would pile up on
            // each rebind.
            CategoryViewHolder.getItemContainer(h).removeAllViews();
            if (position == clickIndex) {
                CategoryViewHolder.getArrow(h).setImageResource(R.drawable.arrow_icon_question_up);
                for (QuestionItem questionItem : item.items) {
                    // Inflated with no parent, so its layout params come from the addView call
                    // below.
                    View inflate = View.inflate(App.context, R.layout.item_qa_item, null);
                    ((TextView) inflate.findViewById(R.id.tvItemTitle)).setText(questionItem.text);
                    inflate.findViewById(R.id.rlItemRoot).setOnClickListener(view1 -> showResult(questionItem, view1));
                    // Width -1 is MATCH_PARENT; the height is 40 dp converted to pixels.
                    CategoryViewHolder.getItemContainer(h).addView(inflate, new LinearLayout.LayoutParams(-1, ScanUtils.dpToPxInt(40.0)));
                }
            } else {
                CategoryViewHolder.getArrow(h).setImageResource(R.drawable.arrow_icon_question_down);
            }
            CategoryViewHolder.getTitle(h).setText(item.title);
            // The position is captured at bind time, which stays correct because every toggle
            // rebinds all rows of this fixed list.
            CategoryViewHolder.getRoot(h).setOnClickListener(view1 -> toggleItem(position, view1));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(App.context).inflate(R.layout.item_qa, parent, false);
            return new CategoryViewHolder(inflate);

        }
    }

    /**
     * Static accessors expose the private views to Adapter by passing in the holder.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView title;
        private ImageView arrow;
        private LinearLayout itemContainer;

        public static LinearLayout getItemContainer(CategoryViewHolder holder) {
            return holder.itemContainer;
        }

        public static ImageView getArrow(CategoryViewHolder holder) {
            return holder.arrow;
        }

        public static TextView getTitle(CategoryViewHolder holder) {
            return holder.title;
        }

        public static LinearLayout getRoot(CategoryViewHolder holder) {
            return holder.root;
        }

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            root = itemView.findViewById(R.id.llRoot);
            title = itemView.findViewById(R.id.tvTitle);
            arrow = itemView.findViewById(R.id.ivArrow);
            itemContainer = itemView.findViewById(R.id.llItemContain);
        }
    }
}
