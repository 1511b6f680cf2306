/*
 * Fills a view's text from remote labels whose keys come from layout attributes. The constructor
 * reads a label key and an optional suffix key. Each time the view is attached, the helper
 * subscribes to RemoteTextManager, and detaching clears those subscriptions. The target receives
 * text only when isAlreadySet returns false, so text the target reports as set is not replaced.
 */
package it.bravetro.app.view.widget.helper

import android.util.AttributeSet
import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import it.bravetro.app.R

class RemoteTextHelper(view: View, private val target: IRemoteTextTarget, attrs: AttributeSet?) {
    interface IRemoteTextTarget {

        fun setRemoteText(label: CharSequence)

        fun isAlreadySet(): Boolean
    }

    private val remoteTextId: String?
    private val remoteTextSuffixId: String?

    private val disposables = CompositeDisposable()

    init {
        // With no context or theme the array is null and both keys stay null, which leaves the
        // helper inactive.
        val attarray = view.context?.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.RemoteTextHelper,
            0, 0
        )

        remoteTextId = attarray?.getString(0)

        remoteTextSuffixId = attarray?.getString(1)

        attarray?.recycle()

        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // clear disposes the current subscriptions but keeps the container usable, so a
                // later attach can subscribe again.
                disposables.clear()
            }

            override fun onViewAttachedToWindow(v: View) {

                if (remoteTextSuffixId != null) {
                    setFromLayoutWithLabelSuffix(remoteTextSuffixId)
                } else {
                    setFromLayout()
                }
            }
        })
    }

    private fun setFromLayoutWithLabelSuffix(suffixLabelKey: String) {
        remoteTextId?.let {
            disposables.add(
                RemoteTextManager.getLabelDictionarySingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                        // The value for the label key and the value for the suffix key are joined
                        // with no separator.
                        if (!target.isAlreadySet())
                            target.setRemoteText(
                                it[remoteTextId] + it[suffixLabelKey]
                            )
                    })
        }
    }

    private fun setFromLayout() {
        remoteTextId?.let {
            disposables.add(
                RemoteTextManager.getLabelMaybe(remoteTextId)
                    .subscribe {

                        if (!target.isAlreadySet())
                            target.setRemoteText(it)
                    })
        }
    }
}
