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
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 16, job 5: Google sign-in from the login choice (the user first cancels Google's page), and a new user's registration with Google's data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SocialSignInTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a user registered with Google signs in with Google and reaches home after a cancelled try, a new one registers with Google's data`() {
        registerWithGoogle()
        app.startAsNewUser()

        // Google's sign-in page comes up; the user leaves it, and the app says so.
        tapGoogle()
        answerGoogle(Activity.RESULT_CANCELED, null)
        app.waitUntil("the sign-in's failure") { "OK, HO CAPITO" in app.texts() }
        app.click("OK, HO CAPITO")
        app.waitUntil("the login choice") { app.texts().let { "REGISTRATI" in it && "OK, HO CAPITO" !in it } }

        // Now the user signs in: the app sends the account's token on, the backend finds it linked.
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account(SUB, EMAIL, "Anna", "Rossi")))
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }

        // After logout, someone without a profile signs in with Google: the registration starts with the account's data.
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        app.waitUntil("the login") { app.texts().let { "oppure" in it && "Bottom bar home" !in it } }
        tapGoogle()
        answerGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account("118273645509", "carla@example.com", "Carla", "Bianchi")))
        app.waitUntil("the registration start") { "Crea il tuo profilo" in app.texts() }
        app.click("REGISTRATI")
        app.waitUntil("the credentials filled with Google's data") {
            app.texts().containsAll(listOf("Passaggio 1 di 3", "Carla", "Bianchi", "carla@example.com")) && "Crea il tuo profilo" !in app.texts()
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

    /** Registers the Google account's user on the backend, as a social registration does, and confirms the e-mail. */
    private fun registerWithGoogle() {
        val socialToken = Jwts.builder().claim("sub", SUB).claim("email", EMAIL).claim("given_name", "Anna").claim("family_name", "Rossi")
            .signWith(SignatureAlgorithm.HS256, "key_login_social").compact()
        app.call("POST", "social-signin", """{"socialToken":"$socialToken","email":"$EMAIL","name":"Anna","surname":"Rossi","anacanId":"000101"}""")
        val link = Uri.parse(app.backend.outbox().last { it.to() == EMAIL }.link())
        app.call("PUT", "email", """{"fromAddress":"$EMAIL","cce":"${link.getQueryParameter("cce")}"}""")
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val SUB = "104582937461"
    }
}
