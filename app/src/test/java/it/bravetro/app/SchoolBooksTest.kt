/*
 * Opens the school books page through an internal redirect link, logs in a new user, and checks
 * that the page shows its reservation info. It then opens the store locator and searches an
 * address, which the PlacesGeocoder shadow resolves. The store list is read from the locator's own
 * window with textsIn, while the other waits read app.texts().
 */
package it.bravetro.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The services menu: the school books reservation and the stores that take it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class SchoolBooksTest {

    @get:Rule
    val app = AppRun("""{"radius": {"shopSearchRadiusValue": 100}}""")

    private val screen = Screen(app)

    @Test
    fun `the school books page tells how the reservation works and finds the stores that take it`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://redirect/school_books")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the school books page", 90) { "Prenota i libri scolastici" in app.texts() }
        app.waitUntil("the reservation info") { app.texts().any { it.startsWith("Prenota i libri scolastici nel tuo negozio") } }
        app.click("CERCA I NEGOZI")

        // The store locator lists the stores near the address searched that take the reservation.
        val (_, locator) = screen.startedStoreLocator()
        screen.waitFor("the store locator") { "Cerca indirizzo o città" in app.texts() }
        screen.focusSearchField()
        screen.waitFor("the address search") { "Annulla" in app.texts() }
        app.typeInTopField("Bologna")
        screen.waitFor("the address found") { "Via Roma 1, 40121 Bologna BO" in app.texts() }
        app.click("Via Roma 1, 40121 Bologna BO")
        // The store names sit in classic views inside the locator activity's window, so they are
        // read from its decor view.
        screen.waitFor("the stores near it") { "Bravetro Superstore" in textsIn(locator.window.decorView) }
    }

    /** The texts the classic views under [view] show (the store locator's list). */
    private fun textsIn(view: View): List<String> = when {
        // Hidden subtrees add nothing, so a store name in a view that is not shown never ends the
        // wait.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
