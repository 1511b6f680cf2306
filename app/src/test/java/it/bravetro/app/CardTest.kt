package it.bravetro.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.BravetroFirebaseMessagingService
import it.bravetro.app.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Add a loyalty card, from the bar's card button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a user adds a physical card by its number and then holds it, a wrong number refused`() {
        loginToHome()
        app.tapNear("Carte")
        app.waitUntil("the card shortcuts") { "Aggiungi una carta" in app.texts() }
        app.click("Aggiungi una carta")
        // The scanner is offered first (a camera, which the run has not): the number is typed instead.
        app.waitUntil("the scanner offer") { "INSERISCI A MANO" in app.texts() }
        app.click("INSERISCI A MANO")
        app.waitUntil("the card's data") { "Numero carta*" in app.texts() && "INSERISCI A MANO" !in app.texts() }
        listOf("Aggiungi la tua carta", "Passaggio 1 di 3", "Nome*", "Cognome*", "Data di nascita*", "VERIFICA LA CARTA", "CONTINUA")
            .forEach { assertTrue(app.texts().toString(), it in app.texts()) }

        // A number whose check digit is wrong: the backend refuses the card.
        app.type("Numero carta*", "8001234567890")
        app.type("Nome*", "Anna")
        app.type("Cognome*", "Rossi")
        app.click("Data di nascita*")
        app.waitUntil("the date picker") { "Conferma" in app.texts() }
        pickDay("1")
        app.click("Conferma")
        app.waitUntil("the birth date") { "Conferma" !in app.texts() }
        app.click("VERIFICA LA CARTA")
        app.waitUntil("the refusal") { "Il numero della carta non è valido." in app.texts() }

        // The right number passes the check, and the card is the user's after the credentials and the agreements.
        app.type("Numero carta*", "8001234567897")
        app.click("VERIFICA LA CARTA")
        app.waitUntil("the check") { "I dati sono corretti." in app.texts() }
        app.click("CONTINUA")
        app.waitUntil("the credentials") { "Conferma la password" in app.texts() }
        // The credentials are the second of the three steps.
        assertTrue(app.texts().toString(), "Passaggio 2 di 3" in app.texts())
        // The profile's e-mail is offered for the card.
        app.click("Scegli l'indirizzo e-mail del tuo profilo")
        app.waitUntil("the e-mails") { "anna@example.com" in app.texts() }
        app.click("anna@example.com")
        app.waitUntil("the e-mail chosen") { "Campo obbligatorio" !in app.texts() && "anna@example.com" in app.texts() }
        app.type("Password", "Password1!")
        app.type("Conferma la password", "Password1!")
        // The continue button takes taps while the form is incomplete too (it then points at the missing field).
        settle()
        app.click("CONTINUA")
        app.waitUntil("the agreements") { "CONFERMA" in app.texts() && "Sì" in app.texts() }
        // Each consent is a pair of radio buttons, each before its label.
        app.answerAll("Sì")
        settle()
        app.click("CONFERMA")
        app.waitUntil("the card added") { "Carta aggiunta" in app.texts() }
        app.click("CONTINUA")

        // The card is the user's now: the card button shows it as a barcode.
        app.waitUntil("home") { "Bottom bar home" in app.texts() && "Carte" in app.texts() }
        app.tapNear("Carte")
        app.waitUntil("the card shortcut") { "La tua Carta Insieme" in app.texts() }
        app.click("La tua Carta Insieme")
        app.waitUntil("the barcode") { "8001234567897" in app.texts() }
    }

    /** Lets the form take in what was typed before a tap. */
    private fun settle() {
        val start = System.currentTimeMillis()
        app.waitUntil("the form to settle") { System.currentTimeMillis() - start > 1500 }
    }

    /** Picks the [day] of the month the date picker shows: its cell reads the whole date, e.g. "Tuesday, December 1, 2026". */
    private fun pickDay(day: String) {
        val pattern = Regex("(^|\\D)$day(\\D|$).*\\d{4}|\\d{4}.*(^|\\D)$day(\\D|$)")
        val cell = app.nodes().last { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { pattern.containsMatchIn(it.text) }
        }
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new user logs in through the login screen, up to Home and its data. */
    private fun loginToHome() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
