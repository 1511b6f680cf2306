package it.bravetro.app

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 20, digital stamps: a donation to another card lowers the balance the backend keeps. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StampsDonationTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `stamps donated to another card lower the balance, a wrong card is refused`() {
        val friendCard = cardUser("bruno@example.com")
        cardUser("anna@example.com")
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        app.waitUntil("home", 90) { "Offerte" in app.texts() }

        app.click("Profilo")
        app.waitUntil("the profile's list") { "Raccolta bollini" in app.texts() }
        app.click("Raccolta bollini")
        app.waitUntil("the collections hub") { "Catalogo della raccolta" in app.texts() }
        app.click("Catalogo della raccolta")
        app.waitUntil("the collection's catalogue") { "Hai 20 bollini" in app.texts() }
        tap("I tuoi bollini")
        app.waitUntil("the balance and its movements") { "20" in app.texts() && "+20" in app.texts() }
        tap("Dona bollini")
        app.waitUntil("the amount to donate") { "Quanti bollini vuoi donare?" in app.texts() }
        app.waitUntil("the balance to donate") { selector("1", "20") }
        tap("Dona tutti")
        // The next screen gets the amount the selector shows (the screen before still shows the balance).
        app.waitUntil("all the stamps chosen") { selector("20", "20") }
        tap("Inserisci la carta")
        app.waitUntil("the beneficiary's card") { "Numero della carta" in app.texts() }

        // A card nobody holds is refused by the server.
        app.type("Numero della carta", "8000000000007")
        tap("Dona")
        app.waitUntil("the confirmation") { "Doni 20 bollini alla carta 8000000000007?" in app.texts() }
        tap("Conferma")
        app.waitUntil("the unknown card's error") { "Carta non trovata" in app.texts() }
        tap("Riprova")

        app.type("Numero della carta", friendCard)
        tap("Dona")
        app.waitUntil("the confirmation") { "Doni 20 bollini alla carta $friendCard?" in app.texts() }
        tap("Conferma")
        app.waitUntil("the thank-you page") { "Hai donato 20 bollini alla carta $friendCard." in app.texts() }
        tap("Torna ai tuoi bollini")
        app.waitUntil("the lowered balance and the donation among the movements") { "0" in app.texts() && "-20" in app.texts() }
    }

    /** Whether the amount selector shows [amount] out of [balance]. */
    private fun selector(amount: String, balance: String) = app.texts().windowed(3).any { it == listOf(amount, "/", balance) }

    /** Registers and confirms [email] with a new digital card, and returns the card's number. */
    private fun cardUser(email: String): String {
        call("POST", "user", null, """{"email":"$email","password":"$PASSWORD","name":"Anna","surname":"Rossi","anacanId":"000101","dematerializedCardRequired":true}""")
        val link = Uri.parse(app.backend.outbox().last { it.to() == email }.link())
        call("PUT", "email", null, """{"fromAddress":"$email","cce":"${link.getQueryParameter("cce")}"}""")
        val token = JSONObject(call("POST", "login/token", null, """{"email":"$email","password":"$PASSWORD"}""")).getString("tokenId")
        val card = JSONObject(call("GET", "user", token, null)).getString("fidelityCard")
        call("POST", "logout", token, "{}")
        return card
    }

    private fun call(method: String, path: String, token: String?, body: String?): String {
        val connection = URL(app.backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Notification-Url", "https://app.bravetro.it/email-confirmed")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        check(connection.responseCode in 200..299) { "$method $path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }

    /** Taps the control that shows [text] in any case (buttons show their label uppercased). */
    private fun tap(text: String) = app.click(app.texts().firstOrNull { it.equals(text, ignoreCase = true) } ?: text)

    private companion object {
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The stamps collection running (catalogue digital-stamps.json). */
        val CONFIG = """
            {"collections": {
               "visibilityInterval": {"startDate": 0, "endDate": $FOREVER},
               "collectionsList": {
                 "digitalStamps": {"idCollection": "COLL2024", "initiativeCode": "BOLLINI2024",
                   "initiativeStartDate": 0, "initiativeEndDate": $FOREVER, "hubCards": ["catalog", "yourStamps"]}}}}
        """.trimIndent()
    }
}
