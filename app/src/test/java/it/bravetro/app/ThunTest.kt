package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A collection code typed by hand earns a play; a malformed or used code is refused.
 * The way there and back passes the sustainability hub: its initiatives and the user's credits.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ThunTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a code typed by hand earns a play and a credit, a malformed or used one is refused`() {
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        app.waitUntil("home's shortcuts", 90) { "Sostenibilità" in app.texts() }
        app.click("Sostenibilità")
        app.waitUntil("the sustainability initiatives") { "La collezione sostenibile" in app.texts() }
        app.click("La collezione sostenibile")
        app.waitUntil("the collection's page") { "Raccogli i codici" in app.texts() }
        app.tap("Scansiona il codice")
        // The first time, the user accepts the initiative's privacy notice.
        app.waitUntil("the privacy notice") { "Informativa sulla privacy" in app.texts() }
        app.tap("Continua")
        // The scanner (a camera, which the run has not) offers to type the code.
        app.waitUntil("the scanner") { "INSERISCI A MANO" in app.texts() }
        app.click("INSERISCI A MANO")
        app.waitUntil("the code form") { "Scrivi il codice di 7 caratteri." in app.texts() }

        // A malformed code is refused before it is sent.
        app.type("Codice", "ABC12")
        app.tap("Verifica il codice")
        app.waitUntil("the malformed code refused") { "Il codice non è valido" in app.texts() }

        app.type("Codice", "ABCDEFG")
        app.tap("Verifica il codice")
        app.waitUntil("the code accepted") { "Il codice è corretto" in app.texts() }
        app.tap("Aggiungi il codice")
        app.waitUntil("the play earned") { "Hai guadagnato una giocata!" in app.texts() }
        app.tap("Aggiungi un altro codice")

        // The same code again: the backend answers that it was used.
        app.waitUntil("the form again") { "Hai guadagnato una giocata!" !in app.texts() }
        app.type("Codice", "ABCDEFG")
        app.tap("Verifica il codice")
        app.waitUntil("the code accepted again") { "Il codice è corretto" in app.texts() }
        app.tap("Aggiungi il codice")
        app.waitUntil("the used code refused") { "Codice già usato" in app.texts() }

        // The hub's credits count the play's credit.
        app.tap("Vedi il tuo saldo")
        app.waitUntil("the user's credits") { app.texts().let { "I tuoi crediti" in it && "1" in it } }
    }

    private companion object {
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The sustainability hub on, with the collection initiative (config key "alessi") running; its redeemed codes credit the campaign. */
        val CONFIG = """
            {"sustainability": {"homepageAccess": true,
               "initiatives": {"alessi": {
                 "initiativeInfo": {"initiativeCode": "THUN", "grantsCredits": true,
                   "visibilityInterval": {"startDate": 0, "endDate": $FOREVER}},
                 "campaignCode": "THUN", "edition": "1",
                 "initiativeDurationInterval": {"startDate": 0, "endDate": $FOREVER}}}}}
        """.trimIndent()
    }
}
