package it.bravetro.app

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The splash's notification request, and its gates from remote config: a maintenance window, then a blocked version. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartGateTest {

    /** The maintenance window ends [WINDOW_MILLIS] after the app's start; this version (6.2.14) is below the minimum. */
    private val maintenanceEnd = System.currentTimeMillis() + WINDOW_MILLIS

    @get:Rule
    val app = AppRun(
        """{"serviceMaintenanceInterval": {"startDate": ${maintenanceEnd - 2 * WINDOW_MILLIS}, "endDate": $maintenanceEnd},
           "OSVersion": {"minVersAndroid": "7.0.0"}}"""
    )

    @Test
    fun `the splash asks for notifications, a maintenance window shows the courtesy page and after it a blocked version shows the update sheet`() {
        // A phone that has not allowed notifications yet: the splash asks for them first, and the user allows them.
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).denyPermissions(POST_NOTIFICATIONS)
        app.launch()
        app.waitUntil("the notification request") { shadowOf(app.activity).lastRequestedPermission != null }
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.waitUntil("the courtesy page") { "Qualcosa è andato storto!" in app.texts() }
        // No call reaches the backend during maintenance: the page shows the app's own texts.
        app.assertShows("Questa pagina è al momento non disponibile. Riprova più tardi, stiamo risolvendo il problema.")
        // The user closes the app and opens it again once the maintenance is over.
        app.waitUntil("the end of the maintenance", WINDOW_MILLIS / 1000 + 5) { System.currentTimeMillis() > maintenanceEnd }
        app.launch()
        app.waitUntil("the update sheet") { "Nuova versione" in app.texts() }
        app.assertShows("È disponibile una nuova versione dell'app. Aggiornala per continuare.")
        app.click("VAI ALLO STORE")
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.activity.packageName}", store.dataString)
    }

    private companion object {
        const val WINDOW_MILLIS = 60_000L
    }
}
