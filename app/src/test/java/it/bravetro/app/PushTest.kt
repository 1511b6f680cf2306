/*
 * Hands three data payloads straight to the app's messaging service and checks the notification
 * that each one posts. The app is launched first, and the test waits until its "SALTA" text shows
 * before setting up the service. The local push helper reads Robolectric's shadow of the
 * NotificationManager. It returns the newest notification's title, its big text, and the Intent
 * stored behind its tap. The cases then check the routing: C2 with an id, C1 with the puntiPremi
 * section, and a payload without a content type.
 */
package it.bravetro.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService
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

/** A push notification handed to the app's messaging service, and its tap. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a push is shown and its tap opens its section, inbox message or the app through MainActivity`() {
        app.launch()
        app.waitUntil("the tutorial") { "SALTA" in app.texts() }
        val service = Robolectric.setupService(BravetroFirebaseMessagingService::class.java)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

        /** Hands [data] to the service as the messaging host does; answers the notification's title, text and tap. */
        fun push(data: Map<String, String>): Triple<String?, String?, android.content.Intent> {
            // Notifications from earlier pushes stay in the shadow's list, so the wait below looks
            // for growth past this count rather than for a non-empty list.
            val before = shadowOf(manager).allNotifications.size
            // Each pair of the map goes into the Bundle as a string extra, and the RemoteMessage
            // built from it carries them as its data.
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach(::putString) }))
            app.waitUntil("the notification") { shadowOf(manager).allNotifications.size > before }
            val notification = shadowOf(manager).allNotifications.last()
            // The two keys are the platform's title and big-text extras. The saved intent is the
            // Intent the content PendingIntent was made from, so the tap is inspected without
            // launching anything.
            return Triple(
                notification.extras.getString("android.title"),
                notification.extras.getCharSequence("android.bigText")?.toString(),
                shadowOf(notification.contentIntent).savedIntent,
            )
        }

        // A message of the inbox (C2) opens it by its id.
        val (title, text, inbox) = push(mapOf("title" to "Coupon per te", "_msg" to "Hai nuovi coupon digitali da usare alla cassa.",
            "tipologiaContenuto" to "C2", "idDatoComplementare" to "MSG-002"))
        assertEquals("Coupon per te", title)
        assertEquals("Hai nuovi coupon digitali da usare alla cassa.", text)
        assertEquals(MainActivity::class.java.name, inbox.component?.className)
        // The check uses startsWith, so query parameters after the id still pass, and the
        // assertion message shows the full URI.
        assertTrue(inbox.data.toString(), inbox.data.toString().startsWith("internal://route/c2notification?id=MSG-002"))

        // A section of the app (C1): points and prizes open the card detail.
        val (_, _, section) = push(mapOf("title" to "I tuoi punti", "_msg" to "Hai nuovi punti sulla carta.",
            "tipologiaContenuto" to "C1", "sezioneNativa" to "puntiPremi"))
        assertEquals(MainActivity::class.java.name, section.component?.className)
        assertTrue(section.data.toString(), section.data.toString().startsWith("internal://route/card_detail"))

        // Without a known content type the tap just opens the app.
        val (_, _, default) = push(mapOf("title" to "Ciao", "_msg" to "Un messaggio senza destinazione."))
        assertEquals(MainActivity::class.java.name, default.component?.className)
        // No data at all means MainActivity gets no route to open.
        assertEquals(null, default.data)
    }
}
