/*
 * Writes a downloaded response body to a cache file and returns a FileProvider content Uri for it,
 * so that the file can be shared through a content Uri. getUriSuspend runs on the injected IO
 * dispatcher and calls delete, save and the Uri lookup in that order.
 */
package it.bravetro.app.model.remote.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import it.bravetro.app.model.di.DispatcherIo
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@Singleton
class ResponseBodyHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) {

    suspend fun getUriSuspend(responseBody: ResponseBody, fileName: String): Uri = withContext(dispatcher) {
        deleteFile(fileName)
        val file = saveFile(responseBody, fileName)
        return@withContext getUri(file)
    }

    private fun saveFile(body: ResponseBody, fileName: String): File {
        val inputStream = body.byteStream()
        // Uses the external cache when it is available and falls back to the internal cache when
        // externalCacheDir is null.
        val cacheDir = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        val outputFile = File(cacheDir, fileName)
        // Copies the whole body into the file and overwrites any file with the same name. use
        // closes the output stream even if copying fails.
        outputFile.outputStream().use { inputStream.copyTo(it) }
        return outputFile
    }

    private fun deleteFile(fileName: String) {
        context.deleteFile(fileName)
    }

    private fun getUri(outputFile: File): Uri {
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context,"it.bravetro.mobileapp.localstorage.fileprovider", outputFile)
    }
}
