package it.bravetro.app

import androidx.activity.ComponentActivity
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import it.bravetro.app.view.svgamification.CustomUnityPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowActivity

/**
 * A card holder opens the SV gamification dashboard from the sustainability hub,
 * sees a partner of the backend's list, accepts the rules and starts the game (the Unity stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GamificationTest {

    @get:Rule
    val app = AppRun(CONFIG)

    @Test
    fun `a card holder opens the game from the sustainability hub, its partners, and joins once the rules are accepted`() {
        app.newUser("anna@example.com", PASSWORD, withCard = true)
        app.startAsNewUser()
        app.login("anna@example.com", PASSWORD)
        app.waitUntil("home's shortcuts", 90) { "Sostenibilità" in app.texts() }
        app.click("Sostenibilità")
        app.waitUntil("the sustainability initiatives") { "Il gioco della sostenibilità" in app.texts() }
        app.click("Il gioco della sostenibilità")
        // A card holder who has not joined yet: the game tab offers to join, the partners below.
        app.waitUntil("the dashboard", 60) { app.texts().let { "Unisciti alla sfida" in it && "Scopri il partner" in it } }

        // The partner from the backend's list opens on its page, and back.
        app.tap("Scopri di più")
        app.waitUntil("the partner's page") { "Orto Verde" in app.texts() }
        (app.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.waitUntil("the dashboard again") { "Unisciti alla sfida" in app.texts() }

        // Joining waits for the rules to be accepted: the button stays off until the box is ticked.
        val join = "Iscriviti e gioca".uppercase()
        assertTrue("the join button is off", app.nodes().single { it.shows(join) }.disabled())
        app.nodes().single { SemanticsProperties.ToggleableState in it.config }.let { box ->
            box.config[SemanticsActions.OnClick].action!!.invoke()
        }
        app.waitUntil("the join button on") { app.nodes().singleOrNull { it.shows(join) }?.disabled() == false }
        app.click(join)

        // The consent is recorded, the game's token issued, and the game (the Unity stand-in) starts with it.
        var started: ShadowActivity.IntentForResult? = null
        app.waitUntil("the game started") { shadowOf(app.activity).nextStartedActivityForResult?.also { started = it } != null }
        val intent = started!!.intent
        assertEquals(CustomUnityPlayerActivity::class.java.name, intent.component?.className)
        val bundle = intent.extras!!.getParcelable<UnityLauncherBundle>(CustomUnityPlayerActivity.EXTRAS_KEY_BUNDLE)!!
        assertTrue("a game token", bundle.token.isNotBlank())
        val game = Robolectric.buildActivity(CustomUnityPlayerActivity::class.java, intent).setup()
        assertEquals("The game is not available in this build.", (game.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        game.pause().stop().destroy()
    }

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** Whether the control around this label takes no tap. */
    private fun SemanticsNode.disabled(): Boolean =
        generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }.let { SemanticsProperties.Disabled in it.config }

    private companion object {
        const val PASSWORD = "Password1!"
        const val FOREVER = 4102444800000L

        /** The sustainability hub on, with the SV game running and shown in the hub. */
        val CONFIG = """
            {"sustainability": {"homepageAccess": true,
               "initiatives": {"gamification": {
                 "initiativeInfo": {"initiativeCode": "SV", "grantsCredits": true,
                   "visibilityInterval": {"startDate": 0, "endDate": $FOREVER}},
                 "touchpointVisibility": {"homepageSpotlightAndSustainability": {"startDate": 0, "endDate": $FOREVER}},
                 "creditsSmallGoal": 10, "creditsBigGoal": 100}}}}
        """.trimIndent()
    }
}
