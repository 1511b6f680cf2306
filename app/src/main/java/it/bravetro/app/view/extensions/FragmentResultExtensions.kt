/*
 * Lets a caller register a one-off fragment-result listener under a generated key, then trigger it
 * from elsewhere by passing that key to notify with a Bundle.
 */
package it.bravetro.app.view.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import it.bravetro.app.commons.extensions.sha256

fun FragmentActivity?.observe(callback: ((Bundle) -> Unit)) :String {
    this?.let { context ->
        val key = getRandomKey()
        // The listener is bound to the activity's lifecycle, so the FragmentManager removes it
        // when the activity is destroyed.
        context.supportFragmentManager.setFragmentResultListener(key, context as LifecycleOwner) { _, bundle ->
            callback.invoke(bundle)
        }
        return key
    }
    // A null activity yields an empty key, which notify ignores.
    return ""
}

fun FragmentActivity.notify(requestKey: String, bundle: Bundle = bundleOf()) {
    if (requestKey.isNotEmpty()) {
        this.supportFragmentManager.setFragmentResult(requestKey, bundle)
    }
}

fun getRandomKey(): String {
    // Generate a unique key using the current nanoTimeStamp
    return (getNanoTimeStamp().toString()).sha256()
}

fun getNanoTimeStamp(): Long {
   return System.nanoTime()
}
