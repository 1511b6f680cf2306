/*
 * Registers a friend with a card and reads that card's number, then registers and logs in a second
 * card holder and walks from the profile to the stamps catalogue, which shows a balance of 20. All
 * 20 stamps are offered first to a card nobody holds, which the server refuses, and then to the
 * friend's card. The test ends on the thank-you page, then checks for a zero balance and a -20
 * movement. The rule starts the app with the companion's CONFIG, which has the digital stamps
 * collection running.
 */
package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Digital stamps: a donation to another card lowers the balance the backend keeps. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StampsDonationTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `stamps donated to another card lower the balance, a wrong card is refused`() {
        app.newUser("bruno@example.com", PASSWORD, withCard = true)
        // The friend's number is read before the second user exists, so the donation and its
        // confirmation texts can name a real card.
        val friendCard = app.cardNumber("bruno@example.com", PASSWORD)
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        // Home gets an explicit 90-second limit; the later waits use AppRun's default.
        app.waitUntil("home", 90) { "Offerte" in app.texts() }

        app.click("Profilo")
        app.waitUntil("the profile's list") { "Raccolta bollini" in app.texts() }
        app.click("Raccolta bollini")
        app.waitUntil("the collections hub") { "Catalogo della raccolta" in app.texts() }
        app.click("Catalogo della raccolta")
        app.waitUntil("the collection's catalogue") { "Hai 20 bollini" in app.texts() }
        app.tap("I tuoi bollini")
        // "20" is the balance and "+20" the movement that credited it.
        app.waitUntil("the balance and its movements") { "20" in app.texts() && "+20" in app.texts() }
        app.tap("Dona bollini")
        app.waitUntil("the amount to donate") { "Quanti bollini vuoi donare?" in app.texts() }
        // The selector opens at 1 of the 20 stamps, so "Dona tutti" must move it to 20.
        app.waitUntil("the balance to donate") { selector("1", "20") }
        app.tap("Dona tutti")
        // The next screen gets the amount the selector shows (the screen before still shows the balance).
        app.waitUntil("all the stamps chosen") { selector("20", "20") }
        app.tap("Inserisci la carta")
        app.waitUntil("the beneficiary's card") { "Numero della carta" in app.texts() }

        // A card nobody holds is refused by the server.
        app.type("Numero della carta", "8000000000007")
        app.tap("Dona")
        app.waitUntil("the confirmation") { "Doni 20 bollini alla carta 8000000000007?" in app.texts() }
        app.tap("Conferma")
        app.waitUntil("the unknown card's error") { "Carta non trovata" in app.texts() }
        // "Riprova" returns to the card form, so the friend's number is typed again there.
        app.tap("Riprova")

        app.type("Numero della carta", friendCard)
        app.tap("Dona")
        app.waitUntil("the confirmation") { "Doni 20 bollini alla carta $friendCard?" in app.texts() }
        app.tap("Conferma")
        app.waitUntil("the thank-you page") { "Hai donato 20 bollini alla carta $friendCard." in app.texts() }
        app.tap("Torna ai tuoi bollini")
        app.waitUntil("the lowered balance and the donation among the movements") { "0" in app.texts() && "-20" in app.texts() }
    }

    /** Whether the amount selector shows [amount] out of [balance]. */
    private fun selector(amount: String, balance: String) = app.texts().windowed(3).any { it == listOf(amount, "/", balance) }

    private companion object {
        const val PASSWORD = "Password1!"
        /**
         * Serves as the end date of both intervals in CONFIG, whose start dates are 0.
         */
        const val FOREVER = 4102444800000L

        /** The stamps collection running (catalogue digital-stamps.json). */
        val CONFIG = """
            {"collections": {
               "visibilityInterval": {"startDate": 0, "endDate": $FOREVER},
               "collectionsList": {
                 "digitalStamps": {"idCollection": "COLL2024", "initiativeCode": "BOLLINI2024",
                   "initiativeStartDate": 0, "initiativeEndDate": $FOREVER, "hubCards": ["catalog", "yourStamps"]}}}}
        """.trimIndent()
    }
}
