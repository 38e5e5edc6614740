/*
 * Lets the user pick a screenshot from the gallery, preview it and upload it, and also offers a
 * link to rate the app in a store. A tap on the image checks storage permission, asking for it
 * through a dialog and a system request if missing, and then opens the gallery with request code
 * 666. onActivityResult turns the picked content URI into a file path stored in imgPath and shows
 * it. The confirm button uploads that file. imgPath is the only state shared between picking and
 * uploading, and it stays empty until a pick succeeds.
 */
package com.obmeren.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityRemoveAdBinding
import com.obmeren.ui.base.BaseActivity
import com.obmeren.ui.dialog.ApplyPermissionDialog
import com.obmeren.ui.dialog.ProcessDialog
import app.api.RepairTaskRunner
import app.util.AppStoreRater
import app.util.EventLogger
import app.util.FeatureFlags
import app.util.ScanUtils
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class RemoveAdActivity : BaseActivity() {
    private lateinit var binding: ActivityRemoveAdBinding
    /**
     * Holds the file path of the picked image; upload() refuses to run while it is empty.
     */
    private var imgPath = ""
    private fun clickAdd() {
        if (hasStoragePermission()) {
            selectImg()
        } else {
            // The dialog only explains the need. The system request runs when the user accepts,
            // and its outcome comes back through onRequestPermissionsResult.
            ApplyPermissionDialog("存储权限用于访问相册", object : ApplyPermissionDialog.PermissionCallback {
                override fun call() {
                    requestPermissions(
                        arrayOf(storagePermission()), 100
                    )
                }
            }).show(supportFragmentManager, "")
        }
    }
    private fun jumpMarket(){
        ScanUtils.openMarketIfNeeded()
    }
    /**
     * Opens a store rating flow that depends on the build flavor. Every branch falls back to the
     * market when its own path is unavailable or reports failure.
     */
    private fun rate() {
        when {
            FeatureFlags.isFlavorA() -> {
                // For flavor A, nothing more happens here when the AppGallery page opens.
                if (!ScanUtils.openHuaweiMarket()) {
                    jumpMarket()
                }
            }

            FeatureFlags.isFlavorB() -> {
                if (!AppStoreRater.openStoreRating(this)) {
                    jumpMarket()
                }
            }
            else -> {
                jumpMarket()
            }
        }
    }
    override fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivAddImg.setOnClickListener {
            clickAdd()
        }
        binding.tvRate.setOnClickListener {
            rate()
        }
        binding.tvConfirm.setOnClickListener {
            upload()
        }
    }

    private fun hasStoragePermission(): Boolean {
        return checkSelfPermission(storagePermission()) == PackageManager.PERMISSION_GRANTED
    }

    private fun storagePermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }

    // Opens the gallery; the result arrives in onActivityResult with request code 666
    private fun selectImg() {
        var intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 666)
    }

    override fun initView() {
        super.initView()
        binding.tvRate.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        val lp = binding.rlTxtBg.layoutParams as LinearLayout.LayoutParams
        // Sizes the banner to the screen width minus 30dp. Its height keeps a 4.85:1 ratio, so a
        // 1080px screen at density 3 gives 1080 - 90 = 990px wide and 990 / 4.85 ≈ 204px high.
        lp.width = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(30.0)
        lp.height = (lp.width / 4.85f).toInt()
        binding.rlTxtBg.layoutParams = lp
    }

    override fun layout(): View {
        binding = ActivityRemoveAdBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun upload() {
        EventLogger.logEvent("user_upload_pic_noad")
        if(imgPath.isEmpty() ){
            ToastUtils.show("请选择评分截图")
            return
        }
        // Runs on the main dispatcher so the progress dialog, toasts and finish() touch the UI
        // from its thread. The dialog is closed before the result is checked, so it goes away on
        // both outcomes.
        GlobalScope.launch(Dispatchers.Main) {
            ProcessDialog.show(this@RemoveAdActivity, "正在上传")
            val file = File(imgPath)
            val result = RepairTaskRunner.upload(file)
            ProcessDialog.close()
            // Only a successful upload closes the screen. On failure the user stays with the same
            // imgPath and can retry.
            if (result) {
                ToastUtils.show("上传成功")
                finish()
            } else {
                ToastUtils.show("上传失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any failure while reading the result leaves imgPath and the preview unchanged, because
        // the catch swallows it. This covers a cancelled pick with no data, a null cursor and a
        // missing column.
        if (requestCode == 666) {
            try {
                val uri = data!!.getData()
                val contentResolver = getContentResolver()
                val cursor = contentResolver.query(uri!!, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                val photoPath = cursor!!.use {
                    it.moveToFirst()
                    val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    it.getString(idx)
                }
                imgPath = photoPath
                EventLogger.logEvent("user_add_pic_noad")
                Glide.with(this).load(File(photoPath)).into(binding.ivAddImg)
            } catch (ignored: Throwable) {
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant array are not checked. The permission is queried again, and
        // the picker opens only if it is now granted.
        if(hasStoragePermission()){
            selectImg()
        }
    }
}
