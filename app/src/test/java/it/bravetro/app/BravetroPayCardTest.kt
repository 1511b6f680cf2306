package it.bravetro.app

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The wallet's cards. At the end of the activation the user chooses one of the two Bravetro
 * cards offered and adds it with its card PIN (a wrong one refused first); a third-party card that the card gateway
 * declines stays out of the wallet; with a second card verified on the payment server, the user makes it the default
 * one, renames it and deletes the Bravetro card (a wrong PIN refused).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's screen: on Robolectric's default small one the wallet's list has room for the Bravetro card's row alone.
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"], qualifiers = "w360dp-h800dp")
class BravetroPayCardTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `a Bravetro card chosen among two is added, a card the gateway declines is left out, and the verified cards are made default, renamed and deleted after a wrong PIN`() {
        wallet.openLanding()
        wallet.activate(done = false)
        // Two Bravetro cards offered: the second is chosen and added, the first stays out of the wallet.
        wallet.addBravetroCard(pans = listOf("6001230000000005", "6001230000000013"), chosen = 1, wrongPinFirst = true)
        check(wallet.viewTexts().none { it.trim() == wallet.masked("6001230000000005") }) { "The wallet shows ${wallet.viewTexts()}" }
        // A card the payment server holds as verified for the user, checked by the card gateway elsewhere.
        app.payServer.addVerifiedCard(wallet.userId(), "5555555555554444", "Anna Rossi", "Mastercard", 6, 2030)
        // With a Bravetro card in, the wallet's button opens the third-party card's form: the gateway (its stand-in)
        // declines the card's check, and the wallet, listing the verified cards again, leaves it out.
        addDeclinedCard("4111111111111111", "La mia Visa")
        wallet.waitFor("the verified cards listed") { wallet.viewTexts().containsAll(listOf("Mastercard", BRAVETRO_CARD)) }
        check(wallet.viewTexts().none { it == "La mia Visa" || it.trim() == wallet.masked("4111111111111111") }) {
            "The wallet lists the declined card: ${wallet.viewTexts()}"
        }

        // The verified card made the default one (the Bravetro card added is).
        tapInRow("Mastercard", "favorite_check")
        wallet.clickView("Continua")
        wallet.waitFor("the new default card") { checked("Mastercard") && !checked(BRAVETRO_CARD) }
        // Renamed: an empty name is refused, then the new name is saved and listed.
        tapInRow("Mastercard", "edit_button")
        wallet.waitFor("the card's name") { "Rinomina carta" in wallet.viewTexts() && wallet.hasField("et_alias") }
        clear("et_alias")
        wallet.typeInto("et_alias", "")
        wallet.waitFor("the refusal") { "Inserisci il nome della carta" in wallet.viewTexts() }
        wallet.typeInto("et_alias", "Carta della spesa")
        wallet.clickView("Salva")
        wallet.waitFor("the new name listed") { "Carta della spesa" in wallet.viewTexts() && "Mastercard" !in wallet.viewTexts() }
        // The Bravetro card deleted, with the wallet's PIN: a wrong one is refused, and the user types it again.
        tapInRow(BRAVETRO_CARD, "delete_button")
        wallet.waitFor("the PIN") { wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", "8642")
        wallet.waitFor("the refusal") { "PIN errato" in wallet.viewTexts() && wallet.hasField("keyboardEditText") }
        wallet.pause() // a new keypad comes from the server
        wallet.typeInto("keyboardEditText", Wallet.PIN)
        wallet.waitFor("the card deleted") { BRAVETRO_CARD !in wallet.viewTexts() && "Carta della spesa" in wallet.viewTexts() }
    }

    /** Adds a third-party card from the wallet's button; the gateway (its stand-in) declines its check, and the user goes back to the wallet. */
    private fun addDeclinedCard(number: String, alias: String) {
        wallet.clickView("Aggiungi carta")
        wallet.waitFor("the card's form") { "Avanti" in wallet.viewTexts() }
        wallet.pause() // the number's keypad comes from the server meanwhile
        wallet.typeInto("et_card_number", number)
        wallet.typeInto("et_card_holder", "Anna Rossi")
        wallet.pickExpiry(2030, 6)
        wallet.typeInto("et_card_cvv", "123")
        wallet.typeInto("et_card_alias", alias)
        wallet.clickView("Avanti")
        // The card is charged for the check: the user confirms.
        wallet.clickView("Procedi")
        wallet.waitFor("the gateway's answer") { "Verifica della carta non riuscita" in wallet.viewTexts() }
        wallet.clickView("Riprova")
    }

    /** The shown view with the resource name [id] in the wallet's row of the card named [alias]. */
    private fun inRow(alias: String, id: String): View {
        var row: View = app.shownViews()
            .last { (it as? TextView)?.text?.toString() == alias }
        while (row.parent !is RecyclerView) row = row.parent as View
        return app.shownViews(row).first { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }
    }

    /** Taps the view [id] in the row of the card named [alias]. */
    private fun tapInRow(alias: String, id: String) {
        wallet.waitFor("the row of $alias") { alias in wallet.viewTexts() }
        inRow(alias, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the card named [alias] is marked as the default one. */
    private fun checked(alias: String) = runCatching { (inRow(alias, "favorite_check") as CheckBox).isChecked }.getOrDefault(false)

    /** Empties the classic text field [id], as the user deletes its text. */
    private fun clear(id: String) {
        app.shownViews().filterIsInstance<EditText>()
            .last { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }.text.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /** The name the wallet gives the Bravetro card. */
        const val BRAVETRO_CARD = "Carta Insieme Più"
    }
}
