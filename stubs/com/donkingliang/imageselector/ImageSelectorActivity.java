// Stand-in for ImageSelector's picker screen: a grid of the pictures in the shared DCIM and Pictures folders (samples first); returns the chosen paths in "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.obmeren.gr.master.databinding.ItemAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    /** Pictures shown first and marked as samples (set by the caller before opening). */
    public static ArrayList<String> samplePaths;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean single;
    private int maxSelectCount;
    private TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single = getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, false);
        maxSelectCount = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        if (samplePaths != null) {
            images.addAll(samplePaths);
        }
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : found) {
            images.add(f.getAbsolutePath());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new Adapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new TextView(this);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 32, 0, 32);
        confirm.setOnClickListener(v -> finishWithResult());
        confirm.setVisibility(single ? View.GONE : View.VISIBLE);
        root.addView(confirm);
        setContentView(root);
        updateConfirm();
    }

    /**
     * Finds pictures by walking folders on disk and matching file extensions; the library queries
     * the MediaStore instead, which also lists pictures kept elsewhere.
     */
    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp")
                    .contains(name.substring(name.lastIndexOf('.') + 1))) {
                out.add(f);
            }
        }
    }

    private void updateConfirm() {
        confirm.setText(maxSelectCount > 0
                ? "确定(" + selected.size() + "/" + maxSelectCount + ")"
                : "确定(" + selected.size() + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, selected));
        finish();
    }

    /** Single mode returns the tapped picture; otherwise a tap adds or removes it, up to the limit. */
    private void onPick(String path, int position, RecyclerView.Adapter<?> adapter) {
        if (single) {
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.remove(path)) {
            adapter.notifyDataSetChanged();
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            selected.add(path);
            adapter.notifyItemChanged(position);
        }
        updateConfirm();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAlbumBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String path = images.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each thumbnail is decoded here, on the main thread, at one eighth size every time a
            // cell binds; the library loads thumbnails with Glide.
            options.inSampleSize = 8;
            holder.binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(path, options));
            holder.binding.ivSample.setVisibility(
                    samplePaths != null && samplePaths.contains(path) ? View.VISIBLE : View.GONE);
            int order = selected.indexOf(path);
            holder.binding.tvNum.setText(order < 0 ? "" : String.valueOf(order + 1));
            holder.binding.ivDefault.setVisibility(order < 0 ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setOnClickListener(
                    v -> onPick(path, holder.getBindingAdapterPosition(), this));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemAlbumBinding binding;

        Holder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
