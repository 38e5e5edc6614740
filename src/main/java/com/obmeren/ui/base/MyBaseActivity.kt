/*
 * Base of the Kotlin screens: BaseActivity's setup sequence with getBindView() as the content
 * view, and a coroutine scope on the main thread that is cancelled when the screen is destroyed.
 */
package com.obmeren.ui.base

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class MyBaseActivity : BaseActivity(), CoroutineScope by MainScope() {

    abstract fun getBindView(): View

    override fun layout(): View = getBindView()

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
