package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A card holder opens the bottle recycling dashboard from the sustainability hub. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CoripetTest {

    @get:Rule
    val app = AppRun(CONFIG)

    private val screen = Screen(app)

    @Test
    fun `a card holder accepts the notice and sees the bottles the card counted`() {
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        app.waitUntil("home's shortcuts", 90) { "Sostenibilità" in app.texts() }
        app.click("Sostenibilità")
        app.waitUntil("the sustainability initiatives") { "Ricicla le bottiglie" in app.texts() }
        app.click("Ricicla le bottiglie")
        // The first time, the user accepts the initiative's notice.
        app.waitUntil("the recycling notice") { "Informativa sul riciclo" in app.texts() }
        app.tap("Continua")
        // The first visit opens the tutorial.
        app.waitUntil("the recycling tutorial") { "Porta le bottiglie vuote in negozio." in app.texts() }
        app.tap("Salta")
        // The card's count from the backend, out of the coupon's threshold.
        screen.waitFor("the dashboard") { screen.viewTexts().let { "Bottiglie riciclate" in it && "0/10" in it } }
    }

    private companion object {
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The sustainability hub on, with the bottle recycling running: a coupon every 10 bottles. */
        val CONFIG = """
            {"sustainability": {"homepageAccess": true,
               "initiatives": {"coripet": {
                 "initiativeInfo": {"initiativeCode": "CORIPET", "grantsCredits": false,
                   "visibilityInterval": {"startDate": 0, "endDate": $FOREVER}},
                 "couponThreshold": 10}}}}
        """.trimIndent()
    }
}
