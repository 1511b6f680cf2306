/*
 * Walks a guest from choosing a store to that store's leaflets, then through the store selector to
 * another store's leaflets. Screen wraps the same AppRun with the waits and lookups this test
 * uses. Each step waits on visible text before the next tap, so no tap lands on a screen still
 * loading. The selector is a separate activity started for a result, and the test hands that
 * result back to the app's activity itself.
 */
package it.bravetro.app

import android.app.Activity
import android.widget.Checkable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class LeafletsTest {

    @get:Rule
    val app = AppRun("""{"radius": {"shopSearchRadiusValue": 100}}""")

    private val screen = Screen(app)

    @Test
    fun `a guest opens the leaflets of the chosen store`() {
        app.startAsNewUser()
        screen.guestChoosesBolognaStore()
        screen.waitFor("home") { "Offerte" in app.texts() }
        app.click("Offerte")
        screen.waitFor("the offers menu") { "Volantini" in app.texts() }
        app.click("Volantini")
        // The list is the chosen store's (000101): its leaflet, running, to browse or to shop from.
        screen.waitFor("the store's leaflets") {
            app.texts().containsAll(listOf("Bravetro Superstore • Via Roma 1", "In corso", "Sfoglia il volantino", "Vedi i prodotti"))
        }

        // The store selector: a store near the address searched, tapped in the list, is the one whose leaflets show.
        app.click("Bravetro Superstore • Via Roma 1")
        // Tapping the store's name started the locator for a result: the intent is kept to address
        // the answer, and the activity to read its result.
        val (intent, locator) = screen.startedStoreLocator()
        screen.waitFor("the store selector") { "Cerca indirizzo o città" in app.texts() }
        // The search only opens once the field has focus, which is what brings up its cancel
        // button.
        screen.focusSearchField()
        screen.waitFor("the address search") { "Annulla" in app.texts() }
        app.typeInTopField("Perugia")
        screen.waitFor("the address found") { "Piazza Garibaldi 5, 06121 Perugia PG" in app.texts() }
        app.click("Piazza Garibaldi 5, 06121 Perugia PG")
        screen.waitFor("the stores near it") { "Bravetro Market" in screen.viewTexts() }
        val row = app.tapRow("Bravetro Market")
        // The locator finishes by itself once the tapped row is checked, so both are awaited
        // before its result is read.
        screen.waitFor("the store picked") { (row as Checkable).isChecked && locator.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(locator).resultCode)
        // Robolectric does not deliver a started activity's result, so it is passed back here;
        // only then does the list show the picked store.
        shadowOf(app.activity).receiveResult(intent, shadowOf(locator).resultCode, shadowOf(locator).resultIntent)
        screen.waitFor("the leaflets of the store picked") { "Bravetro Market • Piazza Garibaldi 5" in app.texts() }
    }
}
