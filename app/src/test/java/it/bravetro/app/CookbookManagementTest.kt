package it.bravetro.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A customer creates a cookbook, then renames, duplicates and deletes it from its options, sorts the favourites by hand and moves a saved recipe into the cookbook. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CookbookManagementTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a customer creates, renames, duplicates and deletes a cookbook, sorts the favourites and moves a recipe into it`() {
        app.newUser(EMAIL, PASSWORD)
        // The home page loads the customer's profile; a guest would be sent to the login instead.
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Bottom bar profile")
        app.scrollTo("Ricette")
        app.click("Ricette")
        // The cookbooks page shows the favourites once the cookbooks have synced; a save before that finds none and makes one.
        app.waitUntil("the recipes and the synced cookbooks", 90) { "Pasta al pomodoro e basilico" in app.texts() && "Cookbook options" in app.texts() }
        // Two recipes saved in the favourites (the only cookbook yet), to be sorted and moved later.
        saveRecipe("Pasta al pomodoro e basilico")
        saveRecipe("Frittata di zucchine")
        app.tap("Ricettari")
        app.waitUntil("the cookbooks") { "Aggiunte da te" in app.texts() && "Cookbook options" in app.texts() }

        // The round "+" button (50 dp, an icon without text), shown once the cookbooks page has scrolled in,
        // opens the new cookbook's form with a numbered name.
        app.tapRoundButton(50)
        app.waitUntil("the new cookbook form") { "Crea un nuovo ricettario" in app.texts() && app.texts().any { it.startsWith("Ricettario ") } }
        typeName("Dolci di casa")
        app.tap("Crea")
        app.waitUntil("the new cookbook in the list") { "Dolci di casa" in app.texts() && "Crea un nuovo ricettario" !in app.texts() }

        // Its options (a View bottom sheet): rename.
        openOptions("Dolci di casa")
        clickText("Rinomina ricettario")
        app.waitUntil("the rename form") { "Rinomina ricettario" in app.texts() && "Dolci di casa" in app.texts() }
        typeName("Dolci della domenica")
        app.tap("Modifica")
        app.waitUntil("the renamed cookbook") { "Dolci della domenica" in app.texts() && "Dolci di casa" !in app.texts() }

        // Duplicate: a second cookbook of that name.
        openOptions("Dolci della domenica")
        clickText("Duplica ricettario")
        app.waitUntil("the copy") { app.texts().count { it.startsWith("Dolci della domenica") } == 2 }

        // Delete one, after the confirmation.
        openOptions("Dolci della domenica")
        clickText("Elimina ricettario")
        app.waitUntil("the confirmation") { "Vuoi eliminare il ricettario?" in app.texts() }
        app.tap("Elimina")
        app.waitUntil("the cookbook deleted") {
            app.texts().count { it.startsWith("Dolci della domenica") } == 1
        }

        // The favourites' recipe moved into the remaining cookbook, from the favourites' management.
        // Two cards are named so: the favourites of the saved recipes come first, those of the own (digitised) recipes follow.
        tapFirstCard("Preferite")
        app.waitUntil("the favourites") { app.texts().let { "Gestisci" in it && it.indexOf("Pasta al pomodoro e basilico") in 0 until it.indexOf("Frittata di zucchine") } }

        // Sorted by hand: the last saved dragged to the top, kept once saved.
        app.click("Gestisci")
        app.waitUntil("the favourites' options") { textView("Ordina") != null }
        clickText("Ordina")
        app.waitUntil("the orders") { textView("A mano") != null }
        clickText("A mano")
        app.waitUntil("the manual order") { app.texts().let { "Ordina a mano" in it && "Gestisci" !in it } }
        drag("Frittata di zucchine", "Pasta al pomodoro e basilico")
        app.waitUntil("the order changed") { app.texts().let { it.indexOf("Frittata di zucchine") in 0 until it.indexOf("Pasta al pomodoro e basilico") && "Ripristina l'ordine" in it } }
        app.tap("Salva")
        app.waitUntil("the favourites in the new order") {
            app.texts().let { "Gestisci" in it && "Ordina a mano" !in it && it.indexOf("Frittata di zucchine") in 0 until it.indexOf("Pasta al pomodoro e basilico") }
        }

        app.click("Gestisci")
        app.waitUntil("the favourites' options") { textView("Ordina") != null }
        clickText("Gestisci")
        app.waitUntil("the recipes to manage") { "Gestisci le ricette" in app.texts() }
        tapControlBeside("Pasta al pomodoro e basilico")
        app.tap("Sposta")
        // The cookbook left is the copy.
        app.waitUntil("the cookbooks to move into") { app.texts().let { "Sposta nel ricettario" in it && "Dolci della domenica 1" in it && "Gestisci le ricette" !in it } }
        tapControlBeside("Dolci della domenica 1")
        app.tap("Conferma")
        // Back in the favourites, without it; the message leads to the cookbook that has the recipe.
        app.waitUntil("the recipe moved") {
            app.texts().let { "Ricette spostate nel ricettario" in it && "Frittata di zucchine" in it && "Pasta al pomodoro e basilico" !in it }
        }
        app.click("Vai al ricettario")
        app.waitUntil("the recipe in its new cookbook") {
            app.texts().let { "Pasta al pomodoro e basilico" in it && "Frittata di zucchine" !in it && "Sposta nel ricettario" !in it }
        }

        // Back in the favourites, the move already reported is not reported again.
        app.back()
        app.waitUntil("the favourites again") { app.texts().let { "Gestisci" in it && "Frittata di zucchine" in it && "Pasta al pomodoro e basilico" !in it } }
        app.pause(2000)
        check("Ricette spostate nel ricettario" !in app.texts()) { "The move is reported again: ${app.texts()}" }
    }

    /** Taps the control (check box, radio button) on the row of [name]: the first one after its label. */
    private fun tapControlBeside(name: String) {
        val label = app.nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        val box = generateSequence(label.parent) { it.parent }.firstNotNullOf { scope ->
            val all = scope.subtree()
            all.drop(all.indexOfFirst { it.id == label.id } + 1).firstOrNull { SemanticsActions.OnClick in it.config }
        }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first cookbook card (one with its options button) named [name]. */
    private fun tapFirstCard(name: String) {
        val card = app.nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
            .firstNotNullOf { label ->
                generateSequence(label.parent) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    ?.takeIf { card -> card.subtree().any { "Cookbook options" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the recipe [title] of the recipes page in the favourites, from its page, and comes back. */
    private fun saveRecipe(title: String) {
        app.click(title)
        app.waitUntil("the recipe") { app.texts().let { "Add recipe to favourites" in it && "Ricetta salvata nel ricettario" !in it } }
        app.click("Add recipe to favourites")
        app.waitUntil("the saved recipe") { "Ricetta salvata nel ricettario" in app.texts() }
        app.back()
        app.waitUntil("the recipes again") { app.texts().let { "Ricette per te" in it && "Ricetta salvata nel ricettario" !in it } }
    }

    /** Long-presses the row of [from] and drags it onto the row of [to], as a finger does. */
    private fun drag(from: String, to: String) {
        fun bounds(text: String) = app.nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow
        val source = bounds(from)
        val target = bounds(to)
        val x = source.center.x
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            app.activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, source.center.y)
        // Held past the long press.
        app.pause(1000)
        val endY = target.top - 10
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, source.center.y + (endY - source.center.y) * step / 10)
            app.pause(50)
        }
        touch(MotionEvent.ACTION_UP, endY)
    }

    /** Types [value] into the form's one text field (the cookbook's name). */
    private fun typeName(value: String) {
        val field = app.nodes().last { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /** Taps the options button on the card of the cookbook [name]. */
    private fun openOptions(name: String) {
        val label = app.nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        val options = generateSequence(label.parent) { it.parent }.firstNotNullOf { card ->
            card.subtree().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Cookbook options") }
        }
        generateSequence(options) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        app.waitUntil("the cookbook's options") { textView("Rinomina ricettario") != null }
    }

    /** Every shown view of every window: the options sheet is a View dialog, out of the Compose semantics' reach. */
    private fun views(): List<View> {
        fun walk(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
        return WindowManagerGlobal.getInstance().windowViews.flatMap(::walk).filter { it.isShown }
    }

    private fun textView(text: String) = views().lastOrNull { it is TextView && it.text.toString() == text }

    /** Taps the View that shows [text], or its nearest parent that takes taps. */
    private fun clickText(text: String) {
        val view = textView(text) ?: throw AssertionError("No view shows \"$text\"")
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
