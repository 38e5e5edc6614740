/*
 * Shows the fields recognized on a card as a key/value list, with actions to copy all, share, or
 * save them as text. initData fills allData by parsing UseType.getName(): it splits on
 * AppKeys.tildeLine into entries and then each entry on AppKeys.separator into key and value.
 * The same list feeds the adapter, the clipboard text, the shared text and the saved file, each as
 * "key:value" lines. UseType.getSubType() picks both the title label and the default file-name
 * prefix.
 */
package com.obmeren.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCardResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.RenameDialog;

import app.api.ApiService;
import app.prefs.AppKeys;
import app.prefs.UseType;
import app.util.ClipboardUtil;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.ShareUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class CardResultActivity extends BaseActivity {

    private ActivityCardResultBinding bindView;

    public List<ResultEntry> allData = new ArrayList<>();

    public ResultAdapter adapter;

    @Override
    public View layout() {
        EventLogger.logEvent(protoConstants.app_credentials_recognise_result_show);
        bindView = ActivityCardResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new ResultAdapter();
        bindView.recyclerView.setAdapter(adapter);

        // setName may call finish() for an unknown subtype, but initData still runs because
        // finish() does not stop this method.
        setName();
        initData();
    }

    public void setName() {
        int type = UseType.getSubType();
        if (type == 500001) {
            bindView.tvName.setText("身份证");
        } else if (type == 500002) {
            bindView.tvName.setText("银行卡");
        } else if (type == 500005) {
            bindView.tvName.setText("驾驶证");
        } else if (type == 500006) {
            bindView.tvName.setText("行驶证");
        } else if (type == 500004) {
            bindView.tvName.setText("护照");
        } else if (type == 500003) {
            bindView.tvName.setText("营业执照");
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindView.rlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLogger.logEvent(protoConstants.app_user_choose_copy4);
                String value = "";

                for (ResultEntry item : allData) {
                    // Each entry becomes one "key:value" line ending in a newline, so the copied
                    // text always ends with a line break.
                    value += item.key + ":" + item.value + "\n";
                }

                ClipboardUtil.copyToClipboard(value);
            }
        });

        bindView.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(protoConstants.app_user_choose_share4);
                String value = "";

                for (ResultEntry item : allData) {
                    value += item.key + ":" + item.value + "\n";
                }

                List<Integer> widths = new ArrayList<>();
                widths.add(200);
                widths.add(100);
                widths.add(300);
                // Only text is shared; the directory argument is null.
                ShareUtils.shareFile(CardResultActivity.this, value, null, widths);
            }
        });

        bindView.rlSave.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        EventLogger.logEvent(protoConstants.app_user_choose_keep4);
        // The dialog starts with the subtype prefix plus the current time, and saveToFile runs
        // only with the name the user accepts.
        new RenameDialog(getChildSaveFileName(), fileName -> {
            saveToFile(fileName);
        }).show(getSupportFragmentManager(), "");
    }

    private void saveToFile(String fileName) {
        String value = "";
        for (ResultEntry item : allData) {
            value += item.key + ":" + item.value + "\n";
        }

        // The text is always written as "0.txt" in the result directory, replacing any earlier
        // file of that name.
        File outputFile = new File(FileStorage.getResultDir(), "0" + ".txt");

        try {
            FileUtils.write(outputFile, value);

            // After the text is written, the parent folder of the result directory is renamed to
            // the chosen name and a sync is started. If the write throws IOException, the rename,
            // sync and navigation are all skipped.
            File dstFile = FileStorage.getResultDir().getParentFile();
            FileStorage.renameFile(dstFile, fileName);
            ApiService.autoSync("upload_card");

            ToastUtils.show("保存成功");
            MainActivity.show();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    private String getChildSaveFileName() {
        String prefix;

        int type = UseType.getSubType();
        if (type == 500001) {
            prefix = "身份证_";
        }else   if (type == 500002) {
            prefix = "银行卡_";
        }else   if (type == 500003) {
            prefix = "营业执照_";
        }else   if (type == 500004) {
            prefix = "护照_";
        }else   if (type == 500005) {
            prefix = "驾驶证_";
        }else {
            prefix = "行驶证_";
        }

        return prefix + TimeFormatter.formatNowDateTime();
    }

    public void initData() {
        String[] items = UseType.getName().split(AppKeys.tildeLine);
        for (int i = 0; i < items.length; i++) {
            String[] item = items[i].split(AppKeys.separator);

            // An entry with no separator keeps the whole entry as its key and gets the placeholder
            // value; the placeholder key is used only if the split yields no parts at all.
            String key = "未知";
            try {
                key = item[0];
            } catch (Throwable e) {
            }
            String value = "未知";
            try {
                value = item[1];
            } catch (Throwable e) {
            }
            allData.add(new ResultEntry(key, value));
        }
        // A single refresh after the whole list is built, because entries are only ever added
        // here.
        adapter.notifyDataSetChanged();
    }

    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int typeItem = 1;

        public final int typeBottom = 2;

        @Override
        public int getItemCount() {
            // One extra row for the footer, so the count is at least 1 even when allData is empty.
            return allData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the footer, so every earlier position is a valid index
            // into allData.
            if (position == getItemCount() - 1) {
                return typeBottom;
            }
            return typeItem;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer holders get no binding; only item rows read allData.
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                ResultEntry data = allData.get(position);
                itemHolder.keyText.setText(data.key);
                itemHolder.valueText.setText(data.value);
                itemHolder.copyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copy icon copies just this row's value, not its key.
                        ClipboardUtil.copyToClipboard(data.value);
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == typeItem) {
                return new ItemHolder(LayoutInflater.from(App.context).inflate(R.layout.item_card_result, parent, false));
            }
            return new BottomHolder(LayoutInflater.from(App.context).inflate(R.layout.item_card_result_bottom, parent, false));
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView keyText;

        public TextView valueText;

        public ImageView copyIcon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.tvKey);
            valueText = itemView.findViewById(R.id.tvValue);
            copyIcon = itemView.findViewById(R.id.ivCopy);
        }
    }

    public class BottomHolder extends RecyclerView.ViewHolder {

        public BottomHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Plain key/value pair for one recognized field.
     */
    public class ResultEntry {

        public String key;

        public String value;

        public ResultEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
