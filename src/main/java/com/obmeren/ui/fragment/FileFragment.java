/*
 * Shows the file list screen: a fragment whose header rows open category activities and whose
 * RecyclerView lists scanned results, with per-item open, delete, rename and share actions. Each
 * onResume calls resumeData, which runs refreshFiles with an empty keyword. refreshFiles shows or
 * hides each category row depending on whether its listing is non-empty, then hands
 * ScanListing.loadAllScans to the adapter. While AppSettings.isDeleteGuide() is false, the adapter
 * puts a guide row at position 0, so item positions shift by one. Delete, rename and dismissing
 * the guide all end by calling refreshFiles again, which rebuilds the list and the row
 * visibilities.
 */
package com.obmeren.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.bean.Bean;
import com.obmeren.bean.ScanCountTypeResponse;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.FragmentFileBinding;
import com.obmeren.ui.activity.CardCopyFileActivity;
import com.obmeren.ui.activity.FilesFolderActivity;
import com.obmeren.ui.activity.GuideActivity;
import com.obmeren.ui.activity.MainActivity;
import com.obmeren.ui.activity.PaperWorkFileActivity;
import com.obmeren.ui.activity.PrivateFileActivity;
import com.obmeren.ui.activity.SearchActivity;
import com.obmeren.ui.activity.TestFolderActivity;
import com.obmeren.ui.base.BaseFragment;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;
import com.obmeren.ui.dialog.ScannerShareDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.api.ApiClient;
import app.prefs.ScanCountManager;
import app.prefs.AppSettings;
import app.util.FileNames;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.AlbumSaver;
import app.util.TimeFormatter;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * binding and adapter stay null until layout() and initView() have run, and refreshFiles reads
 * both, so it relies on those having been called first.
 */
public class FileFragment extends BaseFragment {
    /**
     * Set in layout(). Every view access in this class goes through it, including the adapter's
     * toggle of the no-file tip.
     */
    private FragmentFileBinding binding;

    /**
     * Takes the clicked View only so it can serve as a method reference for OnClickListener; the
     * other open methods have the same shape. Intents are built from App.context rather than from
     * the fragment's own context.
     */
    private void openSearch(View view) {
        Intent intent = new Intent(App.context, SearchActivity.class);
        startActivity(intent);
    }

    private void openTestFolder(View view) {
        Intent intent = new Intent(App.context, TestFolderActivity.class);
        startActivity(intent);
    }

    private void openFilesFolder(View view) {
        Intent intent = new Intent(App.context, FilesFolderActivity.class);
        startActivity(intent);
    }

    private void openPrivateFile(View view) {
        Intent intent = new Intent(App.context, PrivateFileActivity.class);
        startActivity(intent);
    }

    /**
     * Maps a scan-type key to its display title. It parses the stored scan-count JSON into
     * ScanCountTypeResponse and checks every Bean in every map of getScences(). The loop keeps
     * going after a match, so when several beans share the api, the last one wins. No match
     * returns the empty string, which the caller treats as a signal to hide the type label.
     * Example: type abc with a single bean {api abc, title X} returns X.
     */
    private String getTypeName(String type) {
        String result = "";
        ScanCountTypeResponse scanCountTypeResponse = ApiClient.INSTANCE.fromJson(ScanCountManager.INSTANCE.getScanCountData(), ScanCountTypeResponse.class);
        List<Map<String, Bean>> scences = scanCountTypeResponse.getScences();
        for (Map<String, Bean> next : scences) {
            Iterator<Bean> iterator = next.values().iterator();
            while (iterator.hasNext()) {
                Bean bean = iterator.next();
                String api = bean.getApi();
                // A bean with a null api would throw here; in onBindViewHolder that throw is
                // caught and the label is hidden.
                if (api.equals(type)) {
                    result = bean.getTitle();
                }
            }
        }
        return result;
    }

    private void openCardCopyFile(View view) {
        Intent intent = new Intent(App.context, CardCopyFileActivity.class);
        startActivity(intent);
    }

