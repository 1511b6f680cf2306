package it.bravetro.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Coupons and the Offers tab, digital stamps, school vouchers, the Rewards tab, MiPremio and its filter. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RewardsTest {

    @get:Rule
    val app = AppRun(CONFIG)

    private val screen = Screen(app)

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
        app.waitUntil("the MiPremio prizes") { "Set di pentole" in app.texts() && "Buono spesa 10 euro" in app.texts() }
        // The header shows the card's balance, none yet.
        app.assertShows("Il tuo saldo", "0 punti")
        // The prizes filtered by a category picked in the filter's dialog.
        tapFilterButton()
        screen.waitFor("the filter's categories") { screen.viewTexts().let { "Categoria" in it && it.any { text -> text.startsWith("Mostra i risultati") } } }
        screen.clickView("Categoria")
        screen.waitFor("the categories") { "Casa" in screen.viewTexts() }
        app.tapRow("Casa")
        // The button counts the prizes of the category once the app has filtered them.
        screen.waitFor("the category picked") { "(1) Casa" in screen.viewTexts() && "Mostra i risultati (1)" in screen.viewTexts() }
        screen.clickView("Mostra i risultati (1)")
        app.waitUntil("the prizes of the category") { "Set di pentole" in app.texts() && "Buono spesa 10 euro" !in app.texts() }
        app.click("Set di pentole")
        app.waitUntil("the prize's detail") { "Cinque pezzi in acciaio." in app.texts() }
    }

    /** Taps the list's round filter button (an icon without a label, floating at the bottom), once it is there. */
    private fun tapFilterButton() {
        fun SemanticsNode.labelled(): Boolean = SemanticsProperties.Text in config || SemanticsProperties.ContentDescription in config ||
            children.any { it.labelled() }
        var button: SemanticsNode? = null
        app.waitUntil("the filter button") {
            button = app.nodes().lastOrNull { node ->
                SemanticsActions.OnClick in node.config && !node.labelled() &&
                    node.boundsInRoot.let { it.width >= 48f && it.width == it.height && it.top > 200f }
            }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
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
