package it.bravetro.app.model.remote.utils

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

object DownloaderUtils {

    /**
     * What to download: the file name it is saved under, its url and the request headers.
     */
    data class DownloadInfo(
        val fileName: String,
        val downloadUrl: String,
        val headers: Map<String, String>,
    )

    /**
     * For each non-null downloadInfo, downloads the file into the cache and opens it with a PDF
     * viewer; onDone runs afterwards, also when the download fails (the failure is only logged).
     */
    @Composable
    fun DownloadAndOpenAttachmentEffect(downloadInfo: DownloadInfo?, onDone: () -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(downloadInfo) {
            if (downloadInfo == null) return@LaunchedEffect
            runCatching { downloadSuspend(context, downloadInfo) }
                .onSuccess { uri -> ExternalIntentUtils.openPdfReader(context, uri) }
                .onFailure { Timber.d(it) }
            onDone()
        }
    }

    private suspend fun downloadSuspend(context: Context, downloadInfo: DownloadInfo): Uri =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(downloadInfo.downloadUrl)
                .headers(downloadInfo.headers.toHeaders())
                .build()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IllegalStateException("Download failed: HTTP ${response.code}")
                }
                ResponseBodyHelper(context.applicationContext, Dispatchers.IO)
                    .getUriSuspend(body, downloadInfo.fileName)
            }
        }
}
