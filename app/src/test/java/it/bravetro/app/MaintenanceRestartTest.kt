package it.bravetro.app

import it.bravetro.app.view.common.KillerActivity
import it.bravetro.app.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The maintenance reply (HTTP 99) and the KillerActivity restart: a window that starts while the user is in the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MaintenanceRestartTest {

    /** The maintenance window starts [MARGIN_MILLIS] after the app's start, after the splash and the login, and lasts 10 minutes. */
    private val maintenanceStart = System.currentTimeMillis() + MARGIN_MILLIS

    @get:Rule
    val app = AppRun(
        """{"serviceMaintenanceInterval": {"startDate": $maintenanceStart, "endDate": ${maintenanceStart + 600_000}}}"""
    )

    @Test
    fun `a maintenance window starting while the user is in the app shows the offline sheet, whose retry restarts the app on the courtesy page`() {
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        // Home comes ~20 s after the start here; the margin leaves the login room under load.
        assertTrue("home came after the window's start", System.currentTimeMillis() < maintenanceStart)
        // The app read remote config at its start; the window begins while the user is on home.
        app.waitUntil("the start of the maintenance", MARGIN_MILLIS / 1000 + 5) { System.currentTimeMillis() > maintenanceStart }
        app.click("Profilo")
        app.waitUntil("the profile's list") { "Impostazioni e privacy" in app.texts() }
        app.click("Impostazioni e privacy")
        app.waitUntil("the settings") { "Consensi e privacy" in app.texts() }
        app.click("Consensi e privacy")
        // The consents' call is answered by the app itself with 99: the offline sheet.
        app.waitUntil("the offline sheet") { "Stiamo risolvendo il problema. Prova a riavviare l'app." in app.texts() }
        app.assertShows("Qualcosa è andato storto!", "PROSEGUI OFFLINE")
        app.tap("Riprova")
        val killer = shadowOf(app.activity).nextStartedActivity
        assertEquals(KillerActivity::class.java.name, killer.component?.className)
        // KillerActivity starts MainActivity afresh (the task cleared), as the launcher does.
        val restart = Robolectric.buildActivity(KillerActivity::class.java, killer).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(restart).nextStartedActivity.component?.className)
        app.launch()
        // The splash finds the window and a logged-in user: the courtesy page offers the offline mode.
        app.waitUntil("the courtesy page") {
            "Questa pagina al momento non è disponibile. Riprova più tardi, oppure continua in modalità offline." in app.texts()
        }
        app.assertShows("Qualcosa è andato storto!", "PROSEGUI OFFLINE", "RIPROVA")
    }

    private companion object {
        const val PASSWORD = "Password1!"
        const val MARGIN_MILLIS = 50_000L
    }
}
