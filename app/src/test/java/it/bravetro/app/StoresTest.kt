package it.bravetro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import java.io.IOException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class StoresTest {

    @get:Rule
    val app = AppRun("""{"radius": {"shopSearchRadiusValue": 100}}""")

    private val screen = Screen(app)

    @Test
    fun `a guest finds the stores near an address and confirms one`() {
        app.startAsNewUser()
        screen.guestChoosesBolognaStore(failedSearchFirst = true)
        screen.waitFor("home with the store chosen") { "Offerte" in app.texts() }

        // The chosen store's page, from home's stores widget: its directions open in Maps, which the phone has.
        app.scrollTo("Bravetro Superstore")
        app.click("Bravetro Superstore")
        screen.waitFor("the store's page") { "INDICAZIONI" in app.texts() }
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("google.navigation")
            })
        }
        while (shadowOf(app.activity).nextStartedActivity != null) Unit // forgets the activities started before
        app.click("INDICAZIONI")
        var opened: Intent? = null
        app.waitUntil("Maps opened") { shadowOf(app.activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("com.google.android.apps.maps", opened!!.`package`)
        assertEquals("google.navigation", opened!!.data!!.scheme)
    }
}

/**
 * What AppRun leaves out for these screens: classic views (store cards inside Compose, the store
 * locator's fragments), a text field without a label, a button's enabled state, and a layout pass
 * on each turn of a wait (Robolectric draws nothing, and Compose lays lazy lists out when drawing).
 */
internal class Screen(private val app: AppRun) {

    /** Waits as AppRun does, laying the screens out on each turn as the phone's frames do. */
    fun waitFor(what: String, seconds: Long = 30, condition: () -> Boolean) =
        app.waitUntil(what, seconds) {
            WindowManagerGlobal.getInstance().windowViews.filter { it.width > 0 && it.height > 0 }
                .forEach { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
            condition()
        }

    /** The texts that classic views (inside Compose or not) show, top to bottom. */
    fun viewTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews.flatMap(::textViews)
        .map { it.text.toString() }.filter(String::isNotBlank)

    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether the button that shows [text] takes taps now. */
    fun enabled(text: String): Boolean = app.nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                ?.let { SemanticsProperties.Disabled !in it.config } == true
    }

    /** Taps the classic view that shows [text], or its nearest parent that takes a tap. */
    fun clickView(text: String) {
        var view: View? = WindowManagerGlobal.getInstance().windowViews.flatMap(::textViews).firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("No view shows \"$text\"; the views show: ${viewTexts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "Nothing to tap around \"$text\"" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The store locator the app has asked the phone to start, started as the phone does: its intent and the activity. */
    fun startedStoreLocator(): Pair<Intent, StoreLocatorActivity> {
        var intent: Intent? = null
        app.waitUntil("the store locator to start") {
            generateSequence { shadowOf(app.activity).nextStartedActivity }
                .firstOrNull { it.component?.className == StoreLocatorActivity::class.java.name }?.also { intent = it } != null
        }
        return intent!! to Robolectric.buildActivity(StoreLocatorActivity::class.java, intent).setup().get()
    }

    /** Taps the screen's first text field, as a finger does to start typing. */
    fun focusSearchField() {
        val field = app.nodes().last { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * From the login choice, as a guest, to home with the Bologna store (000101) chosen by its address;
     * with [failedSearchFirst], a first search fails as on a phone without network.
     */
    fun guestChoosesBolognaStore(failedSearchFirst: Boolean = false) {
        app.click("Entra come ospite")
        waitFor("the store locator") { "Scegli il tuo negozio" in app.texts() }
        focusSearchField()
        waitFor("the address search") { "Cerca indirizzo o città" in app.texts() }
        if (failedSearchFirst) {
            PlacesGeocoder.failures = 1
            app.type("Cerca indirizzo o città", "Bolog")
            waitFor("the failed search") { PlacesGeocoder.failures == 0 }
            app.pause(1000)
        }
        app.type("Cerca indirizzo o città", "Bologna")
        waitFor("the address found") { "Via Roma 1, 40121 Bologna BO" in app.texts() }
        app.click("Via Roma 1, 40121 Bologna BO")
        waitFor("the stores near it") { "Bravetro Superstore" in viewTexts() }
        clickView("Bravetro Superstore")
        waitFor("the store chosen") { enabled("CONFERMA") }
        app.click("CONFERMA")
    }
}

/** The device's geocoder for these tests: knows the addresses of two towns with stores. */
@Implements(Geocoder::class)
class PlacesGeocoder {

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> {
        if (failures > 0) {
            failures--
            throw IOException("No network")
        }
        return PLACES.filter { it.getAddressLine(0).contains(name, ignoreCase = true) }.take(maxResults)
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        PLACES.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            .take(maxResults)

    companion object {
        /** How many of the next searches by name fail, as on a phone without network. */
        @Volatile
        var failures = 0

        private val PLACES = listOf(
            place("Via Roma 1, 40121 Bologna BO", 44.4950, 11.3427),
            place("Piazza Garibaldi 5, 06121 Perugia PG", 43.1108, 12.3909),
        )

        private fun place(line: String, latitude: Double, longitude: Double) = Address(Locale.ITALY).apply {
            setAddressLine(0, line)
            this.latitude = latitude
            this.longitude = longitude
        }

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
