/*
 * Shows a measured heart rate (extra "heartRate", beats per minute) with the time of measuring;
 * save writes that card as a picture into the heart rate folder of the file list. Opened from the
 * file list ("path", "fromResult" = true) it shows the saved picture instead.
 */
package com.obmeren.ui.activity

import android.view.View
import app.anim.anim
import app.util.BitmapUtils
import app.util.FileStorage
import app.util.TimeFormatter
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityHeartRateResultBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File

class HeartRateResultActivity : MyBaseActivity() {

    private lateinit var binding: ActivityHeartRateResultBinding

    override fun getBindView(): View {
        binding = ActivityHeartRateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        if (intent.getBooleanExtra("fromResult", false)) {
            binding.llContain.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
            binding.ivImg.visibility = View.VISIBLE
            Glide.with(this).load(File(intent.getStringExtra("path") ?: "")).into(binding.ivImg)
        } else {
            binding.tvRate.text = "${intent.getIntExtra("heartRate", 0)} 次/分"
            binding.tvDate.text = TimeFormatter.formatNowMinute()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.tvSave.setOnClickListener { it.anim { save() } }
    }

    private fun save() {
        val file = File(FileStorage.getHeartRateDir(), "心率 " + TimeFormatter.formatNowMinute() + ".jpeg")
        if (BitmapUtils.saveAsJpeg(BitmapUtils.captureView(binding.llContain), file.absolutePath)) {
            ToastUtils.show("保存成功")
            MainActivity.show(1)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
