/*
 * Builds and launches Android intents that hand work to other apps or system screens: browser,
 * dialer, maps, calendar, mail, share sheets, file viewers, the Play Store and settings pages.
 * Every helper is stateless; each one creates a fresh Intent, fills in the data, type, extras and
 * flags, and then starts it, usually from the caller's Context. Several helpers first check for a
 * handler with resolveActivity or queryIntentActivities, or catch ActivityNotFoundException, and
 * fall back to a Toast, a log line or a second intent. File-based helpers share one FileProvider
 * authority string, which must match the provider declared for the app, or getUriForFile throws.
 */
package it.bravetro.app.view.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.utils.findClosestActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("RemoveRedundantQualifierName", "unused")
object ExternalIntentUtils {

    /**
     * Package names that callers can pass as the packageName argument of the filtered share
     * helpers, which compare them against each resolved activity's package.
     */
    const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
    const val TWITTER_PACKAGE_NAME = "com.twitter.android"

    fun redirectToBrowser(context: Context, url: String?) {
        // A null url ends the call here without launching anything; other strings get a scheme
        // prepended when needed so the VIEW intent can resolve to a browser.
        val link = normalizeUrlString(url) ?: return

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(link)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing browser is only logged at debug level; the caller gets no signal that
            // nothing opened.
            Timber.d("Impossibile aprire l'url $link")
        }
    }

    fun redirectToAppSystemSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds "package:<own package>", which the details-settings screen needs in order to show
        // this app rather than a list.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun performPhoneCall(context: Context, phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still has to confirm.
        val callIntent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        try {
            context.startActivity(callIntent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Toast.makeText(context, "Could not find an activity to place the call.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun openFileChooser(act: Activity, data: Uri, mimeType: String, title: String?) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setDataAndType(data, mimeType)
        // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
        viewIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        // A null title becomes an empty chooser title rather than failing.
        val chooserIntent = Intent.createChooser(viewIntent, title ?: "")
        try {
            act.startActivity(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, e.message)
        }
    }

    fun redirectToMapNavigation(context: Context, destination: LatLng) {
        // Locale.US fixes the decimal separator: for 45.4642, 9.19 this gives
        // "google.navigation:q=45.464200,9.190000", while a comma-decimal locale would give
        // "45,464200,9,190000" and break the lat,lng pair.
        val gmmIntentUri = Uri.parse(
            String.format(
                Locale.US,
                "google.navigation:q=%f,%f",
                destination.latitude,
                destination.longitude
            )
        )
        val mtIntent = Intent(
            Intent.ACTION_VIEW,
            gmmIntentUri
        )
        // Pinning the package makes resolveActivity return null when Google Maps is absent, which
        // selects the Toast branch instead of letting another map app handle the intent.
        mtIntent.setPackage("com.google.android.apps.maps")
        if (mtIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mtIntent)
        } else {
            Toast.makeText(context, "Google Maps is not installed", Toast.LENGTH_LONG).show()
        }
    }

    fun redirectToMap(activity: Activity, destination: LatLng) {
        val gmmIntentUri =
            String.format(Locale.US, "geo:0,0?q=%f,%f", destination.latitude, destination.longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        } else {
            Toast.makeText(activity, "Google Maps is not installed", Toast.LENGTH_LONG).show()
        }
    }

    fun redirectToAppOrStore(context: Context, uri: String, packageName: String): Boolean {
        // Tries the app link first; the store listing is opened only when that launch fails.
        return if (redirectToApp(context, uri, packageName)) {
            // do nothing
            false
        } else {
            redirectToPlayStore(context, packageName)
            true
        }
    }

    fun redirectToApp(context: Context, uri: String, packageName: String? = null): Boolean {
        // Catching Throwable means any launch failure, such as no matching activity or a wrong
        // package, becomes false instead of propagating.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            context.startActivity(intent)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * @return la correttezza dello stato ipotizzato: --> Package installato
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // The flags value 0 asks for no extra package details; only whether the lookup throws
            // matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun saveEventToCalendar(context: Context, startTime: Long, endTime: Long, title: String, description: String, location: String) {
        // Times are epoch milliseconds as CalendarContract expects, and the event is always marked
        // all-day whatever the times are; the calendar app shows an editor and saves nothing until
        // the user confirms.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        context.startActivity(intent)
    }

    /**
     * @return url
     */
    fun redirectToPlayStore(context: Context, packageName: String): String {
        // Attempt to open using the market:// scheme
        var url: String
        try {
            // url is assigned before each launch attempt, so the returned value is always the link
            // that was actually used.
            url = "market://details?id=$packageName"
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // Pinning the Play Store package makes the market: link fail with
                // ActivityNotFoundException when the store app is missing, which leads to the
                // https fallback.
                setPackage("com.android.vending")
            }

            context.startActivity(marketIntent)
        } catch (anfe: ActivityNotFoundException) {
            // Fallback to the full Play Store URL
            url = "https://play.google.com/store/apps/details?id=$packageName"
            val uri = Uri.parse(url)
            // This fallback launch is not guarded, so a device with no browser either throws here
            // to the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        return url
    }

    fun shareText(
        context: Context,
        text: String,
        title: String? = null
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (title != null) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        sendIntent.type = "text/plain"
        // The shared text also serves as the chooser title; the optional title goes only into
        // EXTRA_SUBJECT.
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                text
            )
        )
    }

    fun sharePdfFile(
        context: Context,
        uri: Uri
    ) {
        val intent = Intent()
        // The read grant lets the receiving app open a content uri that it could not otherwise
        // access.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.action = Intent.ACTION_SEND
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(intent, "Condividi"))
    }

    fun redirectToPhotoCamera(activity: Activity, requestCode: Int, dest: File?): Uri? {
        // Invoke the image capture intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        val uri: Uri?
        if (intent.resolveActivity(activity.packageManager) != null) {
            // Continue if the File was successfully created
            uri = FileProvider.getUriForFile(activity, "it.bravetro.mobileapp.localstorage.fileprovider", dest!!)
            if (uri != null) {
                // EXTRA_OUTPUT makes the camera write the full image to this uri; the caller keeps
                // the returned uri to read the photo when onActivityResult arrives with
                // requestCode.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                activity.startActivityForResult(intent, requestCode)
            }
        } else {
            uri = null
        }
        return uri
    }

    fun openFileWithInstalledAppExceptCurrentApp(file: File, activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW //Action view for all kinds of files
        val pm = activity.packageManager
        val fileUri = FileProvider.getUriForFile(activity, "it.bravetro.mobileapp.localstorage.fileprovider", file)
        // The query intent has no data or type; each resolved package then gets its own intent
        // targeting the file uri.
        val resInfoList = pm.queryIntentActivities(intent, 0)
        val intentList = ArrayList<Intent>()
        for (res in resInfoList) {
            val packageName = res.activityInfo.packageName //Package name
            // Excludes this app's own package so the chooser never offers to reopen the file here.
            if ("it.bravetro.mobileapp" != packageName) {
                //Generate intent with specific package name
                val viewIntent = Intent(Intent.ACTION_VIEW)
                // The MIME type comes from the FileProvider, which infers it from the file's
                // extension.
                viewIntent.setDataAndType(fileUri, activity.contentResolver.getType(fileUri))
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                viewIntent.setPackage(packageName) //Specify package
                intentList.add(viewIntent)
            }
        }
        if (intentList.isNotEmpty()) { // Generate chooser if exists an option
            val chooserIntent =
                Intent.createChooser(intentList.removeAt(0), "Open file with")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
            activity.startActivity(chooserIntent)
        }
    }

    @JvmOverloads
    fun performSendMail(
        context: Context,
        emailAddress: String,
        subject: String,
        content: String,
        isGmailPreferred: Boolean,
        uriToFile: Uri? = null
    ) {
        // SENDTO with a mailto uri restricts the handlers to mail apps, unlike ACTION_SEND.
        val email = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, content)
        uriToFile?.also {
            email.putExtra(Intent.EXTRA_STREAM, uriToFile)
        }

        if (isGmailPreferred) {
            // Looks for a Gmail activity by package name fragment or activity name; when several
            // match, the last one in the list wins.
            val emailApps = context.packageManager.queryIntentActivities(email, 0)
            var emailComponentToUse: ResolveInfo? = null
            for (emailAppToUse in emailApps) {
                if (emailAppToUse.activityInfo.packageName.contains(".gm.") ||
                    emailAppToUse.activityInfo.name.lowercase(Locale.getDefault()).contains("gmail")
                ) {
                    emailComponentToUse = emailAppToUse
                }
            }
            if (emailComponentToUse != null) {

                // Setting an explicit component makes the chooser resolve straight to Gmail; if
                // none matched, the user picks from all mail apps.
                email.setClassName(
                    emailComponentToUse.activityInfo.packageName,
                    emailComponentToUse.activityInfo.name
                )
            }
        }
        context.startActivity(Intent.createChooser(email, ""))
    }

    fun openAppSettings(context: Context) {
        // Opens the same details screen as redirectToAppSystemSettings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", context.packageName, null)
            data = uri
        }
        context.startActivity(intent)
    }

    fun openAppNotificationPermissionSettings(context: Context) {
        // Get application package name
        val APP_PACKAGE_NAME = context.packageName
        // Create ACTION_APP_NOTIFICATION_SETTINGS intent
        val i = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The notification settings screen reads the target app from EXTRA_APP_PACKAGE rather
            // than from a package uri.
            putExtra(Settings.EXTRA_APP_PACKAGE, APP_PACKAGE_NAME)
        }