    private void openPaperWorkFile(View view) {
        Intent intent = new Intent(App.context, PaperWorkFileActivity.class);
        startActivity(intent);
    }

    /**
     * Created in initView. refreshFiles calls setFiles on it, so refreshFiles must not run before
     * initView.
     */
    public FileAdapter adapter;

    /**
     * Rebuilds the screen state from the disk listings. Each category row is visible only when its
     * listing with an empty filter has at least one entry; the test folder row instead uses
     * hasResultFiles. Only the main list is filtered by keyword, and category visibility always
     * ignores it.
     */
    private void refreshFiles(String keyword) {
        binding.rlTestFolder.setVisibility(ScanListing.hasResultFiles() ? View.VISIBLE : View.GONE);
        if (ScanListing.loadWaitingFiles("").size() > 0) {
            binding.rlFileMgr.setVisibility(View.VISIBLE);
        } else {
            binding.rlFileMgr.setVisibility(View.GONE);
        }
        if (ScanListing.loadPrivateScans("").size() > 0) {
            binding.rlPrivateFile.setVisibility(View.VISIBLE);
        } else {
            binding.rlPrivateFile.setVisibility(View.GONE);
        }

        if (ScanListing.loadCardCopies("").size() > 0) {
            binding.rlCardCopyFile.setVisibility(View.VISIBLE);
        } else {
            binding.rlCardCopyFile.setVisibility(View.GONE);
        }

        if (ScanListing.loadPaperworkScans("").size() > 0) {
            binding.rlPaperWork.setVisibility(View.VISIBLE);
        } else {
            binding.rlPaperWork.setVisibility(View.GONE);
        }
        // setFiles also toggles the no-file tip and calls notifyDataSetChanged, so every refresh
        // is followed by a full rebind.
        List<ScanListing.ScanItem> fileItems = ScanListing.loadAllScans(keyword);
        adapter.setFiles(fileItems);
    }

    @Override
    public void initListener() {
        // Each category row opens its own activity. Rows that refreshFiles set to GONE cannot be
        // clicked.
        binding.rlSearch.setOnClickListener(this::openSearch);
        binding.rlTestFolder.setOnClickListener(this::openTestFolder);
        binding.rlFileMgr.setOnClickListener(this::openFilesFolder);
        binding.rlPrivateFile.setOnClickListener(this::openPrivateFile);
        binding.rlCardCopyFile.setOnClickListener(this::openCardCopyFile);
        binding.rlPaperWork.setOnClickListener(this::openPaperWorkFile);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, 0);
        adapter = new FileAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View layout() {
        // Inflated with the fragment's own layout inflater and no parent; the root becomes the
        // fragment's view.
        binding = FragmentFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the listings every time the fragment returns to the foreground, so files added
        // on other screens appear without a manual refresh.
        resumeData();
    }

    public void resumeData() {
        this.refreshFiles("");
    }

    /**
     * Has two view types. TYPE_GUIDE takes position 0 only while AppSettings.isDeleteGuide() is
     * false, and TYPE_ITEM rows follow it. getItemCount, getItemViewType and onBindViewHolder all
     * read that same flag, so they must stay in agreement. files may be null before the first
     * setFiles.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_GUIDE = 1;
        private final static int TYPE_ITEM = 2;
        /**
         * Replaced as a whole by setFiles. It is null until then, a case getItemCount handles.
         */
        public List<ScanListing.ScanItem> files;

        /**
         * Logs the guide click event before opening GuideActivity.
         */
        private void openGuide(View view) {
            //log
            EventLogger.logEvent("main_page_user_click_guide");
            Intent intent = new Intent(App.context, GuideActivity.class);
            startActivity(intent);
        }

        /**
         * Deletes only after the user confirms. The File.delete result is not checked, and the
         * list is refreshed either way. Cancel leaves everything as it was.
         */
        private void delete(String path) {
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    File file = new File(path);
                    file.delete();
                    refreshFiles("");
                }

