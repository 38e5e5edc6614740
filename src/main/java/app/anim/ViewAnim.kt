/*
 * Plays a short press bounce on any view. The scale goes from 1 to 0.8 and back to 1 over 200 ms,
 * and then the callback runs.
 */
package app.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

fun View.anim(call: () -> Unit) {
    //先缩小再恢复，结束后回调
    ValueAnimator.ofFloat(1f, 0.8f, 1f).setDuration(200).apply {
        addUpdateListener {
            updateScale(this@anim, it)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // If the animation is cancelled, Android calls onAnimationEnd after onAnimationCancel,
            // so the callback still runs.
            override fun onAnimationEnd(animation: Animator) {
                call.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }.start()
}

private fun updateScale(view: View, animator: ValueAnimator) {
    val value = animator.animatedValue as Float
    view.scaleX = value
    view.scaleY = value
}

/** The same bounce called as anim(view) { ... }. */
@JvmName("animView")
fun anim(view: View, call: () -> Unit) = view.anim(call)
