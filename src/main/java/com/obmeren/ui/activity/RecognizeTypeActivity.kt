/*
 * Lists the eight picture recognition kinds (the same as PreviewActivity's list); a tap makes the
 * kind the current sub type and opens the camera in recognition mode (type 3) for it.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.view.View
import app.anim.anim
import app.prefs.UseType
import com.obmeren.App
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.databinding.ActivityRecognizeTypeBinding
import com.obmeren.gr.master.databinding.ItemRecognizeTypeBinding
import com.obmeren.ui.base.MyBaseActivity

/**
 * Builds its rows once in initView straight into llList, with no adapter.
 */
class RecognizeTypeActivity : MyBaseActivity() {

    private lateinit var binding: ActivityRecognizeTypeBinding

    /**
     * Pairs of shown title and sub type number. The number is passed on unchanged, and the list
     * order is the row order.
     */
    private val items = listOf(
        "通用物体和场景识别" to 18000001, "植物识别" to 18000002, "货币识别" to 18000003,
        "红酒识别" to 18000004, "动物识别" to 18000005, "品牌Logo识别" to 18000006,
        "果蔬识别" to 18000007, "菜品识别" to 18000008
    )

    override fun getBindView(): View {
        binding = ActivityRecognizeTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        for ((title, type) in items) {
            val item = ItemRecognizeTypeBinding.inflate(layoutInflater, binding.llList, false)
            item.tvTitle.text = title
            // Each row hides its description and hot badge.
            item.tvDesc.visibility = View.GONE
            item.ivHot.visibility = View.GONE
            item.root.setOnClickListener { clickType(type) }
            binding.llList.addView(item.root)
        }
    }

    private fun clickType(type: Int) {
        // The type and sub type are both stored in UseType and also put on the intent under the
        // protoConstants keys.
        UseType.setType(3)
        UseType.setSubType(type)
        val intent = Intent(App.context, CameraActivity::class.java)
        intent.putExtra(protoConstants.type_key, 3)
        intent.putExtra(protoConstants.type_child_key, type)
        startActivity(intent)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
    }
}
