package it.bravetro.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The e-commerce orders, their history, an order's detail and its receipt. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EcommerceOrdersTest {

    @get:Rule
    val app = AppRun()

    @Test
    fun `the orders history opens an order's detail and its receipt`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser("internal://route/ecommerce")
        app.openLoginForm()
        app.submitLogin(EMAIL, PASSWORD)
        app.acceptLater()
        // Each tab lists its recent orders: the home deliveries and the orders picked up in the store.
        app.waitUntil("the orders history", 90) {
            app.texts().containsAll(listOf("I miei ordini", "Ordine n. 00010001", "Confermato", "Ordine n. 00010002", "Ritirato"))
        }

        app.click("ORDINA E RITIRA")
        app.click("Vedi dettagli")
        app.waitUntil("the order's detail") {
            app.texts().containsAll(listOf("Dettaglio ordine", "Ordine n. 00010002", "Ritirato", "Totale ordine", "Pagamento in negozio"))
        }

        // The receipt is downloaded and opened in the phone's PDF reader.
        installPdfReader()
        app.scrollTo("Scarica la ricevuta", "Pagamento in negozio")
        app.click("Scarica la ricevuta")
        var opened: Intent? = null
        app.waitUntil("the receipt in the PDF reader") {
            opened = shadowOf(app.activity).nextStartedActivity
            opened != null
        }
        check(opened!!.type == "application/pdf" && opened!!.data.toString().endsWith("ricevuta_00010002.pdf")) { opened!! }

        // Below, the products of the order.
        app.scrollTo("Passata di pomodoro", "Scarica la ricevuta")
        app.assertShows("Pasta di semola 500 g", "Quantità 5")
    }

    /** A PDF reader on the phone, for the app to hand the receipt to. */
    private fun installPdfReader() {
        val reader = ComponentName("org.example.pdfreader", "org.example.pdfreader.ViewActivity")
        val packageManager = shadowOf(app.activity.packageManager)
        packageManager.addActivityIfNotPresent(reader)
        packageManager.addIntentFilterForActivity(reader, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
    }
}
