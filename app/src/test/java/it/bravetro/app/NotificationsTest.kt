package it.bravetro.app

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 18, job 3: the notifications inbox of a logged-in user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationsTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the inbox lists the messages, opens one and the counter goes down`() {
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
    }

    /** A new user logs in through the login screen, up to Home and its data. */
    private fun loginToHome() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
