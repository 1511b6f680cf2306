package it.bravetro.app

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** From the profile, the travel bookings and favourites, the insurance protections and the self-shopping partner app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TravelInsuranceTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a card holder's travels, protections and self-shopping app from the profile`() {
        app.newUser(EMAIL, PASSWORD, withCard = true, store = "000303")
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Bottom bar profile")
        app.scrollTo("Viaggi ed esperienze")
        app.click("Viaggi ed esperienze")
        // The bookings, latest departure first, with their state and price.
        app.waitUntil("the travel bookings", 60) {
            app.texts().containsAll(listOf("Settimana al mare in Sardegna", "Confermato", "€ 1.240,00"))
        }
        // A booking opens on the travel site, in the app's web view, with the token the backend issues.
        app.click("Settimana al mare in Sardegna")
        var loaded: String? = null
        app.waitUntil("the booking on the travel site") {
            loaded = app.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        val url = Uri.parse(loaded)
        check(url.host == "travel.store.example" && url.path == "/prenotazioni/TB1") { url }
        check(url.getQueryParameter("bravetroAppJwt")!!.split('.').size == 3) { url }

        app.back()
        // A saved trip is taken off the favourites with its heart.
        app.waitUntil("the travel page again") { "PREFERITI" in app.texts() }
        app.click("PREFERITI")
        app.waitUntil("the saved trips") { "Puglia, villaggio sul mare" in app.texts() }
        tapAfter("Puglia")
        app.waitUntil("the trip taken off") { app.texts().let { "Puglia, villaggio sul mare" !in it && "Tour delle citta' d'arte" in it } }

        app.back()
        app.scrollTo("Le mie protezioni")
        app.click("Le mie protezioni")
        // The policies of the customer's card, the running ones first.
        app.waitUntil("the insurance protections") {
            app.texts().containsAll(listOf("Protezioni attive", "Protezione casa", "Attiva", "Tutela animali domestici"))
        }

        // The services menu: the self-shopping partner app of the customer's store, or its store page
        // while it is not on the phone.
        app.back()
        app.scrollTo("Servizi")
        app.click("Servizi")
        app.waitUntil("the services menu") { "Spesa al volo" in app.texts() }
        app.click("Spesa al volo")
        app.waitUntil("the self-shopping page") { app.texts().any { it.startsWith("Fai la spesa con il tuo smartphone") } }
        val phone = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        phone.checkActivities(true)
        installActivity(ComponentName("org.example.browser", "org.example.browser.BrowserActivity"), "https")
        app.click(goToApp())
        var store: Intent? = null
        app.waitUntil("the partner app's store page") { startedIntents().lastOrNull()?.let { store = it } != null }
        check(store!!.data.toString() == "https://play.google.com/store/apps/details?id=com.TauSes") { store!! }

        installActivity(ComponentName("com.TauSes", "com.TauSes.MainActivity"), "tauses")
        app.click(goToApp())
        var partner: Intent? = null
        app.waitUntil("the partner app") { startedIntents().lastOrNull()?.let { partner = it } != null }
        val link = partner!!.data!!
        check(partner!!.`package` == "com.TauSes" && link.scheme == "tauses") { partner!! }
        check(link.getQueryParameter("codCarta")!!.isNotEmpty() && link.getQueryParameter("ssoTokenId")!!.isNotEmpty()) { link }
    }

    /** The self-shopping card's button (buttons show their label in capitals or as written). */
    private fun goToApp(): String = app.texts().first { it.equals("Vai all'app", ignoreCase = true) }

    /** The intents the app has started since the last look, oldest first. */
    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(app.activity).nextStartedActivity }.toList()

    /** An app on the phone with an activity that views [scheme] links. */
    private fun installActivity(component: ComponentName, scheme: String) {
        val packageManager = shadowOf(app.activity.packageManager)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme(scheme)
        })
    }

    /** Taps the first control after [text] on its card (the heart beside a trip's destination). */
    private fun tapAfter(text: String) {
        val label = app.nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        val card = generateSequence(label.parent) { it.parent }.first { SemanticsActions.OnClick in it.config }
        val all = card.walk()
        all.drop(all.indexOfFirst { it.id == label.id } + 1).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.walk(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walk() }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val ALWAYS = """{"startDate": 0, "endDate": 4102444800000}"""

        /** Travel and insurance shown to the customers, the protections among the profile's items, and their sites. */
        val CONFIG = """
            {"newECommerce": {"travelVisibilityInterval": $ALWAYS, "insuranceVisibilityInterval": $ALWAYS,
              "menuItemsVisibility": {"insuranceInProfile": $ALWAYS},
              "url": {"TRAVELS": "https://travel.store.example/", "TRAVELS_FAVORITES": "https://travel.store.example/preferiti",
                "INSURANCE": "https://protezioni.store.example/"}}}
        """.trimIndent()
    }
}
