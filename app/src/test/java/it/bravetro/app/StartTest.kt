package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The start and the login (each test class runs in a new JVM, as the app in a new process). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a new user goes from the splash through the tutorial to the login screen and logs in`() {
        app.newUser("anna@example.com", "Password1!")
        app.newUser("bruno@example.com", "Password1!")
        app.startAsNewUser()
        app.assertShows("ACCEDI", "REGISTRATI", "Entra come ospite")
        app.openLoginForm()
        // A wrong password is refused with the invalid-credentials sheet, and the form stays.
        refuse("anna@example.com")
        // The fifth wrong password in a row blocks the account's logins for a while: the too-many-attempts sheet.
        repeat(4) { refuse("bruno@example.com") }
        app.submitLogin("bruno@example.com", "Sbagliata1!")
        app.waitUntil("the too-many-attempts sheet") { "Accesso non riuscito" in app.texts() }
        app.assertShows("Il servizio non risponde. Riprova più tardi.", "recupera la password")
        app.click("OK, HO CAPITO")
        app.waitUntil("the sheet to close") { "Accesso non riuscito" !in app.texts() }
        app.submitLogin("anna@example.com", "Password1!")
        app.acceptLater()
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "Bravetro Superstore" in it } }
        // The home page shows the user's store, from GET user.
        app.assertShows("Bravetro Superstore", "Via Roma 1 40121 Bologna")
    }

    /** Submits a wrong password for [email]: the invalid-credentials sheet, which the user closes. */
    private fun refuse(email: String) {
        app.submitLogin(email, "Sbagliata1!")
        app.waitUntil("the refusal") { "Credenziali non valide" in app.texts() }
        app.click("OK, HO CAPITO")
        app.waitUntil("the sheet to close") { "Credenziali non valide" !in app.texts() }
    }
}
