package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Issue 21, job 2: a recipe saved to a cookbook, from the recipe's page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CookbooksTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a recipe saved from its page lists in the user's cookbook`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/recipes")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the recipes", 90) { "Pasta al pomodoro e basilico" in app.texts() }

        app.click("Pasta al pomodoro e basilico")
        app.waitUntil("the recipe") { "Add recipe to favourites" in app.texts() }
        app.click("Add recipe to favourites")
        // The only cookbook, the favourites, takes it at once; the message leads there.
        app.waitUntil("the saved recipe") { "Remove recipe from favourites" in app.texts() && "Ricetta salvata nel ricettario" in app.texts() }
        app.click("Vai al ricettario")
        app.waitUntil("the cookbook with the recipe") { "Gestisci" in app.texts() && "Pasta al pomodoro e basilico" in app.texts() }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
