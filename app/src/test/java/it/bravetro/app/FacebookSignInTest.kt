package it.bravetro.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Date

/**
 * Facebook sign-in from the login choice. A user registered with e-mail signs in with Facebook: the app
 * offers to link the accounts, the mailed link links them and signs the user in; after logout, Facebook's sign-in alone
 * leads home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FacebookSignInTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a user registered with e-mail links Facebook through the mailed link and then signs in with Facebook alone`() {
        app.newUser(EMAIL, PASSWORD)
        GraphServer.openAccount(FACEBOOK_ID, "Anna", "Rossi", EMAIL)
        app.startAsNewUser()

        // Facebook's account has the e-mail of a profile: the app offers to link them, and the backend mails the link.
        tapFacebook()
        answerFacebook()
        app.waitUntil("the offer to link") { "Collega il tuo account Facebook" in app.texts() }
        app.tap("Ok")
        app.waitUntil("the page asking to open the mail") { "Controlla la tua e-mail" in app.texts() }
        val link = Uri.parse(app.backend.outbox().last { it.to() == EMAIL }.link())
        app.launch("$CONFIRM_PAGE?${link.encodedQuery}")
        app.waitUntil("the linked account") { "Profilo attivato" in app.texts() }
        app.tap("Continua")
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }

        // After logout, Facebook's sign-in finds the linked account and leads home.
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        app.waitUntil("the login") { app.texts().let { "oppure" in it && "Bottom bar home" !in it } }
        tapFacebook()
        answerFacebook()
        app.waitUntil("the home page again") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }
    }

    /** Taps Facebook's button: the first of the social buttons below the login choice's "oppure". */
    private fun tapFacebook() {
        app.waitUntil("the social buttons") { app.nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "oppure" } } }
        val nodes = app.nodes()
        val or = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "oppure" } }
        val facebook = nodes.drop(or + 1).filter { SemanticsActions.OnClick in it.config }[0]
        facebook.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the app's request to Facebook's sign-in page as the phone hands its result back: the user granted the permissions asked. */
    private fun answerFacebook() {
        var request: Intent? = null
        app.waitUntil("Facebook's sign-in page") {
            request = shadowOf(app.activity).peekNextStartedActivityForResult()?.intent
            request?.component == ComponentName(app.activity, FacebookActivity::class.java)
        }
        shadowOf(app.activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val login = request!!.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("EAAtoken", login.applicationId, FACEBOOK_ID, login.permissions, null, null,
            AccessTokenSource.WEB_VIEW, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
        val result = Intent().putExtras(Bundle().apply { putParcelable("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(login, token)) })
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        const val FACEBOOK_ID = "10223344556677"
        /** The app's page the mailed link leads to (the mail's page forwards its query to it). */
        const val CONFIRM_PAGE = "https://app.store.example/conferma-associazione-utenza-social"
    }
}
