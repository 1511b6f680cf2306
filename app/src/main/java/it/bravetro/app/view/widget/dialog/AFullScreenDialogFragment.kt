/*
 * Makes subclasses title-less dialogs in the FullScreenDialogStyle theme, then stretches their
 * window to match the parent in both directions.
 */
package it.bravetro.app.view.widget.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.bravetro.app.R

/**
 * Dialog fragment that covers the whole window.
 */
abstract class AFullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then; the safe calls skip it
        // when there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
