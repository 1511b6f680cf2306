package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 15, job 5: a payment card added at the end of the activation, checked through the card gateway. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class BravetroPayCardTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `a card added to the wallet is checked by the card gateway, which declines it, and is listed`() {
        wallet.openLanding()
        wallet.activate(done = false)
        wallet.clickView("Aggiungi carta")
        wallet.waitFor("the card's form") { "Avanti" in wallet.viewTexts() }
        wallet.pause() // the number's keypad comes from the server meanwhile
        wallet.typeInto("et_card_number", "4111111111111111")
        wallet.typeInto("et_card_holder", "Anna Rossi")
        wallet.pickExpiry(2030, 6)
        wallet.typeInto("et_card_cvv", "123")
        wallet.typeInto("et_card_alias", "La mia Visa")
        wallet.clickView("Avanti")
        // The card is charged for the check: the user confirms.
        wallet.clickView("Procedi")
        // The gateway (its stand-in) declines the check.
        wallet.waitFor("the gateway's answer") { "Verifica della carta non riuscita" in wallet.viewTexts() }
        // Back to the wallet, which lists the card the server keeps.
        wallet.clickView("Riprova")
        wallet.waitFor("the card listed") { wallet.viewTexts().let { "La mia Visa" in it && it.any { text -> text.trim() == "**** **** **** 1111" } } }
    }
}
