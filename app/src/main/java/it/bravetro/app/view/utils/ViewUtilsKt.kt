/*
 * Resolves a Context through findClosestActivity to a FragmentActivity, or returns null otherwise.
 */
@file:JvmName("ViewUtilsKt")

package it.bravetro.app.view.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import it.bravetro.app.utils.findClosestActivity

fun Context.toFragmentActivitySafe(): FragmentActivity? = this.findClosestActivity() as? FragmentActivity
