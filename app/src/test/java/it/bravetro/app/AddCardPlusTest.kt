package it.bravetro.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 17, job 2: a holder of a digital card requests the Carta Insieme Plus from the card's detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddCardPlusTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a card holder requests the Carta Insieme Plus, a wrong fiscal code refused`() {
        app.newUser("anna@example.com", "Password1!")
        giveDigitalCard("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() }
        app.tapNear(app.texts().first { it == "Carte" || it == "mobileapp_label_navbar_your_cards" })
        app.waitUntil("the card shortcut") { "La tua Carta Insieme" in app.texts() }
        app.click("La tua Carta Insieme")
        app.waitUntil("the card") { "VAI AI MOVIMENTI" in app.texts() }
        app.click("VAI AI MOVIMENTI")
        app.waitUntil("the card's detail") { "Dettaglio carta" in app.texts() }
        app.scrollTo("Richiedi la carta")
        app.click("Richiedi la carta")
        app.waitUntil("the request's start") { "Dettaglio carta" !in app.texts() && app.texts().any { it.equals("Richiedi la carta", true) } }
        assertTrue(app.texts().toString(), "Carta Insieme Plus" in app.texts())
        app.click(app.texts().last { it.equals("Richiedi la carta", true) })
        app.waitUntil("the tutorial") { "Salta" in app.texts() }
        app.click("Salta")

        // Step 1, the personal data: the profile's, and the fiscal code, which the app checks: a wrong one marks the field.
        app.waitUntil("step 1") { "Codice fiscale*" in app.texts() && "Passaggio 1 di 5" in app.texts() }
        listOf("Anna", "Rossi", "01/01/1990", "Bologna", "anna@example.com").forEach { assertTrue(app.texts().toString(), it in app.texts()) }
        app.type("Codice fiscale*", "RSSNNA90A41A944Z")
        app.click("CONFERMA")
        app.waitUntil("the wrong fiscal code refused") { fiscalCodeRefused() }
        assertTrue("Passaggio 1 di 5" in app.texts())
        app.type("Codice fiscale*", "RSSNNA90A41A944B")
        app.waitUntil("the right fiscal code") { !fiscalCodeRefused() }
    }

    /** The fiscal code's field is marked in error. */
    private fun fiscalCodeRefused() = app.nodes().any { node ->
        SemanticsProperties.Error in node.config && node.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("RSSNNA") == true
    }

    /** The user's digital card, requested through the backend's card call with her personal data, as the app's own request does. */
    private fun giveDigitalCard(email: String, password: String) {
        val token = call("POST", "login/token", """{"email":"$email","password":"$password"}""")["tokenId"].asText()
        call(
            "POST", "associate-dematerialized-card",
            """{"name":"Anna","surname":"Rossi","birthDate":631152000000,"gender":"F","fiscalCode":"RSSNNA90A41A944B",
            "municipalityBirthPlace":"Bologna","municipalityBirthPlaceCode":"A944","residenceAddress":"Via Roma","civicNumber":"1",
            "postalCode":"40121","residenceMunicipality":"Bologna","residenceMunicipalityCode":"A944","residenceProvinceCode":"BO",
            "residenceCountryCode":"IT","mobilePhone":"3331234567","anacanId":"000101"}""",
            token,
        )
    }

    private fun call(method: String, path: String, body: String?, token: String? = null) =
        com.fasterxml.jackson.databind.ObjectMapper().readTree(app.call(method, path, body, token))
}
