/*
 * Lists saved ID-photo scans in a RecyclerView with a search box, and offers open, share, rename
 * and delete on each row. refreshFiles is the one reload path: it loads items matching a keyword
 * through ScanListing.loadPaperworkScans, toggles the empty tip and hands the list to the adapter,
 * which updates the count label. It runs with an empty keyword on every resume and after a rename
 * or delete, and with the typed text on every edit. Rename and delete act on the folder two levels
 * above an item's resultPath. initView must create the adapter before onResume triggers the first
 * refresh.
 */
package com.obmeren.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPaperworkFilesBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;

import app.api.ApiService;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.TimeFormatter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaperWorkFileActivity extends BaseActivity {
	private ActivityPaperworkFilesBinding bindView;
	public PaperWorkFileActivity.FileAdapter adapter;

	private void goBack(View view) {
		finish();
	}

	@Override
	public void initListener() {
		bindView.ivBack.setOnClickListener(this::goBack);
		bindView.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String kw = s.toString();
				// Every text change reloads the list from storage with the full current text.
				refreshFiles(kw);
			}
		});
	}

	@Override
	public void initView() {
		bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
		adapter = new PaperWorkFileActivity.FileAdapter();
		bindView.recyclerView.setAdapter(adapter);

		// The count label reads zero until the first refresh replaces it.
		bindView.tvDocCount.setText("证件照（0）");
	}

	@Override
	public View layout() {
		bindView = ActivityPaperworkFilesBinding.inflate(getLayoutInflater());
		return bindView.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshFiles("");
	}

	public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		public List<ScanListing.ScanItem> items;

		/**
		 * Opens the result through FileHelper, passing the result file's own name as the display
		 * name.
		 */
		private void openFileInfo(ScanListing.ScanItem infoItem, View view) {
			String path = infoItem.resultPath;
			String name = new File(path).getName();
			FileHelper.openResult(PaperWorkFileActivity.this, path, name);
		}

		private void editFileClick(ScanListing.ScanItem infoItem, View view) {
			openFile(infoItem);
		}

		private void delete(ScanListing.ScanItem infoItem) {
			DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
				@Override
				public void confirm() {
					try {
						// Deletes the grandparent of resultPath: for .../X/sub/result.jpg it
						// removes X locally and sends the name "X" to removeRemoteFiles.
						File file = new File(infoItem.resultPath).getParentFile().getParentFile();
						ScanUtils.deleteRecursively(file);
						List<String> fileNames = new ArrayList<>();
						fileNames.add(file.getName());
						ApiService.removeRemoteFiles(fileNames);
					} catch (Throwable throwable) {

					}
					// Any Throwable above is swallowed, and the list is reloaded whether or not
					// the delete worked.
					refreshFiles("");
				}

				@Override
				public void cancel() {

				}
			});
			deleteConfirmDialog.show(getSupportFragmentManager(), "");
		}

		private void renameClick(ScanListing.ScanItem infoItem, View view) {
			showRenameDialog(infoItem);
		}

		private void deleteClick(ScanListing.ScanItem infoItem, View view) {
			delete(infoItem);
		}

		private void renameFile(File oldFile, String changeName) {
			// The new folder sits beside the scan folder, since its parent is the scan folder's
			// own parent; renameTo returning false leaves the list unreloaded.
			File newFile = new File(oldFile.getParentFile().getParentFile().getParentFile(), changeName);
			boolean res = oldFile.getParentFile().getParentFile().renameTo(newFile);
			if (res) {
				refreshFiles("");
			}
		}

		private void showRenameDialog(ScanListing.ScanItem infoItem) {
			File oldFile = new File(infoItem.resultPath);
			// The dialog is prefilled with the scan folder's current name.
			String fileName = oldFile.getParentFile().getParentFile().getName();
			RenameDialog renameDialog = new RenameDialog(fileName, changeName -> renameFile(oldFile, changeName));
			renameDialog.show(getSupportFragmentManager(), "");
		}

		private void openFile(ScanListing.ScanItem info) {
			// .docx results go straight to the share dialog; other items open the share-type
			// dialog on the handleFilter subfolder of the fileName folder under the all-files
			// directory, with export types 200 and 400.
			if (info.resultPath.endsWith(".docx")) {
				ShareUtils.showShareFileDialog(PaperWorkFileActivity.this, info.resultPath);
			} else {
				File file = new File(FileStorage.getAllFilesDir(), info.fileName);
				File tempDir = new File(file, "handleFilter");
				List<Integer> exportTypes = new ArrayList<>();
				exportTypes.add(200);
				exportTypes.add(400);
				ShareUtils.showShareTypeDialog(PaperWorkFileActivity.this, false, "", tempDir.getAbsolutePath(), exportTypes, false, info.fileName);
			}
		}

		@Override
		public int getItemCount() {
			// Reports zero rows until setFiles supplies a list.
			return items == null ? 0 : items.size();
		}

		public void setFiles(List<ScanListing.ScanItem> list) {
			if (list == null || list.size() == 0) {
				bindView.llNoFileTip.setVisibility(View.VISIBLE);
			} else {
				bindView.llNoFileTip.setVisibility(View.GONE);
			}
			items = list;
			// The label shows the new list's size, e.g. "证件照（3）" for three items.
			bindView.tvDocCount.setText("证件照（" + items.size() + "）");
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			PaperWorkFileActivity.FileViewHolder vh = (PaperWorkFileActivity.FileViewHolder) holder;
			ScanListing.ScanItem infoItem = items.get(position);
			// The preview is loaded only when previewPath is not empty.
			if (!TextUtils.isEmpty(infoItem.previewPath)) {
				Glide.with(PaperWorkFileActivity.this).load(new File(infoItem.previewPath)).into(vh.imageView);
			} else {
				Glide.with(PaperWorkFileActivity.this).clear(vh.imageView);
			}
			vh.nameText.setText(infoItem.fileName);
			vh.timeText.setText(TimeFormatter.formatDate(infoItem.modifiedTime));
			vh.typeText.setVisibility(View.GONE);
			// Listeners are rebound on every bind so they capture the item now at this position;
			// the share row calls openFile.
			vh.rootLayout.setOnClickListener(v -> openFileInfo(infoItem, v));
			vh.shareLayout.setOnClickListener(v -> editFileClick(infoItem, v));
			vh.renameLayout.setOnClickListener(v -> renameClick(infoItem, v));
			vh.deleteLayout.setOnClickListener(v -> deleteClick(infoItem, v));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(App.context).inflate(R.layout.item_file_info, parent, false);
			return new PaperWorkFileActivity.FileViewHolder(itemView);
		}
	}

	public class FileViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView nameText, timeText, typeText;

		public RelativeLayout shareLayout, renameLayout, deleteLayout;
		public LinearLayout rootLayout;

		public FileViewHolder(@NonNull View itemView) {
			super(itemView);
			rootLayout = itemView.findViewById(R.id.llRoot);
			imageView = itemView.findViewById(R.id.ivImg);
			nameText = itemView.findViewById(R.id.tvName);
			timeText = itemView.findViewById(R.id.tvTime);
			typeText = itemView.findViewById(R.id.tvType);

			deleteLayout = itemView.findViewById(R.id.rlDelete);
			renameLayout = itemView.findViewById(R.id.rlRename);
			shareLayout = itemView.findViewById(R.id.rlShare);
		}
	}

	public void refreshFiles(String kw) {
		List<ScanListing.ScanItem> selecteds = ScanListing.loadPaperworkScans(kw);
		// The same empty check is repeated in setFiles, so the tip is right whichever method
		// updates the list.
		if (selecteds.size() == 0) {
			bindView.llNoFileTip.setVisibility(View.VISIBLE);
		} else {
			bindView.llNoFileTip.setVisibility(View.GONE);
		}
		adapter.setFiles(selecteds);
	}
}
