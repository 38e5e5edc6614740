/*
 * Base of the Kotlin dialogs: BaseDialog's window and setup sequence with getBindView() as the
 * content, an optional tap-on-root to close, and a coroutine scope on the main thread that is
 * cancelled when the dialog is destroyed.
 */
package com.obmeren.ui.base

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class MyBaseDialog : BaseDialog(), CoroutineScope by MainScope() {

    abstract fun getBindView(): View

    open fun clickRootCloseDialog(): Boolean = false

    override fun layout(): View {
        val root = getBindView()
        if (clickRootCloseDialog()) {
            root.setOnClickListener { dismiss() }
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
