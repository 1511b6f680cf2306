package it.bravetro.app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * While the app is open with a session, the device's position (Robolectric's
 * location manager) yields the stores within the configured distance, reported to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ProximityTest.ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class ProximityTest {

    /** A phone has its device ID, which the report carries; Robolectric's has none. Set before the app starts, which reads it once. */
    @get:Rule(order = 0)
    val deviceId = object : ExternalResource() {
        override fun before() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3a9c1e2b7d4a60")
        }
    }

    @get:Rule(order = 1)
    val app = AppRun(CONFIG)

    @Test
    fun `the stores near the user's position are reported while the app is open`() {
        app.newUser(EMAIL, PASSWORD)
        // The phone is a few hundred metres from the Bologna store; Perugia and Milan are in the search radius but far.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.4990
            longitude = 11.3426
            time = System.currentTimeMillis()
        })
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        app.waitUntil("the nearby store reported", 60) { app.backend.nearbyShops(EMAIL).isNotEmpty() }
        val reported = app.backend.nearbyShops(EMAIL)
        check(reported.keys == setOf("000101")) { reported }
    }

    /**
     * The fused location provider asks Google Play services, which the test machine lacks: here it
     * answers with the device's last position from the location manager, as the phone's provider does.
     */
    @Implements(LocationServices::class)
    class ShadowLocationServices {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(
                    FusedLocationProviderClient::class.java.classLoader,
                    arrayOf(FusedLocationProviderClient::class.java),
                ) { _, method, _ ->
                    when (method.name) {
                        "getLastLocation", "getCurrentLocation" -> Tasks.forResult(
                            context.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        )
                        "toString" -> "device location"
                        "hashCode" -> 0
                        "equals" -> false
                        else -> Tasks.forResult(null)
                    }
                } as FusedLocationProviderClient
        }
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"

        /** Proximity on: stores searched within 300 km every second, reported within 1 km every second. */
        val CONFIG = """
            {"proximity": {"t": 1000, "t2": 1000, "x": 300, "y": 1}}
        """.trimIndent()
    }
}
