/*
 * Asks before the area photo is turned, because turning clears the points and lines drawn on it.
 * Cancel only closes; continue closes and then calls the callback.
 */
package com.obmeren.ui.dialog

import android.view.View
import com.obmeren.gr.master.R
import com.obmeren.ui.base.MyBaseDialog

class RotateConfirmDialog(private val callback: (() -> Unit)?) : MyBaseDialog() {

    /**
     * Used when the framework recreates the dialog; continue then only dismisses.
     */
    constructor() : this(null)

    private lateinit var root: View

    override fun getBindView(): View {
        root = layoutInflater.inflate(R.layout.dialog_rotate_confirm, null)
        return root
    }

    override fun initListener() {
        super.initListener()
        root.requireViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        root.requireViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
