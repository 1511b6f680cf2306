/*
 * Prepares a recipe photo for upload. resizeBitmap passes the bitmap and the 640 limit to
 * ViewUtils.getResizedBitmap, and compressImageToByteArray writes JPEG at quality 50 and returns
 * it Base64-encoded.
 */
package it.bravetro.app.view.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object RecipeUploadImageUtils {

    private const val IMAGE_MAX_SIZE = 640
    private const val COMPRESSION_QUALITY = 50

    fun resizeBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        return ViewUtils.getResizedBitmap(bitmap, IMAGE_MAX_SIZE)
    }

    fun compressImageToByteArray(bitmap: Bitmap?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // A null bitmap writes nothing, so the empty byte array encodes to an empty string.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY, byteArrayOutputStream)
        val photoBytes: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(photoBytes, Base64.DEFAULT) ?: ""
    }
}
