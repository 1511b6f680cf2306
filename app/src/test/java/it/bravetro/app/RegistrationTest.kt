package it.bravetro.app

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Register: the light registration through its screens, from the credentials to the confirmed user's login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PlacesGeocoder::class])
class RegistrationTest {

    @get:Rule
    val app = AppRun("""{"radius": {"shopSearchRadiusValue": 100}}""")

    private val screen = Screen(app)

    @Test
    fun `a new user registers through the screens and logs in, a malformed or registered e-mail is refused`() {
        app.newUser("anna@example.com", "Password1!")
        app.startAsNewUser()
        app.click("REGISTRATI")
        app.waitUntil("the registration start") { "Crea il tuo profilo" in app.texts() }
        app.click("REGISTRATI")
        app.waitUntil("the credentials") { "Nome" in app.texts() }
        app.assertShows("Passaggio 1 di 3")
        app.type("Nome", "Carla")
        app.type("Cognome", "Bianchi")

        // A malformed e-mail and a password without the required characters are refused.
        app.type("Indirizzo e-mail", "carla@example")
        app.type("Conferma l'indirizzo e-mail", "carla@example")
        app.type("Password", "password")
        app.type("Conferma la password", "password")
        app.waitUntil("the fields' errors") {
            app.texts().containsAll(listOf("Inserisci un indirizzo e-mail valido", "La password non rispetta i requisiti"))
        }
        app.click("CONTINUA")
        val advanced = runCatching { app.waitUntil("the next step", 3) { "Passaggio 2 di 3" in app.texts() } }.isSuccess
        assertFalse("The form took a malformed e-mail", advanced)
        app.assertShows("Passaggio 1 di 3", "Inserisci un indirizzo e-mail valido")

        // An e-mail that already has a profile is refused by the backend.
        app.type("Indirizzo e-mail", "anna@example.com")
        app.type("Conferma l'indirizzo e-mail", "anna@example.com")
        app.type("Password", "Password1!")
        app.type("Conferma la password", "Password1!")
        app.waitUntil("the errors gone") { app.texts().none { it.startsWith("Inserisci un") || it.startsWith("La password") } }
        app.tapUntil("CONTINUA", "the registered e-mail's sheet") { "E-mail già registrata" in app.texts() }
        app.click("Close sheet")
        app.waitUntil("the sheet closed") { "E-mail già registrata" !in app.texts() }

        app.type("Indirizzo e-mail", "carla@example.com")
        app.type("Conferma l'indirizzo e-mail", "carla@example.com")
        app.tapUntil("CONTINUA", "the store choice") { "Scegli il tuo negozio preferito" in app.texts() }
        app.assertShows("Passaggio 2 di 3")
        screen.focusSearchField()
        screen.waitFor("the address search") { "Cerca indirizzo o città" in app.texts() }
        app.type("Cerca indirizzo o città", "Bologna")
        screen.waitFor("the address found") { "Via Roma 1, 40121 Bologna BO" in app.texts() }
        app.click("Via Roma 1, 40121 Bologna BO")
        screen.waitFor("the stores near it") { "Bravetro Superstore" in screen.viewTexts() }
        screen.clickView("Bravetro Superstore")
        // This store can't emit the digital card: the user registers without one.
        app.tapUntil("CONFERMA", "the store's sheet") { "Questo negozio non emette la carta digitale" in app.texts() }
        app.tap("Continua senza carta")
        app.waitUntil("the agreements") { "Marketing" in app.texts() && "Profilazione" in app.texts() }
        // Each consent takes an answer, the optional ones too.
        answer(0, "No")
        answer(1, "No")
        app.tapUntil("REGISTRATI", "the final step") { "Controlla la tua e-mail" in app.texts() }
        app.assertShows("Ti abbiamo inviato un link di conferma a carla@example.com.")

        // The mailed link's page confirms the address; then the new user logs in.
        confirm(Uri.parse(app.backend.outbox().last { it.to() == "carla@example.com" }.link()))
        app.tap("Vai al login")
        // The login form comes up, and as the registration's screens leave, the app may go on to the login choice.
        app.waitUntil("the login screen") { app.texts().let { "Indirizzo e-mail" in it || "Entra come ospite" in it } }
        app.pause(1500)
        if ("Entra come ospite" in app.texts()) app.openLoginForm()
        app.submitLogin("carla@example.com", "Password1!")
        app.acceptLater()
        app.waitUntil("the home page") { "Bottom bar home" in app.texts() }

        // On Carla's phone, Dario's profile registered on the site is confirmed through the app's link, to which the
        // mailed link's page hands its query; the page still tells of the confirmation when the user switches to
        // another app for a while and back.
        app.call("POST", "user", """{"email":"dario@example.com","password":"Password1!","name":"Dario","surname":"Bianchi","anacanId":"000101","dematerializedCardRequired":false}""")
        val link = Uri.parse(app.backend.outbox().last { it.to() == "dario@example.com" }.link())
        app.launch("https://my.bravetro.it/conferma-email?${link.encodedQuery}")
        app.waitUntil("the confirmed profile") { "Profilo attivato" in app.texts() }
        val activity = app.controller!!
        activity.pause().stop()
        app.pause(8000)
        activity.restart().resume()
        app.pause(3000)
        app.assertShows("Profilo attivato")
        assertFalse("The confirmation was sent again", "Attivazione non riuscita" in app.texts())
    }

    /** What the confirmation page of the mailed [link] does: it confirms the address on the backend. */
    private fun confirm(link: Uri) {
        val connection = URL(app.backend.baseUrl() + "email").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"fromAddress":"${link.getQueryParameter("da")}","cce":"${link.getQueryParameter("cce")}"}""".toByteArray()) }
        check(connection.responseCode in 200..299) { "PUT email: ${connection.responseCode}" }
    }

    /** Taps the choice labelled [text] of the [index]-th consent, top to bottom: the control just before the label. */
    private fun answer(index: Int, text: String) {
        val label = app.nodes().filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }[index]
        val target = generateSequence(label.parent) { it.parent }.firstNotNullOf { scope ->
            val all = walk(scope)
            all.subList(0, all.indexOfFirst { it.id == label.id }).lastOrNull { SemanticsActions.OnClick in it.config }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)

}
