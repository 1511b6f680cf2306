/*
 * Shows an indeterminate ProgressBar as the whole content of a dialog with no title and a
 * transparent window background, so only the spinner is visible.
 */
package com.dravitro.bravetro_plugin.gui.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar

/**
 * The plugin's loading indicator: a spinning progress on a transparent, title-less dialog.
 */
class BravetroProgressLoader(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
