/*
 * Reads typed Parcelables from a Bundle, and writes a nullable Boolean into a Parcel as one int
 * that readBooleanSupport must read back at the same position.
 */
package it.bravetro.app.commons.extensions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.reflect.KClass

/**
 * Hands the Java class of clazz to BundleCompat, which picks the lookup suited to the API level.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: KClass<T>): T? =
    BundleCompat.getParcelable(this, key, clazz.java)

/**
 * A nullable Boolean as an int: -1 null, 0 false, 1 true. Read back with readBooleanSupport.
 */
fun Parcel.writeBooleanSupport(value: Boolean?) {
    writeInt(
        when (value) {
            null -> -1
            false -> 0
            true -> 1
        }
    )
}

/**
 * Any int other than -1 or 0 reads as true, so 2 gives true.
 */
fun Parcel.readBooleanSupport(): Boolean? =
    when (readInt()) {
        -1 -> null
        0 -> false
        else -> true
    }
