/*
 * Shows saved documents as a searchable list, with five tiles that each open the camera in a
 * numbered mode. initView looks up views and builds the adapter, and initData wires the listeners.
 * filterDocuments refills the list on every resume, every search edit and every close of the file
 * options dialog. It replaces the adapter's list, switches between the empty view and the delete
 * button, and updates the count label. Tapping a row opens the document in a way chosen by its
 * file extension.
 */
package app.camera;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import org.apache.commons.io.FileUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.prefs.UseType;

import app.base.BaseFragment;
import app.config.ConfigValues;
import app.dialog.FileOptionsDialog;
import app.util2.DateUtil;
import app.util.FileOpenUtil;
import app.util2.HistoryUtil;

import com.obmeren.App;
import com.obmeren.R;
import com.obmeren.ui.activity.CameraActivity;
import com.obmeren.ui.activity.CardCopyResultActivity;
import com.obmeren.ui.activity.FileDeleteActivity;
import com.obmeren.ui.activity.ResultActivity;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DocumentListFragment extends BaseFragment {
    public RelativeLayout firstTile;
    public RelativeLayout secondTile;
    public RelativeLayout thirdTile;
    public RelativeLayout fourthTile;
    public RelativeLayout fifthTile;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public LinearLayout emptyView;
    public TextView countText;
    public ImageView deleteButton;
    
    /**
     * Holds the list on screen; filterDocuments replaces it as a whole instead of editing it.
     */
    public DocumentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void initView() {
        LinearLayout searchContainer = rootView.findViewById(R.id.linearAA);
        searchInput = rootView.findViewById(R.id.edit_text);
        firstTile = rootView.findViewById(R.id.relAABb);
        secondTile = rootView.findViewById(R.id.relframeAB);
        thirdTile = rootView.findViewById(R.id.relframeAc);
        fourthTile = rootView.findViewById(R.id.relframeAD);
        fifthTile = rootView.findViewById(R.id.relframeAE);
        countText = rootView.findViewById(R.id.TV_allA);
        ImageView searchButton = rootView.findViewById(R.id.imgsearch);
        deleteButton = rootView.findViewById(R.id.img_deleteAA);
        emptyView = rootView.findViewById(R.id.linearCC);

        recyclerView = rootView.findViewById(R.id.recViewAA);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        adapter = new DocumentAdapter();
        recyclerView.setAdapter(adapter);
        
        // Shows a count of zero until onResume calls filterDocuments.
        countText.setText("所有文档（0）");
        
        // The backgrounds are posted because TileBackgroundRunnable sizes each drawable from the
        // tile's width and height, which are 0 before the first layout pass.
        fifthTile.post(new TileBackgroundRunnable(this));
    }

    /**
     * Loads the records matching the query from HistoryUtil. An empty result shows emptyView and
     * hides deleteButton, so the delete screen can only be reached while something is listed. For
     * example, 3 matches set the label to 所有文档（3）.
     */
    public void filterDocuments(String query) {
        List<HistoryUtil.HistoryItem> filteredList = HistoryUtil.listRecords(query);
        
        if (filteredList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        }
        
        adapter.documents = filteredList;
        countText.setText(new StringBuilder("所有文档（").append(adapter.documents.size()).append("）").toString());
        // Every row is redrawn because the whole backing list was swapped.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty query reloads the full list each time the fragment comes back to the front, so
        // changes made while another screen was showing appear.
        filterDocuments("");
    }

    @Override
    public void initData() {
        // The tiles pass modes 1 to 5 to startCamera, in the order the fields were named.
        firstTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera(1);
            }
        });
        secondTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera(2);
            }
        });
        thirdTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera(3);
            }
        });
        fourthTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera(4);
            }
        });
        fifthTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera(5);
            }
        });
        
        // Only afterTextChanged does work. It filters on the whole current text, so clearing the
        // box runs the same empty query that onResume uses.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                Log.i(ConfigValues.firstValue, "afterTextChanged text=" + query);
                filterDocuments(query);
            }
        });
        
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App.appContext, FileDeleteActivity.class));
            }
        });
    }

    /**
     * position goes into the intent under the key ConfigValues.secondValue, which CameraActivity
     * has to read with that same key.
     */
    public void startCamera(int position) {
        Intent intent = new Intent(App.appContext, CameraActivity.class);
        intent.putExtra(ConfigValues.secondValue, position);
        startActivity(intent);
    }

    public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Stays null until the first filterDocuments call, which is why getItemCount guards
         * against null and returns 0.
         */
        public List<HistoryUtil.HistoryItem> documents;

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public ImageView thumbnailView;
            public TextView nameView;
            public TextView dateView;
            public ImageView moreButton;

            public ItemViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.relframe);
                thumbnailView = itemView.findViewById(R.id.imgone);
                nameView = itemView.findViewById(R.id.TVe);
                dateView = itemView.findViewById(R.id.TVDate);
                moreButton = itemView.findViewById(R.id.imgtwo);
            }
        }

        @Override
        public int getItemCount() {
            if (documents == null) {
                return 0;
            }
            return documents.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches row views itself.
            return new ItemViewHolder(
                LayoutInflater.from(App.appContext).inflate(
                    R.layout.rv_all, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            HistoryUtil.HistoryItem item = documents.get(position);
            
            // The thumbnail loads from resultPath rather than filePath. It skips Glide's memory
            // cache but keeps DiskCacheStrategy.ALL for the disk cache.
            RequestBuilder<?> imageRequest = Glide.with(DocumentListFragment.this).load(new File(item.resultPath)).skipMemoryCache(true);
            imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnailView);
            
            viewHolder.nameView.setText(item.name);
            // modifiedTime is used as epoch milliseconds, which is what java.util.Date expects.
            viewHolder.dateView.setText(
                DateUtil.dashDateFormat.format(
                    new Date(item.modifiedTime)
                )
            );
            
            // What opens depends on the extension of filePath. .txt shows the text in
            // ResultActivity, .img opens CardCopyResultActivity, and anything else goes to
            // FileOpenUtil.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the record bound to this row at bind time, so a recycled row gets a
                    // new listener on its next bind.
                    String filePath = item.filePath;
                    if (filePath.endsWith(".txt")) {
                        try {
                            String text = "";
                            // readLines(File) uses the platform default charset.
                            Iterator<String> lines = FileUtils.readLines(new File(filePath)).iterator();
                            while (lines.hasNext()) {
                                // Every line gets a trailing newline, so lines "a" and "b" become
                                // "a\nb\n".
                                text = text + lines.next() + "\n";
                            }
                            // The text is handed over through UseType, which ResultActivity reads,
                            // set before the activity starts.
                            UseType.setType(1);
                            UseType.setName(text);
                            startActivity(new Intent(App.appContext, ResultActivity.class));
                            // Returning skips FileOpenUtil. On IOException, control falls through to
                            // it instead.
                            return;
                        } catch (IOException e) {
                        }
                    } else if (filePath.endsWith(".img")) {
                        // The card screen receives resultPath under the extra named "filePath",
                        // not the item's filePath.
                        Intent intent = new Intent(App.appContext, CardCopyResultActivity.class);
                        intent.putExtra("filePath", item.resultPath);
                        startActivity(intent);
                        return;
                    }
                    // Other files, or text files that could not be read
                    FileOpenUtil.openFile(filePath);
                }
            });
            
            viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog works on the item's filePath. On dismiss the list is filtered
                    // again with the current search text, so any change shows up and the search is
                    // kept.
                    new FileOptionsDialog(item.filePath, new FileOptionsDialog.FileOptionsListener() {
                        @Override
                        public void onDismiss() {
                            filterDocuments(searchInput.getText().toString());
                        }
                    }).show(getParentFragmentManager(), "");
                }
            });
        }
    }
}
