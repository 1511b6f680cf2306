package it.bravetro.app

import android.content.Intent
import android.os.Looper
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.GetCucpe
import com.dravitro.wallet.api.messages.responses.ResponseCucpe
import com.dravitro.wallet.api.v02.GetCucpeApiCall
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.interfaces.AuthorizationListener
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.optui.activities.TransactionDetailActivity
import com.dravitro.wallet.optui.fragments.TransactionDetailFragment
import com.dravitro.wallet.table.apis.models.Table
import com.dravitro.wallet.table.apis.models.TableItem
import com.dravitro.wallet.table.controllers.TableCheckoutController
import com.dravitro.wallet.table.controllers.TableFlowController
import com.dravitro.wallet.table.controllers.TableJoinController
import com.dravitro.wallet.table.controllers.TableSelectionsController
import com.dravitro.wallet.utils.security.PinConverter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The wallet SDK's table service, which the app doesn't call, run as its caller
 * runs it once the wallet is active with the user's Bravetro card: a wrong table code refused, then the
 * table joined by its code, its items seen, the bill divided in two, one share selected, confirmed and
 * paid with the card's PIN (a wrong one refused first); the SDK's detail of the payment shows it done,
 * the table shows the share paid, and the user leaves the table and joins it again by its id.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class TableTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    /** What the table service has told its caller, oldest first: the listener's method and its arguments. */
    private val events = Collections.synchronizedList(mutableListOf<Pair<String, Array<Any?>>>())

    @Test
    fun `a wallet user joins a restaurant table by its code, divides the bill and pays a share with the PIN, a wrong code refused`() {
        wallet.openLanding()
        val activation = wallet.activate(done = false)
        wallet.addBravetroCard(activation)
        wallet.finish(activation)
        wallet.waitFor("the wallet home") { wallet.switchOn() && "Storico pagamenti" in app.texts() }

        // The restaurant's table, with its code on the table (its QR code).
        app.payServer.createTable("TAV12-4821", "12", "Bravetro Bistrot", "",
            linkedMapOf("Pizza margherita" to 850L, "Tiramisù" to 550L, "Acqua" to 200L))
        val flow = TableFlowController(recorder(TableJoinController.Listener::class.java),
            recorder(TableSelectionsController.Listener::class.java), recorder(TableCheckoutController.Listener::class.java))

        // A wrong code is refused; the right one joins the table, whose items and total show.
        val refusal = next("the wrong code's refusal", "onGetAndJoinTableError") { flow.joinController.getAndJoinTable("TAV12-0000") }
        check(refusal[1] == ErrorCode.GENERIC_ERROR && refusal[2] == "Tavolo non trovato" && flow.table == null) { "A wrong code answered ${refusal.toList()}" }
        var table = next("the table joined", "onGetAndJoinTableCompleted") { flow.joinController.getAndJoinTable("TAV12-4821") }[1] as Table
        table.group()
        check(table.tableItems.map { it.title } == listOf("Pizza margherita", "Tiramisù", "Acqua") && table.total.amountLong == 1600L &&
            table.tableNumber == "12" && table.users.map { it.id } == listOf(wallet.userId())) { "The table shows ${table.tableItems.map { it.title }}" }

        // The bill divided in two; the first share (€ 8.00) selected and confirmed: the checkout opens with the wallet's card.
        table = next("the bill divided", "onTableRefreshed") { flow.selectionsController.divideTable(2) }[1] as Table
        table.group()
        val share = table.tableItems.single { it.title == "Quota 1 di 2" }
        check(table.isDivided && table.tableItems.size == 2 && share.price.amountLong == 800L) { "The divided bill shows ${table.tableItems.map { it.title }}" }
        table = next("the share selected", "onTableRefreshed") { flow.selectionsController.selectItem(share) }[1] as Table
        check(table.getTotalForUserId(wallet.userId()).amountLong == 800L) { "The share is not the user's" }
        next("the checkout", "openCheckout") { flow.selectionsController.confirmSelections() }
        val card = next("the card", "onChangeCreditCard") { flow.checkoutController.getDefaultCreditCard() }[1] as CreditCard
        check(card.pan.endsWith("0005")) { "The checkout's card is ${card.pan}" }

        // Paid with the card's PIN, as positions on a keypad the server issues (the SDK has no screen of its own for
        // the card's 5-digit PIN: its caller's PIN pad gives them): a wrong PIN is refused, then the right one pays.
        var pin = next("the PIN asked", "onAskPin") { flow.checkoutController.startPayment() }[1] as AuthorizationListener
        val refused = next("the wrong PIN refused", "onPaymentError", "onCloseCheckoutForError") { pin.onComplete(cardPin("97531")) }
        check(ErrorCode.EXTERNAL_NETS_SERVICE_ERROR_PINCODE in refused) { "A wrong PIN answered ${refused.toList()}" }
        pin = next("the PIN asked again", "onAskPin") { flow.checkoutController.startPayment() }[1] as AuthorizationListener
        val transaction = next("the share paid", "onCloseCheckoutForPaidTransaction") { pin.onComplete(cardPin("13579")) }[2] as Transaction

        // The SDK's detail of the table's payment shows it done.
        app.activity.startActivity(Intent(app.activity, TransactionDetailActivity::class.java)
            .putExtra("com.dravitro.ppt.extra.transactionid", transaction.id)
            .putExtra(TransactionDetailFragment.EXTRA_USE_NEW_TRANSACTION_API, true))
        val detail = wallet.openStarted("the payment's detail")
        wallet.waitFor("the payment's detail") {
            wallet.viewTexts(detail.get()).let { "Eseguito" in it && "Bravetro Bistrot" in it && transaction.id.toString() in it }
        }
        detail.get().finish()
        wallet.close(detail)

        // The table shows the share paid and the other still to pay; the user leaves it.
        table = next("the table again", "onTableRefreshed") { flow.selectionsController.reloadTable() }[1] as Table
        check(table.tableItems.map { it.title to it.itemStatus } == listOf("Quota 1 di 2" to TableItem.ItemStatus.PAID, "Quota 2 di 2" to TableItem.ItemStatus.NOT_SELECTED)) {
            "The table shows ${table.tableItems.map { it.title to it.itemStatus }}"
        }
        next("the table left", "onTableExit") { flow.selectionsController.exitTable() }

        // Joined again by the table's id, as a caller that kept it does: the join's own completion answers.
        table = next("the table joined by its id", "onJoinTableCompleted") { flow.joinController.joinTable(table.id) }[1] as Table
        check(table.users.map { it.id } == listOf(wallet.userId())) { "The table joined by its id has ${table.users.map { it.id }}" }
    }

    /** Runs [action] and returns the arguments of the table service's next [event] (one of them); fails on another error it reports. */
    private fun next(what: String, vararg event: String, action: () -> Unit): Array<Any?> {
        val from = events.size
        action()
        shadowOf(Looper.getMainLooper()).idle()
        var found: Array<Any?>? = null
        wallet.waitFor(what) {
            val since = synchronized(events) { events.drop(from) }
            since.firstOrNull { it.first !in event && it.first in ERRORS }?.let { throw AssertionError("$what: ${it.first} ${it.second.toList()}") }
            found = since.firstOrNull { it.first in event }?.second
            found != null
        }
        return found!!
    }

    /** A listener of the table service that records what it is told. */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> null.also { events += method.name to (args ?: emptyArray()) }
        }
    })

    /** The code of the card's [pin]: its digits as positions on a keypad the server issues, as a PIN pad gives them. */
    private fun cardPin(pin: String): AuthorizationCode {
        var keypad: ResponseCucpe? = null
        Sparkling18Core.coreManager.apiExecutor.execute(GetCucpeApiCall(GetCucpe(1)), object : Callback<ResponseCucpe> {
            override fun success(response: ResponseCucpe) { keypad = response }
            override fun failure(code: ErrorCode, message: String?) = throw AssertionError("No keypad: $code $message")
        })
        wallet.waitFor("the keypad") { keypad != null }
        return AuthorizationCode(PinConverter.preparePin(keypad!!.stripes[0], pin))
    }

    private companion object {
        /** The errors the table service reports to its caller. */
        val ERRORS = setOf("onGetAndJoinTableError", "onTableError", "onTableClosedError", "onError", "onPaymentError",
            "onCloseCheckoutForError", "onCloseCheckoutForTimeout")
    }
}
