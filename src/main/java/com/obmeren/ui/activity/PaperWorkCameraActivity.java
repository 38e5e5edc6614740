/*
 * Runs an ID-photo capture screen: a camera preview with flash, facing and pinch-zoom controls,
 * and a shutter whose captured bytes go to savePic on a background runner. savePic orients the
 * image, mirrors it when facing is not 0, crops it to a frame sized from the screen height and the
 * scale ratio, scales it to width 1500 and writes a JPEG to mFile. closeLoading then posts
 * cutoutPhoto to the main handler, which requests a body segmentation, blends the result over
 * white and opens PaperWorkEditActivity. mFile is shared by every step, so the rotate and use
 * buttons depend on a capture having set it first.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.camera.CameraView;
import com.obmeren.camera.Utils;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPaperworkCameraBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.api.ApiService;
import app.api.ImageApi;
import app.prefs.ScanState;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.ImageBlender;
import app.util.ScanUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PaperWorkCameraActivity extends BaseActivity {
	private ActivityPaperworkCameraBinding bindView;
	private File mFile;
	private Bitmap picBitmap;
	/**
	 * Crop height divided by crop width, read from the "scale" extra in initParams and forwarded
	 * to the edit screen; the default 1.0 gives a square crop.
	 */
	public float scale = 1.0f;

	private void cutoutPhoto() {
		EventLogger.logEvent("app_user_confirm_id_photo");

		List<String> trans = new ArrayList<>();
		trans.add("body_segment");

		// Requests only the "body_segment" operation on the saved capture; the output path comes
		// back through the Continuation's resumeWith.
		ImageApi.INSTANCE.processImage(trans, new File(mFile.getAbsolutePath()), new Continuation<String>() {
			@NonNull
			@Override
			public CoroutineContext getContext() {
				return EmptyCoroutineContext.INSTANCE;
			}

			@Override
			public void resumeWith(@NonNull Object o) {
				// The raw result object's toString is taken as the output path, and an empty
				// string ends in fail(), which closes the dialog.
				String path = o.toString();
				if (TextUtils.isEmpty(path)) {
					fail();
					return;
				}

				// Both the original capture and the returned image are decoded from disk here and
				// blended with "#FFFFFF" as the colour argument.
				Bitmap bitmap = ImageBlender.blendBitmaps("#FFFFFF", BitmapFactory.decodeFile(mFile.getAbsolutePath()), BitmapFactory.decodeFile(path));

				// A random UUID name keeps each attempt from overwriting an earlier composite in
				// the temp directory.
				File tempFile = new File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg");
				String savePath = tempFile.getAbsolutePath();
				if (BitmapUtils.saveAsJpeg(bitmap, savePath)) {
					ProcessDialog.close();

					// The edit screen gets the original, the returned image and the composite
					// paths plus scale; finish() then removes the camera from the back stack.
					Intent intent = new Intent(App.context, PaperWorkEditActivity.class);
					intent.putExtra("foregroundPath", mFile.getAbsolutePath());
					intent.putExtra("alphaPath", path);
					intent.putExtra("resultPath", savePath);
					intent.putExtra("scale", scale);
					startActivity(intent);
					finish();
				} else {
					fail();
				}
			}
		});
	}

	private void exitPage(View view) {
		finish();
	}

	private void toggleFlash(View view) {
		// Any flash value other than 0 goes back to 0, so presses only cycle between 0 and 2, with
		// the icon kept in step.
		if (bindView.cameraView.getFlash() == 0) {
			bindView.cameraView.setFlash(2);
			bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
		} else {
			bindView.cameraView.setFlash(0);
			bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
		}
	}

	private void fail() {
		ProcessDialog.close();
		ToastUtils.show("处理失败");
	}

	public float downX;
	public float oldDoubleDistance;
	public float cameraZoomPercent;
	public int handCount;

	/**
	 * Pinch zoom stores a baseline distance and zoom percent on ACTION_POINTER_DOWN, so each move
	 * sets zoom from that baseline instead of adding up small steps. The distance change is
	 * divided by screen height: fingers spreading from 300 to 500 px on a 2000 px screen add 0.1.
	 * Returning true consumes every event so the view keeps getting the gesture.
	 */
	private boolean handleTouch(View view, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				handCount = 1;
				downX = event.getRawX();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				handCount = 2;
				// 更新双指距离
				oldDoubleDistance = spacing(event);// 计算两个触点间的距离
				cameraZoomPercent = bindView.cameraView.getZoomPercent();
				break;
			case MotionEvent.ACTION_MOVE:
				// 双指操作
				if (handCount == 2) {
					// 计算两个触摸点之间的距离
					float newDistance = spacing(event);
					// spacing returns -1 unless exactly two pointers are down, so those moves
					// leave zoom unchanged.
					if (newDistance > 0) {
						float distance = (newDistance - oldDoubleDistance) / ScanUtils.getScreenHeight();
						bindView.cameraView.setZoomPercent(cameraZoomPercent + distance);
					}
				}
				break;
		}

		return true;
	}

	private void takePicture(View view) {
		EventLogger.logEvent("app_user_click_take_id_photo");
		bindView.cameraView.takePicture();
		// The dialog stays up until cutoutPhoto closes it on success or through fail().
		showLoading();
	}

	private void switchFacing(View view) {
		// Facing swaps between 0 and 1; savePic mirrors the image whenever facing is not 0.
		if (bindView.cameraView.getFacing() == 0) {
			bindView.cameraView.setFacing(1);
		} else {
			bindView.cameraView.setFacing(0);
		}
	}

	private void hideResult(View view) {
		bindView.rlResult.setVisibility(View.GONE);
	}

	private void rotateLeft(View view) {
		// Decoded from mFile only on the first press; later presses rotate the in-memory copy, so
		// two left presses give 180 degrees.
		if (picBitmap == null) {
			picBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
		}

		Matrix matrix = new Matrix();
		matrix.postRotate(-90);
		picBitmap = Bitmap.createBitmap(picBitmap, 0, 0, picBitmap.getWidth(), picBitmap.getHeight(), matrix, true);
		Glide.with(this).load(picBitmap).into(bindView.ivResultImg);
	}

	private void rotateRight(View view) {
		if (picBitmap == null) {
			picBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
		}

		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		picBitmap = Bitmap.createBitmap(picBitmap, 0, 0, picBitmap.getWidth(), picBitmap.getHeight(), matrix, true);
		Glide.with(this).load(picBitmap).into(bindView.ivResultImg);
	}

	private void usePhoto(View view) {
		// The file is rewritten only if a rotation produced picBitmap; otherwise the capture is
		// used as saved.
		if (picBitmap != null) {
			BitmapUtils.saveAsJpeg(picBitmap, mFile.getAbsolutePath());
		}

		Intent intent = new Intent(App.context, PaperWorkResultActivity.class);
		intent.putExtra("path", mFile.getAbsolutePath());
		startActivity(intent);
	}

	private void savePic(byte[] data) {

		// Crop height is the screen height minus four fixed amounts given as 90, 40, 150 and 70
		// through dpToPxInt; width then follows the ratio, e.g. a height of 1400 with scale 1.4
		// gives a width of 1000.
		int rectHeight = ScanUtils.getScreenHeight() - ScanUtils.dpToPxInt(90) - ScanUtils.dpToPxInt(40) - ScanUtils.dpToPxInt(150) - ScanUtils.dpToPxInt(70);
		int rectWidth = (int) (rectHeight / scale);


		// mFile is replaced on every capture, and cutoutPhoto and the rotate and use handlers read
		// it afterwards.
		mFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
		Bitmap cutBitmap;
		if (bindView.cameraView.getFacing() == 0) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			// Undecodable data returns before closeLoading, so cutoutPhoto does not run for this
			// capture.
			if (bitmap == null) {
				return;
			}
			// A needed orientation fix rotates right; otherwise isFeatureDisabled decides whether
			// to rotate left.
			if (ScanUtils.needsOrientationFix(data)) {
				bitmap = ScanUtils.rotateBitmapRight(bitmap);
			} else if (ScanUtils.isFeatureDisabled()) {
				bitmap = ScanUtils.rotateBitmapLeft(bitmap);
			}

			// This local scale shadows the field: it is the share of the camera view's height not
			// covered by rlBottom, capped at 1. With a 2000 px screen, a 400 px rlBottom and a
			// 2000 px camera view it is 0.8, so a 4000-row photo keeps its top 3200 rows.
			float scale = Math.min(1.0f, ((ScanUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f) / bindView.cameraView.getHeight());

			cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (bitmap.getWidth()), (int) (bitmap.getHeight() * scale));
		} else {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			Matrix matrix = new Matrix();
			// A horizontal flip applied before rotation, so the saved image is mirrored relative
			// to the raw capture.
			matrix.postScale(-1, 1);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (ScanUtils.needsOrientationFix(data)) {
				bitmap = ScanUtils.rotateBitmapRight(bitmap);
			} else if (ScanUtils.isFeatureDisabled()) {
				bitmap = ScanUtils.rotateBitmapLeft(bitmap);
			}

			float scale = Math.min(1.0f, ((ScanUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f) / bindView.cameraView.getHeight());

			cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (bitmap.getWidth()), (int) (bitmap.getHeight() * scale));
		}

		// The centre crop to the frame, the width-1500 scaling and the JPEG write all end in
		// mFile, which the segmentation request then reads.
		cutBitmap = BitmapUtils.cropCenter(cutBitmap, rectWidth, rectHeight);
		cutBitmap = BitmapUtils.scaleToWidth(cutBitmap, 1500);
		BitmapUtils.saveAsJpeg(cutBitmap, mFile.getAbsolutePath());
		// savePic runs off the main thread, so closeLoading posts cutoutPhoto back to the main
		// handler after the upload call.
		ApiService.uploadIdCardPhoto(mFile);
		closeLoading();
	}

	/**
	 * 触碰两点间距离
	 */
	private float spacing(MotionEvent event) {
		// Euclidean distance between the first two pointers, with -1 as the value when the count
		// is not two.
		if (event.getPointerCount() == 2) {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		} else {
			return -1;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The custom transition applies to every finish, including the one after a successful
		// cutout.
		overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initListener() {
		bindView.ivClose.setOnClickListener(this::exitPage);
		bindView.ivFlash.setOnClickListener(this::toggleFlash);
		bindView.cameraView.setOnTouchListener(this::handleTouch);
		bindView.cameraView.addCallback(new CameraView.Callback() {
			@Override
			public void onPictureTaken(CameraView cameraView, byte[] data) {

				super.onPictureTaken(cameraView, data);

				// Decoding, cropping and writing a full-size capture run on ThreadUtil to keep
				// them off the UI thread.
				ThreadUtil.execute(() -> {
					savePic(data);
				});
			}
		});
		bindView.ivTakePic.setOnClickListener(this::takePicture);
		// ivRetake switches the camera facing, while rlRetake only hides the result panel.
		bindView.ivRetake.setOnClickListener(this::switchFacing);
		bindView.rlRetake.setOnClickListener(this::hideResult);
		bindView.rlRotateLeft.setOnClickListener(this::rotateLeft);
		bindView.rlRotateRight.setOnClickListener(this::rotateRight);
		bindView.rlUse.setOnClickListener(this::usePhoto);
	}

	@Override
	public void initParams() {
		super.initParams();
		scale = getIntent().getFloatExtra("scale", 1.0f);
	}

	@Override
	public void initView() {
		bindView.cameraView.setFlash(0);
		// The screen starts with flash 0 and facing 1.
		bindView.cameraView.setFacing(1);
		Utils.setCameraSize(bindView.cameraView);
	}

	@Override
	public View layout() {
		EventLogger.logEvent("app_id_photo_take_page_show");
		bindView = ActivityPaperworkCameraBinding.inflate(getLayoutInflater());
		return bindView.getRoot();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The camera is stopped here and started in onResume, so it runs only while the screen is
		// in the foreground.
		bindView.cameraView.stop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each resume sets a fresh shared current path made of a fixed prefix and the current
		// timestamp.
		ScanState.currentPath = "证件照_" + TimeFormatter.formatNowDateTime();
		bindView.cameraView.start();
	}

	public void closeLoading() {
		// Despite the name, this starts the cutout on the main thread, and the dialog stays open
		// until cutoutPhoto finishes.
		ScanUtils.mainHandler.post(()->{
			cutoutPhoto();
		});
	}

	public void showLoading() {
		ProcessDialog.show(this, "正在处理");
	}
}
