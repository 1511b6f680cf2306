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

/** Issue 17, job 1: add a loyalty card, from the bar's card button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the card button leads a user without a card to the add-card form`() {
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
    }

    /** A new user logs in through the login screen, up to Home and its data. */
    private fun loginToHome() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
