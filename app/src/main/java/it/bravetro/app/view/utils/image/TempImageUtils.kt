/*
 * Writes bitmaps into uniquely named temporary image files and turns such files into content Uris
 * through a FileProvider. Compression runs on a single-threaded view of Dispatchers.IO, so
 * concurrent writes take turns. The returned File can then be passed to getUriFromFile.
 */
package it.bravetro.app.view.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext

object TempImageUtils {
    /**
     * limitedParallelism(1) runs compression jobs one at a time while still using IO threads.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val ImageCompressionDispatcher = Dispatchers.IO.limitedParallelism(1)

    @Throws(IOException::class)
    suspend fun writeBitmapToFile(
        storageDir: File,
        bitmap: Bitmap,
        qualityPercent: Int,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        namePrefix: (String) -> String = { "${format.name}_${it}_" },
        nameSuffix: () -> String = { ".${getFileExtension(format)}" },
    ) = withContext(ImageCompressionDispatcher) {
        // The stamp is only precise to the second, but createTempFile adds random characters, so
        // two calls within the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val image = File.createTempFile(namePrefix(timeStamp), nameSuffix(), storageDir)
        // use closes the stream even if compress throws, and an IOException from opening or
        // writing the file reaches the caller.
        FileOutputStream(image).use { stream ->
            bitmap.compress(format, qualityPercent, stream)
        }
        image
    }

    /**
     * JPEG maps to jpg and PNG to png; every other format, such as the WEBP variants, falls
     * through to webp.
     */
    private fun getFileExtension(format: Bitmap.CompressFormat) = when (format) {
        Bitmap.CompressFormat.JPEG -> "jpg"
        Bitmap.CompressFormat.PNG -> "png"
        else -> "webp"
    }

    /**
     * @param context context, to get the appropriate resolver
     * @param image a file object
     * @return a new Uri to the provided file object
     */
    fun getUriFromFile(context: Context, image: File): Uri =
        FileProvider.getUriForFile(context, "it.bravetro.mobileapp.localstorage.fileprovider", image)
}
