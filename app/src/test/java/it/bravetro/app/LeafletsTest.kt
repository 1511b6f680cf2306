package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    }
}
