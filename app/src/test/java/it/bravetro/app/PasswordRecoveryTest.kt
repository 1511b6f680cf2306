package it.bravetro.app

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Recover the password: from the login screen and its too-many-attempts sheet, and the e-mailed link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PasswordRecoveryTest {

    @get:Rule
    val app = AppRun("""{"webView": {"urlRecPwd": {"url": "$RECOVERY_PAGE"}}}""")

    @Test
    fun `the login's link and too many wrong passwords lead to the recovery page, the mailed link to the new password`() {
        app.newUser("anna@example.com", "Password1!")
        app.newUser("bruno@example.com", "Password1!")
        app.startAsNewUser()
        app.openLoginForm()
        // The login's link opens the recovery page that remote config names.
        app.click("Hai dimenticato la password?")
        app.waitUntil("the recovery page") { webView()?.let { shadowOf(it).lastLoadedUrl } == RECOVERY_PAGE }
        app.back()
        app.waitUntil("the login screen again") { webView() == null && "Hai dimenticato la password?" in app.texts() }

        // Four wrong passwords are refused with the screen's message; the fifth blocks the logins.
        for (attempt in 1..4) {
            app.submitLogin("anna@example.com", "Sbagliata1!")
            app.waitUntil("the wrong password's message") { "Credenziali non valide" in app.texts() }
            app.tap("OK, ho capito")
            app.waitUntil("the message closed") { "Credenziali non valide" !in app.texts() }
        }
        app.submitLogin("anna@example.com", "Sbagliata1!")
        app.waitUntil("the too-many-attempts sheet") { "Accesso non riuscito" in app.texts() }
        app.tap("recupera la password")
        app.waitUntil("the recovery page") { webView()?.let { shadowOf(it).lastLoadedUrl } == RECOVERY_PAGE }

        // The e-mailed link, opened before logging in, leads to the new-password page once logged in.
        app.launch(LINK)
        app.waitUntil("the login choice") { "ACCEDI" in app.texts() }
        app.openLoginForm()
        app.submitLogin("bruno@example.com", "Password1!")
        app.acceptLater()
        app.waitUntil("the new-password page") { app.texts().containsAll(listOf("Modifica password", "Nuova password")) }
    }

    /** The web view the app shows, if any. */
    private fun webView(): WebView? = WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull(::findWebView)

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        const val LINK = "https://my.store.example/cambia-password?email=bruno%40example.com&ccp=c0d1ce"
        const val RECOVERY_PAGE = "https://account.example/recupera-password"
    }
}
