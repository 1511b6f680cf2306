/*
 * Sealed parcelable contract: intercept returns true when the URL matched.
 */
package it.bravetro.app.view.common.web.urlinterceptor

import android.app.Activity
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed interface IUrlInterceptorHelper : Parcelable {
    fun intercept(activity: Activity?, url: String): Boolean
}
