/*
 * Shows a map-type chooser and logs its appearance. The close button only dismisses the dialog.
 * The two map options log the choice, dismiss, then pass 1 (standard) or 2 (satellite) to the
 * optional callback. initListener reads the lateinit binding that layout() assigns, so layout()
 * must already have run.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.util.EventLogger
import com.obmeren.gr.master.databinding.DialogMapModeBinding
import com.obmeren.ui.base.BaseDialog

class MapModeDialog(private val callback: Callback?) : BaseDialog() {

    private lateinit var binding: DialogMapModeBinding

    /**
     * With the no-argument constructor the callback is null, so a choice only logs an event and
     * closes the dialog.
     */
    constructor() : this(null)

    override fun initView() {
        super.initView()
        EventLogger.logEvent("map_type_popup_show")
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            anim(it) {
                dismiss()
            }
        }
        binding.tvStandard.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("user_choose_normal_map")
                dismiss()
                callback?.call(1)
            }
        }
        binding.tvSatellite.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("user_choose_satellite_map")
                dismiss()
                callback?.call(2)
            }
        }

    }

    override fun layout(): View {
        binding = DialogMapModeBinding.inflate(layoutInflater)
        return binding.root
    }

    interface Callback {
        // mode: 1 = standard map, 2 = satellite map
        fun call(mode: Int)
    }
}
