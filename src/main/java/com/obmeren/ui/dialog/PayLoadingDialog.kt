/*
 * Shows a loading dialog with an animated image.
 */
package com.obmeren.ui.dialog

import android.view.View
import com.bumptech.glide.Glide
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogPayLoadingBinding
import com.obmeren.ui.base.MyBaseDialog

class PayLoadingDialog : MyBaseDialog() {

    private lateinit var binding: DialogPayLoadingBinding

    override fun getBindView(): View {
        binding = DialogPayLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Uses the binding assigned in getBindView(), so the view must already be inflated. Glide
        // plays the drawable as a GIF and ties the load to this dialog.
        Glide.with(this).asGif().load(R.drawable.pay_loading).into(binding.ivImg)

    }
}
