package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * BravetroDays: a card holder of the initiative's cluster taps its home banner and
 * the page shows the credits the backend keeps for the card (catalogue initiatives.json: 47), the
 * coupons they are worth by the config's cluster (a 5 € coupon every 20 credits) and, on "Scopri di
 * più", how the initiative works.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BravetroDaysTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a card holder opens BravetroDays from home and sees the credits and coupons the backend gives`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("home's banners", 90) { "Settimana del fresco" in app.texts() }
        app.swipeBannersTo("Bravetro Days")
        app.click("Bravetro Days")

        // 47 credits: 2 coupons (40), 13 to the next one (60), 2 x 5 € in all.
        app.waitUntil("the BravetroDays page") { "Ogni 20 crediti ricevi un buono spesa." in app.texts() }
        app.assertShows("1 € di spesa = 1 credito", "I tuoi crediti", "47", "Al prossimo buono", "13",
            "buoni spesa", "2", "Per un totale di", "10€", "Ogni buono vale su una spesa minima di 30 €.")

        app.tap("Scopri di più")
        app.waitUntil("how the initiative works") {
            "Ogni 20 crediti ricevi un buono da 5 €, da usare su una spesa minima di 30 €." in app.texts()
        }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** Coupons on (they give the user's cluster, "standard"), and BravetroDays running for that cluster. */
        val CONFIG = """
            {"couponingEnabled": true,
             "bravetroDays": {"initiativeCode": "BRAVETRODAYS",
               "accumulationPhaseInterval": {"startDate": 0, "endDate": $FOREVER},
               "clustersMap": {"standard": {"thresholdValue": 20, "couponValue": 5, "euroPerCredit": 1,
                 "creditPerEuro": 1, "minShoppingEuro": 30}}}}
        """.trimIndent()
    }
}
