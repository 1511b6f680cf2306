package it.bravetro.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The digital-card branch of adding a card: a user whose store issues digital cards gets a new one from her personal
 * data, from the bar's card button; the app computes her fiscal code and refuses a wrong one.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddDigitalCardTest {

    // The digital card is the service of that id in a store's service list.
    @get:Rule
    val app = AppRun("""{"dematerializationCardId": "9"}""")

    @Test
    fun `a user gets a digital card from her personal data, the fiscal code computed and a wrong one refused`() {
        app.newUser("anna@example.com", "Password1!")
        chooseStore("anna@example.com", "Password1!", "000303")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() }
        app.tapNear("Carte")
        // The store issues digital cards: the shortcut offers to create one.
        app.waitUntil("the card shortcuts") { "Crea o aggiungi una carta" in app.texts() }
        app.click("Crea o aggiungi una carta")
        // The app asks whether the user holds a card.
        app.waitUntil("the card question") { "Hai una carta fedeltà?" in app.texts() }
        app.click("NO")
        app.waitUntil("the personal data") { "Passaggio 1 di 2" in app.texts() && "Data di nascita" in app.texts() }
        app.click("Data di nascita")
        app.waitUntil("the date picker") { "Conferma" in app.texts() }
        app.pickDay("1")
        app.click("Conferma")
        app.waitUntil("the birth date") { "Conferma" !in app.texts() }
        pick("Sesso", "Donna")
        pick("Provincia di nascita", "Bologna")
        pick("Comune di nascita", "Bologna")

        // The app computes the fiscal code from the data; it checks one typed over it, and refuses a wrong one.
        val fiscalCode = Regex("RSSNNA\\d{2}[A-Z]\\d{2}A944[A-Z]")
        app.waitUntil("the fiscal code computed") { app.texts().any(fiscalCode::matches) }
        val computed = app.texts().first(fiscalCode::matches)
        app.type("Codice fiscale", computed.dropLast(1) + (if (computed.last() == 'Z') 'A' else 'Z'))
        app.waitUntil("the wrong fiscal code refused") { "Il codice fiscale non è valido." in app.texts() }
        app.type("Codice fiscale", computed)
        app.waitUntil("the fiscal code accepted") { "Il codice fiscale non è valido." !in app.texts() }

        pick("Provincia di residenza", "Bologna")
        pick("Comune di residenza", "Bologna")
        app.type("Indirizzo di residenza", "Via Roma")
        app.type("Numero civico", "1")
        app.type("CAP", "40121")
        app.type("Cellulare", "3331234567")
        // The store's disclaimers and the terms, each a checkbox to tick.
        app.waitUntil("the disclaimers") { "I dati servono a emettere la carta." in app.texts() }
        tickAll()
        app.tapUntil("CONTINUA", "the agreements") { "Passaggio 2 di 2" in app.texts() }

        // The consents, each a pair of radio buttons; then the backend issues the digital card.
        app.waitUntil("the consents' choices") { "Sì" in app.texts() }
        app.answerAll("Sì")
        app.tapUntil("CONFERMA", "the card created") { "Carta creata" in app.texts() }
        app.click("CONTINUA")

        // The card is the user's now: the card button shows it as a barcode.
        app.waitUntil("home") { "Bottom bar home" in app.texts() && "Carta creata" !in app.texts() }
        app.tapNear("Carte")
        app.waitUntil("the card shortcut") { "La tua Carta Insieme" in app.texts() }
        app.click("La tua Carta Insieme")
        app.waitUntil("the barcode") { app.texts().any { it.matches(Regex("\\d{13}")) } }
    }

    /** Ticks every checkbox the screen shows unticked. */
    private fun tickAll() {
        app.nodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.Off &&
                SemanticsActions.OnClick in node.config
        }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [value] from the selection list that the field [field] opens. */
    private fun pick(field: String, value: String) {
        val before = app.texts().count { it == value }
        app.click(field)
        app.waitUntil("the choices of $field") { app.texts().count { it == value } > before }
        app.click(value)
        app.waitUntil("$value chosen") { app.texts().count { it == value } == before + 1 }
    }

    /** The user's favourite store, chosen through the backend's call, as the store screen does. */
    private fun chooseStore(email: String, password: String, anacanId: String) {
        app.call("PUT", "favorite-shop", """{"anacanId":"$anacanId"}""", app.token(email, password))
    }
}
