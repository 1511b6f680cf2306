/*
 * Base bottom sheet dialog that inflates a subclass-supplied view binding, makes it the dialog
 * content and takes hold of the sheet's BottomSheetBehavior. setupDialog inflates and hooks the
 * behavior, then hands the root to onDialogViewCreated. onStart expands the sheet once, and the
 * callback never lets the sheet rest collapsed. binding is usable only from setupDialog until
 * onDestroyView, and launchCoroutine runs work in lifecycleScope with optional exception logging.
 */
package it.bravetro.app.view.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.bravetro.app.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ANewBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before setupDialog or after onDestroyView.
     */
    protected val binding: VB get() = _binding!!
    private var mBehaviour: BottomSheetBehavior<*>? = null
    private fun isFullScreen() = false
    /**
     * Makes onStart force the expanded state only on the first start, not on every later start.
     */
    private var mIsExpanded = false
    protected val dispatcher = Dispatchers.Main
    /**
     * Logs only the message at debug level, so coroutines launched with it do not pass failures on
     * to the default handler.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d("Exception filtered: ${exception.message ?: ""}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BehaviorDialogAppTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // The safe cast gives null unless the fragment already has a view, which is then passed as
        // the container.
        _binding = getViewBinding(LayoutInflater.from(context), view as? ViewGroup)

        binding.root.also { rootView ->
            dialog.setContentView(rootView)
            ((rootView.parent) as View).layoutParams.also {
                it as CoordinatorLayout.LayoutParams
                if (isFullScreen()) {
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (it.behavior).also { layoutBehaviour ->
                    if (layoutBehaviour is BottomSheetBehavior<*>) {
                        mBehaviour = layoutBehaviour
                        // The callback is registered only when a BottomSheetBehavior is found;
                        // otherwise mBehaviour stays null and onStart and the callback do nothing.
                        mBehaviour!!.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                    }
                }
            }

            // Runs after the content is set and the behavior is hooked, so subclasses can use
            // binding here.
            onDialogViewCreated(rootView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts expanded instead of at the behavior's peek height.
        if (mBehaviour != null && !mIsExpanded) {
            mIsExpanded = true
            mBehaviour!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // With isDraggable true, dragging is left to the behavior.
                    if (mBehaviour != null && !isDraggable) {
                        mBehaviour!!.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // A hideable sheet goes to hidden, which then dismisses through the STATE_HIDDEN
                // branch; otherwise it snaps back to expanded.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (mBehaviour != null) {
                        if (mBehaviour!!.isHideable) {
                            mBehaviour!!.state = BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            mBehaviour!!.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    private val isDraggable: Boolean get() = true

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun onDialogViewCreated(view: View)

    /**
     * Launches [callback] in the lifecycle scope; when [filterOnlySuccess] is true,
     * exceptions thrown by the coroutine are only logged.
     */
    @Deprecated(message = "Move the logic into the ViewModel")
    protected fun ANewBottomSheetDialogFragment<VB>.launchCoroutine(
        dispatcher: CoroutineDispatcher = this.dispatcher,
        filterOnlySuccess: Boolean = true,
        callback: suspend CoroutineScope.() -> Unit
    ): Job {
        // Without the handler, exceptions reach the scope's normal handling.
        var coroutineContext: CoroutineContext = dispatcher
        if (filterOnlySuccess) {
            coroutineContext += coroutineExceptionHandler
        }
        // The job belongs to lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        return this.lifecycleScope.launch(coroutineContext, block = callback)
    }

    companion object {
        const val TAG = "AFullBottomSheetDialogFragmentNew"
    }
}
