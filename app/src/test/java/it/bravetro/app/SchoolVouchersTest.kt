package it.bravetro.app

import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** School vouchers: credits given to a school found by its name are kept and shown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's screen: on Robolectric's default small one the search fields leave the results no room.
@Config(qualifiers = "w360dp-h800dp")
class SchoolVouchersTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `credits given to a school found by name are kept and shown`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        earnCredits("ABCDEFG", "HJKLMNP", "QRSTUVW")
        app.startAsNewUser("internal://redirect/school_vouchers")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the school vouchers", 90) { "DONA I BUONI" in app.texts() && "3" in app.texts() }
        // Without a favourite school the donation starts from the school search.
        app.click("DONA I BUONI")
        app.waitUntil("the school search") { "Cerca la scuola per nome o per comune." in app.texts() }

        // A name no school has finds nothing; the search waits for the typing to stop.
        app.type("Cerca la scuola", "zzz")
        app.waitUntil("no school found") { "Nessuna scuola trovata." in app.texts() }
        app.type("Cerca la scuola", "pascoli")
        app.waitUntil("the school found") { "Scuola primaria Giovanni Pascoli" in app.texts() && "Nessuna scuola trovata." !in app.texts() }
        check("Polisportiva Navigli" !in app.texts()) { app.texts() }
        app.click("Scuola primaria Giovanni Pascoli")
        // Saved as the favourite school, which the donation goes to.
        app.click("SALVA COME PREFERITA")
        app.waitUntil("the amount for the school") { app.texts().containsAll(listOf("Quanti buoni vuoi donare?", "Scuola primaria Giovanni Pascoli")) }
        app.waitUntil("the balance to donate") { selector("1", "3") }
        app.click("Dona tutti")
        app.waitUntil("all the vouchers chosen") { selector("3", "3") }
        app.click("DONA BUONI")
        app.waitUntil("the confirmation") { "Doni 3 buoni a Scuola primaria Giovanni Pascoli?" in app.texts() }
        app.tap("Conferma")
        // The donation's answer opens the thank-you page (which asks the Facebook SDK, started with the app, whether it can
        // share), and the backend keeps the donation.
        app.waitUntil("the thank-you page") {
            app.texts().containsAll(listOf("Donazione fatta", "3 buoni", "a Scuola primaria Giovanni Pascoli, Via delle Scuole 1", "TORNA AI TUOI BUONI"))
        }
        app.waitUntil("the donation kept") { spentCredits() == 3L }
    }

    /** Whether the amount selector shows [amount] out of [balance]. */
    private fun selector(amount: String, balance: String) = app.texts().windowed(3).any { it == listOf(amount, "/", balance) }

    /** The credits of the vouchers' initiative the user has given, as the backend keeps them. */
    private fun spentCredits(): Long {
        val token = app.token(EMAIL, PASSWORD)
        val card = JSONObject(app.call("GET", "user", null, token)).getString("fidelityCard")
        return JSONObject(app.call("GET", "user/balance-recovery?fidelityCard=$card&initiativeCode=BUONISCUOLA", null, token)).getLong("spentBalance")
    }

    /** Redeems collection codes for the user on the backend, as the sustainability hub does: each gives a credit of the vouchers' initiative. */
    private fun earnCredits(vararg codes: String) {
        val token = app.token(EMAIL, PASSWORD)
        val card = JSONObject(app.call("GET", "user", null, token)).getString("fidelityCard")
        codes.forEach { code ->
            app.call("POST", "jakala/validate-key-and-add-play",
                """{"qrCode":"$code","sustainabilityInitiativeCode":"BUONISCUOLA","fidelityCard":"$card"}""", token)
        }
        app.call("POST", "logout", "{}", token)
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The school vouchers running, with their credits' initiative. */
        val CONFIG = """
            {"collections": {
               "visibilityInterval": {"startDate": 0, "endDate": $FOREVER},
               "collectionsList": {
                 "vouchers": {"idCollection": "BUONISCUOLA", "initiativeCode": "BUONISCUOLA", "initiativeCodeForDaisies": "BUONISCUOLA",
                   "initiativeStartDate": 0, "initiativeEndDate": $FOREVER}}}}
        """.trimIndent()
    }
}
