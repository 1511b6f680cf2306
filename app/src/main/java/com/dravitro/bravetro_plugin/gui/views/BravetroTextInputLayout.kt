package com.dravitro.bravetro_plugin.gui.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputLayout

/**
 * Text field of the plugin's card forms, with its hint and error message.
 */
class BravetroTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs)
