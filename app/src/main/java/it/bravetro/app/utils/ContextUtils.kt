package it.bravetro.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, unwrapping ContextWrappers; null outside an activity.
 */
tailrec fun Context.findClosestActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findClosestActivity()
    else -> null
}
