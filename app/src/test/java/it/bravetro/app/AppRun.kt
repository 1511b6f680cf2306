package it.bravetro.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import it.bravetro.app.view.main.MainActivity
import it.bravetro.backend.BackendServer
import it.bravetro.payserver.PayServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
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
    var controller: ActivityController<MainActivity>? = null
        private set

    override fun before() {
        // Robolectric has no process for a crash to end: uncaught errors of background threads are
        // printed instead of handed to Crashlytics, which would exit the test's JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}: $error")
        }
        // Frames come as the clock advances, as on a phone, so that endless animations (spinners) leave the looper idle.
        ShadowChoreographer.setPaused(true)
        // The app's own log lines (Timber) go to Robolectric's log, printed with -Drobolectric.logging=stdout.
        Timber.plant(Timber.DebugTree())
        backend = BackendServer.start()
        payServer = PayServer.start()
        System.setProperty("bravetro.baseUrl", backend.baseUrl())
        System.setProperty("bravetro.mpServerUrl", payServer.url())
        val file = File.createTempFile("remoteconfig", ".json").apply { writeText(remoteConfig) }
        System.setProperty("remoteconfig.file", file.path)
        // Test classes load the application lazily (@LazyApplication), so it starts here, after the settings.
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The phone's part that Robolectric lacks: its active network (Wi-Fi) reports internet access, as a connected
        // phone's does.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The phone's part that Robolectric lacks: the content providers the manifest declares start with the app (the
        // Facebook SDK's init provider starts the SDK).
        application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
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

    /** Opens the app as a new user does: through the tutorial and the location request to the login choice. */
    fun startAsNewUser(uri: String? = null): AppRun {
        launch(uri)
        waitUntil("the on-boarding tutorial") { "SALTA" in texts() }
        click("SALTA")
        waitUntil("the location request") { "NON ORA" in texts() }
        click("NON ORA")
        waitUntil("the login choice") { "ACCEDI" in texts() }
        return this
    }

    fun openLoginForm() {
        click("ACCEDI")
        // The login choice (its REGISTRATI button) has left once the form has come in.
        waitUntil("the login screen") { texts().let { "Indirizzo e-mail" in it && "REGISTRATI" !in it } }
    }

    fun submitLogin(email: String, password: String) {
        type("Indirizzo e-mail", email)
        type("Password", password)
        click("ACCEDI")
    }

    /** A new device offers the quick (biometric) access after the login: the user leaves it for later. */
    fun acceptLater() {
        waitUntil("the quick access offer") { "PIÙ TARDI" in texts() }
        click("PIÙ TARDI")
    }

    /** Logs [email] in through the login screen, from the login choice. */
    fun login(email: String, password: String) {
        openLoginForm()
        submitLogin(email, password)
        acceptLater()
        waitUntil("the home page") { texts().let { "Bottom bar home" in it && "Indirizzo e-mail" !in it } }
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
            reportNetwork()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Compose lays lazy lists out when it draws, which Robolectric doesn't do by itself.
            WindowManagerGlobal.getInstance().windowViews.filter { it.width > 0 && it.height > 0 }
                .forEach { runCatching { it.draw(android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) } }
            Thread.sleep(10)
        }
    }

    /** Lets [millis] pass on the app's clock and the wall clock, as a person waits before the next step (debounced fields report then). */
    fun pause(millis: Long) {
        val end = SystemClock.uptimeMillis() + millis
        val wallEnd = System.currentTimeMillis() + millis
        waitUntil("$millis ms") { SystemClock.uptimeMillis() >= end && System.currentTimeMillis() >= wallEnd }
    }

    private val reported = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** The phone's part that Robolectric lacks: it tells each new network callback that the active network is up. */
    private fun reportNetwork() {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val callbacks = runCatching { shadowOf(manager).networkCallbacks.toList() }.getOrDefault(emptyList())
        val network = manager.activeNetwork ?: return
        callbacks.filter(reported::add).forEach { it.onAvailable(network) }
    }

    /** Fails unless the screen shows each of [expected]. */
    fun assertShows(vararg expected: String) {
        val shown = texts()
        val missing = expected.filter { it !in shown }
        if (missing.isNotEmpty()) throw AssertionError("The screen lacks $missing; it shows: $shown")
    }

    /** Taps the control that shows [text] (or is described by it), as a finger does. */
    fun click(text: String) {
        // The last match is the topmost: the screen arriving in a transition, a dialog or a bottom sheet.
        // A tap before the control is enabled (the app validating what was typed) would be lost.
        var target: SemanticsNode? = null
        waitUntil("\"$text\" to take a tap", 10) {
            target = nodes().lastOrNull { it.shows(text) && it.clickable() != null }?.clickable()
            target?.let { SemanticsProperties.Disabled !in it.config } == true
        }
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [choice] in every question the screen asks (radio buttons labelled alike), as the user answers each. */
    fun answerAll(choice: String) = repeat(texts().count { it == choice }) { tapNear(choice, it) }

    /** Taps the icon button next to [text] (its label or badge; the [nth] one that shows it): the nearest control before it on the screen. */
    fun tapNear(text: String, nth: Int = 0) {
        val label = nodes().filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }.getOrNull(nth)
            ?: throw AssertionError("Nothing shows \"$text\"; the screen shows: ${texts()}")
        val target = generateSequence(label.parent) { it.parent }.firstNotNullOfOrNull { scope ->
            val all = scope.walk()
            all.subList(0, all.indexOfFirst { it.id == label.id }).lastOrNull { SemanticsActions.OnClick in it.config }
        } ?: throw AssertionError("Nothing to tap near \"$text\"")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the last round icon button of [dp] dp on the screen (nothing written or described in it, e.g. a "+"), once it shows. */
    fun tapRoundButton(dp: Int) {
        val size = dp * activity.resources.displayMetrics.density
        var button: SemanticsNode? = null
        waitUntil("the $dp dp round button") {
            button = nodes().lastOrNull { node ->
                SemanticsActions.OnClick in node.config && kotlin.math.abs(node.size.width - size) < 2 &&
                    kotlin.math.abs(node.size.height - size) < 2 && node.walk().none {
                        it.config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() ||
                            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty()
                    }
            }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the screen's content down until it shows [text], as a finger swipes, while the app loads it. */
    fun scrollTo(text: String) = waitUntil("\"$text\" after scrolling", 30) {
        nodes().any { it.shows(text) }.also { shown ->
            if (!shown) nodes().lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
        }
    }

    /** Scrolls the list that shows [anchor] (the list found first, kept as its rows scroll out), item by item, until it shows [text], as a finger swipes. */
    fun scrollTo(text: String, anchor: String) {
        var index = 0
        var list: SemanticsNode? = null
        waitUntil("\"$text\" after scrolling", 30) {
            val nodes = nodes()
            nodes.any { it.shows(text) }.also { shown ->
                if (!shown) {
                    list = list ?: nodes.lastOrNull { node ->
                        SemanticsActions.ScrollToIndex in node.config && SemanticsProperties.VerticalScrollAxisRange in node.config &&
                            node.walk().any { it.shows(anchor) }
                    }
                    list?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(++index)
                }
            }
        }
    }

    /** Types [value] into the text field labelled (or hinted) [label]. */
    fun type(label: String, value: String) {
        val field = nodes().firstOrNull { node -> SemanticsActions.SetText in node.config && node.walk().any { it.shows(label) } }
            ?: throw AssertionError("No field shows \"$label\"; the screen shows: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Registers a user on the backend stand-in and follows its confirmation mail, as a new customer does; [withCard]: with a digital card; [store]: the favourite store's code. */
    fun newUser(email: String, password: String, withCard: Boolean = false, store: String = "000101") {
        call("POST", "user", """{"email":"$email","password":"$password","name":"Anna","surname":"Rossi","anacanId":"$store","dematerializedCardRequired":$withCard}""")
        val link = Uri.parse(backend.outbox().last { it.to() == email }.link())
        call("PUT", "email", """{"fromAddress":"$email","cce":"${link.getQueryParameter("cce")}"}""")
    }

    /** A session token of the backend for [email], as another client (the web site, a till) logs in. */
    fun token(email: String, password: String): String =
        JSONObject(call("POST", "login/token", """{"email":"$email","password":"$password"}""")).getString("tokenId")

    /** The user [email] as the backend keeps them, read in a session of its own. */
    fun backendUser(email: String, password: String) = JSONObject(call("GET", "user", null, token(email, password)))

    /** The physical card [cardCode] checked and associated to [email] through the backend's card calls, as at a till. */
    fun giveCard(email: String, password: String, cardCode: String) {
        val check = JSONObject(call("POST", "card-check", """{"cardCode":"$cardCode","name":"Anna","surname":"Rossi","birthDate":631152000000}"""))
        call("PUT", "associate-card", """{"cardCode":"$cardCode","digitalSign":"${check.getString("digitalSign")}"}""", token(email, password))
    }

    /** The loyalty card number the backend keeps for [email], read in a session of its own. */
    fun cardNumber(email: String, password: String): String {
        val token = token(email, password)
        val card = JSONObject(call("GET", "user", null, token)).getString("fidelityCard")
        call("POST", "logout", "{}", token)
        return card
    }

    /** A call to the backend stand-in as a client other than the app makes it; the answer's body. */
    fun call(method: String, path: String, body: String?, token: String? = null): String {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Notification-Url", "https://app.bravetro.it/email-confirmed")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        check(connection.responseCode in 200..299) { "$method $path: ${connection.responseCode}" }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Taps the control that shows [text] in any case (buttons show their label uppercased). */
    fun tap(text: String) {
        waitUntil("\"$text\"", 20) { texts().any { it.equals(text, ignoreCase = true) } }
        click(texts().last { it.equals(text, ignoreCase = true) })
    }

    /** Turns home's banner carousel (the pager with the catalogue's first banners), a page at a time, until it shows [title]. */
    fun swipeBannersTo(title: String) {
        var page = 0
        waitUntil("the banner \"$title\"", 30) {
            texts().contains(title).also { shown ->
                if (!shown) nodes().firstOrNull { node ->
                    SemanticsActions.ScrollToIndex in node.config && SemanticsProperties.HorizontalScrollAxisRange in node.config &&
                        node.walk().any { it.shows("Settimana del fresco") || it.shows("Nuovo negozio a Bologna") }
                }?.let { pager -> pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(++page) }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /**
     * Taps the form's [label] button until [done] shows: the button stays tappable while the form settles (it is only
     * greyed, which the semantics don't tell), and a user taps again once it has turned orange.
     */
    fun tapUntil(label: String, what: String, done: () -> Boolean) {
        repeat(10) {
            if (done()) return
            click(label)
            if (runCatching { waitUntil(what, 3, done) }.isSuccess) return
        }
        waitUntil(what, 1, done)
    }

    /** Picks the [day] of the month the date picker shows: its cell reads the whole date, e.g. "Tuesday, December 1, 2026". */
    fun pickDay(day: String) {
        val pattern = Regex("(^|\\D)$day(\\D|$).*\\d{4}|\\d{4}.*(^|\\D)$day(\\D|$)")
        val cell = nodes().last { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { pattern.containsMatchIn(it.text) }
        }
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The phone's back key. */
    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The web views on the screen (the app's in-app browser). */
    fun webViews(): List<WebView> = WindowManagerGlobal.getInstance().windowViews.flatMap(::webViewsIn)

    private fun webViewsIn(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViewsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The classic views shown under [view] (every window's when null), each group before its children, top to bottom. */
    fun shownViews(view: View? = null): List<View> = when {
        view == null -> WindowManagerGlobal.getInstance().windowViews.flatMap(::shownViews)
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** Touches the row of a classic list that shows [text] as a finger does (down, then up), so the list's selection sees it; the row. */
    fun tapRow(text: String): View {
        var row: View = shownViews().last { (it as? TextView)?.text?.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /** Types [value] into the topmost text field (a dialog's, above a screen whose field shows the same hint). */
    fun typeInTopField(value: String) {
        val field = nodes().last { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The address the in-app web view loaded, once it shows. */
    fun webViewUrl(): String? = webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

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
    fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots).flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    private fun SemanticsNode.walk(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walk() }

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /** The node itself or the nearest parent that takes a tap. */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (SemanticsActions.OnClick in config) this else parent?.clickable()

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
