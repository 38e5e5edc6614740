/*
 * Collects an item name, a contact string and at least ten picked images, then uploads them
 * together as one application. Tapping the add button opens the picker, or, without storage
 * permission, shows a dialog whose callback requests it with code 100, and a granted result opens
 * the picker. A picker result with code 666 replaces selectPaths and shows the count. Submitting
 * checks the fields and the list, then uploads inside a coroutine behind a progress dialog and
 * finishes the screen only on success.
 */
package com.obmeren.ui.activity

import com.bumptech.glide.Glide
import android.app.Activity
import android.content.Intent
import android.view.View
import app.anim.anim
import app.api.RepairTaskRunner
import app.util.EventLogger
import app.core.util.PermissionHelper
import app.util.ToastUtils
import com.obmeren.gr.master.databinding.ActivityScannerModelApplyBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.ApplyPermissionDialog
import com.obmeren.ui.dialog.ProcessDialog
import com.donkingliang.imageselector.utils.ImageSelector
import kotlinx.coroutines.launch
import java.io.File

class ScannerModelApplyActivity : MyBaseActivity() {
    private lateinit var binding: ActivityScannerModelApplyBinding
    /**
     * Paths from the last accepted picker result; it stays empty until a result with ten or more
     * paths arrives, and upload refuses to run while it is empty.
     */
    private val selectPaths = ArrayList<String>()

    override fun getBindView(): View {
        binding = ActivityScannerModelApplyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            it.anim {
                finish()
            }
        }

        binding.ivAddImg.setOnClickListener {
            it.anim {
                if (PermissionHelper.hasStoragePermission()) {
                    addImg()
                } else {
                    // The dialog's callback requests permission with code 100, which
                    // onRequestPermissionsResult below handles.
                    val dialog =
                        ApplyPermissionDialog("存储权限用于访问相册", PermissionCallback(this))
                    dialog.show(supportFragmentManager, "")
                }
            }
        }

        binding.tvUpload.setOnClickListener {
            it.anim {
                upload()
            }
        }
    }

    // Opens the image picker; the result arrives with request code 666
    private fun addImg() {
        ImageSelector.builder()
            .useCamera(false)
            .setSingle(false)
            .setMaxSelectCount(20)
            .canPreview(false)
            .start(this, 666)
    }

    private fun upload() {
        EventLogger.logEvent("template_apply_user_click_finish")
        val name = binding.etTypeName.text.toString().trim()
        // Checks run in order (name, contact, then images), and the first empty one shows its
        // toast and stops.
        if (name.isEmpty()) {
            ToastUtils.show("请输入需要计数的物品名称")
            return
        }

        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show("请输入联系方式")
            return
        }

        if (selectPaths.isEmpty()) {
            ToastUtils.show("请选择图片")
            return
        }

        launch {
            ProcessDialog.show(this@ScannerModelApplyActivity)
            // Keyed by file name; a repeated name gets a numbered prefix so every file is kept.
            val fileMap = HashMap<String, File>()
            selectPaths.forEach { path ->
                val file = File(path)
                var key = file.name
                var n = 1
                while (fileMap.containsKey(key)) {
                    key = "${n++}_${file.name}"
                }
                fileMap[key] = file
            }

            val paramMap = HashMap<String, String>()
            paramMap["content"] = name
            paramMap["contact"] = phone
            paramMap["biz"] = "modelApply"

            // Suspends until the upload returns a boolean; the progress dialog closes on either
            // result before the toast is shown.
            val success = RepairTaskRunner.uploadFiles(fileMap, paramMap)
            ProcessDialog.close()

            if (success) {
                ToastUtils.show("提交成功")
                finish()
            } else {
                ToastUtils.show("提交失败")
            }
        }
    }

    override fun initView() {
        super.initView()
        EventLogger.logEvent("template_apply_page_show")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {
            val paths = data.getStringArrayListExtra("select_result")
            // A null list or fewer than ten paths leaves the previous selection unchanged; for
            // example, picking 9 images keeps selectPaths as it was.
            if (paths == null || paths.size < 10) {
                ToastUtils.show("最少选择10张图片")
                return
            }
            selectPaths.clear()
            selectPaths.addAll(paths)
            binding.rlCount.visibility = View.VISIBLE
            // The count view appears only after a valid selection; for example, 12 paths display
            // 12.
            binding.tvNum.text = selectPaths.size.toString()

            Glide.with(this)
                .load(File(selectPaths[0]))
                .into(binding.ivAddImg)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 matches the request from PermissionCallback; the picker opens only if
        // permission is now held, and otherwise nothing happens.
        if (requestCode == 100) {
            if (PermissionHelper.hasStoragePermission()) {
                addImg()
            }
        }
    }
}
