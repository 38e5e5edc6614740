/*
 * Shows a finished ID-photo image from the "path" extra and lets the user rotate, share, save or
 * retake it. path is the only state: a rotation writes a new temp JPEG and points path at it, so
 * later share and save use the rotated copy. initView hides the bottom bar and shows the top share
 * icon when path already lies inside the result directory, so a saved result offers only sharing.
 * Share and save run only for VIP users; everyone else gets an EventTracker "paperwork" call
 * instead.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.ActivityPaperworkEditResultBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.UserSettings;
import app.util.AlbumSaver;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ShareUtils;
import app.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class PaperWorkEditResultActivity extends BaseActivity {
	private ActivityPaperworkEditResultBinding binding;
	private String path;

	private void goBack(View view) {
		finish();
	}

	private void retakePhoto(View view) {
		Intent intent = new Intent(App.context, CameraActivity.class);
		// Opens CameraActivity with type_key 10 and leaves this screen on the back stack.
		intent.putExtra(protoConstants.type_key, 10);
		startActivity(intent);
	}

	private void rotatePhoto(View view) {
		// Decodes the current path each time, so every press turns the image a further 90 degrees
		// clockwise; the earlier file is never changed.
		Bitmap bitmap = BitmapFactory.decodeFile(path);

		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		File tempFile = new File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg");
		String savePath = tempFile.getAbsolutePath();
		// If the write fails, path and the displayed image both stay as they were.
		if (BitmapUtils.saveAsJpeg(bitmap, savePath)) {
			path = savePath;
			binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(savePath));
		}
	}

	private void shareTopImage(View view) {
		EventLogger.logEvent("profile_user_click_share");
		if (UserSettings.isVip()) {
			ShareUtils.showShareFileDialog(this, path);
		} else {
			EventTracker.openVipPage(this, "paperwork");
		}
	}

	/**
	 * Same behaviour as shareTopImage, bound to the bottom-bar share button.
	 */
	private void shareBottomImage(View view) {
		EventLogger.logEvent("profile_user_click_share");
		if (UserSettings.isVip()) {
			ShareUtils.showShareFileDialog(this, path);
		} else {
			EventTracker.openVipPage(this, "paperwork");
		}
	}

	private void saveResult(View view) {
		EventLogger.logEvent("profile_user_click_save");
		if (UserSettings.isVip()) {
			// Both copies use the fixed name "paperwork.jpeg", so each save replaces the previous
			// one in the result and handleFilter directories.
			File newFile = new File(FileStorage.getResultDir(), "paperwork.jpeg");
			File handleFile = new File(FileStorage.getHandleFilterDir(), "paperwork.jpeg");
			try {
				FileUtils.copyFile(new File(path), newFile);
				FileUtils.copyFile(new File(path), handleFile);
			} catch (IOException e) {
				// A copy error stops the save here; the album save and MainActivity.show(1) do not run.
				e.printStackTrace();
				ToastUtils.show("保存失败");
				return;
			}

			// The album callback ignores whether saving succeeded.
			AlbumSaver.INSTANCE.saveToAlbum(path, false, new Function1<Boolean, Unit>() {
				@Override
				public Unit invoke(Boolean saved) {
					return null;
				}
			});

			MainActivity.show(1);
		} else {
			EventTracker.openVipPage(this, "paperwork");
		}
	}

	@Override
	public void initListener() {
		binding.ivClose.setOnClickListener(this::goBack);
		binding.rlRetake.setOnClickListener(this::retakePhoto);
		binding.rlRotate.setOnClickListener(this::rotatePhoto);
		binding.ivTopShare.setOnClickListener(this::shareTopImage);
		binding.rlShare.setOnClickListener(this::shareBottomImage);
		binding.rlSave.setOnClickListener(this::saveResult);
	}

	@Override
	public void initParams() {
		super.initParams();

		path = getIntent().getStringExtra("path");
	}

	@Override
	public void initView() {
		super.initView();
		EventLogger.logEvent("profile_photo_result_page_show");
		binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(path));

		// A prefix match on the result directory's absolute path marks images that were already
		// saved.
		if (path.startsWith(FileStorage.getResultDir().getAbsolutePath())) {
			binding.llBottom.setVisibility(View.GONE);
			binding.ivTopShare.setVisibility(View.VISIBLE);
		} else {
			binding.llBottom.setVisibility(View.VISIBLE);
			binding.ivTopShare.setVisibility(View.GONE);
		}
	}

	@Override
	public View layout() {
		binding = ActivityPaperworkEditResultBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}
}
