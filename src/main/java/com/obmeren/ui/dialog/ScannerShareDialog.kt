/*
 * Offers four share rows, and each tap dismisses the dialog before passing a fixed code to the
 * optional callback. The codes are rlWx 500, rlQQ 600, rlMore 700 and rlAlbum 800.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import com.obmeren.gr.master.databinding.DialogScannerShareBinding
import com.obmeren.ui.base.MyBaseDialog

class ScannerShareDialog(val callback: Callback?) : MyBaseDialog() {

    /**
     * With no callback, every row only dismisses.
     */
    constructor(): this(null)


    private lateinit var binding: DialogScannerShareBinding

    override fun getBindView(): View {
        binding = DialogScannerShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.rlWx.setOnClickListener {
            it.anim {
                dismiss()
                callback?.call(500)
            }
        }
        binding.rlQQ.setOnClickListener{
            it.anim {
                dismiss()
                callback?.call(600)
            }
        }
        binding.rlAlbum.setOnClickListener{
            it.anim {
                dismiss()
                callback?.call(800)
            }
        }
        binding.rlMore.setOnClickListener{
            it.anim {
                dismiss()
                callback?.call(700)
            }
        }
    }

    override fun initView() {
        super.initView()
        // Lets the back button dismiss the dialog too.
        setCancelable(true)
    }

    override fun clickRootCloseDialog(): Boolean = true

    /**
     * Receives only the four codes above, one per tap, so implementations must match on those
     * exact values.
     */
    interface Callback {
        fun call(shareApp: Int)
    }
}
