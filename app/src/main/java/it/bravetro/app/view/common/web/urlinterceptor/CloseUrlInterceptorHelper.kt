/*
 * Decides whether a URL should end the hosting activity. When the URL matches one of closeUrls,
 * the activity returns RESULT_OK with the URL as an extra and finishes. The class is both
 * Serializable and hand-written Parcelable, with writeToParcel and CREATOR using the same field
 * order.
 */
package it.bravetro.app.view.common.web.urlinterceptor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
class CloseUrlInterceptorHelper(
    val matchExactly: Boolean = false,
    vararg val closeUrls: String
) : IUrlInterceptorHelper {

    companion object {
        const val EXTRA_URL_RETURNED = "url_returned"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseUrlInterceptorHelper> {
            // Reads the flag and then the array, mirroring writeToParcel; a missing array makes !!
            // throw.
            override fun createFromParcel(parcel: Parcel) = CloseUrlInterceptorHelper(
                matchExactly = parcel.readInt() != 0,
                *parcel.createStringArray()!!
            )
            override fun newArray(size: Int): Array<CloseUrlInterceptorHelper?> = arrayOfNulls(size)
        }
    }

    override fun intercept(activity: Activity?, url: String): Boolean {
        // The first match wins. Exact mode ignores case, while prefix mode is case sensitive, so
        // "/done" matches "/done?ok=1".
        val urlFound = closeUrls.firstOrNull { compareUrl ->
            if (matchExactly) {
                url.equals(compareUrl, ignoreCase = true)
            } else {
                url.startsWith(compareUrl)
            }
        }
        urlFound?.let {
            // With a null activity a match still returns true, but nothing finishes.
            activity?.apply {
                val finishIntent = Intent().apply {
                    putExtra(EXTRA_URL_RETURNED, url)
                }
                setResult(Activity.RESULT_OK, finishIntent)
                finish()
            }
        }
        return urlFound != null
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (matchExactly) 1 else 0)
        parcel.writeStringArray(closeUrls)
    }

}
