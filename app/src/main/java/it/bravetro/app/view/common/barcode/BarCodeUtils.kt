/*
 * Turns text into a black-and-white barcode bitmap and offers it two ways: as a suspend call on
 * the IO dispatcher, and as an RxJava Single that is computed off the main thread and delivered on
 * it. Both entry points go through one private builder. It looks up an LRU memory cache keyed by
 * content, size and format, and on a miss it encodes with ZXing, paints each matrix cell as a
 * pixel and stores the result. The cache is the only shared state, so repeated requests for the
 * same barcode return the same Bitmap instance.
 */
package it.bravetro.app.view.common.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.commons.extensions.safeResume
import java.util.EnumMap
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object BarCodeUtils {

    /**
     * Two requests share a cached bitmap only when their content, width, height and format all match.
     */
    private data class CacheKey(val content: String, val width: Int, val height: Int, val format: BarcodeFormat)

    /**
     * Capacity and entry sizes are both counted in kilobytes. With a 256 MB heap limit, 262144 KB
     * / 8 gives a 32768 KB budget. The cap only takes effect when the heap limit is above 16 GB.
     */
    private val memoryCache: LruCache<CacheKey, Bitmap> =
        object : LruCache<CacheKey, Bitmap>(
            // An eighth of the max memory in KB, capped at 2 * 1024 * 1024 KB
            min(((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8), 2 * 1024 * 1024)
        ) {
            /**
             * Entries are weighed by their pixel bytes, so eviction follows memory use. For
             * example, a 300x150 ARGB_8888 bitmap counts as 180000 / 1024 = 175 KB.
             */
            override fun sizeOf(key: CacheKey, bitmap: Bitmap): Int {
                return bitmap.byteCount / 1024
            }
        }

    suspend fun createBarCodeImageSuspend(
        content: String,
        width: Int,
        height: Int,
        format: BarcodeFormat = BarcodeFormat.EAN_13
    ): Bitmap {
        // Encoding runs on the IO dispatcher, and any exception thrown while building the image
        // resumes the caller with that exception instead of a bitmap.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Bitmap> { continuation ->
                try {
                    continuation.safeResume(createBarcodeImage(content, width, height, format))
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * The image is built per subscription on the computation scheduler, and the bitmap or the
     * encoding error is emitted on the main thread.
     */
    fun createBarCodeImageSingle(
        content: String,
        width: Int,
        height: Int,
        format: BarcodeFormat = BarcodeFormat.EAN_13
    ): Single<Bitmap> = Single.create<Bitmap> { emitter ->
        try {
            emitter.onSuccess(createBarcodeImage(content, width, height, format))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

    private fun createBarcodeImage(
        content: String,
        imgWidth: Int,
        imgHeight: Int,
        format: BarcodeFormat = BarcodeFormat.EAN_13
    ): Bitmap {
        val cacheKey = CacheKey(
            content,
            imgWidth,
            imgHeight,
            format
        )
        // A hit returns the stored Bitmap object itself, which every caller of the same key
        // shares, so any change one caller makes to it is seen by later callers.
        var bitmap = memoryCache[cacheKey]

        if (bitmap != null) {
            return bitmap
        }

        // The CHARACTER_SET hint is set only when some character lies outside the single-byte
        // range; otherwise the hints are null and the writer uses its own default.
        val encodingCharset = guessAppropriateEncoding(content)
        val hintsMap: MutableMap<EncodeHintType, Any>? = encodingCharset?.let {
            EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                this[EncodeHintType.CHARACTER_SET] = it
            }
        }

        val bitMatrix =
            MultiFormatWriter().encode(content, format, imgWidth, imgHeight, hintsMap)

        // Sizes come from the matrix rather than the request, because the encoder can return a
        // wider matrix than asked for; the cache key still uses the requested values.
        val width: Int = bitMatrix.width
        val height: Int = bitMatrix.height

        // Pixels are filled row by row: with width 300, row 2 starts at index 600. A set cell
        // becomes black and a clear cell becomes white.
        val pixels = IntArray(width * height)
        for (i in 0 until height) {
            val offset = i * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, i]) Color.BLACK else Color.WHITE
            }
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        memoryCache.put(cacheKey, bitmap)

        return bitmap
    }

    /**
     * Returns UTF-8 as soon as one character code exceeds 0xFF. For example, 'é' (0xE9) lets the
     * scan continue while '€' (0x20AC) stops it. Empty or all-Latin-1 content gives null.
     */
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        for (i in 0 until contents.length) {
            if (contents[i].code > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }
}
