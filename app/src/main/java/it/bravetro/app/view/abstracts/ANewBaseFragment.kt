package it.bravetro.app.view.abstracts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class ANewBaseFragment<VB : ViewBinding> : ABaseFragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    protected val binding: VB get() = _binding!!

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views while the fragment instance outlives its view,
        // for example on the back stack.
        _binding = null
    }

    private val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Logs at debug level and swallows the failure, so the coroutine ends without
                // crashing the app.
                Timber.d("Exception filtered: ${exception.message ?: ""}")
            }
        }
    }

    /**
     * Use ViewModel
     *
     * Launch a coroutine, depending on a [dispatcher], in which we can call any suspend function.
     * It can be a suspend function used inside ViewModel, a suspend method used inside a data layer,
     * a suspend function that open a Flow or process data and notify the UI thread.
     */
    @Deprecated("Move the logic into the ViewModel")
    protected fun ANewBaseFragment<VB>.launchCoroutine(
        dispatcher: CoroutineDispatcher = this.dispatcher,
        filterOnlySuccess: Boolean = true,
        callback: suspend CoroutineScope.() -> Unit
    ): Job {
        // Uses the view lifecycle when a view exists, so the job is cancelled in onDestroyView.
        // Otherwise it falls back to the fragment's own lifecycle.
        return (view?.let { viewLifecycleOwner } ?: this).lifecycleScope.launch(
            context = if (filterOnlySuccess) {
                // Uncaught exceptions go to the logging handler. With filterOnlySuccess false, the
                // default handling applies.
                dispatcher.plus(coroutineExceptionHandler)
            } else {
                dispatcher
            },
            block = callback
        )
    }
}
