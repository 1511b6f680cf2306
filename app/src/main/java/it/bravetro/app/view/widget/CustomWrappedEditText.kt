/*
 * Wraps an input field with remote hint text, a stream that tracks edits and optional input
 * filters. A RemoteTextHelper is created in init with this view as its target, and the view
 * answers it through setRemoteText and isAlreadySet. Each filter attaches its own TextWatcher to
 * the inner editTextView, so both can be enabled together and each runs after every change.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import io.telvilix.inputcomponents.WrappedEditText
import io.reactivex.Observable

import it.bravetro.app.commons.extensions.removeWhiteSpaces
import it.bravetro.app.view.widget.helper.RemoteTextHelper

import java.util.Locale

class CustomWrappedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WrappedEditText(context, attrs, defStyle), RemoteTextHelper.IRemoteTextTarget {

    init {
        RemoteTextHelper(this, this, attrs)
    }

    override fun setRemoteText(label: CharSequence) {
        this.setHint(label, isTopHintEnabled)
    }

    /**
     * Only a hint that exists and is non-empty counts as set; a null or empty hint counts as
     * unset.
     */
    override fun isAlreadySet() =
        this.hint?.isNotEmpty() == true

    // Emits whether the text differs from the one held when this was called
    fun isEditedObservable(): Observable<Boolean> = run {
        val originalText = text
        // defaultIfEmpty emits false if the source completes without emitting; replay(1) with
        // autoConnect shares one upstream subscription, started by the first subscriber, and gives
        // later subscribers the latest value.
        textChangeObservable
            .map { it != originalText }
            .defaultIfEmpty(false)
            .replay(1)
            .autoConnect()
    }

    /**
     * [enableWhiteSpacesFilter] removes white spaces from editable input text.
     */
    fun enableWhiteSpacesFilter() {
        editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString().removeWhiteSpaces()
                // Text is written back only when the filter changed it. Setting the text fires
                // this watcher again, and that second pass finds nothing to strip and stops, so it
                // does not loop; the cursor then moves to the end.
                if (!editable.toString().equals(input)) {
                    text = input
                    editTextView.setSelection(text.length)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }
        })
    }

    fun enableTextAllCapsFilter() {
        editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Locale.ROOT keeps the case mapping the same whatever the device locale is; the
                // equality check below stops the rewrite from looping, as in the whitespace
                // filter.
                val input = editable.toString().uppercase(Locale.ROOT)
                if (!editable.toString().equals(input)) {
                    text = input
                    editTextView.setSelection(text.length)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }
        })
    }
}
