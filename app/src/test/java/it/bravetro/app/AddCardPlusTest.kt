package it.bravetro.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A holder of a digital card requests the Carta Insieme Plus from the card's detail, through its
 * steps to the bank's answer; then the new card's expenses tab downloads the statement as a PDF.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddCardPlusTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a card holder requests the Carta Insieme Plus and downloads its statement, a wrong fiscal code and IBANs refused`() {
        app.newUser("anna@example.com", "Password1!")
        giveDigitalCard("anna@example.com", "Password1!")
        // The statement's PDF comes from another host than the API's: the stand-in serves it here.
        System.setProperty("bravetro.balancePdfUrl", app.backend.baseUrl() + "account-balance-pdf")
        installPdfViewer()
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
        app.waitUntil("step 1") { "Codice fiscale" in app.texts() && "Passaggio 1 di 5" in app.texts() }
        listOf("Anna", "Rossi", "01/01/1990", "Bologna", "anna@example.com").forEach { assertTrue(app.texts().toString(), it in app.texts()) }
        app.type("Codice fiscale", "RSSNNA90A41A944Z")
        app.waitUntil("the wrong fiscal code refused") { fiscalCodeRefused() && "Il codice fiscale non è valido." in app.texts() }
        assertTrue("Passaggio 1 di 5" in app.texts())
        // The birth province is picked from a list: the app then computes the fiscal code from the profile's data.
        app.click("Provincia di nascita")
        app.waitUntil("the provinces") { "Modena" in app.texts() }
        app.click("Bologna")
        app.waitUntil("the fiscal code computed") { "RSSNNA90A41A944B" in app.texts() && !fiscalCodeRefused() }
        app.tapUntil("CONFERMA", "step 2") { "Passaggio 2 di 5" in app.texts() }

        // Step 2, the shipping address: the profile's.
        app.waitUntil("step 2") { "Via Roma" in app.texts() && "40121" in app.texts() }
        app.waitUntil("the residence") { "3331234567" in app.texts() && app.texts().count { it == "Bologna" } >= 2 }
        app.tapUntil("CONTINUA", "step 3") { "Passaggio 3 di 5" in app.texts() }

        // Step 3, the account and the document. The IBAN is checked by the app (its form) and then by the bank's service.
        app.waitUntil("step 3") { "IBAN*" in app.texts() }
        app.type("IBAN*", "IT61X03069")
        app.click("CONTINUA")
        app.waitUntil("the malformed IBAN refused") { "L'IBAN non è scritto correttamente" in app.texts() }
        app.type("IBAN*", "IT62X0306909606100000012345")
        app.click("VERIFICA IBAN")
        app.waitUntil("the IBAN refused by the service") { "L'IBAN non è valido" in app.texts() }
        app.type("IBAN*", "IT61X0306909606100000012345")
        app.click("VERIFICA IBAN")
        app.waitUntil("the IBAN verified") { "L'IBAN non è valido" !in app.texts() && !enabled("VERIFICA IBAN") }
        app.click("Tipo di documento*")
        app.waitUntil("the document types") { "Passaporto" in app.texts() }
        app.click("Carta d'identità")
        app.waitUntil("the document type chosen") { "Passaporto" !in app.texts() }
        app.type("Numero del documento*", "CA12345AB")
        app.click("Data di rilascio*")
        app.waitUntil("the date picker") { "Conferma" in app.texts() }
        app.pickDay("1")
        app.click("Conferma")
        app.waitUntil("the release date") { "Conferma" !in app.texts() }
        app.type("Ente di rilascio*", "Comune di Bologna")
        app.tapUntil("CONTINUA", "the card's conditions") { "Passaggio 4 di 5" in app.texts() }

        // The card's conditions and then the consents, each a pair of radio buttons; the request goes to the bank.
        app.waitUntil("the card's conditions") { "Sì" in app.texts() }
        app.answerAll("Sì")
        app.tapUntil("CONTINUA", "the consents") { "Passaggio 5 di 5" in app.texts() }
        app.waitUntil("the consents' choices") { "Sì" in app.texts() && "Condizioni della Carta Insieme Plus" !in app.texts() }
        app.answerAll("Sì")
        app.tapUntil("INVIA LA RICHIESTA", "the request sent") { "Richiesta inviata" in app.texts() }

        // The bank has issued the card: its expenses tab offers the statement of the period as a PDF, which a viewer opens.
        app.click("CONTINUA")
        app.waitUntil("home") { "Bottom bar home" in app.texts() && "Richiesta inviata" !in app.texts() }
        app.tapNear("Carte")
        app.waitUntil("the Plus card's shortcut") { "La tua Carta Insieme Plus" in app.texts() }
        app.click("La tua Carta Insieme Plus")
        app.waitUntil("the card") { "VAI AI MOVIMENTI" in app.texts() }
        app.click("VAI AI MOVIMENTI")
        app.waitUntil("the card's detail") { "Dettaglio carta" in app.texts() && "Spese" in app.texts() }
        app.click("MOVIMENTI")
        app.click("Spese")
        app.waitUntil("the expenses") { "In questo periodo non ci sono spese." in app.texts() }
        val plusCard = app.texts().let { it[it.indexOf("Numero Carta Insieme Plus") + 1] }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val statement = java.io.File(context.externalCacheDir ?: context.cacheDir, "Card_Movimenti.pdf")
        statement.delete()
        tapIconButton()
        app.waitUntil("the statement opened") { shadowOf(app.activity).peekNextStartedActivity()?.type == "application/pdf" }
        val text = statement.readText(Charsets.ISO_8859_1)
        assertTrue(text, text.startsWith("%PDF") && "Carta Insieme Plus $plusCard" in text)
    }

    /** Taps the screen's lowest button that is only an icon (no text, no description): the expenses' floating download button. */
    private fun tapIconButton() {
        val buttons = app.nodes().filter { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button &&
                node.walkTree().none { SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config }
        }
        buttons.maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.walkTree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walkTree() }

    /** A PDF viewer on the phone, which the statement's download opens. */
    private fun installPdfViewer() {
        val viewer = android.content.ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewerActivity")
        val packageManager = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        packageManager.addActivityIfNotPresent(viewer)
        packageManager.addIntentFilterForActivity(viewer, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
    }

    /** Whether the button that reads [label] takes taps. */
    private fun enabled(label: String) = app.nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config || it.parent == null }
                .let { SemanticsProperties.Disabled !in it.config }
    }

    /** The fiscal code's field is marked in error. */
    private fun fiscalCodeRefused() = app.nodes().any { node ->
        SemanticsProperties.Error in node.config && node.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("RSSNNA") == true
    }

    /** The user's digital card, requested through the backend's card call with her personal data, as the app's own request does. */
    private fun giveDigitalCard(email: String, password: String) {
        val token = app.token(email, password)
        app.call(
            "POST", "associate-dematerialized-card",
            """{"name":"Anna","surname":"Rossi","birthDate":631152000000,"gender":"F","fiscalCode":"RSSNNA90A41A944B",
            "municipalityBirthPlace":"Bologna","municipalityBirthPlaceCode":"A944","residenceAddress":"Via Roma","civicNumber":"1",
            "postalCode":"40121","residenceMunicipality":"Bologna","residenceMunicipalityCode":"A944","residenceProvinceCode":"BO",
            "residenceCountryCode":"IT","mobilePhone":"3331234567","anacanId":"000101"}""",
            token,
        )
    }
}
