package it.bravetro.app

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The login's migration and no-store branches. The accounts come from another
 * system (the former card programme), as the backend holds them: one migrated, one with no store.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class LoginBranchesTest {

    @get:Rule
    val app = AppRun("""{"webView": {"urlMigrato": {"url": "$MIGRATION_PAGE"}}, "radius": {"shopSearchRadiusValue": 100}}""")

    private val screen = Screen(app)

    @Test
    fun `a migrated user completes the migration page and a user with no store chooses one, both reach home`() {
        app.backend.importUser(MIGRATED, PASSWORD, "MIGRATED", "000101")
        app.backend.importUser(NO_STORE, PASSWORD, "ACTIVE", null)
        app.startAsNewUser()

        // The migrated user is sent to the migration page; once it is completed the page goes to the
        // site's home, which closes it, and the app goes home.
        app.openLoginForm()
        app.submitLogin(MIGRATED, PASSWORD)
        app.waitUntil("the migration page") { app.webViewUrl() == MIGRATION_PAGE }
        pageGoesTo("https://account.example/it.html")
        app.waitUntil("home") { app.webViews().isEmpty() && "Bottom bar home" in app.texts() }
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")

        // The user with no store is asked to choose one, then to the agreements, then home.
        app.waitUntil("the login form") { "Indirizzo e-mail" in app.texts() && "Bottom bar home" !in app.texts() }
        app.submitLogin(NO_STORE, PASSWORD)
        app.waitUntil("the no-store warning") { "Completa il tuo profilo" in app.texts() }
        app.click("CONTINUA")
        screen.waitFor("the store locator") { "Scegli il tuo negozio" in app.texts() }
        screen.focusSearchField()
        screen.waitFor("the address search") { "Cerca indirizzo o città" in app.texts() }
        app.type("Cerca indirizzo o città", "Bologna")
        screen.waitFor("the address found") { "Via Roma 1, 40121 Bologna BO" in app.texts() }
        app.click("Via Roma 1, 40121 Bologna BO")
        screen.waitFor("the stores near it") { "Bravetro Superstore" in screen.viewTexts() }
        screen.clickView("Bravetro Superstore")
        screen.waitFor("the store chosen") { screen.enabled("CONFERMA") }
        app.click("CONFERMA")
        screen.waitFor("the agreements step") { screen.enabled("CONTINUA") && "Completa il tuo profilo" !in app.texts() }
        app.click("CONTINUA")
        app.waitUntil("home with the chosen store") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }
        // The backend keeps the chosen store as the user's own.
        val token = JSONObject(app.call("POST", "login/token", """{"email":"$NO_STORE","password":"$PASSWORD"}""")).getString("tokenId")
        assertEquals("000101", JSONObject(app.call("GET", "user", null, token)).getJSONObject("favoriteShop").getString("anacanId"))
    }

    /** The page in the app's web view navigates to [url], as a page does when the user completes it. */
    private fun pageGoesTo(url: String) {
        val webView = app.webViews().single()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val MIGRATED = "dario@example.com"
        const val NO_STORE = "carla@example.com"
        const val PASSWORD = "Password1!"
        const val MIGRATION_PAGE = "https://account.example/completa-migrazione"
    }
}
