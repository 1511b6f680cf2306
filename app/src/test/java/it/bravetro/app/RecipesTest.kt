package it.bravetro.app

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Recipes: a customer opens them from a link, searches them and reads one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RecipesTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a customer opens the recipes from a link, searches them and reads one`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/recipes")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()

        // The start page: the recipes the backend suggests, and the categories.
        app.waitUntil("the recipes", 90) { "Ricette per te" in app.texts() && "Pasta al pomodoro e basilico" in app.texts() }
        check("Primi" in app.texts() && "Dolci" in app.texts()) { app.texts() }

        app.click("Search recipes")
        app.waitUntil("the recipe search") { "Inserisci gli ingredienti" in app.texts() }
        app.type("Inserisci gli ingredienti", "zucca")
        // Only the recipes with the ingredient stay, once the search page has replaced the start page.
        app.waitUntil("the recipes found") {
            app.texts().let { "Risotto alla zucca" in it && "Frittata di zucchine" !in it && "Pasta al pomodoro e basilico" !in it }
        }

        app.click("Risotto alla zucca")
        // The recipe's page: its title, time, difficulty and servings, with its share and favourite buttons.
        app.waitUntil("the recipe") { app.texts().containsAll(listOf("Risotto alla zucca", "40 min", "Media", "Share recipe")) }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
