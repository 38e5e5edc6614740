/*
 * Shows a GPS area measurement: the track picture ("path"), the area ("area", square metres) and
 * the side lengths ("pathLength", metres). Save writes the picture with the area into the GPS map
 * folder as "<title>.jpeg" and the side lengths, one a line, into the file "<title>" beside it,
 * which FileHelper.openResult reads back. Opened from there ("fromResult" = true) it only shows.
 */
package com.obmeren.ui.activity

import android.view.View
import app.anim.anim
import app.util.BitmapUtils
import app.util.FileStorage
import app.util.TimeFormatter
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityMapGpsResultBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.util.NumberUtil
import java.io.File

class MapGpsResultActivity : MyBaseActivity() {

    private lateinit var binding: ActivityMapGpsResultBinding
    private var lengths = ArrayList<String>()

    override fun getBindView(): View {
        binding = ActivityMapGpsResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        lengths = intent.getStringArrayListExtra("pathLength") ?: ArrayList()
        Glide.with(this).load(File(intent.getStringExtra("path") ?: "")).into(binding.ivImg)
        binding.tvLength.text = lengths.mapIndexed { i, len -> "边${i + 1}: ${len}米" }.joinToString("\n")
        if (intent.getBooleanExtra("fromResult", false)) {
            binding.tvArea.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
        } else {
            binding.tvArea.text = NumberUtil.get2(intent.getFloatExtra("area", 0f)) + "平方米"
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.tvSave.setOnClickListener { it.anim { save() } }
    }

    private fun save() {
        val title = "GPS测面积 " + TimeFormatter.formatNowMinute()
        val file = File(FileStorage.getMapGpsDir(), "$title.jpeg")
        if (BitmapUtils.saveAsJpeg(BitmapUtils.captureView(binding.llContain), file.absolutePath)) {
            File(FileStorage.getMapGpsDir(), title).writeText(lengths.joinToString("\n"))
            ToastUtils.show("保存成功")
            MainActivity.show(1)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
