package it.bravetro.app

import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The README's start command: starts the backend stand-in, launches the app as the phone's
 * launcher does, prints what the first screen shows and saves a screenshot of it, drawn as a
 * phone's screen draws it (native graphics, a phone's size and density).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartExample {

    @get:Rule
    val app = AppRun()

    @Test
    fun start() {
        app.launch()
        // The splash ends on the tutorial (first run), the login screen or the courtesy page.
        val firstScreens = listOf("Scopri la nostra app", "ACCEDI", "Qualcosa è andato storto!")
        app.waitUntil("the first screen after the splash") { app.texts().any { it in firstScreens } }
        // The navigation's crossfade from the splash (its spinner) to the first screen ends before the screenshot.
        app.pause(2000)
        println("The app shows: " + app.texts().joinToString(" | "))
        val screenshot = File("target/start-screen.png")
        if (app.screenshot(screenshot)) println("Screenshot: ${screenshot.absolutePath}")
    }
}
