package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The services menu (issue 23): the school books reservation. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SchoolBooksTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the school books page tells how the reservation works`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://redirect/school_books")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the school books page", 90) { "Prenota i libri scolastici" in app.texts() }
        app.waitUntil("the reservation info") { app.texts().any { it.startsWith("Prenota i libri scolastici nel tuo negozio") } }
        check("CERCA I NEGOZI" in app.texts()) { app.texts() }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
