package it.bravetro.app

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A guest reaches the partner programme's guest page, logs in from it, accepts the
 * programme's notice and opens its missions with the JWT the backend issued.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class AworldTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a guest logs in from the programme's page, accepts the notice and opens the missions with the backend's token`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        Screen(app).guestChoosesBolognaStore()
        app.waitUntil("home's shortcuts", 90) { "Sostenibilità" in app.texts() }
        app.click("Sostenibilità")
        app.waitUntil("the sustainability initiatives") { "Missioni per l'ambiente" in app.texts() }
        app.click("Missioni per l'ambiente")
        app.waitUntil("the programme's page") { "Sosteniamo il futuro" in app.texts() }
        app.tap("Vai all'iniziativa")

        // A guest is asked to log in or register; the login leads back to the programme.
        app.waitUntil("the guest page") { "Accedi o registrati per partecipare alle missioni per l'ambiente." in app.texts() }
        app.tap("Accedi")
        app.waitUntil("the login choice") { "Entra come ospite" in app.texts() }
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the programme's page again", 90) { "Sosteniamo il futuro" in app.texts() }
        app.tap("Vai all'iniziativa")

        // Not subscribed yet: the notice, then the subscription with the backend's token.
        app.waitUntil("the partner's notice") { "Informativa del partner" in app.texts() }
        app.tap("Continua")
        var url: Uri? = null
        app.waitUntil("the missions' page") { app.webViewUrl()?.also { url = Uri.parse(it) } != null }
        assertEquals("missioni.bravetro.example", url!!.host)
        val jwt = url!!.getQueryParameter("jwtAuth").orEmpty()
        val claims = String(java.util.Base64.getUrlDecoder().decode(jwt.split(".").getOrElse(1) { "" }))
        assertTrue(claims, "\"aud\":\"aworld\"" in claims && "\"name\":\"Anna\"" in claims)
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The sustainability hub on, with the partner programme's missions running. */
        val CONFIG = """
            {"sustainability": {"homepageAccess": true,
               "initiatives": {"aworld": {
                 "initiativeInfo": {"initiativeCode": "AWORLD", "grantsCredits": true,
                   "visibilityInterval": {"startDate": 0, "endDate": $FOREVER}},
                 "campaignCode": "MISSIONI2026",
                 "environmentMissionsUrl": "https://missioni.bravetro.example/app"}}}}
        """.trimIndent()
    }
}
