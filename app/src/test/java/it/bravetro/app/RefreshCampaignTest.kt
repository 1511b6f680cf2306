package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The refresh campaign: a card holder who updates the data while it runs chooses a reward. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RefreshCampaignTest {

    @get:Rule
    val app = AppRun(CONFIG)

    private val panel = ProfilePanel(app)

    @Test
    fun `a card holder updates the data from the profile during the campaign and chooses a reward`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Profilo")
        app.waitUntil("the profile") { app.texts().any { it.equals("Dettagli", true) } }
        app.tap("Dettagli")
        app.waitUntil("the personal data") { "Dati personali" in app.texts() && "Cellulare" in app.texts() && "Anna" in app.texts() }

        panel.edit("Indirizzo" to "Via Roma", "Numero civico" to "12", "CAP" to "40121", "Cellulare" to PHONE)
        app.tap("Salva")
        app.waitUntil("the save confirmation") { "Salvare le modifiche?" in app.texts() }
        app.tap("Conferma")

        // The campaign asks for a reward before saving, then thanks.
        app.waitUntil("the reward choice") { "Scegli il tuo premio" in app.texts() && "Buono spesa" in app.texts() }
        app.click("Buono spesa")
        app.tap("Conferma")
        app.waitUntil("the thanks") { "Dati aggiornati" in app.texts() && "Grazie per aver aggiornato i tuoi dati." in app.texts() }
        val user = app.backendUser(EMAIL, PASSWORD)
        check(user.optString("mobilePhone") == PHONE && user.optString("postalCode") == "40121") { "The backend keeps $user" }
    }

    /** The user as the backend keeps it (GET user in a session of its own). */
    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val PHONE = "3331234567"

        const val FOREVER = 4102444800000L

        /** The refresh campaign runs, with the choice of a reward, for the data last updated before its start. */
        val CONFIG = """
            {"refreshCampaign": {"visibilityInterval": {"startDate": 1000, "endDate": $FOREVER},
                                 "couponChoiceVisibilityInterval": {"startDate": 1000, "endDate": $FOREVER}}}
        """.trimIndent()
    }
}
