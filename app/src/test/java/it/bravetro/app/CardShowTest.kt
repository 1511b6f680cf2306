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

/** Issue 17, job 3: the card button shows the user's card as a barcode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardShowTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the card button shows the user's card as a barcode with its points`() {
        app.newUser("anna@example.com", "Password1!")
        giveCard("anna@example.com", "Password1!", "8001234567897")
        loginToHome(registered = true)
        app.tapNear(app.texts().first { it == "Carte" || it == "mobileapp_label_navbar_your_cards" })
        app.waitUntil("the card shortcut") { "La tua Carta Insieme" in app.texts() }
        app.click("La tua Carta Insieme")
        // ZXing draws the number, which the barcode image carries as its description.
        app.waitUntil("the barcode") { "8001234567897" in app.texts() }
        // The points of the year: the stand-in's welcome points.
        app.waitUntil("the points") { "100" in app.texts() && "I tuoi punti di quest'anno" in app.texts() }

        // The card's movements: points and expenses by month.
        app.click("VAI AI MOVIMENTI")
        val detail = listOf("Dettaglio carta", "LA TUA CARTA", "MOVIMENTI", "Saldo punti")
        app.waitUntil("the card's detail") { app.texts().containsAll(detail) }
    }

    /** The user's physical card, checked and associated through the backend's card calls, as at a till. */
    private fun giveCard(email: String, password: String, cardCode: String) {
        val token = call("POST", "login/token", """{"email":"$email","password":"$password"}""")["tokenId"].asText()
        val check = call("POST", "card-check", """{"cardCode":"$cardCode","name":"Anna","surname":"Rossi","birthDate":631152000000}""")
        call("PUT", "associate-card", """{"cardCode":"$cardCode","digitalSign":"${check["digitalSign"].asText()}"}""", token)
    }

    private fun call(method: String, path: String, body: String, token: String? = null): com.fasterxml.jackson.databind.JsonNode {
        val connection = java.net.URL(app.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode in 200..299) { "$method $path: ${connection.responseCode}" }
        return com.fasterxml.jackson.databind.ObjectMapper().readTree(connection.inputStream)
    }

    /** A new user (or [registered] already) logs in through the login screen, up to Home and its data. */
    private fun loginToHome(registered: Boolean = false) {
        if (!registered) app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.waitUntil("home") { "Settimana del fresco" in app.texts() && "3" in app.texts() }
    }
}
