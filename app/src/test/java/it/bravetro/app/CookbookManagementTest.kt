package it.bravetro.app

import android.os.Looper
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

/** Issue 21, job 2: a customer creates a cookbook, then renames, duplicates and deletes it from its options. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CookbookManagementTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `a customer creates, renames, duplicates and deletes a cookbook`() {
        app.newUser(EMAIL, PASSWORD)
        // The home page loads the customer's profile; a guest would be sent to the login instead.
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.click("Bottom bar profile")
        app.scrollTo("Ricette")
        app.click("Ricette")
        app.waitUntil("the recipes", 90) { "Pasta al pomodoro e basilico" in app.texts() }
        clickIgnoringCase("Ricettari")
        app.waitUntil("the cookbooks") { "Aggiunte da te" in app.texts() && "Cookbook options" in app.texts() }

        // The round "+" button (50 dp, an icon without text), shown once the cookbooks page has scrolled in,
        // opens the new cookbook's form with a numbered name.
        val fab = 50 * app.activity.resources.displayMetrics.density
        var add: SemanticsNode? = null
        app.waitUntil("the add button") {
            add = app.nodes().lastOrNull { node ->
                SemanticsActions.OnClick in node.config && node.subtree().none { it.hasText() } &&
                    kotlin.math.abs(node.size.width - fab) < 2 && kotlin.math.abs(node.size.height - fab) < 2
            }
            add != null
        }
        add!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil("the new cookbook form") { "Crea un nuovo ricettario" in app.texts() && app.texts().any { it.startsWith("Ricettario ") } }
        typeName("Dolci di casa")
        clickIgnoringCase("Crea")
        app.waitUntil("the new cookbook in the list") { "Dolci di casa" in app.texts() && "Crea un nuovo ricettario" !in app.texts() }

        // Its options (a View bottom sheet): rename.
        openOptions("Dolci di casa")
        clickText("Rinomina ricettario")
        app.waitUntil("the rename form") { "Rinomina ricettario" in app.texts() && "Dolci di casa" in app.texts() }
        typeName("Dolci della domenica")
        clickIgnoringCase("Modifica")
        app.waitUntil("the renamed cookbook") { "Dolci della domenica" in app.texts() && "Dolci di casa" !in app.texts() }

        // Duplicate: a second cookbook of that name.
        openOptions("Dolci della domenica")
        clickText("Duplica ricettario")
        app.waitUntil("the copy") { app.texts().count { it.startsWith("Dolci della domenica") } == 2 }

        // Delete one, after the confirmation.
        openOptions("Dolci della domenica")
        clickText("Elimina ricettario")
        app.waitUntil("the confirmation") { "Vuoi eliminare il ricettario?" in app.texts() }
        clickIgnoringCase("Elimina")
        app.waitUntil("the cookbook deleted") {
            app.texts().count { it.startsWith("Dolci della domenica") } == 1
        }
    }

    private fun clickIgnoringCase(text: String) {
        app.waitUntil("\"$text\"") { app.texts().any { it.equals(text, true) } }
        app.click(app.texts().last { it.equals(text, true) })
    }

    /** Types [value] into the form's one text field (the cookbook's name). */
    private fun typeName(value: String) {
        val field = app.nodes().last { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.hasText() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty()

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
