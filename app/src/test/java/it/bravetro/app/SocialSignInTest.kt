package it.bravetro.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Google sign-in from the login choice (the user first cancels Google's page); a user
 * registered with e-mail links the Google account through the mailed link, then unlinks it from the settings; a new user's
 * registration with Google's data. Home's card-plus request sheet, shown to a loyalty card holder on the
 * visit after the link, leads to the Carta Insieme Plus request.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SocialSignInTest {

    // Home queues its sheets once the gamification profile has answered, so the initiative is on.
    @get:Rule
    val app = AppRun(
        """{"sustainability": {"initiatives": {"gamification": {"initiativeInfo": {"initiativeCode": "SV",
            "visibilityInterval": {"startDate": 0, "endDate": 4102444800000}}}}}}"""
    )

    @Test
    fun `a user registered with e-mail links Google through the mailed link after a cancelled try and unlinks it from the settings, a new one registers with Google's data`() {
        app.newUser(EMAIL, PASSWORD, withCard = true)
        // Home shows one sheet a visit: the user has answered the consents and seen the welcome pages (backend), and sees the
        // game's news on a first visit (below), so that the visit after the Google link has only the card-plus request to show.
        val token = app.token(EMAIL, PASSWORD)
        app.call("PUT", "user", """{"privacyList":[{"id":"MKT","hasConsent":false}]}""", token)
        listOf("WP-2024-01", "WP-2024-02").forEach { app.call("POST", "welcome-page", """{"welcomePageId":"$it"}""", token) }
        app.startAsNewUser()

        // Google's sign-in page comes up; the user leaves it, and the app says so.
        tapGoogle()
        answerGoogle(Activity.RESULT_CANCELED, null)
        app.waitUntil("the sign-in's failure") { "OK, HO CAPITO" in app.texts() }
        app.click("OK, HO CAPITO")
        app.waitUntil("the login choice") { app.texts().let { "REGISTRATI" in it && "OK, HO CAPITO" !in it } }

        // A first visit home with e-mail: the game's news, closed.
        app.login(EMAIL, PASSWORD)
        app.waitUntil("the game's news", 90) { "È iniziata una nuova edizione del gioco" in app.texts() }
        app.click("NON ORA")
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        // The login form comes back with the address filled in.
        app.waitUntil("the login") { app.texts().let { "oppure" in it && EMAIL in it && "Bottom bar home" !in it } }

        // Google's account has the e-mail of a profile: the app offers to link them, and the backend mails the link.
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account(SUB, EMAIL, "Anna", "Rossi")))
        app.waitUntil("the offer to link") { "Collega il tuo account Google" in app.texts() }
        app.tap("Ok")
        app.waitUntil("the page asking to open the mail") { "Controlla la tua e-mail" in app.texts() }

        // A link with a wrong code is refused; the mailed one links the accounts and signs the user in.
        val link = Uri.parse(app.backend.outbox().last { it.to() == EMAIL }.link())
        app.launch("$CONFIRM_PAGE?cca=0000&socialToken=${link.getQueryParameter("socialToken")}")
        app.waitUntil("the refused link") { "Collegamento non riuscito" in app.texts() }
        app.launch("$CONFIRM_PAGE?${link.encodedQuery}")
        app.waitUntil("the linked account") { "Profilo attivato" in app.texts() }
        app.tap("Continua")
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }

        // Just after the link, home offers the holder of a loyalty card the Carta Insieme Plus; its button opens the request.
        app.waitUntil("the card-plus request sheet") { "Richiedi la Carta Insieme Plus" in app.texts() }
        assertTrue(app.texts().toString(), "Con la tua nuova carta puoi richiedere anche la Carta Insieme Plus e pagare la spesa a fine mese." in app.texts())
        app.tap("Richiedi ora")
        app.waitUntil("the request's start") { app.texts().let { "Carta Insieme Plus" in it && it.any { t -> t.equals("Richiedi la carta", true) } && "Bottom bar home" !in it } }
        app.back()
        app.waitUntil("home without the sheet") { app.texts().let { "Bottom bar home" in it && "Richiedi la Carta Insieme Plus" !in it } }

        // From the settings the user unlinks Google; it being the only social account, the app first asks for a password.
        app.click("Profilo")
        app.waitUntil("the profile's list") { "Impostazioni e privacy" in app.texts() }
        app.click("Impostazioni e privacy")
        app.waitUntil("the settings") { "Consensi e privacy" in app.texts() }
        app.scrollTo("Account social collegati", anchor = "Consensi e privacy")
        app.click("Account social collegati")
        app.waitUntil("the linked accounts") { app.texts().containsAll(listOf("Facebook", "Google")) }
        app.click("Google")
        app.waitUntil("the unlink's question") { "Scollegare l'account social?" in app.texts() }
        app.tap("Conferma")
        app.waitUntil("the password sheet") { "Scegli una password" in app.texts() }
        app.type("Nuova password", NEW_PASSWORD)
        app.type("Conferma la nuova password", NEW_PASSWORD)
        app.tapUntil("SALVA LA NUOVA PASSWORD", "the unlinked account") { "Account scollegato" in app.texts() }
        app.tap("Continua")
        app.waitUntil("the home page again") { app.texts().let { "Bottom bar home" in it && "Account scollegato" !in it } }

        // After logout, Google's sign-in no longer finds the account linked: the app offers to link it again; the user declines.
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        // The login form comes back with the address filled in.
        app.waitUntil("the login") { app.texts().let { "oppure" in it && EMAIL in it && "Bottom bar home" !in it } }
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account(SUB, EMAIL, "Anna", "Rossi")))
        app.waitUntil("the offer to link again") { "Collega il tuo account Google" in app.texts() }
        app.tap("Annulla")
        app.waitUntil("the declined link") { "Accesso non riuscito" in app.texts() }
        app.tap("Ok, ho capito")

        // Someone without a profile signs in with Google: the registration starts with the account's data.
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account("118273645509", "carla@example.com", "Carla", "Bianchi")))
        app.waitUntil("the registration start") { "Crea il tuo profilo" in app.texts() }
        app.click("REGISTRATI")
        app.waitUntil("the credentials filled with Google's data") {
            app.texts().containsAll(listOf("Passaggio 1 di 3", "Carla", "Bianchi", "carla@example.com")) && "Crea il tuo profilo" !in app.texts()
        }

        // The app opened again: someone whose Google name has an accented letter registers with its data too. "Noè" puts
        // the URL-safe alphabet's "-" or "_" into the tokens' payloads, as Google's tokens often hold.
        app.launch()
        app.waitUntil("the login choice again") { "ACCEDI" in app.texts() }
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account("118273645509", "luca@example.com", "Luca", "Noè")))
        app.waitUntil("the registration start for Luca") { "Crea il tuo profilo" in app.texts() }
        app.click("REGISTRATI")
        app.waitUntil("the credentials filled with Luca's data") {
            app.texts().containsAll(listOf("Passaggio 1 di 3", "Luca", "Noè", "luca@example.com")) && "Crea il tuo profilo" !in app.texts()
        }
    }

    /** The account Google's page hands back: its ID token names the account. */
    private fun account(sub: String, email: String, name: String, surname: String) =
        GoogleSignInAccount.zaa(sub, idToken(sub, email, name, surname), email, "$name $surname", name, surname, null, 0L, sub, emptySet<Scope>())

    /** Taps Google's button: the second of the social buttons below the login choice's "oppure". */
    private fun tapGoogle() {
        app.waitUntil("the social buttons") { app.nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "oppure" } } }
        val nodes = app.nodes()
        val or = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "oppure" } }
        val google = nodes.drop(or + 1).filter { SemanticsActions.OnClick in it.config }[1]
        google.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the app's request to Google's sign-in page, as the phone hands its result back. */
    private fun answerGoogle(resultCode: Int, data: Intent?) {
        var request: Intent? = null
        app.waitUntil("Google's sign-in page") {
            request = shadowOf(app.activity).peekNextStartedActivityForResult()?.intent
            request != null
        }
        shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The ID token Google's page returns: a JWT whose payload names the account. */
    private fun idToken(sub: String, email: String, name: String, surname: String): String {
        val payload = """{"sub":"$sub","given_name":"$name","family_name":"$surname","email":"$email"}"""
        return "e30." + Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE) + ".c2ln"
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val SUB = "104582937461"
        const val PASSWORD = "Password1!"
        const val NEW_PASSWORD = "Nuova2pass!"
        /** The app's page the mailed link leads to (the mail's page forwards its query to it). */
        const val CONFIRM_PAGE = "https://app.store.example/conferma-associazione-utenza-social"
    }
}
