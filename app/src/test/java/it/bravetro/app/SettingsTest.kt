package it.bravetro.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The privacy consents and the digital preferences, changed from the settings and kept by the backend; the transparency manifest; the app's look changed and kept; the account deleted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingsTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `consents, digital preferences and the app's look are changed from the settings and kept, the manifest opens, then the account is deleted`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Profilo")
        app.waitUntil("the profile's list") { "Impostazioni e privacy" in app.texts() }
        app.click("Impostazioni e privacy")
        app.waitUntil("the settings") { "Consensi e privacy" in app.texts() && "Preferenze digitali" in app.texts() }

        app.click("Consensi e privacy")
        app.waitUntil("the consents") { "Marketing" in app.texts() && "Profilazione" in app.texts() }
        choose("Marketing", "Sì")
        choose("Profilazione", "No")
        choose("Carta fedelta'", "Sì")
        app.tap("Continua")
        app.waitUntil("the settings again") { "Preferenze digitali" in app.texts() && "Marketing" !in app.texts() }
        val consents = app.backendUser(EMAIL, PASSWORD).getJSONArray("privacyList").byId()
        check(consents["MKT"] == true && consents["PRF"] == false) { "The backend keeps the consents $consents" }

        app.click("Preferenze digitali")
        app.waitUntil("the digital preferences") { "Scontrino digitale" in app.texts() }
        choose("Scontrino digitale", "Sì")
        app.tap("Salva")
        app.waitUntil("the saved preferences") { "Preferenze salvate" in app.texts() }
        val preferences = app.backendUser(EMAIL, PASSWORD).getJSONArray("digitalPreferences")
        check(preferences.length() == 1 && preferences.getJSONObject(0).let { it.getString("code") == "SCONTRINO" && it.getBoolean("value") }) {
            "The backend keeps the digital preferences $preferences"
        }
        app.tap("Torna alla home")
        app.waitUntil("home") { "Bottom bar home" in app.texts() && "Preferenze salvate" !in app.texts() }

        // The account deleted from the settings: the app returns to the login, which then refuses it.
        app.click("Profilo")
        app.waitUntil("the profile's list") { "Impostazioni e privacy" in app.texts() }
        app.click("Impostazioni e privacy")
        app.waitUntil("the settings") { "Consensi e privacy" in app.texts() }

        // The transparency manifest: the in-app browser opens the configured page.
        app.scrollTo("Manifesto della trasparenza", "Consensi e privacy")
        app.click("Manifesto della trasparenza")
        app.waitUntil("the manifest's page") { app.webViewUrl()?.startsWith(MANIFEST) == true }
        app.back()
        app.waitUntil("the settings after the manifest") { "Consensi e privacy" in app.texts() && app.webViews().isEmpty() }

        // The app's look: the classic dressing applied, and still the chosen one when the screen opens again.
        app.scrollTo("Personalizza l'app", "Consensi e privacy")
        app.click("Personalizza l'app")
        app.waitUntil("the dressings") { "Scegli lo stile" in app.texts() && "Predefinito" in app.texts() }
        showDressing(1)
        app.waitUntil("the classic dressing") { "Classico" in app.texts() && applyEnabled() }
        app.tap("Applica")
        app.waitUntil("the applied dressing") { !applyEnabled() }
        app.back()
        app.waitUntil("the settings after the dressing") { "Personalizza l'app" in app.texts() && "Scegli lo stile" !in app.texts() }
        app.click("Personalizza l'app")
        // The screen opens on the chosen dressing (the default one comes first in the list).
        app.waitUntil("the kept dressing") { "Scegli lo stile" in app.texts() && "Classico" in app.texts() && !applyEnabled() }
        app.back()
        app.waitUntil("the settings again") { "Personalizza l'app" in app.texts() && "Scegli lo stile" !in app.texts() }

        app.scrollTo("Elimina profilo", "Personalizza l'app")
        app.click("Elimina profilo")
        app.waitUntil("the deletion's question") { "Vuoi eliminare il profilo?" in app.texts() }
        app.tap("Elimina")
        // The deleted account's session ends with it: the app may leave the confirmation for the login by itself.
        app.waitUntil("the deleted profile") { app.texts().let { "Profilo eliminato" in it || "ACCEDI" in it } }
        if ("Profilo eliminato" in app.texts()) runCatching { app.tap("Continua") }
        app.waitUntil("the login choice") { "ACCEDI" in app.texts() }
        // The session's end may bring the login choice in once more after the confirmation's own: a tap made on the
        // leaving one is lost, and the user taps again.
        app.tapUntil("ACCEDI", "the login screen") { app.texts().let { "Indirizzo e-mail" in it && "REGISTRATI" !in it } }
        app.submitLogin(EMAIL, PASSWORD)
        app.waitUntil("the refused login") { "Credenziali non valide" in app.texts() }
    }

    /** Taps the radio button of the first [option] that follows [title] on the screen (the button comes before its label). */
    private fun choose(title: String, option: String) {
        app.scrollTo(title)
        val nodes = app.nodes()
        fun SemanticsNode.says(text: String) = text in config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val start = nodes.indexOfFirst { it.says(title) }
        val label = (start until nodes.size).first { nodes[it].says(option) }
        val radio = nodes.subList(start, label).last { SemanticsActions.OnClick in it.config }
        radio.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns the dressings' carousel to its [page], as a finger swipes. */
    private fun showDressing(page: Int) {
        val pager = app.nodes().first { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.HorizontalScrollAxisRange in it.config }
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the dressing screen's "Applica" button takes a tap (it is off while the shown dressing is the chosen one). */
    private fun applyEnabled(): Boolean {
        val label = app.nodes().lastOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals("Applica", ignoreCase = true) } }
            ?: return false
        val button = generateSequence(label) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: return false
        return SemanticsProperties.Disabled !in button.config
    }

    /** The user as the backend keeps it (GET user in a session of its own). */
    private fun JSONArray.byId(): Map<String, Boolean> =
        (0 until length()).map(::getJSONObject).associate { it.getString("id") to it.optBoolean("hasConsent") }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"

        const val MANIFEST = "https://www.bravetro.example/manifesto-trasparenza"

        /** The digital receipt, offered to the customers of the user's cooperative; the dressings switched on; the manifest's page. */
        val CONFIG = """{"digitalPreferences": {"digitalReceipts": {"id": "SCONTRINO", "cooperatives": ["CIA"]}},
                         "dressingEnabled": true, "urlTransparentManifest": "$MANIFEST"}"""
    }
}
