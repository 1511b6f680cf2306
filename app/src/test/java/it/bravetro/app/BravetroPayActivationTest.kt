package it.bravetro.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.viewpager.widget.ViewPager
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.managers.preferences.impl.DeviceIdentifierPreference
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.UUID

/**
 * A card holder activates BravetroPay (phone number, PIN created twice,
 * code by text message), then in the wallet's settings finds the fingerprint offered and off and
 * chooses a new PIN; then (the device change) moves the wallet to a new phone with a code by text
 * message and the PIN, and turns the wallet off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class BravetroPayActivationTest {

    @get:Rule
    val app = AppRun(Wallet.REMOTE_CONFIG)

    private val wallet = Wallet(app)

    @Test
    fun `a card holder activates the wallet with a new PIN and the code sent by text message, changes the PIN, moves the wallet to a new phone and turns it off`() {
        wallet.openLanding()
        wallet.activate(wrongCodePastedFirst = true)
        // The wallet home: BravetroPay with its switch on.
        wallet.waitFor("the wallet home") { wallet.switchOn() && "BravetroPay" in app.texts() }

        // The wallet's settings, from the home's menu, once the home has asked the server for the cards.
        app.waitUntil("the wallet home's offer of a card") { "AGGIUNGI UNA CARTA" in app.texts() && "Tb description more" in app.texts() }
        app.click("Tb description more")
        val settings = wallet.openStarted("the settings")
        // The fingerprint: offered for the PIN's place, off (it was not chosen at the activation).
        wallet.clickView("Impronta digitale")
        wallet.waitFor("the fingerprint's setting") { "Usa l'impronta digitale al posto del PIN" in wallet.viewTexts(settings.get()) }
        val fingerprint = wallet.view(settings.get(), "s_fingerprint_enabled") as CompoundButton
        check(fingerprint.isEnabled && !fingerprint.isChecked) { "The fingerprint's switch is not off and usable" }
        wallet.tap(settings.get(), "b_cancel")
        // A new PIN: the old one is dropped and chosen again on the activation's keypad, with a new code by text message.
        wallet.clickView("Recupera il PIN")
        wallet.clickView("Continua")
        app.waitUntil("the device's security") { "3331234567" in app.texts() && "Proteggi il tuo dispositivo" in app.texts() }
        app.tap("Avanti")
        val activation = wallet.openStarted("the new PIN's activation")
        wallet.waitFor("the PIN's keypad") { "Scegli il tuo PIN" in wallet.viewTexts(activation.get()) }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.createPin("2468")
        wallet.clickView("Fine")
        wallet.finish(activation, settings.get())
        wallet.close(settings)
        wallet.waitFor("the wallet home") { wallet.switchOn() && "BravetroPay" in app.texts() }

        // A new phone (its own device id; the wallet stays enrolled on the old one): the wallet is off
        // there, and switched on it is moved with a code by text message and the PIN (a wrong one refused).
        Sparkling18.coreManager.preferencesManager.store(UUID.randomUUID().toString(), DeviceIdentifierPreference())
        Sparkling18.coreManager.deviceCore.setDeviceValidation("")
        val sent = app.payServer.outbox().size
        // As at the activation, a tap while the landing settles may be lost: the user goes back and taps again.
        for (attempt in 1..4) {
            app.back()
            if (attempt > 1) app.pause(5_000)
            wallet.open(tutorial = false)
            wallet.waitFor("the wallet off on the new phone") {
                app.nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
            }
            wallet.toggleSwitch()
            val shown = runCatching {
                app.waitUntil("the device's security", 15) { "3331234567" in app.texts() && "Proteggi il tuo dispositivo" in app.texts() }
            }
            if (shown.isSuccess) break
            if (attempt == 4) shown.getOrThrow()
        }
        app.tap("Avanti")
        val move = wallet.openStarted("the device change")
        wallet.clickView("Chiudi") // the notice: the wallet is off on the old phone now
        wallet.waitFor("the code's text message") { app.payServer.outbox().size > sent }
        wallet.typeInto("ov_otp", app.payServer.outbox().last().code())
        wallet.waitFor("the PIN") { wallet.hasField("keyboardEditText") }
        wallet.pause() // the keypad's layout comes from the server meanwhile
        wallet.typeInto("keyboardEditText", Wallet.PIN)
        wallet.waitFor("the refusal") { "PIN errato" in wallet.viewTexts() && wallet.hasField("keyboardEditText") }
        wallet.pause()
        wallet.typeInto("keyboardEditText", "2468")
        wallet.clickView("Non ora") // fingerprints offered for the payments: not now
        wallet.waitFor("the wallet moved") { "Il tuo wallet è attivo. Ora puoi aggiungere una carta." in wallet.viewTexts() }
        wallet.clickView("Fine")
        wallet.finish(move)
        wallet.waitFor("the wallet home on the new phone") { wallet.switchOn() && "BravetroPay" in app.texts() }

        // The wallet turned off from its switch, once the user confirms.
        wallet.toggleSwitch()
        app.waitUntil("the confirmation") { "Vuoi disattivare BravetroPay?" in app.texts() }
        app.tap("Disattiva")
        // Off once the server has disabled the wallet on this phone: no cards offered, no menu.
        app.waitUntil("the wallet off") {
            app.texts().let { "Vuoi disattivare BravetroPay?" !in it && "AGGIUNGI UNA CARTA" !in it && "Tb description more" !in it } && !wallet.switchOn()
        }
    }
}

/**
 * What the mobile-payment tests share: a card holder up to BravetroPay's landing, the wallet's
 * activation, and the SDK's classic screens (views in activities the app starts for a result).
 */
