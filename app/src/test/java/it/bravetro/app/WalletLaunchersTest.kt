package it.bravetro.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.enums.WalletStatus
import com.dravitro.wallet.gui.fragments.navigation.AuthorizationNavigationFragment
import com.dravitro.wallet.interfaces.DeleteAccountInterface
import com.dravitro.wallet.interfaces.TransactionListener
import com.dravitro.wallet.optui.activities.AddressListActivity
import com.dravitro.wallet.gui.dialogs.PincodeDialog
import com.dravitro.wallet.gui.views.CountrySpinner
import com.dravitro.wallet.gui.views.ProvinceSpinner
import com.dravitro.wallet.optui.R
import com.dravitro.wallet.optui.activities.ProfileMenuActivity
import it.evroza.xpay.CallBacks.GooglePayCallback
import it.evroza.xpay.GooglePay.GooglePayActivity
import it.evroza.xpay.GooglePay.GooglePayRequest
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse
import it.evroza.xpay.Utils.EnvironmentUtils
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import java.security.Security

/**
 * The wallet SDK's own launchers, which the app doesn't call, called as a caller of
 * the library calls them once the app has started the SDK and the wallet is active; and Google Pay
 * through the card gateway's activity (the wallet service's stand-in); the address book used
 * (an address added, listed and deleted). Last, the wallet's deletion:
 * the account deleted through the SDK with the code of its PIN screen (a wrong PIN refused first).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class WalletLaunchersTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `the SDK's own screens open on an active wallet, and Google Pay answers not ready and unpaid`() {
        wallet.openLanding()
        wallet.activate()
        wallet.waitFor("the wallet home") { wallet.switchOn() && "BravetroPay" in app.texts() }
        // The SDK's screens are for a logged-in wallet (they close otherwise, and their first calls find no session), and
        // its caller opens them so. While the wallet was off, the app logged it out on each update of the user; the landing
        // logs it in again once it is on. The SDK sends its calls one after another: a no-op queued now ends after every
        // logout already sent, so the wallet logged in after it stays so.
        var queued = false
        object : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg params: Unit) = Unit
            override fun onPostExecute(result: Unit) { queued = true }
        }.execute()
        wallet.waitFor("the wallet logged in again after its logouts") { queued && Sparkling18.get().isLogged() }

        // Each launcher from the caller's screen, and what its first screen shows once the server has answered.
        val sdk = Sparkling18.get()
        val host = app.activity
        val userId = wallet.userId()
        val payment = app.payServer.createTransaction(userId, 2350, "EUR", 2, "Bravetro Superstore", "Spesa", 300)
        val listener = object : TransactionListener {
            override fun success(transaction: Transaction) = Unit
            override fun failure(errorCode: ErrorCode, errorMessage: String?) = throw AssertionError("No payment: $errorCode")
        }
        val launchers: List<Pair<() -> Unit, (Activity) -> Boolean>> = listOf(
            { sdk.showChangePassword(host) } to { it: Activity -> "Salva" in wallet.viewTexts(it) },
            { sdk.showChangePincode(host, "token") } to { it: Activity -> "Conferma" in wallet.viewTexts(it) },
            { sdk.showChangeSecurityQuestion(host, 1) } to { it: Activity -> "Il nome del tuo primo animale domestico?" in wallet.viewTexts(it) },
            { sdk.showAccountRecovery(host, Wallet.EMAIL) } to { it: Activity -> Wallet.EMAIL in wallet.viewTexts(it) },
            { sdk.showFingerprintSettings(host) } to { it: Activity -> "Usa l'impronta digitale per autorizzare i pagamenti" in wallet.viewTexts(it) },
            { sdk.showFingerprintEnable(host) } to { it: Activity -> "Impronta digitale" in wallet.viewTexts(it) },
            { sdk.showInsertCreditCard(host) } to { it: Activity -> "Numero carta" in wallet.viewTexts(it) },
            { sdk.showAuthorization(host, 2) } to { it: Activity -> "OK" in wallet.viewTexts(it) },
            { sdk.showCreatePinCode(host, 3) } to { it: Activity -> "OK" in wallet.viewTexts(it) },
            { sdk.showPayment(host, 4, payment, listener) } to { it: Activity -> "€ 23.50" in wallet.viewTexts(it) },
            { sdk.showVerify3ds(host, "about:blank", "https://return.example/", 5) } to { _: Activity -> app.webViewUrl() == "about:blank" },
            // The optui screens: the profile (with the user's details; its contacts below) and the address book.
            { host.startActivity(Intent(host, ProfileMenuActivity::class.java)) } to { it: Activity -> userId in wallet.viewTexts(it) },
            { host.startActivity(Intent(host, AddressListActivity::class.java)) } to { it: Activity -> "Aggiungi indirizzo" in wallet.viewTexts(it) },
        )
        for ((launch, shown) in launchers) {
            launch()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = wallet.openStarted("the launched screen")
            wallet.waitFor("the first screen of ${screen.get().javaClass.simpleName}") { shown(screen.get()) }
            if (screen.get() is ProfileMenuActivity) {
                wallet.clickView("Contatti")
                val contacts = wallet.openStarted("the contacts")
                wallet.waitFor("the contacts") { wallet.viewTexts(contacts.get()).containsAll(listOf("3331234567", "Verificato")) }
            }
            if (screen.get() is AddressListActivity) addressBook(screen)
        }

        // Google Pay through the card gateway SDK's activity: the wallet service (its stand-in) is not
        // ready, and a payment asked for anyway fails without a payment sheet.
        val googlePay = Robolectric.buildActivity(GooglePayActivity::class.java).setup().get()
        var ready: Boolean? = null
        googlePay.checkGooglePayAvailability(EnvironmentUtils.Environment.PROD,
            JSONObject("""{"allowedAuthMethods": ["PAN_ONLY"], "allowedCardNetworks": ["VISA"]}""")) { ready = it }
        var error: ApiErrorResponse? = null
        googlePay.payWithGoogle(googlePay, GooglePayRequest(), object : GooglePayCallback {
            override fun onCancel() = Unit
            override fun onError(e: ApiErrorResponse) { error = e }
        })
        wallet.waitFor("Google Pay's answers") { ready != null && error != null }
        check(ready == false) { "Google Pay is ready" }
        check(error!!.error.code == "17") { "Google Pay answered ${error!!.error.code}: ${error!!.error.message}" }

        // The wallet deleted as its caller deletes it: the PIN asked on the SDK's keypad, then the account
        // deleted with the code it gives. A wrong PIN is refused and the wallet stays; the right one deletes it.
        check(sdk.getWalletStatus(userId) == WalletStatus.ACTIVE) { "The wallet is not active" }
        var deleted: Boolean? = null
        var refusal: ErrorCode? = null
        val outcome = object : DeleteAccountInterface {
            override fun onDeleteAccountSuccess() { deleted = true }
            override fun onDeleteAccountFailure(errorCode: ErrorCode, errorMessage: String?) { refusal = errorCode }
        }
        sdk.deleteAccount(authorize(sdk, host, "2468"), outcome)
        wallet.waitFor("the wrong PIN's refusal") { refusal != null }
        check(refusal == ErrorCode.PINCODE_VALIDATION_FAILED && deleted == null && sdk.getWalletStatus(userId) == WalletStatus.ACTIVE) {
            "A wrong PIN answered $refusal"
        }
        sdk.deleteAccount(authorize(sdk, host, Wallet.PIN), outcome)
        wallet.waitFor("the account deleted") { deleted == true }
        check(sdk.getWalletStatus(userId) == WalletStatus.INACTIVE && !sdk.isLogged()) { "The wallet is still on" }
        check(runCatching { app.payServer.createTransaction(userId, 100, "EUR", 2, "Bravetro", "Spesa", 60) }.isFailure) {
            "The server still knows the user"
        }
    }

    /**
     * The address book: empty at first; a billing address added on its form (a missing name refused
     * first), authorised with the PIN, listed; then deleted from its row with the PIN, and gone.
     */
    private fun addressBook(list: ActivityController<out Activity>) {
        // The PIN asked on this phone: its key store holds the fingerprint's key.
        if (Security.getProvider(SoftwareKeyStore.NAME) == null) Security.addProvider(SoftwareKeyStore())
        wallet.waitFor("the empty address book") { wallet.viewTexts(list.get()).count { it == "Nessun indirizzo" } == 2 }
        wallet.clickView("Aggiungi indirizzo")
        list.pause() // the form covers the list
        val form = wallet.openStarted("the address form")
        wallet.clickView("Fatturazione")
        // Italy, then the province on its own picker.
        (wallet.view(form.get(), "cs_data_country") as CountrySpinner).setSelection("IT")
        shadowOf(Looper.getMainLooper()).idle()
        val province = form.get().findViewById<EditText>(R.id.et_data_province)
        val provinces = form.get().findViewById<ProvinceSpinner>(R.id.cs_data_province)
        wallet.waitFor("the provinces") { provinces.isShown && !province.isShown }
        provinces.setSelection("MI")
        shadowOf(Looper.getMainLooper()).idle()
        wallet.waitFor("the province chosen") { province.text.toString() == "MI" }
        wallet.typeInto("et_data_fiscal_code", "RSSNNA80A41H501L")
        wallet.typeInto("et_data_address", "Via Roma 1")
        wallet.typeInto("et_data_zip", "20121")
        wallet.typeInto("et_data_city", "Milano")
        // Saved without the name: the form says so and asks for no PIN.
        wallet.tap(form.get(), "b_save")
        val name = form.get().findViewById<EditText>(R.id.et_data_name)
        wallet.waitFor("the missing name") { name.error?.toString() == "Inserisci il nome" }
        check((ShadowDialog.getLatestDialog() as? PincodeDialog)?.isShowing != true) { "A PIN asked for an incomplete address" }
        wallet.typeInto("et_data_name", "Anna Rossi")
        wallet.tap(form.get(), "b_save")
        typePinOnDialog(Wallet.PIN)
        wallet.close(form)
        list.resume() // back on the list, which loads the addresses again
        wallet.waitFor("the address listed") {
            wallet.viewTexts(list.get()).containsAll(listOf("Anna Rossi", "Via Roma 1, 20121 Milano (MI), IT"))
        }
        // Deleted from its row, with the PIN.
        wallet.tap(list.get(), "btn_delete_address")
        typePinOnDialog(Wallet.PIN)
        wallet.waitFor("the address deleted") {
            wallet.viewTexts(list.get()).let { "Anna Rossi" !in it && it.count { text -> text == "Nessun indirizzo" } == 2 }
        }
        list.pause().stop().destroy()
    }

    /** Types [pin] on the keypad of the SDK's PIN dialog, once the server has given its layout. */
    private fun typePinOnDialog(pin: String) {
        var dialog: Dialog? = null
        wallet.waitFor("the PIN dialog") { dialog = (ShadowDialog.getLatestDialog() as? PincodeDialog)?.takeIf { it.isShowing }; dialog != null }
        fun key(digit: Char) = app.shownViews(dialog!!.window!!.decorView)
            .lastOrNull { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == "button_$digit" }
        wallet.waitFor("the PIN dialog's keypad") { key('1') != null }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        pin.forEach { digit ->
            checkNotNull(key(digit)) { "No key $digit" }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        wallet.waitFor("the PIN dialog closed") { !dialog!!.isShowing }
    }

    /** The code the SDK's PIN screen gives for [pin], typed on its keypad. */
    private fun authorize(sdk: Sparkling18, host: Activity, pin: String): AuthorizationCode {
        sdk.showAuthorization(host, 6)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = wallet.openStarted("the PIN's screen")
        wallet.waitFor("the PIN's keypad") { "OK" in wallet.viewTexts(screen.get()) }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        pin.forEach { wallet.tap(screen.get(), "button_$it") } // the keys by position: this keypad is in order
        wallet.waitFor("the PIN's code") { screen.get().isFinishing }
        val code = shadowOf(screen.get()).resultIntent?.getSerializableExtra(AuthorizationNavigationFragment.AUTHORIZATION_CODE)
        screen.pause().stop().destroy()
        return checkNotNull(code as? AuthorizationCode) { "No code from the PIN's screen" }
    }
}
