/*
 * Runs counter ticketing with the feature flag on and a shadow that gives FirebaseMessaging a
 * fixed push token. No camera runs: scan finds the BravetroCameraViewModel through the
 * navigation's view model stores by reflection and hands it a barcode built from QrCode. The app
 * starts the desks section with an intent, and openStartedSection finds that intent and builds the
 * activity itself. From then on the Screen helper reads its views, while the main activity's texts
 * serve the steps before. The first code is refused before the second opens the section.
 */
package it.bravetro.app

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import it.bravetro.app.view.barcode.BravetroCameraViewModel
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Digital ticketing at the store's counters, from the services menu. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [DeviceToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class DigitalTicketingTest {

    @get:Rule
    val app = AppRun("""{"digitalTicketingDesksEnabled": true}""")

    /**
     * Screen wraps the same rule; its viewTexts and clickView serve the desks section's classic
     * views.
     */
    private val screen = Screen(app)

    @Test
    fun `the user scans a store's code, takes a number at a counter, sees the ticket and gives it back`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Bottom bar profile")
        app.waitUntil("the profile menu") { "Servizi" in app.texts() }
        app.click("Servizi")
        app.waitUntil("the services") { "Servizi Bravetro" in app.texts() }
        app.click("Servizi Bravetro")
        app.waitUntil("the store's services") { "Prendi il numero" in app.texts() }
        app.click("Prendi il numero")
        app.waitUntil("the code scanner") { "Inquadra il codice QR esposto in negozio" in app.texts() }

        // The code of a store without digital counters is refused.
        scan("000303")
        app.waitUntil("the store refused") { "Questo negozio non offre il numero digitale ai banchi." in app.texts() }
        // The button is matched without regard to case, and the last match is taken; last throws
        // if no text matches.
        app.click(app.texts().last { it.equals("Ok, ho capito", ignoreCase = true) })

        scan("000101")
        val desks = openStartedSection()
        screen.waitFor("the store's counters") { "Gastronomia" in screen.viewTexts() && "Macelleria" in screen.viewTexts() }
        screen.clickView("Gastronomia")
        screen.waitFor("the booking question") { "Vuoi prendere il numero al banco Gastronomia?" in screen.viewTexts() }
        screen.clickView("Conferma")
        // The counter's last number was 24: the user's is the next.
        screen.waitFor("the ticket") { "N° 25" in screen.viewTexts() }

        // The user gives the number back: the counter's card leads to a ticket no longer valid.
        screen.clickView("Rinuncia al numero")
        screen.waitFor("the cancel question") { "Vuoi rinunciare al tuo numero?" in screen.viewTexts() }
        screen.clickView("Elimina")
        screen.waitFor("the counters again") { "Macelleria" in screen.viewTexts() }
        screen.clickView("Gastronomia")
        screen.waitFor("the ticket given back") { "Numero non più valido" in screen.viewTexts() }
        // The test built this activity, so it takes it through pause, stop and destroy itself, in
        // that order.
        desks.pause().stop().destroy()
    }

    /** What the camera would hand the scanner sheet: a QR code holding [value]. */
    private fun scan(value: String) {
        val activity = app.activity as ComponentActivity
        // The sheet's view model lives in its navigation entry's store, held by the activity's NavControllerViewModel.
        val holder = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] }
            .first { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
        // viewModelStores is a private field read by reflection, so renaming it in the navigation
        // library breaks the lookup.
        @Suppress("UNCHECKED_CAST")
        val stores = holder.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(holder) as Map<String, ViewModelStore>
        // The lookup gathers every entry's view models, and single demands exactly one camera
        // model: none (the sheet not open) or two fails the test.
        val camera = stores.values.flatMap { store -> store.keys().mapNotNull { store[it] } }
            .filterIsInstance<BravetroCameraViewModel>().single()
        camera.manageScannerResult(Result.success(listOf(Barcode(QrCode(value)))))
    }

    /** The desks section the app started, opened as the phone does. */
    private fun openStartedSection() = run {
        var intent: Intent? = null
        app.waitUntil("the desks section to start") {
            // Each nextStartedActivity call removes one recorded start, so the sequence drains
            // them until it meets the desks activity or null. Other starts met on the way are
            // dropped.
            generateSequence { shadowOf(app.activity).nextStartedActivity }
                .firstOrNull { it.component?.className == DigitalTicketingDesksSectionActivity::class.java.name }
                ?.also { intent = it } != null
        }
        // setup creates, starts and resumes the activity with the app's own intent object.
        Robolectric.buildActivity(DigitalTicketingDesksSectionActivity::class.java, intent).setup()
    }

    /**
     * The app reads the scan through Barcode's getters. The display value, raw value and raw bytes
     * all carry the given string, the format is QR and the type is text, and every structured
     * field is null.
     */
    private class QrCode(private val value: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        override fun getRawBytes() = value.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}

/** The phone's push token, which the counters' session is opened with (Play services, which the run has not, give it). */
@Implements(FirebaseMessaging::class)
class DeviceToken {

    /**
     * The task is already complete, so any caller waiting on the token gets it at once, with no
     * Play services.
     */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult("device-push-token")
}
