/*
 * Drives the app from a fresh start through the contacts screen, with a configuration that gives
 * two report topics their web forms. The test opens the corporate data and comes back, then picks
 * the stores' topic and passes once a shown web view has last loaded a URL that begins with the
 * configured stores' form.
 */
package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Contact us (contacts, corporate data, the reports and suggestions form). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ContactUsTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `the contacts show the corporate data and open the report form of a topic`() {
        app.startAsNewUser()
        app.tap("Contatti")
        app.waitUntil("the contacts") { "Segnalazioni e suggerimenti" in app.texts() && "Dati societari" in app.texts() }
        app.click("Dati societari")
        app.waitUntil("the corporate data") { "Bravetro Società Cooperativa" in app.texts() }
        app.back()

        app.waitUntil("the contacts again") { "Segnalazioni e suggerimenti" in app.texts() }
        app.click("Segnalazioni e suggerimenti")
        app.waitUntil("the report topics") { "Negozi" in app.texts() && "Carta" in app.texts() }
        app.click("Negozi")
        // The check is a prefix match, so a URL that adds query parameters to the configured
        // address still passes; a web view that has loaded nothing yet gives null and counts as
        // false.
        app.waitUntil("the form of the stores' reports") { app.webViews().any { shadowOf(it).lastLoadedUrl?.startsWith(SHOPS_FORM) == true } }
    }

    private companion object {
        const val SHOPS_FORM = "https://www.store.example/segnalazioni/negozi"

        /** The web forms of two report topics. */
        val CONFIG = """
            {"webView": {"urlCustomerCareShops": {"url": "$SHOPS_FORM"},
                         "urlCustomerCareBravetroCards": {"url": "https://www.store.example/segnalazioni/carta"}}}
        """.trimIndent()
    }
}
