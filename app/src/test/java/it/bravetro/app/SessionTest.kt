package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SessionTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a logged-in user logs out from the profile and is back at the login choice`() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.login("anna@example.com", "Password1!")
        app.click("Bottom bar profile")
        app.scrollTo("Esci")
        app.click("Esci")
        app.waitUntil("the login choice") { app.texts().let { "REGISTRATI" in it && "Bottom bar home" !in it } }
    }
}