internal class Wallet(private val app: AppRun) {

    companion object {
        /** The BravetroPay icon is on in the remote config. */
        const val REMOTE_CONFIG = """{"isBravetroPayIconActive": true}"""
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val PIN = "1357"
    }

    /** The SDK's activities started so far, newest last. */
    private val started = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()

    /** A registered user with a loyalty card logs in and opens BravetroPay from the card button, past its tutorial. */
    fun openLanding() {
        app.newUser(EMAIL, PASSWORD)
        app.giveCard(EMAIL, PASSWORD, "8001234567897")
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        open(tutorial = true)
    }

    /** From home, opens BravetroPay from the card button, past its tutorial the first time. */
    fun open(tutorial: Boolean) {
        app.waitUntil("home") { "Settimana del fresco" in app.texts() }
        // The wallet's state is asked on each opening; the app logs the wallet out on each update of
        // the user while it is off, and such a logout may drop the session of the question under
        // way: the landing then says so, and the user opens it again.
        for (attempt in 1..3) {
            app.tapNear(app.texts().first { it == "Carte" || it == "mobileapp_label_navbar_your_cards" })
            app.waitUntil("the card shortcuts") { "BravetroPay" in app.texts() }
            app.click("BravetroPay")
            if (attempt == 1 && tutorial) {
                waitFor("the tutorial") { "Salta" in app.texts() }
                app.click("Salta")
            }
            waitFor("the landing's switch") { switchShown() || "OK, HO CAPITO" in app.texts() }
            if (switchShown()) return
            app.click("OK, HO CAPITO")
            waitFor("home") { "Bottom bar home" in app.texts() && "OK, HO CAPITO" !in app.texts() }
        }
        throw AssertionError("The landing failed three times")
    }

    /**
     * Switches the wallet on: the phone number, the PIN created twice on the keypad, the code sent
     * by text message ([wrongCodePastedFirst]: a wrong one pasted at once refused first), no fingerprint; [done] leaves the
     * activation's last screen for the landing.
     */
    fun activate(done: Boolean = true, wrongCodePastedFirst: Boolean = false): ActivityController<out Activity> {
        // A tap while the landing is still settling (the wallet logged out on each update of the user while it is off,
        // which may drop the session of the landing's question) may be lost, as on a phone: the user goes back, waits
        // a moment, opens it again and taps again.
        for (attempt in 1..4) {
            toggleSwitch()
            val shown = runCatching { waitFor("the device's security", 15) { "Aggiungi un numero di telefono" in app.texts() } }
            if (shown.isSuccess) break
            if (attempt == 4) shown.getOrThrow()
            app.back()
            app.pause(5_000)
            open(tutorial = false)
        }
        app.tapNear("Aggiungi un numero di telefono")
        waitFor("the phone number dialog") { "Cellulare" in app.texts() }
        app.type("Cellulare", "3331234567")
        app.click(app.texts().last { it.equals("Salva", ignoreCase = true) })
        waitFor("the number") { "3331234567" in app.texts() && "Cellulare" !in app.texts() }
        app.click("AVANTI")
        val activation = openStarted("the activation")
        waitFor("the PIN's keypad") { "Scegli il tuo PIN" in viewTexts() }
        pause() // the keypad's layout comes from the server meanwhile
        typeInto("et_fake_pin", PIN)
        waitFor("the PIN's confirmation") { "Conferma il PIN" in viewTexts() }
        // A confirmation that differs is refused, and the PIN is chosen again.
        typeInto("et_fake_pin", "2468")
        waitFor("the refusal") { "Attenzione, i due PIN CODE devono corrispondere" in viewTexts() }
        createPin(PIN, wrongCodePastedFirst)
        if (done) {
            clickView("Fine")
            finish(activation)
        }
        return activation
    }

