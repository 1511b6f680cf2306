/*
 * Helpers that manage fragments in a container view, defaulting to R.id.fragmentContainerView,
 * through the support FragmentManager, plus helpers that return a result and finish, read or flip
 * the screen orientation, and toggle FLAG_SECURE. replaceFragment and addFragment build a
 * transaction, optionally push it onto the back stack, then commit it. They use the given tag both
 * as the fragment tag and as the back-stack entry name. This lets getFragmentByTag,
 * containsFragmentByTag and removeFragment find fragments added by either method.
 */
package it.bravetro.app.view.extensions

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Parcelable
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import it.bravetro.app.R

fun FragmentActivity.replaceFragment(
    frag: Fragment,
    tag: String,
    addToBackStack: Boolean = false,
    targetResId: Int = R.id.fragmentContainerView,
    allowStateLoss: Boolean = false,
) {
    val changes = supportFragmentManager.beginTransaction().apply {
        // The same fade is used for enter, exit, pop enter and pop exit, and it is set before
        // replace because custom animations only apply to operations added after the call.
        setCustomAnimations(
            R.anim.default_fade_in,
            R.anim.default_fade_out,
            R.anim.default_fade_in,
            R.anim.default_fade_out
        )
        replace(targetResId, frag, tag)
    }

    if (addToBackStack) {
        changes.addToBackStack(tag)
    }

    when {
       // commitAllowingStateLoss still goes through after the activity has saved its state, where
       // commit() would throw IllegalStateException.
       allowStateLoss -> changes.commitAllowingStateLoss()
       else -> changes.commit()
    }
}

fun FragmentActivity.removeFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        // Does nothing when no fragment has this tag; commit is scheduled rather than run at once,
        // so the fragment stays findable until the transaction executes.
        supportFragmentManager.beginTransaction().remove(it).commit()
    }
}

fun FragmentActivity.addFragment(
    frag: Fragment,
    tag: String,
    addToBackStack: Boolean = false,
    targetResId: Int = R.id.fragmentContainerView,
    allowStateLoss: Boolean = false,
) {
    val changes = supportFragmentManager.beginTransaction().apply {
        // Unlike replaceFragment, add leaves fragments already in the container in place and sets
        // no animations.
        add(targetResId, frag, tag)
    }

    if (addToBackStack) {
        changes.addToBackStack(tag)
    }
    if (allowStateLoss) {
        changes.commitAllowingStateLoss()
    } else {
        changes.commit()
    }
}

fun FragmentActivity.getCurrentFragment(): Fragment? {
    return supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
}

fun FragmentActivity.getFragmentByTag(tag: String) : Fragment? {
    return supportFragmentManager.findFragmentByTag(tag)
}

fun FragmentActivity.containsFragmentByTag(tag: String): Boolean {
    return getFragmentByTag(tag) != null
}

fun FragmentActivity.flushBackStack() {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry; the pop is
    // asynchronous.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun Activity.finishWithCompletion(vararg pairs: Pair<String, Parcelable?>) {
    val intent = Intent()
    for (pair in pairs) {
        // Each pair becomes a Parcelable extra; a repeated key overwrites the earlier value and a
        // null value is stored as null.
        intent.putExtra(pair.first, pair.second)
    }
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Activity.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Activity.rotateActivity() {
    // Portrait becomes landscape and landscape becomes portrait; any other orientation returns
    // without touching requestedOrientation, and setting it locks the activity to that
    // orientation.
    this.requestedOrientation = if(isPortrait()) {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else if(isLandscape()) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        return
    }
}

fun Activity.screenshotEnabled(isEnabled: Boolean) {
    // Passing false sets FLAG_SECURE, which blocks screenshots, and passing true clears it; a null
    // window makes either branch a no-op.
    if (!isEnabled) {
        this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        this.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
