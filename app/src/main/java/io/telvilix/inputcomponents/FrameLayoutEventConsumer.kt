/*
 * A FrameLayout that takes every touch meant for its children, grabs focus on each touch while
 * keeping its descendants from being focused, and publishes its enabled state as an RxJava stream.
 */
package io.telvilix.inputcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class FrameLayoutEventConsumer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

    }

    /**
     * Returning true sends the gesture to this view's own onTouchEvent instead of its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        requestFocus()
        super.onInterceptTouchEvent(ev)
        return true
    }

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the current enabled
     * state immediately.
     */
    private val enabledBehaviorSubject = BehaviorSubject.createDefault(isEnabled)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledBehaviorSubject.onNext(isEnabled)
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing values into it.
     */
    fun getEnabledObservable() : Observable<Boolean> {
        return enabledBehaviorSubject.hide()
    }
}