                @Override
                public void cancel() {

                }
            });
            deleteConfirmDialog.show(getChildFragmentManager(), "");
        }

        /**
         * Dismisses the guide row. Confirming sets the delete-guide flag and calls resumeData,
         * after which getItemCount drops the extra row and positions stop subtracting one. Does
         * nothing when the fragment has no activity attached.
         */
        private void confirmPrivacy(View view) {
            if (getActivity() == null) {
                return;
            }
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    AppSettings.setDeleteGuide(true);
                    resumeData();
                }

                @Override
                public void cancel() {

                }
            });
            deleteConfirmDialog.show(getFragmentManager(), "");
        }

        /**
         * Hands FileHelper.openResult the host activity, the result path and its file name. The
         * View is unused and is there only to fit the listener lambda.
         */
        private void openFileWith(String path, String name, View view) {
            FileHelper.openResult(getActivity(), path, name);
        }


        private void onDeleteClick(String resultPath, View view) {
            delete(resultPath);
        }

        /**
         * The dialog is seeded with the item's fileName, but the path later renamed is
         * previewPath, not resultPath; measurement results have no preview, and their result file
         * lies as deep in the same scan folder.
         */
        private void onRenameClick(ScanListing.ScanItem scanItem, View view) {
            showRenameDialog(scanItem.fileName, scanItem.previewPath != null ? scanItem.previewPath : scanItem.resultPath);
        }

        /**
         * Picks how to share from the result's file name and location. A name starting with
         * anyThing shares the first entry of a resultShare folder two levels above the result. Any
         * failure on that path, such as a missing folder or an empty listing, is swallowed and no
         * dialog appears. Measurement prefixes and results under the photo, labeled photo,
         * picture, heart result and image result directories share the single file. Anything else
         * is treated as a scan folder named fileName under the scan directory, and its
         * handleFilter subfolder is sent to showShareTypeDialog.
         */
        private void onShareClick(String name, String resultPath, ScanListing.ScanItem scanItem, View view) {
            if (name.startsWith("anyThing")) {
                try {
                    // Example: resultPath /a/b/c/r.jpg gives /a/b as the base, so /a/b/resultShare
                    // is the folder that gets listed.
                    String resultShareFolder = new File(resultPath).getParentFile().getParentFile().getAbsolutePath();
                    File[] files = new File(new File(resultShareFolder), "resultShare").listFiles();
                    showShareDialog(files[0].getAbsolutePath());
                } catch (Throwable ignored) {

                }
            } else if (name.startsWith("scannerCount") || name.startsWith("calcResult") || name.startsWith("scannerHeight") || name.startsWith("scannerArea")) {
                String file = resultPath;
                showShareDialog(file);
            } else {
                String parentPath;
                if (resultPath.startsWith(FileStorage.getMapDir().getAbsolutePath())) {
                    showShareDialog(resultPath);
                } else if (resultPath.startsWith(FileStorage.getMapGpsDir().getAbsolutePath())) {
                    showShareDialog(resultPath);
                } else if (resultPath.startsWith(FileStorage.getArRoomDir().getAbsolutePath())) {
                    showShareDialog(resultPath);
                } else if (resultPath.startsWith(FileStorage.getHeartRateDir().getAbsolutePath())) {
                    showShareDialog(resultPath);
                } else if (resultPath.startsWith(FileStorage.getScanAgeDir().getAbsolutePath())) {
                    showShareDialog(resultPath);
                } else {
                    File parentFile = new File(FileStorage.getAllFilesDir(), scanItem.fileName);
                    parentPath = new File(parentFile, "handleFilter").getAbsolutePath();
                    List<Integer> list = new ArrayList<>();
                    // These two integers are passed unchanged to showShareTypeDialog, which
                    // defines what they mean.
                    list.add(200);
                    list.add(400);
                    // The cast assumes the host activity is an AppCompatActivity.
                    ShareUtils.showShareTypeDialog((AppCompatActivity) getActivity(), false, "", parentPath, list, false, scanItem.fileName);
                }
            }
        }


        /**
         * Lets the delayed rename callback refresh with an empty keyword.
         */
        private void reloadFiles() {
            refreshFiles("");
        }


        /**
         * Picks the source and the target from the directory the path is in. Files under the
         * single-image directories are renamed in place and get a .jpeg extension. For the labeled
         * photo, heart result and image result directories, the companion info file named by
         * FileNames.getFileName is also renamed, to newName with no extension. Any other path
         * renames the folder two levels above the file to newName, so a scan folder keeps its
         * contents. Example: /scan/Doc1/x/y.jpg renames /scan/Doc1 to /scan/newName.
         */
        private void renameFile(String path, String newName) {
            File file;
            File newFile;
            if (path.startsWith(FileStorage.getMapDir().getAbsolutePath())) {
                file = new File(path);
                newFile = new File(file.getParentFile(), newName + ".jpeg");
            } else if (path.startsWith(FileStorage.getMapGpsDir().getAbsolutePath())) {
                file = new File(path);
                newFile = new File(file.getParentFile(), newName + ".jpeg");

                String fileName = FileNames.Companion.getFileName(path);
                File thumbNail = new File(file.getParentFile(), fileName);
                File targetThumbNail = new File(file.getParentFile(), newName);
                // The info file is renamed before the main file, and whether it succeeds does not
                // depend on the main rename.
                if (thumbNail.renameTo(targetThumbNail) && !targetThumbNail.equals(thumbNail)) {
                    thumbNail.delete();
                }
            } else if (path.startsWith(FileStorage.getArRoomDir().getAbsolutePath())) {
                file = new File(path);
                newFile = new File(file.getParentFile(), newName + ".jpeg");
            } else if (path.startsWith(FileStorage.getHeartRateDir().getAbsolutePath())) {
                file = new File(path);
                newFile = new File(file.getParentFile(), newName + ".jpeg");

                String fileName = FileNames.Companion.getFileName(path);
                File thumbNail = new File(file.getParentFile(), fileName);
                File targetThumbNail = new File(file.getParentFile(), newName);
                if (thumbNail.renameTo(targetThumbNail) && !targetThumbNail.equals(thumbNail)) {
                    thumbNail.delete();
                }
            } else if (path.startsWith(FileStorage.getScanAgeDir().getAbsolutePath())) {
                file = new File(path);
                newFile = new File(file.getParentFile(), newName + ".jpeg");

                String fileName = FileNames.Companion.getFileName(path);
                File thumbNail = new File(file.getParentFile(), fileName);
                File targetThumbNail = new File(file.getParentFile(), newName);
                if (thumbNail.renameTo(targetThumbNail) && !targetThumbNail.equals(thumbNail)) {
                    thumbNail.delete();
                }
            } else {
                file = new File(path);
                file = file.getParentFile().getParentFile(); // 上两层文件夹
                newFile = new File(file.getParentFile(), newName);
            }
            // The reload is posted on ScanUtils.mainHandler to run 300 ms later rather than at
            // once. When renameTo returns false, the list is not reloaded.
            if (file.renameTo(newFile)) {
                if (!newFile.equals(file)) {
                    file.delete();
                }
                ScanUtils.mainHandler.postDelayed(() -> reloadFiles(), 300);
            }
        }

        /**
         * The callback captures resultPath, so the rename acts on the path as it was when the
         * dialog opened.
         */
        private void showRenameDialog(String oldName, String resultPath) {
            RenameDialog renameDialog = new RenameDialog(oldName, newName -> renameFile(resultPath, newName));
            renameDialog.show(getChildFragmentManager(), "");
        }

        /**
         * The dialog reports a type code. Code 800 goes to hideFile, and every other code is
         * passed with the same path to ShareUtils.shareFileWithIntent.
         */
        private void showShareDialog(String path) {
            ScannerShareDialog shareDialog = new ScannerShareDialog(new ScannerShareDialog.Callback() {
                @Override
                public void call(int type) {
                    if (type == 800) {
                        hideFile(path);
                    } else {
                        shareFile(path, type);
                    }
                }
            });
            shareDialog.show(getChildFragmentManager(), "");
        }

        /**
         * Calls AlbumSaver.saveToAlbum with false as the second argument; the completion callback
         * ignores its Boolean result.
         */
        private void hideFile(String path) {
            AlbumSaver.INSTANCE.saveToAlbum(path, false, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean result) {
                    return null;
                }
            });
        }

        private void shareFile(String path, int type) {
            ShareUtils.shareFileWithIntent(path, type);
        }

        /**
         * Adds one for the guide row while the guide has not been dismissed. Example: 3 files with
         * the guide shown gives 4. Null files with the guide dismissed gives 0, leaving the empty
         * tip set by setFiles as the only content.
         */
        @Override
        public int getItemCount() {
            if (files == null) {
                if (AppSettings.isDeleteGuide()) {
                    return 0;
                } else {
                    return 1;
                }
            } else if (AppSettings.isDeleteGuide()) {
                return files.size();
            } else {
                return files.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the guide row, and only while the flag is false.
            if (position == 0 && !AppSettings.isDeleteGuide()) {
                return TYPE_GUIDE;
            }
            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Guide rows only get click handlers. Every other row maps its position back into
            // files by subtracting one while the guide is shown; for example, position 1 reads
            // files.get(0).
            if (holder instanceof GuideHolder) {
                GuideHolder guideHolder = (GuideHolder) holder;
                guideHolder.rootLayout.setOnClickListener(this::openGuide);
                guideHolder.moreButton.setOnClickListener(this::confirmPrivacy);
            } else {
                FileInfoHolder infoHolder = (FileInfoHolder) holder;
                int index;
                if (AppSettings.isDeleteGuide()) {
                    index = position;
                } else {
                    index = position - 1;
                }
                ScanListing.ScanItem scanItem = files.get(index);
                String resultPath = scanItem.resultPath;
                String name = new File(scanItem.resultPath).getName();
                // Measurement results and files under the image result directory use the result
                // file itself as the icon. Other items use previewPath, except heart results,
                // which show a fixed drawable instead of the file.
                if (name.startsWith("scannerCount") || name.startsWith("calcResult") || name.startsWith("scannerHeight") || name.startsWith("scannerArea") || resultPath.startsWith(FileStorage.getScanAgeDir().getAbsolutePath())) {
                    if (!TextUtils.isEmpty(resultPath)) {
                        Glide.with(FileFragment.this)
                                .load(new File(resultPath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(infoHolder.iconView);
                    }
                } else if (!TextUtils.isEmpty(scanItem.previewPath)) {
                    String path = scanItem.previewPath;
                    if (path.startsWith(FileStorage.getHeartRateDir().getAbsolutePath())) {
                        Glide.with(FileFragment.this)
                                .load(R.drawable.heart_img_file)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(infoHolder.iconView);
                    } else {
                        Glide.with(FileFragment.this)
                                .load(new File(path))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(infoHolder.iconView);
                    }
                } else {
                    Glide.with(FileFragment.this).clear(infoHolder.iconView);
                    infoHolder.iconView.setImageDrawable(null);
                }
                infoHolder.nameText.setText(scanItem.fileName);
                infoHolder.timeText.setText(TimeFormatter.formatSlashDate(scanItem.modifiedTime));
                // Sets the type label. For scannerCount results, the info file name carries the
                // scan type after '@', which getTypeName looks up. For heart results, the info
                // file is read as JSON and its level string is shown. Any failure hides the label
                // instead of crashing the bind.
                if (name.startsWith("scannerCount")) {
                    infoHolder.typeText.setVisibility(View.VISIBLE);
                    try {
                        String fileName = FileNames.Companion.getFileName(resultPath);
                        // Example: info name count@abc gives type abc. A name without '@' throws
                        // ArrayIndexOutOfBoundsException, which is caught below.
                        String type = fileName.split("@")[1];
                        String typeName = getTypeName(type);
                        if (typeName.isEmpty()) {
                            infoHolder.typeText.setVisibility(View.GONE);
                        } else {
                            infoHolder.typeText.setText(typeName);
                        }
                    } catch (Throwable e) {
                        infoHolder.typeText.setVisibility(View.GONE);
                    }
                } else if (resultPath.startsWith(FileStorage.getHeartRateDir().getAbsolutePath())) {
                    infoHolder.typeText.setVisibility(View.VISIBLE);
                    try {
                        String fileName = FileNames.Companion.getFileName(resultPath);
                        String jsonPath = new File(new File(resultPath).getParentFile(), fileName).getAbsolutePath();
                        String jsonString = FileUtils.readFileToString(new File(jsonPath));
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String typeName = jsonObject.getString("level");
                        infoHolder.typeText.setText(typeName);
                    } catch (Throwable e) {
                        infoHolder.typeText.setVisibility(View.GONE);
                    }
                } else {
                    infoHolder.typeText.setVisibility(View.GONE);
                }
                // Runs a one-shot slide-in. When MainActivity flags a folder to animate and this
                // row's fileName matches, the flags are cleared first so later rebinds do not
                // replay it. The row then slides from the screen width to x=0 over 1000 ms.
                if (MainActivity.needAnim) {
                    if (TextUtils.equals(MainActivity.animFolder, scanItem.fileName)) {
                        MainActivity.needAnim = false;
                        MainActivity.animFolder = "";
                        ValueAnimator animator = ValueAnimator
                                .ofFloat(ScanUtils.getScreenWidth(), 0)
                                .setDuration(1000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float x = (float) animation.getAnimatedValue();
                                infoHolder.rootLayout.setX(x);
                            }
                        });
                        animator.start();
                    }
                }
                // Listeners are set again on every bind, so a recycled holder acts on the item it
                // now shows, not on the previous one.
                infoHolder.rootLayout.setOnClickListener(view -> openFileWith(resultPath, name, view));
                infoHolder.deleteButton.setOnClickListener(view -> onDeleteClick(resultPath, view));
                infoHolder.renameButton.setOnClickListener(view -> onRenameClick(scanItem, view));
                infoHolder.shareButton.setOnClickListener(view -> onShareClick(name, resultPath, scanItem, view));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // Both layouts are inflated with App.context, and viewGroup is used only for layout
            // params; nothing is attached.
            if (viewType == TYPE_GUIDE) {
                holder = new GuideHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_guide, viewGroup, false));
            } else {
                holder = new FileInfoHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_info, viewGroup, false));
            }
            return holder;
        }

        /**
         * A null or empty list shows the no-file tip. The list reference is kept as given, and a
         * full rebind is requested.
         */
        public void setFiles(List<ScanListing.ScanItem> scanItems) {
            if (scanItems == null || scanItems.size() == 0) {
                binding.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                binding.llNoFileTip.setVisibility(View.GONE);
            }
            this.files = scanItems;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the guide row's root, which opens the guide, and its more button, which asks to
     * dismiss the guide.
     */
    public class GuideHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView moreButton;

        public GuideHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rlRoot);
            this.moreButton = itemView.findViewById(R.id.ivMore);
        }
    }

    /**
     * Looks the row views up once per holder so onBindViewHolder can rebind without searching
     * again. rootLayout is also the view moved by the slide-in animation.
     */
    public class FileInfoHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView iconView;
        public TextView nameText;
        public TextView timeText;
        public TextView typeText;
        public RelativeLayout deleteButton;
        public RelativeLayout renameButton;
        public RelativeLayout shareButton;

        public FileInfoHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.llRoot);
            this.iconView = itemView.findViewById(R.id.ivImg);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.timeText = itemView.findViewById(R.id.tvTime);
            this.typeText = itemView.findViewById(R.id.tvType);
            this.deleteButton = itemView.findViewById(R.id.rlDelete);
            this.renameButton = itemView.findViewById(R.id.rlRename);
            this.shareButton = itemView.findViewById(R.id.rlShare);
        }
    }
}