    /**
     * On the activation's keypad, chosen anew: [pin] typed and confirmed, the code sent by text
     * message ([wrongCodePastedFirst]: a wrong one pasted at once refused first), no fingerprint, up to the wallet active.
     */
    fun createPin(pin: String, wrongCodePastedFirst: Boolean = false) {
        val sent = app.payServer.outbox().size
        typeInto("et_fake_pin", pin)
        waitFor("the PIN's confirmation") { "Conferma il PIN" in viewTexts() }
        typeInto("et_fake_pin", pin)
        waitFor("the code's text message") { app.payServer.outbox().size > sent }
        val code = app.payServer.outbox().last().code()
        if (wrongCodePastedFirst) {
            // Pasted in one edit, the code is checked as when its last digit is typed.
            typeInto("ov_otp", code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""), atOnce = true)
            waitFor("the code refused") { "Codice di verifica errato" in viewTexts() }
            typeInto("ov_otp", "", atOnce = true)
        }
        typeInto("ov_otp", code)
        // Fingerprints are offered for the payments: not now.
        clickView("Non ora")
        waitFor("the wallet active") { "Il tuo wallet è attivo. Ora puoi aggiungere una carta." in viewTexts() }
    }

    /** Lets the app run for [seconds], as a user reads the screen. */
    fun pause(seconds: Long = 2) {
        val end = System.currentTimeMillis() + seconds * 1000
        waitFor("a pause") { System.currentTimeMillis() > end }
    }

    /** Waits as AppRun does, laying out and drawing the classic screens too, and tells what they show if it fails. */
    fun waitFor(what: String, seconds: Long = 60, condition: () -> Boolean) {
        try {
            app.waitUntil(what, seconds) {
                WindowManagerGlobal.getInstance().windowViews.filter { it.width > 0 && it.height > 0 }
                    .forEach { runCatching { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) } }
                condition()
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the views show: ${viewTexts()}")
        }
    }

    /** Whether the landing's switch is on. */
    fun switchOn() = app.nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

    private fun switchShown() = app.nodes().any { SemanticsProperties.ToggleableState in it.config }

    /** Taps the landing's switch. */
    fun toggleSwitch() {
        app.nodes().last { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activity the app has asked for (the phone starts it), once it has. */
    fun openStarted(what: String): ActivityController<out Activity> {
        var intent: Intent? = null
        waitFor(what) {
            // A start for a result is listed twice: for the activity and for the whole app.
            intent = shadowOf(app.activity).nextStartedActivityForResult?.intent
                ?.also { shadowOf(app.activity.application).nextStartedActivity }
                ?: shadowOf(app.activity.application).nextStartedActivity
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { started += it to intent!! }
    }

    /**
     * The user's Bravetro cards [pans] (each with its own PIN of 5 digits), which the activation's last screen offers:
     * the one at [chosen] (the offer swiped to it) enrolled with its PIN, [wrongPinFirst] refused first, up to its
     * confirmation and the wallet that holds it; then, given the [activation], back to the app.
     */
    fun addBravetroCard(
        activation: ActivityController<out Activity>? = null,
        pans: List<String> = listOf("6001230000000005"),
        chosen: Int = 0,
        wrongPinFirst: Boolean = false,
    ) {
        pans.forEach { app.payServer.addRetailerCard(userId(), it, "Anna", "Rossi", "13579", 50000) }
        clickView("Aggiungi carta")
        waitFor("the Bravetro cards offered") { viewTexts().containsAll(pans.map(::masked)) }
        repeat(chosen) {
            val pager = app.shownViews().filterIsInstance<ViewPager>().last()
            val page = pager.currentItem
            drag(pager, pager.width * 0.8f, pager.width * 0.1f)
            waitFor("the next card offered") { pager.currentItem == page + 1 }
        }
        clickView("Attiva la carta")
        waitFor("the card's data") { "Carta Insieme Più" in viewTexts() }
        clickView("Avanti")
        if (wrongPinFirst) {
            typeCardPin("97531")
            waitFor("the refusal") { "PIN errato" in viewTexts() && hasField("keyboardEditText") }
        }
        typeCardPin("13579")
        waitFor("the card activated") { viewTexts().containsAll(listOf("Carta attivata", "La carta è stata aggiunta al wallet")) }
        clickView("Continua")
        waitFor("the card in the wallet") { viewTexts().any { it.trim() == masked(pans[chosen]) } }
        activation?.let { (it.get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
    }

    /** Types the card's [pin] on its keypad, once the PIN's screen tells its length. */
    private fun typeCardPin(pin: String) {
        waitFor("the card's PIN") { hasField("keyboardEditText") && "Inserisci il PIN di 5 cifre della tua carta" in viewTexts() }
        check(viewTexts().none { "%" in it }) { "The card's PIN screen shows ${viewTexts()}" }
        pause() // the keypad's layout comes from the server meanwhile
        typeInto("keyboardEditText", pin)
    }

    /** A card's number as the wallet shows it. */
    fun masked(pan: String) = "**** **** **** " + pan.takeLast(4)

    /** Once [controller]'s activity has finished, lets it go. */
    fun close(controller: ActivityController<out Activity>) {
        waitFor("the activity to finish") { controller.get().isFinishing }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Once [controller]'s activity has finished, hands its result to the screen that started it ([to]), as the phone does. */
    fun finish(controller: ActivityController<out Activity>, to: Activity = app.activity) {
        waitFor("the activity to finish") { controller.get().isFinishing }
        val intent = started.first { it.first === controller }.second
        val shadow = shadowOf(controller.get())
        controller.pause().stop().destroy()
        shadowOf(to).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts that [activity]'s classic views show, top to bottom. */
    fun viewTexts(activity: Activity): List<String> = app.shownViews(activity.window.decorView)
        .mapNotNull { (it as? TextView)?.text?.toString() }.filter(String::isNotBlank)

    /** The texts that classic views show, top to bottom. */
    fun viewTexts(): List<String> = app.shownViews()
        .mapNotNull { (it as? TextView)?.text?.toString() }.filter(String::isNotBlank)

    /** Whether a classic text field with the resource name [id] is on the screen (shown, or the hidden input of a keypad). */
    fun hasField(id: String) = app.shownViews().filterIsInstance<ViewGroup>()
        .flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.filterIsInstance<EditText>()
        .any { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }

    /** Types [value] into the classic text field with the resource name [id], as the keyboard does ([atOnce]: pasted in one edit). */
    fun typeInto(id: String, value: String, atOnce: Boolean = false) {
        var field: EditText? = null
        waitFor("the field $id") {
            field = app.shownViews().filterIsInstance<ViewGroup>()
                .flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.filterIsInstance<EditText>()
                .lastOrNull { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }
            field != null
        }
        // Key by key, as the keyboard types: the screens check the code when its last digit comes.
        field!!.requestFocus()
        if (atOnce) {
            field!!.setText(value)
            shadowOf(Looper.getMainLooper()).idle()
        } else value.forEach {
            field!!.text.append(it.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Leaving the field, as the next tap does: forms check a field when it loses the focus.
        if (field!!.hasFocus()) field!!.clearFocus() else field!!.onFocusChangeListener?.onFocusChange(field, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Slides the pay button from its thumb to its end, as a finger does; the slider. */
    fun slideToPay(): SeekBar {
        val bar = app.shownViews()
            .first { it.javaClass.simpleName == "SlideToPayView" }.let(app::shownViews).filterIsInstance<SeekBar>().first()
        drag(bar, 1f, bar.width.toFloat())
        return bar
    }

    /** Drags a finger across [view] at half its height, from [fromX] to [toX] (its own coordinates): down, moves, up. */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220L, MotionEvent.ACTION_UP, toX, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the card's expiry on the date picker that a tap on its field opens. */
    fun pickExpiry(year: Int, month: Int) {
        val field = app.shownViews()
            .first { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == "et_card_expire_date" }
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        var picker: DatePicker? = null
        waitFor("the date picker") {
            picker = app.shownViews().filterIsInstance<DatePicker>().lastOrNull()
            picker != null
        }
        picker!!.updateDate(year, month - 1, 1)
        clickView("Conferma")
    }

    /** Taps the classic view that shows [text], or its nearest parent that takes a tap. */
    fun clickView(text: String) {
        waitFor("\"$text\"") { text in viewTexts() }
        var view: View? = app.shownViews()
            .last { (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "Nothing to tap around \"$text\"" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown view with the resource name [id] in [activity]. */
    fun view(activity: Activity, id: String): View {
        var found: View? = null
        waitFor("the view $id") {
            found = app.shownViews(activity.window.decorView).lastOrNull { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }
            found != null
        }
        return found!!
    }

    /** Taps the view with the resource name [id] in [activity] (an icon without a text). */
    fun tap(activity: Activity, id: String) {
        view(activity, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user's id, which the wallet knows them by. */
    fun userId(): String = app.backendUser(EMAIL, PASSWORD).getString("userId")
}

/** The phone's push registration (Google Play services, which the run has not): this phone's token. */
@Implements(FirebaseMessaging::class)
class PushToken {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult("push-token-of-this-phone")
}
