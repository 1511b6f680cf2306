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

/** Issue 18, job 1: the home dashboard of a logged-in user and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `home shows the dashboard's widgets and the bottom bar switches tabs`() {
        loginToHome()
        // Banners, the favourite store, the spotlight (the stand-in's catalogue) and the inbox counter (3 unread messages).
        val widgets = listOf("Settimana del fresco", "Nuovo negozio a Bologna", "Bravetro Superstore", "Via Roma 1 40121 Bologna", "Catalogo premi", "3")
        app.waitUntil("the home page's widgets") { app.texts().containsAll(widgets) }

        app.click("Bottom bar offers")
        app.waitUntil("the offers tab") { "Settimana del fresco" !in app.texts() && "Volantini" in app.texts() }
        app.click("Bottom bar home")
        app.waitUntil("home again") { "Settimana del fresco" in app.texts() }

        // The bar's button opens the BravetroPay and card shortcuts (a user without a card: add one).
        app.tapNear("Carte")
        app.waitUntil("the card shortcuts") { "Aggiungi una carta" in app.texts() }
        assertTrue(app.texts().toString(), "BravetroPay" in app.texts())
    }

    /** A new user logs in through the login screen, up to Home and its data. */
    private fun loginToHome() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
