package it.bravetro.app

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 15, job 7: a payment request at the till, paid with the Bravetro card and its PIN, then in the history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class BravetroPayPaymentTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `a payment request is paid with the Bravetro card's PIN, a wrong PIN refused, and shows in the history`() {
        wallet.openLanding()
        val userId = wallet.userId()
        val activation = wallet.activate(done = false)
        // The user's Bravetro card, which the wallet offers to add.
        app.payServer.addRetailerCard(userId, "6001230000000005", "Anna", "Rossi", "13579", 50000)
        wallet.clickView("Aggiungi carta")
        wallet.waitFor("the Bravetro card offered") { "**** **** **** 0005" in wallet.viewTexts() }
        wallet.clickView("Attiva la carta")
        wallet.waitFor("the card's data") { "Carta Insieme Più" in wallet.viewTexts() }
        wallet.clickView("Avanti")
        // The card's own PIN (5 digits) enrols it.
        wallet.waitFor("the card's PIN") { wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", "13579")
        wallet.waitFor("the card added") { "La carta è stata aggiunta al wallet" in wallet.viewTexts() }
        wallet.clickView("Continua")
        wallet.waitFor("the card in the wallet") { wallet.viewTexts().any { it.trim() == "**** **** **** 0005" } }
        // Back to the app.
        (activation.get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        wallet.finish(activation)
        // The wallet home, once the app has taken the activation in (the till's request comes later).
        wallet.waitFor("the wallet home") { wallet.switchOn() && "Storico pagamenti" in app.texts() }

        // The till asks for a payment; its push reaches the app in the foreground.
        val payment = app.payServer.createTransaction(userId, 2350, "EUR", 2, "Bravetro Superstore", "Spesa", 300)
        var pay = requestPayment(payment)
        // A wrong PIN: the payment is refused, and the user tries again from the till's request.
        payWithPin("97531")
        wallet.waitFor("the refusal") { "Pagamento non riuscito" in wallet.viewTexts(pay.get()) }
        wallet.clickView("Riprova")
        wallet.close(pay)
        pay = requestPayment(payment)
        payWithPin("13579")
        wallet.waitFor("the payment done") { "Pagamento riuscito" in wallet.viewTexts(pay.get()) }
        wallet.clickView("Continua")
        wallet.close(pay)

        // The payment is in the history.
        app.click("Storico pagamenti")
        val history = wallet.openStarted("the history")
        wallet.waitFor("the payment listed") { wallet.viewTexts(history.get()).let { "Bravetro Superstore" in it && it.any { text -> "23" in text && "50" in text } } }
    }

    /** The till's payment request reaches the app as a push in the foreground; its alert opens the payment. */
    private fun requestPayment(payment: Long): org.robolectric.android.controller.ActivityController<out android.app.Activity> {
        Robolectric.setupService(BravetroFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("t", "0"); putString("i", payment.toString()) }))
        wallet.waitFor("the payment request") { "Richiesta di pagamento" in app.texts() }
        app.click(app.texts().last { it.equals("Ok", ignoreCase = true) })
        val pay = wallet.openStarted("the payment")
        // The request and the card to pay it with, once both have come from the server.
        wallet.waitFor("the payment's screen") {
            wallet.viewTexts(pay.get()).let { "Bravetro Superstore" in it && "€23.50" in it && "Carta Insieme Più" in it }
        }
        wallet.pause()
        return pay
    }

    /** Slides to pay and types the card's PIN on its keypad. */
    private fun payWithPin(pin: String) {
        wallet.slideToPay()
        wallet.waitFor("the card's PIN") { "PIN della carta" in wallet.viewTexts() && wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", pin)
    }
}
