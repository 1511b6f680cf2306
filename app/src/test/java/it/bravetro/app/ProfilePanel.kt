package it.bravetro.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** The profile's personal-data panel as a user fills it in (ProfileTest, RefreshCampaignTest). */
class ProfilePanel(private val app: AppRun) {

    /**
     * Sets the residence (Bologna) and types each field; the panel may fill its fields again from the user's
     * data meanwhile (a refresh of the user), and then the user does it again.
     */
    fun edit(vararg fields: Pair<String, String>) {
        fun shown() = app.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        repeat(3) {
            if (shown().count { it == "Bologna" } < 2) {
                choose("Provincia di residenza", "Bologna")
                app.waitUntil("the municipalities") { "Bologna" in shown() }
                choose("Comune di residenza", "Bologna")
            }
            fields.forEach { (label, value) -> app.type(label, value) }
            app.pause(1000)
            if (shown().count { it == "Bologna" } >= 2 && fields.all { it.second in shown() }) return
        }
    }

    /** Picks [value] in the list that the read-only field labelled [label] opens. */
    fun choose(label: String, value: String) {
        val shown = app.texts().count { it == value }
        tapIcon(label)
        app.waitUntil("the list of $label") { app.texts().count { it == value } > shown }
        app.click(value)
    }

    /** Taps the icon (arrow or pencil) at the end of the text field labelled [label]. */
    fun tapIcon(label: String) {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val field = app.nodes().first { node ->
            SemanticsProperties.EditableText in node.config && node.all().any { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        }
        field.all().last { it.id != field.id && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