// Launch intent
        context.startActivity(i)
    }

    fun openBiometricSettings(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, biometricAuthLevel: Int) {
        // Prompts the user to create credentials that your app accepts.
        val biometricIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            // biometricAuthLevel is the bitmask of allowed authenticators that the enrolment
            // screen checks new credentials against.
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                biometricAuthLevel
            )
        }
        // The enrolment result comes back through the Compose launcher's callback, not through
        // this method.
        launcher.launch(biometricIntent)
    }

    fun openAppGeolocalizationSettings(context: Context) {
        // Catches any failure so devices without this settings screen only log it.
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

            // Launch intent
            context.startActivity(intent)
        } catch (t: Throwable) {
            Timber.d("Geolocalization settings activity not found")
        }

    }

    fun openAppWritePermissionSettings(context: Context) {
        // Get application package name
        val APP_PACKAGE_NAME = context.packageName
        // Create ACTION_MANAGE_WRITE_SETTINGS intent
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The write-settings screen takes the app from a package uri, unlike the notification
        // screen.
        intent.data = Uri.parse("package:" + APP_PACKAGE_NAME)
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Launch intent
        context.startActivity(intent)
    }

    fun createImageFromGalleryIntent(title: String = "Select Picture"): Intent {
        // Select from gallery
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Returned rather than started, so the caller can launch it with its own result handling.
        return Intent.createChooser(galleryIntent, title)
    }

    fun openPdfReader(context: Context, url: String) {
        val uri = Uri.parse(url)
        openPdfReader(context, uri)
    }

    fun openPdfReader(context: Context, uri: Uri) {
        // Open with an external pdf viewer if present
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // CLEAR_TOP and the read grant together let a reused viewer activity open a content
            // uri from this app.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Controlla se c'è un'app in grado di gestire l'intent
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Impossibile aprire il PDF", Toast.LENGTH_SHORT).show()
            }
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, "Impossibile aprire il PDF", Toast.LENGTH_SHORT).show()
        }
    }

    private fun normalizeUrlString(url: String?): String? {
        // Null returns immediately; an empty string is returned unchanged.
        var lUrl: String? = url ?: return null

        if (lUrl != null && lUrl.isNotEmpty()) {
            if (!lUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                lUrl = "http://$lUrl"
            }
        }
        return lUrl
    }

    suspend fun shareInvitationSuspend(
        context: Context,
        title: String?,
        text: String?
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (title != null) {
            sendIntent.putExtra(Intent.EXTRA_TITLE, title)
        }
        // Uses the application context so the preview file and the provider lookup do not depend
        // on the calling screen.
        getLocalPreviewImageSuspend(context.applicationContext)?.also { uri ->
            sendIntent.clipData = ClipData.newUri(context.applicationContext.contentResolver, null, uri)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The type stays text/plain because the payload is the text; the image is only a preview.
        sendIntent.type = "text/plain"

        context.startActivity(
            Intent.createChooser(
                sendIntent,
                null
            )
        )
    }

    // Copies the bundled preview drawable to a local file and exposes it through the FileProvider
    private suspend fun getLocalPreviewImageSuspend(context: Context): Uri? = withContext(Dispatchers.IO) {
        runCatching {
            // The preview is rewritten to the same file on every call, so repeated shares
            // overwrite it rather than adding new files.
            val localPreImgFile = File(context.filesDir.path, "sharePrev.png")
            val resourceRawUri = Uri.parse(
                "android.resource://" + context.packageName + "/drawable/icona_da_non_cancellare"
            )

            // A null stream means the resource could not be opened and ends the call with null
            // before any FileProvider lookup.
            context.contentResolver.openInputStream(resourceRawUri)?.use {
                localPreImgFile.outputStream().use { output -> it.copyTo(output) }
            } ?: return@withContext null

            if (localPreImgFile.exists() && localPreImgFile.isFile) {
                // Any exception, for example from the copy or from an authority that does not
                // cover this path, is absorbed by runCatching and falls through to null.
                return@withContext FileProvider.getUriForFile(
                    context,
                    "it.bravetro.mobileapp.localstorage.fileprovider",
                    localPreImgFile
                )
            }
        }
        null
    }

    fun sharePhotoToFacebook(context: Context, bitmap: Bitmap) {
        // Without an enclosing Activity the dialog cannot be shown, so the call does nothing.
        val activity = context.findClosestActivity() ?: return
        val photo = SharePhoto.Builder()
            .setBitmap(bitmap)
            .build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()

        val shareDialog = ShareDialog(activity)

        // When the native dialog cannot show photo content, the fallback opens the web sharer
        // page, which does not receive the bitmap.
        if (canSharePhotoToFacebook()) {
            shareDialog.show(content)
        } else context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php"))
        )
    }

    fun canSharePhotoToFacebook(): Boolean {
        return ShareDialog.canShow(SharePhotoContent::class.java)
    }

    fun canShareImageWithFilteredChooser(context: Context, packageName: String): Boolean {
        var appInstalled = false
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // NEW_TASK is set so the intent could be started from a non-Activity context, although
        // this method only queries with it.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pm = context.packageManager
        val activityList: List<ResolveInfo> = pm.queryIntentActivities(shareIntent, 0)
        // Loops through every matching activity and sets the flag on any one whose package
        // matches.
        for (app in activityList) {
            if (packageName == app.activityInfo.packageName) {
                appInstalled = true
            }
        }
        return appInstalled
    }

    /**
     *
     * example of valid packageName: "com.facebook.katana"
     */
    fun shareImageWithFilteredChooser(context: Context, packageName: String, imageUri: Uri, fallbackToFullChooser: Boolean = false): Boolean {
        var appInstalled = false
        //Create a new Intent with action ACTION_SEND
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        //Iterate the apps installed to query for the installed target
        val pm = context.packageManager
        val activityList: List<ResolveInfo> = pm.queryIntentActivities(shareIntent, 0)
        for (app in activityList) {
            if (packageName == app.activityInfo.packageName) {
                // Pinning the package means the chooser resolves only to the target app.
                shareIntent.setPackage(app.activityInfo.packageName)
                appInstalled = true
            }
        }
        // With fallbackToFullChooser set and no match, the chooser opens unpinned with every image
        // share target; without it nothing is launched and false is returned.
        if (fallbackToFullChooser || appInstalled) {
            context.startActivity(Intent.createChooser(shareIntent, "Share to"))
        }
        return appInstalled
    }
}
