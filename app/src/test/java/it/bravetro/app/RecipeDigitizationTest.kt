package it.bravetro.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A customer digitises an own recipe, with a photo from the gallery, into a digital cookbook. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RecipeDigitizationTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a recipe digitised with a gallery photo lists in the user's digital cookbook`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/recipes")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        app.waitUntil("the recipes", 90) { "Pasta al pomodoro e basilico" in app.texts() }

        clickIgnoringCase("Ricettari")
        app.waitUntil("the cookbooks") { "Aggiunte da te" in app.texts() }
        app.click("Aggiunte da te")
        // Both tabs' pages are composed: the favourites cookbook of each kind, the digital one last.
        app.waitUntil("the digital cookbooks") { app.texts().count { it == "Preferite" } >= 3 }
        pause()
        app.click("Preferite")
        app.waitUntil("the empty digital cookbook") { app.texts().any { it.equals("Carica una nuova ricetta", true) } }
        clickIgnoringCase("Carica una nuova ricetta")

        // The wizard (a View screen): its first page wants a name, a difficulty, the servings and the time.
        app.waitUntil("the digitisation wizard") { viewsWithId("recipeDigitalizationRecipeName").isNotEmpty() }
        val next = viewsWithId("viewItemDigitalizationContinue").single()
        check(!next.isEnabled) { "The wizard goes on without a name" }
        typeInto("recipeDigitalizationRecipeName", "Crostata di fichi di Anna")
        viewsWithId("recipeCategoriesFilterDifficultyFirstButton").first().performClick()
        choose("recipeCategoriesFilterPersonsSelectorLayout", "4 persone")
        choose("recipeCategoriesFilterTimeCookingSelectorLayout", "Meno di un'ora")
        app.waitUntil("the first page filled") { next.isEnabled }

        next.performClick()
        app.waitUntil("the ingredients page") { !next.isEnabled }
        typeInto("recipeDigitalizationIngredientName", "Fichi")
        typeInto("recipeDigitalizationIngredientQuantity", "3")
        app.waitUntil("an ingredient") { next.isEnabled }

        next.performClick()
        app.waitUntil("the preparation page") { !next.isEnabled }
        typeInto("recipeDigitalizationStepDescription", "Stendere la frolla, coprirla di fichi e cuocere in forno.")
        app.waitUntil("a step") { next.isEnabled }
        next.performClick()
        idle()
        next.performClick()
        idle()

        // The last page: the dish's photo, picked from the gallery (the camera is a device).
        viewsWithId("recipeDigitalizationShowDishImageLabel").first().performClick()
        app.waitUntil("the photo sources") { textView("Scegli dalla galleria") != null }
        clickText("Scegli dalla galleria")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
            ?: throw AssertionError("The gallery didn't open")
        val photo = File.createTempFile("dish", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitUntil("the photo on the page") {
            viewsWithId("recipeDigitalizationShowDishOptionMenu").any { it.visibility == View.VISIBLE }
        }

        // Upload (POST digital/recipe, then into the cookbook): the wizard closes on the cookbook, which lists it.
        next.performClick()
        app.waitUntil("the digitised recipe in its cookbook", 60) { "Crostata di fichi di Anna" in app.texts() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickIgnoringCase(text: String) {
        app.waitUntil("\"$text\"") { app.texts().any { it.equals(text, true) } }
        app.click(app.texts().last { it.equals(text, true) })
    }

    /** Every view of every window (the View screens and dialogs, which the Compose semantics don't reach). */
    private fun views(): List<View> {
        fun walk(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
        return WindowManagerGlobal.getInstance().windowViews.flatMap(::walk).filter { it.isShown }
    }

    private fun viewsWithId(name: String): List<View> {
        val id = app.activity.resources.getIdentifier(name, "id", app.activity.packageName)
        return views().filter { it.id == id && id != 0 }
    }

    private fun textView(text: String) = views().lastOrNull { it is TextView && it.text.toString() == text }

    /** Taps the View that shows [text], or its nearest parent that takes taps. */
    private fun clickText(text: String) {
        val view = textView(text) ?: throw AssertionError("No view shows \"$text\"")
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** Opens the selector [selectorId] and picks [option] from its list dialog. */
    private fun choose(selectorId: String, option: String) {
        viewsWithId(selectorId).first().performClick()
        app.waitUntil("the options of $selectorId") { textView(option) != null }
        clickText(option)
    }

    /** Lets the app run a second, as a person takes before the next tap. */
    private fun pause() = app.pause(1000)

    /**
     * Types [value] into the field [id]. The wizard's fields report their text 700 ms after the last
     * change and drop their first report, so the typing waits until a freshly bound field is settled.
     */
    private fun typeInto(id: String, value: String) {
        pause()
        val field = viewsWithId(id).last()
        val edit = (field as? EditText) ?: views().first { it is EditText && generateSequence(it.parent as? View) { p -> p.parent as? View }.contains(field) } as EditText
        edit.setText(value)
        idle()
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
