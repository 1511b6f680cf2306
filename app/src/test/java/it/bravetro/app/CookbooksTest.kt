package it.bravetro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A recipe saved to a cookbook, from the recipe's page; with two cookbooks, into the one picked in the chooser. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CookbooksTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a recipe saved from its page lists in the user's cookbook, or in the one picked when there are two`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/recipes")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        // The cookbooks page shows the favourites once the cookbooks have synced; a save before that finds none and makes one.
        app.waitUntil("the recipes and the synced cookbooks", 90) { "Pasta al pomodoro e basilico" in app.texts() && "Cookbook options" in app.texts() }

        app.click("Pasta al pomodoro e basilico")
        app.waitUntil("the recipe") { "Add recipe to favourites" in app.texts() }
        app.click("Add recipe to favourites")
        // The only cookbook, the favourites, takes it at once; the message leads there.
        app.waitUntil("the saved recipe") { "Remove recipe from favourites" in app.texts() && "Ricetta salvata nel ricettario" in app.texts() }
        app.click("Vai al ricettario")
        app.waitUntil("the cookbook with the recipe") { "Gestisci" in app.texts() && "Pasta al pomodoro e basilico" in app.texts() }

        // A second cookbook, made from the recipes' cookbooks tab with its round "+" button (50 dp, an icon without text).
        app.back()
        app.waitUntil("the recipe again") { "Remove recipe from favourites" in app.texts() }
        app.back()
        app.waitUntil("the recipes") { "Ricette per te" in app.texts() && "Remove recipe from favourites" !in app.texts() }
        app.tap("Ricettari")
        app.tapRoundButton(50)
        app.waitUntil("the new cookbook form, its numbered name filled in") { "Crea un nuovo ricettario" in app.texts() && app.texts().any { it.startsWith("Ricettario ") } }
        app.typeInTopField("Cene veloci")
        app.tap("Crea")
        app.waitUntil("the new cookbook") { "Cene veloci" in app.texts() && "Crea un nuovo ricettario" !in app.texts() }
        app.tap("Panoramica")
        app.waitUntil("the recipes again") { "Frittata di zucchine" in app.texts() }
        app.click("Frittata di zucchine")
        app.waitUntil("the other recipe") { "Add recipe to favourites" in app.texts() }
        app.click("Add recipe to favourites")
        // The chooser opens on the first cookbook; its picker turns to the second, which the user confirms.
        app.waitUntil("the cookbook chooser") { view("In quale ricettario vuoi salvarla?") != null && view("Preferite") != null }
        tapView("Preferite")
        app.waitUntil("the picker") { app.shownViews().any { it is NumberPicker && it.height > 0 } }
        val picker = app.shownViews().last { it is NumberPicker } as NumberPicker
        val time = SystemClock.uptimeMillis()
        // A tap below the middle row turns the wheel one step on.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            picker.dispatchTouchEvent(MotionEvent.obtain(time, at, action, picker.width / 2f, picker.height * 5 / 6f, 0))
        }
        app.waitUntil("the picker on the second cookbook") {
            // The wheel turns as the screen draws it.
            picker.rootView.draw(Canvas(Bitmap.createBitmap(picker.rootView.width, picker.rootView.height, Bitmap.Config.ARGB_8888)))
            picker.value == 1
        }
        tapView("OK")
        app.waitUntil("the cookbook chosen") { view("Cene veloci") != null && app.shownViews().none { it is NumberPicker } }
        tapView("Salva")
        app.waitUntil("the recipe saved") { "Ricetta salvata nel ricettario" in app.texts() && view("Cene veloci") == null }
        // The message leads to the chosen cookbook (its page shows no name): the recipe, without the favourites' one.
        app.click("Vai al ricettario")
        app.waitUntil("the chosen cookbook with the recipe") {
            app.texts().let { "Frittata di zucchine" in it && "Pasta al pomodoro e basilico" !in it && "Add recipe to favourites" !in it }
        }
    }

    /** The shown classic view (the chooser is a View bottom sheet, out of the Compose semantics' reach) that shows [text]. */
    private fun view(text: String) = app.shownViews().lastOrNull { it is TextView && it.text.toString() == text }

    /** Taps the classic view that shows [text], or its nearest parent that takes taps. */
    private fun tapView(text: String) {
        app.waitUntil("\"$text\"", 20) { view(text) != null }
        generateSequence(view(text)) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
