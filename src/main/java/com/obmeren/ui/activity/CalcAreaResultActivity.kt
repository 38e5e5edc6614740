/*
 * Shows an area measured on a photo: the photo with the measured shape drawn on it (extra
 * "resultPath"), the area ("area") and its unit ("unit"); tapping the picture switches to the
 * untouched photo ("originPath") and back. A fresh result can be saved into the scan folder: the
 * photo into src and the drawn picture into result as "calcResult_<area>_<unit>.jpeg", the name
 * FileHelper.openResult reads back.
 */
package com.obmeren.ui.activity

import android.view.View
import app.anim.anim
import app.util.FileStorage
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityMeasureResultBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File

class CalcAreaResultActivity : MyBaseActivity() {

    private lateinit var binding: ActivityMeasureResultBinding

    private var originPath = ""
    private var resultPath = ""
    private var area = ""
    private var unit = ""
    private var showOrigin = false

    override fun getBindView(): View {
        binding = ActivityMeasureResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        originPath = intent.getStringExtra("originPath") ?: ""
        resultPath = intent.getStringExtra("resultPath") ?: ""
        area = intent.getStringExtra("area") ?: ""
        unit = intent.getStringExtra("unit") ?: ""
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "面积测量"
        binding.tvResult.text = "$area $unit²"
        binding.tvDate.visibility = View.GONE
        if (resultPath.startsWith(FileStorage.getAllFilesDir().absolutePath)) {
            binding.tvSave.visibility = View.GONE
        }
        showImage()
    }

    private fun showImage() {
        Glide.with(this).load(File(if (showOrigin) originPath else resultPath)).into(binding.ivImg)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.ivImg.setOnClickListener {
            showOrigin = !showOrigin
            showImage()
        }
        binding.tvSave.setOnClickListener { it.anim { save() } }
    }

    private fun save() {
        File(originPath).copyTo(File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName()), true)
        File(resultPath).copyTo(File(FileStorage.getResultDir(), "calcResult_${area}_$unit.jpeg"), true)
        ToastUtils.show("保存成功")
        MainActivity.show(1)
    }
}
