package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The card button shows the user's card as a barcode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardShowTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the card button shows the user's card as a barcode with its points`() {
        app.newUser("anna@example.com", "Password1!")
        app.giveCard("anna@example.com", "Password1!", "8001234567897")
        loginToHome(registered = true)
        app.tapNear(app.texts().first { it == "Carte" || it == "mobileapp_label_navbar_your_cards" })
        app.waitUntil("the card shortcut") { "La tua Carta Insieme" in app.texts() }
        app.click("La tua Carta Insieme")
        // ZXing draws the number, which the barcode image carries as its description.
        app.waitUntil("the barcode") { "8001234567897" in app.texts() }
        // The points of the year: the stand-in's welcome points.
        app.waitUntil("the points") { "100" in app.texts() && "I tuoi punti di quest'anno" in app.texts() }

        // The card's movements: points and expenses by month.
        app.click("VAI AI MOVIMENTI")
        val detail = listOf("Dettaglio carta", "LA TUA CARTA", "MOVIMENTI", "Saldo punti")
        app.waitUntil("the card's detail") { app.texts().containsAll(detail) }
    }

    /** A new user (or [registered] already) logs in through the login screen, up to Home and its data. */
    private fun loginToHome(registered: Boolean = false) {
        if (!registered) app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
