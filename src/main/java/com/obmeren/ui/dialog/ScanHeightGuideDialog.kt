/*
 * Shows one of two height guide images, chosen by the floor flag, at a fixed 300 dp width with a
 * height scaled to match that image; the confirm button only dismisses.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.util.ScanUtils
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogScanHeightGuideBinding
import com.obmeren.ui.base.MyBaseDialog

class ScanHeightGuideDialog(private val floor: Boolean) : MyBaseDialog() {

    /**
     * The no-argument form defaults floor to true, so the first guide image is shown.
     */
    constructor() : this(true)

    private lateinit var binding: DialogScanHeightGuideBinding

    override fun getBindView(): View {
        binding = DialogScanHeightGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener {
            it.anim {
                dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.ivImg.setImageResource(if(floor) R.drawable.guide1_img_height else R.drawable.guide2_img_height)
        // For example, if 300 dp converts to 900 px, the height is 1066 px when floor is true and
        // 1109 px otherwise, since toInt truncates.
        val imgSize = ScanUtils.dpToPxInt(300.0)
        val imgLp = binding.ivImg.layoutParams
        imgLp.width = imgSize
        // Height follows the aspect ratio of the chosen guide image
        imgLp.height = (imgSize * if(floor) 1.18458f else 1.233188f).toInt()
        // Assigning the params back makes the view apply the new size.
        binding.ivImg.layoutParams = imgLp
    }
}
