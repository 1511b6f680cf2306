package it.bravetro.app

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 20: coupons and the Offers tab, digital stamps, school vouchers, the Rewards tab, MiPremio. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RewardsTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `coupons from the Offers tab, the Rewards tab's gifts and a MiPremio prize`() {
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        app.waitUntil("home", 90) { "Offerte" in app.texts() }

        app.click("Offerte")
        app.waitUntil("the Offers menu") { "Volantini" in app.texts() && "Coupon" in app.texts() }
        app.click("Coupon")
        // The first visit opens the coupons tutorial.
        app.waitUntil("the coupons tutorial") { "Qui trovi i coupon riservati a te." in app.texts() }
        app.tap("Salta")
        app.waitUntil("the coupons") { "2 euro di sconto sulla pasta" in app.texts() }
        assertTrue(app.texts().toString(), "10% su frutta e verdura" in app.texts())
        app.click("2 euro di sconto sulla pasta")
        app.waitUntil("the coupon's detail") { "Sconto pasta" in app.texts() }

        app.back()
        app.back()
        app.waitUntil("the Offers menu again") { "Premi" in app.texts() }
        app.click("Premi")
        app.waitUntil("the gifts of the store") { "Catalogo premi" in app.texts() && "Raccolta bollini" in app.texts() }
        app.click("Catalogo premi")
        // A card holder whose store has no own catalogue goes straight to the prizes.
        app.waitUntil("the MiPremio prizes") { "Set di pentole" in app.texts() }
        app.click("Set di pentole")
        app.waitUntil("the prize's detail") { "Cinque pezzi in acciaio." in app.texts() }
    }

    private companion object {
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** Coupons on, and the stamps and school-vouchers collections running (catalogue digital-stamps.json). */
        val CONFIG = """
            {"couponingEnabled": true,
             "collections": {
               "visibilityInterval": {"startDate": 0, "endDate": $FOREVER},
               "collectionsList": {
                 "digitalStamps": {"idCollection": "COLL2024", "initiativeCode": "BOLLINI2024",
                   "initiativeStartDate": 0, "initiativeEndDate": $FOREVER, "hubCards": ["catalog", "yourStamps"]},
                 "vouchers": {"idCollection": "SCUOLE2024", "initiativeCode": "SV",
                   "initiativeStartDate": 0, "initiativeEndDate": $FOREVER, "hubCards": ["yourVouchers"]}}}}
        """.trimIndent()
    }
}
