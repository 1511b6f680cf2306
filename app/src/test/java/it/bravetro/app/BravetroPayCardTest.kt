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
 * Issue 15, jobs 5 and 6: payment cards added at the end of the activation, checked through the card
 * gateway, then set as default, renamed and deleted in the wallet's list (a wrong PIN refused).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class BravetroPayCardTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `cards added to the wallet are checked by the card gateway, which declines them, then set as default, renamed and deleted after a wrong PIN`() {
        wallet.openLanding()
        wallet.activate(done = false)
        addCard("4111111111111111", "La mia Visa")
        // A second card, which the user then makes the default one (the first card added is).
        addCard("5555555555554444", "Mastercard")
        tapInRow("Mastercard", "favorite_check")
        wallet.clickView("Continua")
        wallet.waitFor("the new default card") { checked("Mastercard") && !checked("La mia Visa") }
        // Renamed: an empty name is refused, then the new name is saved and listed.
        tapInRow("Mastercard", "edit_button")
        wallet.waitFor("the card's name") { "Rinomina carta" in wallet.viewTexts() && wallet.hasField("et_alias") }
        clear("et_alias")
        wallet.typeInto("et_alias", "")
        wallet.waitFor("the refusal") { "Inserisci il nome della carta" in wallet.viewTexts() }
        wallet.typeInto("et_alias", "Carta della spesa")
        wallet.clickView("Salva")
        wallet.waitFor("the new name listed") { "Carta della spesa" in wallet.viewTexts() && "Mastercard" !in wallet.viewTexts() }
        // Deleted, with the wallet's PIN: a wrong one is refused, and the user types it again.
        tapInRow("La mia Visa", "delete_button")
        wallet.waitFor("the PIN") { wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", "8642")
        wallet.waitFor("the refusal") { "PIN errato" in wallet.viewTexts() && wallet.hasField("keyboardEditText") }
        wallet.pause() // a new keypad comes from the server
        wallet.typeInto("keyboardEditText", Wallet.PIN)
        wallet.waitFor("the card deleted") { "La mia Visa" !in wallet.viewTexts() && "Carta della spesa" in wallet.viewTexts() }
    }

    /** Adds a card from the wallet's button; the gateway (its stand-in) declines its check, and the wallet lists it. */
    private fun addCard(number: String, alias: String) {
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
        // Back to the wallet, which lists the card the server keeps.
        wallet.clickView("Riprova")
        val masked = "**** **** **** " + number.takeLast(4)
        wallet.waitFor("the card listed") { wallet.viewTexts().let { alias in it && it.any { text -> text.trim() == masked } } }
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
}
