package it.bravetro.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The notifications inbox of a logged-in user, and the rich (C3) page a push opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationsTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the inbox lists the messages, opens one, the counter follows reading and deleting, and a rich push opens its page`() {
        loginToHome()
        // The bell of the top bar, under the counter of unread messages.
        app.tapNear("3")
        app.waitUntil("the inbox") { "Aggiorna i tuoi dati" in app.texts() }
        val inbox = app.texts()
        listOf("Nuovo volantino", "Il tuo negozio", "Coupon per te", "Servizio clienti", "Aggiorna i tuoi dati")
            .forEach { assertTrue("$it in $inbox", it in inbox) }

        // The message opens (its body is HTML in a web view) and is marked read.
        app.click("Nuovo volantino")
        app.waitUntil("the message") { "Aggiorna i tuoi dati" !in app.texts() && "Nuovo volantino" in app.texts() }
        app.back()
        app.waitUntil("the inbox again") { "Aggiorna i tuoi dati" in app.texts() }
        app.back()
        app.waitUntil("home with one message less") { "Settimana del fresco" in app.texts() && "2" in app.texts() }

        // A message deleted elsewhere (the web site, in a session of its own) leaves the inbox and the counter.
        val token = app.token("anna@example.com", "Password1!")
        app.call("PUT", "user-messages", """{"notificationId":"MSG-002","deleted":true}""", token)
        app.tapNear("2")
        app.waitUntil("the inbox without it") { "Aggiorna i tuoi dati" in app.texts() && "Coupon per te" !in app.texts() }
        app.back()
        app.waitUntil("home with one unread message") { "Settimana del fresco" in app.texts() && "1" in app.texts() }

        // A rich push (C3): its tap opens the app on its page, in the app's browser.
        val service = Robolectric.setupService(BravetroFirebaseMessagingService::class.java)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val push = mapOf("title" to "Idee regalo", "_msg" to "Scopri le idee regalo per le feste.", "tipologiaContenuto" to "C3", "urlWebview" to PAGE)
        service.onMessageReceived(RemoteMessage(Bundle().apply { push.forEach(::putString) }))
        app.waitUntil("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        app.launch(shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent.dataString)
        app.waitUntil("the rich page") { app.webViewUrl() == PAGE }
    }

    /** A new user logs in through the login screen, up to Home and its data. */
    private fun loginToHome() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }

    private companion object {
        const val PAGE = "https://www.bravetro.example/idee-regalo"
    }
}
