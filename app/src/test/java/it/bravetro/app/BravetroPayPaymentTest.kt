package it.bravetro.app

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog

/**
 * A payment request at the till that expires, one from a store that doesn't
 * take the Bravetro card, whose slider stays off, another paid by sliding with the Bravetro card and its PIN
 * (from the alert in the app, then from the wallet's notification), then in the history and its detail, which
 * the wallet's analytics report to the app's tracking.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class BravetroPayPaymentTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `a payment request is paid by sliding with the Bravetro card's PIN, a wrong PIN refused, and shows in the history with its detail, an expired one and one from a store that doesn't take the card refused`() {
        wallet.openLanding()
        val userId = wallet.userId()
        // The stores the till's requests come from: the superstore takes the Bravetro card, the market doesn't.
        app.payServer.addPointOfSale("Bravetro Superstore", true)
        app.payServer.addPointOfSale("Bravetro Market", false)
        val activation = wallet.activate(done = false)
        // The user's Bravetro card, which the wallet offers to add, then back to the app.
        wallet.addBravetroCard(activation)
        wallet.finish(activation)
        // The wallet home, once the app has taken the activation in (the till's request comes later).
        wallet.waitFor("the wallet home") { wallet.switchOn() && "Storico pagamenti" in app.texts() }

        // A request the user leaves until it expires: the payment says so, and the user closes it.
        val late = app.payServer.createTransaction(userId, 990, "EUR", 2, "Bravetro Express", "Spesa", 300)
        app.payServer.expireTransaction(late)
        val expired = openRequest(late)
        wallet.waitFor("the request expired") { wallet.viewTexts(expired.get()).any { "Bravetro Express è scaduta" in it } }
        wallet.tap(expired.get(), "b_cancel")
        wallet.close(expired)

        // A request from the market: the Bravetro card can't pay there, and its slider doesn't move under the finger.
        val market = openRequest(app.payServer.createTransaction(userId, 1200, "EUR", 2, "Bravetro Market", "Spesa", 300))
        wallet.waitFor("the card refused here") {
            wallet.viewTexts(market.get()).containsAll(listOf("Bravetro Market", "€12.00", "Carta Insieme Più",
                "Pagamento con questa carta non disponibile in questo punto vendita"))
        }
        val slider = wallet.slideToPay()
        wallet.pause(1)
        check(!slider.isEnabled && slider.progress == 0 && "PIN della carta" !in wallet.viewTexts()) { "The slider took the finger: ${wallet.viewTexts()}" }
        wallet.tap(market.get(), "b_cancel")
        wallet.close(market)

        // The till asks for a payment; its push reaches the app in the foreground.
        val payment = app.payServer.createTransaction(userId, 2350, "EUR", 2, "Bravetro Superstore", "Spesa", 300)
        var pay = requestPayment(openRequest(payment))
        // A wrong PIN: the payment is refused, and the user tries again from the till's request.
        payWithPin("97531")
        wallet.waitFor("the refusal") { "Pagamento non riuscito" in wallet.viewTexts(pay.get()) }
        wallet.clickView("Riprova")
        wallet.close(pay)
        // The till sends it again while the app is in the background: the wallet's notification opens it.
        pay = requestPayment(openNotified(payment))
        payWithPin("13579")
        wallet.waitFor("the payment done") { "Pagamento riuscito" in wallet.viewTexts(pay.get()) }
        wallet.clickView("Continua")
        wallet.close(pay)
        // Back to the app, in the foreground again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.activity)

        // The payment is in the history.
        app.click("Storico pagamenti")
        val history = wallet.openStarted("the history")
        wallet.waitFor("the payment listed") { wallet.viewTexts(history.get()).let { "Bravetro Superstore" in it && it.any { text -> "23" in text && "50" in text } } }
        // Its detail: executed, with its number.
        wallet.clickView("Bravetro Superstore")
        wallet.waitFor("the payment's detail") { wallet.viewTexts(history.get()).let { "ESEGUITO" in it && payment.toString() in it } }
        // The wallet's analytics reach the app's tracking (its stand-in logs them): the detail's state, with the status.
        assertTrue(ShadowLog.getLogsForTag("MobileCore").any { it.msg.startsWith("trackState Dettaglio transazione MP") && "Eseguito" in it.msg })
    }

    /** The payment [pay] opened for the till's request, once it shows. */
    private fun requestPayment(pay: ActivityController<out Activity>): ActivityController<out Activity> {
        // The request and the card to pay it with, once both have come from the server.
        wallet.waitFor("the payment's screen") {
            wallet.viewTexts(pay.get()).let { "Bravetro Superstore" in it && "€23.50" in it && "Carta Insieme Più" in it }
        }
        check("Pagamento con questa carta non disponibile in questo punto vendita" !in wallet.viewTexts(pay.get())) { "The card is refused here" }
        wallet.pause()
        return pay
    }

    /** The till's request [payment] as a push in the foreground, and the payment its alert opens. */
    private fun openRequest(payment: Long): ActivityController<out Activity> {
        Robolectric.setupService(BravetroFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("t", "0"); putString("i", payment.toString()) }))
        wallet.waitFor("the payment request") { "Richiesta di pagamento" in app.texts() }
        app.click(app.texts().last { it.equals("Ok", ignoreCase = true) })
        return wallet.openStarted("the payment")
    }

    /** The till's request [payment] as a push while the app is in the background: the wallet's notification, whose tap opens the payment. */
    private fun openNotified(payment: Long): ActivityController<out Activity> {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.activity)
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        Robolectric.setupService(BravetroFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("t", "0"); putString("i", payment.toString()); putString("s", "1") }))
        wallet.waitFor("the wallet's notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.last()
        assertEquals("Nuova notifica del wallet", notification.extras.getString("android.title"))
        // The tap opens the notification's screen, which hands the request on to the payment.
        val tap = shadowOf(notification.contentIntent).savedIntent
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup()
        return wallet.openStarted("the payment")
    }

    /** Slides to pay, as a finger does, and types the card's PIN on its keypad. */
    private fun payWithPin(pin: String) {
        wallet.slideToPay()
        wallet.waitFor("the card's PIN") { "PIN della carta" in wallet.viewTexts() && wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", pin)
    }
}
