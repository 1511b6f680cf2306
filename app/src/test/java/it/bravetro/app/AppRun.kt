package it.bravetro.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import it.bravetro.app.view.main.MainActivity
import it.bravetro.backend.BackendServer
import it.bravetro.payserver.PayServer
import java.io.File
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * The app as the phone starts it: the backend stand-in (stubs/backend) on this machine, remote
 * config from a file, and the manifest's launcher, MainActivity, in the real CustomApplication
 * under Robolectric. Test classes carry @LazyApplication(LazyLoad.ON), so that the application
 * starts after these settings. Screens are read through their Compose semantics.
 */
class AppRun(private val remoteConfig: String = "{}") : ExternalResource() {

    lateinit var backend: BackendServer
    lateinit var payServer: PayServer
    private var controller: ActivityController<MainActivity>? = null

    override fun before() {
        // Robolectric has no process for a crash to end: uncaught errors of background threads are
        // printed instead of handed to Crashlytics, which would exit the test's JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}: $error")
        }
        // The app's own log lines (Timber) go to Robolectric's log, printed with -Drobolectric.logging=stdout.
        Timber.plant(Timber.DebugTree())
        backend = BackendServer.start()
        payServer = PayServer.start()
        System.setProperty("bravetro.baseUrl", backend.baseUrl())
        System.setProperty("bravetro.mpServerUrl", payServer.url())
        val file = File.createTempFile("remoteconfig", ".json").apply { writeText(remoteConfig) }
        System.setProperty("remoteconfig.file", file.path)
        // Test classes load the application lazily (@LazyApplication), so it starts here, after the settings.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun after() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        payServer.stop()
    }

    /** Opens the app from its start, as the launcher, a link or a push does, with [uri] to route. */
    fun launch(uri: String? = null): AppRun {
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(
            MainActivity::class.java,
            MainActivity.createIntent(ApplicationProvider.getApplicationContext(), uri?.let(Uri::parse)),
        ).setup()
        return this
    }

    val activity: Activity
        get() = controller!!.get()

    /** Lets the app run (its clock follows the wall clock) until [condition] holds. */
    fun waitUntil(what: String, seconds: Long = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("Timed out waiting for $what; the screen shows: ${texts()}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The texts (and descriptions of images) the screen shows, top to bottom. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let(::listOfNotNull) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }.filter(String::isNotBlank)

    /** Saves what the screen shows as a PNG, where this machine can render one. */
    fun screenshot(file: File): Boolean = runCatching {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess

    /** Every window's Compose content: the screen's, and the dialogs' and bottom sheets' above it. */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots).flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
