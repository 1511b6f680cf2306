package it.bravetro.app

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The profile: personal data edited and kept, the password and the e-mail changed, the brands page, logout and
 * login with the new ones. The birth date is only picked from a calendar, so no malformed date can be typed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProfileTest {

    @get:Rule
    val app = AppRun(CONFIG)

    private val panel = ProfilePanel(app)

    @Test
    fun `personal data, the password and the e-mail are changed, a malformed postal code or phone and wrong passwords are refused`() {
        loggedIn()
        app.click("Profilo")
        app.waitUntil("the profile") { app.texts().any { it.equals("Dettagli", true) } }
        app.tap("Dettagli")
        app.waitUntil("the personal data") { "Dati personali" in app.texts() && "CAP" in app.texts() && "Anna" in app.texts() }

        // The residence: the lists of provinces and municipalities come from the backend.
        panel.edit("Indirizzo" to "Via Roma", "Numero civico" to "12", "CAP" to "401")
        app.tap("Salva")
        app.waitUntil("the postal code's error") { "Il CAP non è valido" in app.texts() }

        // A phone that is not a number is refused by the backend, and the panel keeps the typed data.
        panel.edit("Indirizzo" to "Via Roma", "Numero civico" to "12", "CAP" to "40121", "Telefono" to "051 12ab")
        app.tap("Salva")
        app.waitUntil("the save confirmation") { "Salvare le modifiche?" in app.texts() }
        app.tap("Conferma")
        app.waitUntil("the phone's error") { "Alcuni dati non sono validi: controlla i numeri di telefono." in app.texts() }
        app.tap("Ok, ho capito")
        app.waitUntil("the panel again") { "Dati personali" in app.texts() && "Salvare le modifiche?" !in app.texts() }

        panel.edit("Indirizzo" to "Via Roma", "Numero civico" to "12", "CAP" to "40121", "Telefono" to "051 1234567")
        app.tap("Salva")
        app.waitUntil("the save confirmation") { "Salvare le modifiche?" in app.texts() }
        app.tap("Conferma")
        app.waitUntil("the saved profile") { app.texts().any { it.equals("Dettagli", true) } }
        app.tap("Dettagli")
        app.waitUntil("the kept data") { "40121" in app.texts() && "Via Roma" in app.texts() && "051 1234567" in app.texts() }

        panel.tapIcon("Password")
        app.waitUntil("the change of password") { "Password attuale" in app.texts() && "Dati personali" !in app.texts() }
        app.type("Password attuale", "Sbagliata1!")
        app.type("Nuova password", NEW_PASSWORD)
        app.type("Conferma la nuova password", NEW_PASSWORD)
        app.pause(1000)
        app.click("SALVA")
        app.waitUntil("the wrong password's error") { "Password attuale errata" in app.texts() }
        app.tap("Riprova")
        app.type("Password attuale", PASSWORD)
        app.pause(1000)
        app.click("SALVA")
        app.waitUntil("the changed password") { "Password modificata" in app.texts() }
        app.tap("Continua")

        // The e-mail: a wrong password is refused; the new address gets a link, which confirms the change.
        app.waitUntil("the profile again") { "Dati di accesso" in app.texts() || "Esci" in app.texts() }
        if ("Dati di accesso" !in app.texts()) app.tap("Dettagli")
        app.waitUntil("the access data") { "Indirizzo e-mail" in app.texts() && EMAIL in app.texts() }
        panel.tapIcon("Indirizzo e-mail")
        app.waitUntil("the change of e-mail") { "Nuovo indirizzo e-mail" in app.texts() && "Dati personali" !in app.texts() }
        app.type("Nuovo indirizzo e-mail", NEW_EMAIL)
        app.type("Password attuale", "Sbagliata1!")
        app.pause(1000)
        app.tap("Salva")
        app.waitUntil("the wrong password's error") { "La password non è corretta." in app.texts() }
        app.tap("Ok, ho capito")
        app.type("Password attuale", NEW_PASSWORD)
        app.pause(1000)
        app.tap("Salva")
        app.waitUntil("the mailed link's notice") { "Conferma la nuova e-mail" in app.texts() }
        app.tap("Ok, ho capito")
        // The mailed link opens the site's page, which hands its query to the app's confirmation link.
        val link = Uri.parse(app.backend.outbox().last { it.to() == NEW_EMAIL }.link())
        app.launch("https://shop.example/conferma-nuova-email?${link.encodedQuery}")
        app.waitUntil("the confirmed e-mail") { "E-mail modificata" in app.texts() }
        // The result stays while the user reads it.
        app.pause(2000)
        app.assertShows("E-mail modificata")
        app.tap("Continua")

        app.waitUntil("home") { "Bottom bar profile" in app.texts() && "E-mail modificata" !in app.texts() }
        app.click("Profilo")
        app.waitUntil("the profile's list") { app.texts().any { it.equals("Dettagli", true) } }
        // The brands of the remote configuration, with their names and descriptions from the labels.
        app.scrollTo("I nostri marchi")
        app.tap("I nostri marchi")
        app.waitUntil("the brands") { "Scopri i prodotti dei nostri marchi." in app.texts() && "Terra Buona" in app.texts() }
        app.assertShows("Frutta e verdura da agricoltura biologica.")
        app.back()
        app.scrollTo("Esci")
        app.click("Esci")
        app.waitUntil("the login choice") { "ACCEDI" in app.texts() }
        // The new address is offered the quick access anew.
        app.openLoginForm()
        loginAs(NEW_EMAIL, NEW_PASSWORD)
        app.acceptLater()
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Indirizzo e-mail" !in it } }
    }

    /**
     * Fills the login form and submits it. The form may still put the last address in its field after the user has
     * typed (a late prefill): as a user would, he types again until the fields hold what he typed.
     */
    private fun loginAs(email: String, password: String) {
        fun fields() = app.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        app.waitUntil("the login form as typed", 30) {
            app.type("Indirizzo e-mail", email)
            app.type("Password", password)
            app.pause(500)
            fields().let { shown -> email in shown && shown.any { it != email && it.length == password.length } }
        }
        app.click("ACCEDI")
    }

    /** A card holder, whose profile holds the address fields, logged in on home. */
    private fun loggedIn() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("home", 90) { "Profilo" in app.texts() }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val NEW_PASSWORD = "Nuova2024!x"
        const val NEW_EMAIL = "anna.rossi@example.com"

        /** Online shopping shown to the user, which puts the brands among the profile's items, and one brand. */
        val CONFIG = """
            {"newECommerce": {"onlineShoppingVisibilityInterval": {"startDate": 0, "endDate": 4102444800000},
             "bravetroBrands": {"nameLabelsBasePath": "mobileapp_label_bravetro_brand_name_",
              "descriptionLabelsBasePath": "mobileapp_label_bravetro_brand_description_", "bravetroBrandsInfo": [{"id": "bio"}]}}}
        """.trimIndent()
    }
}
