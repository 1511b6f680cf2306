/*
 * Produces photo bitmaps for recipe digitalization: it builds a camera capture intent that writes
 * to a newly created local file, and decodes images from content URIs into downscaled, upright
 * bitmaps. Both decode paths read the stream twice. The first pass reads only the bounds to pick a
 * power-of-two sample size, the second decodes the pixels, and the result is then rotated by the
 * orientation found. createIntentForActivity stores the target file path in currentPhotoPath, so
 * that field holds a usable value only after an intent was built with a resolvable camera app.
 * Decoding failures are logged and turned into a null result rather than thrown.
 */
package it.bravetro.app.view.recipe.digitalization

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class CameraImage {

    /**
     * Absolute path of the last file created for a camera capture; it stays empty until
     * createImageFile runs, and each new capture file overwrites it.
     */
    var currentPhotoPath: String = ""

    @Suppress("BlockingMethodInNonBlockingContext")
    fun loadImageFromGallery(context: Context, imageUri: Uri, reqWidth: Int = 512, reqHeight: Int = 512): Bitmap? {
        return try {
            var inputStream = context.contentResolver.openInputStream(imageUri)!!
            val options = BitmapFactory.Options().apply {
                // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
                // sample size can be chosen before the real decode.
                inJustDecodeBounds = true
            }

            BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            inputStream.close()

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false

            // The first stream was consumed by the bounds pass, so a fresh one is opened for the
            // pixel decode.
            inputStream = context.contentResolver.openInputStream(imageUri)!!
            var bitmap = inputStream.use { BitmapFactoryInstrumentation.decodeStream(it, null, options) }
            bitmap?.let { bm ->
                val exif = context.contentResolver.openInputStream(imageUri)?.use { ExifInterface(it) }
                // Normal, flip and transpose values match no branch and leave the bitmap as
                // decoded.
                when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) ?: ExifInterface.ORIENTATION_UNDEFINED) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bm, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bm, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bm, 270f)
                    ExifInterface.ORIENTATION_UNDEFINED -> {
                        // No EXIF orientation: fall back to the orientation stored by the content provider
                        val degree = getOrientationDegree(context, imageUri)
                        // Skips 0, and also the -1 or 0 that getOrientationDegree returns when it
                        // finds no single row or the query fails.
                        if (degree in 1..359) bitmap = rotateBitmap(bm, degree.toFloat())
                    }
                }
            }
            return bitmap
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    /**
     * Reads the MediaStore orientation column for the URI; returns -1 unless exactly one row comes
     * back, and 0 if the query throws, which includes a null cursor tripping the !!.
     */
    private fun getOrientationDegree(context: Context, photoUri: Uri): Int {
        return try {
            val cursor = context.contentResolver.query(
                photoUri,
                arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
                null,
                null,
                null
            )!!

            cursor.use {
                if (it.count != 1) return -1
                it.moveToFirst()
                it.getInt(0)
            }
        } catch (e: Throwable) {
            Timber.w(e)
            0
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun createIntentForActivity(context: Context): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intentParam ->
            intentParam.resolveActivity(context.packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile(context)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    Timber.d(Unit.toString())
                    null
                }

                if (photoFile != null) {
                    // The file is shared as a content URI through FileProvider so the camera app
                    // can write to it; getUriForFile throws if the authority does not match a
                    // provider the app declares.
                    val photoUri: Uri = FileProvider.getUriForFile(
                        context,
                        "it.bravetro.mobileapp.localstorage.fileprovider",
                        photoFile
                    )
                    intentParam.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun decodeSampledBitmapFromResource(contex: Context, uri: Uri, reqWidth: Int = 512, reqHeight: Int = 512): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            var inputStream = contex.contentResolver.openInputStream(uri)!!
            BitmapFactoryInstrumentation.decodeStream(inputStream, null, options)
            inputStream.close()

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false

            inputStream = contex.contentResolver.openInputStream(uri)!!
            return getRotatedBitmap(inputStream.use { BitmapFactoryInstrumentation.decodeStream(it, null, options) }!!, uri.path ?: "")
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The timestamp names the file and createTempFile adds its own unique part, so two
        // captures in the same second still get separate files.
        val image = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Example: a 4000x3000 image with the default 512x512 gives halves 2000 and 1500. The loop
     * goes 1 to 2 to 4 and stops because 1500/4 = 375 < 512, so it returns 4 and the image decodes
     * at 1000x750. Images already within the request keep 1, and so do failed bounds reads that
     * report -1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.

            //Divide by 2 every time to both dimensions
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Falls back to the unrotated bitmap when the file cannot be opened (ei stays null) or the tag
     * holds any value other than 90, 180 or 270.
     */
    private fun getRotatedBitmap(bitmap: Bitmap, imagePath: String): Bitmap {
        var ei: ExifInterface? = null
        try {
            val file = File(imagePath)
            ei = ExifInterface(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val orientation = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        var rotatedBitmap: Bitmap? = null
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = bitmap.let { rotateBitmap(it, 90f) }
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = bitmap.let { rotateBitmap(it, 180f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = bitmap.let { rotateBitmap(it, 270f) }
            ExifInterface.ORIENTATION_NORMAL, null -> rotatedBitmap = bitmap
            else -> rotatedBitmap = bitmap
        }
        return rotatedBitmap!!
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // Builds a new bitmap through the rotation matrix with filtering on; for 90 and 270 the
        // width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
