/*
 * Shows a photo measurement: the picture (extra "imgPath") with its result text ("result") and
 * date ("date"). A fresh result (no date yet) can be saved: the picture is copied into the scan
 * folder's result dir as "<prefix>_<result>_<date>.jpeg", the name FileHelper.openResult and the
 * file list read back. ScanHeightResultActivity is the same page for heights.
 */
package com.obmeren.ui.activity

import android.view.View
import app.anim.anim
import app.util.FileStorage
import app.util.TimeFormatter
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityMeasureResultBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File

open class ScanAreaResultActivity : MyBaseActivity() {

    open val prefix = "scannerArea"
    open val measureName = "拍照测面积"

    private lateinit var binding: ActivityMeasureResultBinding

    private var imgPath = ""
    private var result = ""
    private var date: String? = null

    override fun getBindView(): View {
        binding = ActivityMeasureResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        imgPath = intent.getStringExtra("imgPath") ?: ""
        result = intent.getStringExtra("result") ?: ""
        date = intent.getStringExtra("date")
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = measureName
        Glide.with(this).load(File(imgPath)).into(binding.ivImg)
        binding.tvResult.text = result
        binding.tvDate.text = date ?: TimeFormatter.formatDate(System.currentTimeMillis())
        binding.tvSave.visibility = if (date == null) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.tvSave.setOnClickListener { it.anim { save() } }
    }

    private fun save() {
        val name = prefix + "_" + result + "_" + binding.tvDate.text + ".jpeg"
        File(imgPath).copyTo(File(FileStorage.getResultDir(), name), true)
        ToastUtils.show("保存成功")
        MainActivity.show(1)
    }
}
