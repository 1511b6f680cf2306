package it.bravetro.app

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.Executor
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The quick (biometric) access turned on in the settings, which keeps the
 * password under a key of the phone's key store, and the location permission asked from the settings; then the
 * login with the finger after logout; quick access turned off again, the login no longer offers the finger.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [FingerPrompt::class])
class BiometricLoginTest {

    @get:Rule
    val app = AppRun()

    init {
        if (Security.getProvider(SoftwareKeyStore.NAME) == null) Security.addProvider(SoftwareKeyStore())
    }

    @Test
    fun `quick access turned on in the settings and the location asked there, then after logout the finger logs the user in, a cancelled prompt leaving the screen, turned off the login no longer offers the finger`() {
        app.newUser(EMAIL, PASSWORD)
        app.startAsNewUser()
        app.login(EMAIL, PASSWORD)
        openQuickAccess(ToggleableState.Off)

        // Turning it on asks for the password, checked by a login call, then the finger that unlocks the key.
        app.click("Accedi con l'impronta")
        app.waitUntil("the password sheet") { "Conferma la password" in app.texts() }
        app.type("Password del profilo", "Sbagliata1!")
        // The button turns on once the form has checked the password (it is only greyed before).
        app.tapUntil("CONFERMA", "the refused password") { "Password errata" in app.texts() }
        app.tap("Ok, ho capito")
        app.waitUntil("the sheet to close") { "Password errata" !in app.texts() }
        app.click("Accedi con l'impronta")
        app.waitUntil("the password sheet") { "Conferma la password" in app.texts() }
        app.type("Password del profilo", PASSWORD)
        app.tapUntil("CONFERMA", "the biometric prompt") { FingerPrompt.shown() }
        FingerPrompt.succeed()
        app.waitUntil("the switch turned on") { switchState() == ToggleableState.On }

        app.back()
        app.waitUntil("the settings") { "Accedi con l'impronta" !in app.texts() && "Geolocalizzazione" in app.texts() }

        // The location permission: the page asks the phone for it; once refused (the phone then shows its
        // rationale), the page sends the user to the app's system settings instead.
        app.click("Geolocalizzazione")
        app.waitUntil("the location page") { "Attiva la geolocalizzazione" in app.texts() }
        val activity = shadowOf(app.activity)
        app.tap("Consenti")
        app.waitUntil("the phone's permission dialog") { activity.lastRequestedPermission != null }
        val asked = activity.lastRequestedPermission
        check(asked.requestedPermissions.toSet() == LOCATION.toSet()) { "The app asked for ${asked.requestedPermissions.toList()}" }
        // The user refuses in the phone's dialog: the phone answers the request, and shows its rationale from now on.
        val packageManager = shadowOf(app.activity.packageManager)
        LOCATION.forEach { packageManager.setShouldShowRequestPermissionRationale(it, true) }
        app.activity.onRequestPermissionsResult(asked.requestCode, LOCATION, IntArray(LOCATION.size) { PackageManager.PERMISSION_DENIED })
        while (activity.nextStartedActivity != null) Unit // forgets the activities started before
        app.tap("Consenti")
        app.waitUntil("the app's system settings") { activity.peekNextStartedActivity()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        app.tap("Non ora")
        app.waitUntil("the settings again") { "Attiva la geolocalizzazione" !in app.texts() && "Geolocalizzazione" in app.texts() }
        app.back()
        app.waitUntil("the profile") { "Impostazioni e privacy" in app.texts() && "Geolocalizzazione" !in app.texts() }
        app.scrollTo("Esci")
        app.click("Esci")

        // The login now offers the quick access for the stored e-mail; a cancelled prompt leaves the user there.
        app.waitUntil("the quick access login") { app.texts().let { EMAIL in it && "ACCEDI CON L'IMPRONTA" in it } }
        app.tap("Accedi con l'impronta")
        app.waitUntil("the biometric prompt") { FingerPrompt.shown() }
        FingerPrompt.cancel()
        // A closed prompt changes nothing on the screen: the user looks at it a moment.
        app.pause(500)
        app.waitUntil("the quick access login still") { app.texts().let { "ACCEDI CON L'IMPRONTA" in it && "Bottom bar home" !in it } }

        app.tap("Accedi con l'impronta")
        app.waitUntil("the biometric prompt") { FingerPrompt.shown() }
        FingerPrompt.succeed()
        app.waitUntil("the home page") { app.texts().let { "Bottom bar home" in it && "ACCEDI CON L'IMPRONTA" !in it } }

        // Quick access turned off in the settings (the switch asks nothing more): after logout the login asks
        // for the password of the stored e-mail and no longer offers the finger.
        openQuickAccess(ToggleableState.On)
        app.click("Accedi con l'impronta")
        app.waitUntil("the switch turned off") { switchState() == ToggleableState.Off }
        app.back()
        app.waitUntil("the settings") { "Accedi con l'impronta" !in app.texts() && "Geolocalizzazione" in app.texts() }
        app.back()
        app.waitUntil("the profile") { "Impostazioni e privacy" in app.texts() && "Geolocalizzazione" !in app.texts() }
        app.scrollTo("Esci")
        app.click("Esci")
        app.waitUntil("the password login") { app.texts().let { "Indirizzo e-mail" in it && "Password" in it } }
        app.assertShows(EMAIL)
        check(app.texts().none { it.equals("Accedi con l'impronta", ignoreCase = true) }) { "The login still offers the finger: ${app.texts()}" }
    }

    /** From home, the settings' quick access page, once its switch shows [state]. */
    private fun openQuickAccess(state: ToggleableState) {
        app.click("Profilo")
        app.waitUntil("the profile's list") { "Impostazioni e privacy" in app.texts() }
        app.click("Impostazioni e privacy")
        app.waitUntil("the settings") { "Accesso rapido" in app.texts() }
        app.click("Accesso rapido")
        app.waitUntil("the quick access switch $state") { switchState() == state }
    }

    /** The state of the quick access switch on the screen. */
    private fun switchState(): ToggleableState? =
        app.nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    private companion object {
        const val EMAIL = "anna@example.com"
        const val PASSWORD = "Password1!"
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

/**
 * The phone's biometric prompt (the system dialog and its sensor) for this test: it keeps the app's request, and
 * the test answers it as the user's finger does. Robolectric's own shadow answers without the request's crypto
 * object, which a phone hands back unlocked.
 */
@Implements(BiometricPrompt::class, minSdk = 28)
class FingerPrompt {

    private class Request(val crypto: BiometricPrompt.CryptoObject?, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    protected fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        request = Request(crypto, executor, callback)
    }

    companion object {
        @Volatile
        private var request: Request? = null

        fun shown() = request != null

        /** A recognised finger: the request's crypto object comes back authorised. */
        fun succeed() {
            val shown = checkNotNull(request).also { request = null }
            val result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, shown.crypto),
                ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
            )
            shown.executor.execute { shown.callback.onAuthenticationSucceeded(result) }
        }

        /** The user closes the prompt. */
        fun cancel() {
            val shown = checkNotNull(request).also { request = null }
            shown.executor.execute { shown.callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Annullato") }
        }
    }
}

/**
 * The phone's key store ("AndroidKeyStore") for this test: keeps the app's keys in memory and makes AES keys as
 * their KeyGenParameterSpec asks, in software. Unlike the phone's, its keys don't wait for the user's finger.
 */
class SoftwareKeyStore : Provider(NAME, "1.0", "Software stand-in for the phone's key store") {

    init {
        putService(object : Service(this, "KeyStore", NAME, Keys::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Keys()
        })
        putService(object : Service(this, "KeyGenerator", "AES", AesKeys::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = AesKeys()
        })
    }

    class Keys : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = KEYS[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            KEYS[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            KEYS.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(KEYS.keys.toList())
        override fun engineContainsAlias(alias: String) = KEYS.containsKey(alias)
        override fun engineSize() = KEYS.size
        override fun engineIsKeyEntry(alias: String) = KEYS.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            KEYS[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val KEYS = java.util.concurrent.ConcurrentHashMap<String, SecretKey>()
    }
}
