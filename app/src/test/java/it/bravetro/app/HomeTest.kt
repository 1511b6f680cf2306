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
import java.util.Calendar
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home dashboard of a logged-in user, its dressing proposal and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeTest {

    // The app's dressings are on (remote config), so home proposes the birthday one on the user's birthday.
    @get:Rule
    val app = AppRun("""{"dressingEnabled": true}""")

    @Test
    fun `home shows the dashboard's widgets, proposes the birthday dressing and the bottom bar switches tabs`() {
        loginToHome()
        // Banners, the favourite store, the spotlight (the stand-in's catalogue) and the inbox counter (3 unread messages).
        val widgets = listOf("Settimana del fresco", "Nuovo negozio a Bologna", "Bravetro Superstore", "Via Roma 1 40121 Bologna", "Catalogo premi", "3")
        app.waitUntil("the home page's widgets") { app.texts().containsAll(widgets) }

        // Today is the user's birthday: the banner proposes the birthday dressing; once applied it is proposed no more.
        app.click("Un nuovo stile per la tua app")
        app.waitUntil("the dressing proposal") { "Buon compleanno, Anna!" in app.texts() }
        app.tap("Attiva")
        app.waitUntil("the dressing applied") { "Buon compleanno, Anna!" !in app.texts() && "Un nuovo stile per la tua app" !in app.texts() }

        app.click("Bottom bar profile")
        app.waitUntil("the profile tab") { "Anna Rossi" in app.texts() && "Impostazioni e privacy" in app.texts() }
        app.click("Bottom bar menu")
        app.waitUntil("the rewards tab") { "Raccolta bollini" in app.texts() && "I miei coupon" in app.texts() }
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
        // Born on this day 28 years ago (a multiple of four years, so that a 29 February stays a birthday).
        val birthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -28); add(Calendar.MINUTE, -5) }.timeInMillis
        app.call("PUT", "user", """{"birthDate":$birthDate}""", app.token("anna@example.com", "Password1!"))
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
