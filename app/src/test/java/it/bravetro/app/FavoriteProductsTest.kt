package it.bravetro.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A leaflet's products and a product's detail; a favourite added there, listed in the favourites. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FavoriteProductsTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a product of the leaflet is added to the favourites and listed there`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("home", 90) { "Offerte" in app.texts() }
        app.click("Offerte")
        app.waitUntil("the offers menu") { "Volantini" in app.texts() }
        app.click("Volantini")
        app.waitUntil("the store's leaflets") { "Vedi i prodotti" in app.texts() }
        app.click("Vedi i prodotti")
        // The first visit opens the leaflet's tutorial.
        app.waitUntil("the leaflet's tutorial") { "Salta" in app.texts() }
        app.click("Salta")
        // The products of the leaflet: those of another promotion (3x2) in their carousel, then the grid.
        app.waitUntil("the leaflet's products") { app.texts().containsAll(listOf("Prodotti del volantino", "3x2", "Latte intero 1 l")) }
        app.scrollTo("Mele golden 1 kg", "Latte intero 1 l")

        // A product's detail.
        app.click("Mele golden 1 kg")
        app.waitUntil("the product's detail") { "Mele golden di montagna." in app.texts() }
        app.back()
        app.waitUntil("the leaflet's products again") { "Mele golden 1 kg" in app.texts() && "Mele golden di montagna." !in app.texts() }

        // Its heart adds it to the favourites, listed with the store's on their leaflet tab.
        tapHeart("Mele golden 1 kg")
        // The backend has it once the call has returned (the heart alone shows it on the card).
        app.pause(3000)
        app.back()
        app.back()
        app.click("Bottom bar profile")
        app.scrollTo("Prodotti preferiti")
        app.click("Prodotti preferiti")
        app.waitUntil("the favourite products") { "DAL VOLANTINO" in app.texts() }
        app.click("DAL VOLANTINO")
        app.waitUntil("the product among the favourites") { "Mele golden 1 kg" in app.texts() }

        // Its heart there takes it off again: gone from the list at once, and when the favourites are opened next.
        tapHeart("Mele golden 1 kg")
        app.waitUntil("the product gone from the favourites") {
            app.texts().let { "Non hai prodotti preferiti dal volantino." in it && "Mele golden 1 kg" !in it }
        }
        app.back()
        app.click("Prodotti preferiti")
        app.waitUntil("the favourite products again") { "DAL VOLANTINO" in app.texts() }
        app.click("DAL VOLANTINO")
        app.waitUntil("no favourite from the leaflet") { "Non hai prodotti preferiti dal volantino." in app.texts() }
        app.pause(2000)
        check("Mele golden 1 kg" !in app.texts()) { app.texts() }
    }

    /** Taps the heart on the card of the product [name]: the nearest control beside its name, not around it. */
    private fun tapHeart(name: String) {
        val label = app.nodes().first { it.shows(name) }
        val around = generateSequence(label.parent) { it.parent }.toList()
        val aroundIds = around.map { it.id }.toSet()
        val heart = around.firstNotNullOf { scope ->
            scope.walk().firstOrNull { SemanticsActions.OnClick in it.config && it.id !in aroundIds && it.id != label.id }
        }
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun SemanticsNode.walk(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walk() }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"

        /** Online shopping shown to the store's customers: the favourite products among the profile's items. */
        val CONFIG = """
            {"newECommerce": {"onlineShoppingVisibilityInterval": {"startDate": 0, "endDate": 4102444800000}}}
        """.trimIndent()
    }
}
