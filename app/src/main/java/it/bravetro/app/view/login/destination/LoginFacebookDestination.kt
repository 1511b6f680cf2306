/*
 * Runs a Facebook login as a navigation destination. On first composition it starts the SDK login
 * flow with public profile and email read permissions, and registers a callback on the same
 * CallbackManager. Cancel and error pop the back stack, while success passes the access token to
 * the view model. The view model's redirect and UI state then drive navigation to social
 * association, registration, or back.
 */
package it.bravetro.app.view.login.destination

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.login.abstracts.LoginSocialRedirect
import it.bravetro.app.view.login.abstracts.manageLoginRedirect
import it.bravetro.app.view.login.viewmodel.LoginFacebookViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistration
import timber.log.Timber

private const val FB_FIELD_EMAIL = "email"
private const val FB_FIELD_PUBLIC_PERMISSION = "public_profile"

fun NavController.navigateToLoginFacebook() = navigate(BravetroGraph.LoginGraph.Facebook)

@Composable
fun LoginFacebookDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel: LoginFacebookViewModel = hiltViewModel()

    // Keyed on Unit, so the login starts once when this destination enters composition, not on
    // every recomposition. Leaving composition runs onDispose, which unregisters the callback.
    DisposableEffect(Unit) {
        val callbackManager = CallbackManager.Factory.create()

        val loginManager = LoginManager.getInstance()

        // The closest activity must implement ActivityResultRegistryOwner, or this cast throws.
        // The login result reaches the callback below through callbackManager.
        loginManager.logInWithReadPermissions(
            context.findClosestActivity() as ActivityResultRegistryOwner,
            callbackManager,
            listOf(FB_FIELD_PUBLIC_PERMISSION, FB_FIELD_EMAIL)
        )

        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Timber.w("FacebookLogin Canceled")
                navController.popBackStack()
            }

            override fun onError(error: FacebookException) {
                Timber.e("FacebookLogin Error: ${error.message}")
                // Logs out of the SDK before leaving, so no session is kept after a failed login.
                LoginManager.getInstance().logOut()
                navController.popBackStack()
            }

            override fun onSuccess(result: LoginResult) {
                Timber.d("FacebookLogin Success")
                // Does not navigate here; the outcome comes back through manageLoginRedirect and
                // manageUiState below.
                viewModel.socialLoginJob(result.accessToken)
            }

        })

        onDispose {
            loginManager.unregisterCallback(callbackManager)
        }
    }


    // Only Association and Registration redirects navigate; any other redirect is ignored here.
    viewModel.manageLoginRedirect { redirect ->
        when (redirect) {
            is LoginSocialRedirect.Association -> navController.navigateToSocialAssociation(
                redirect.socialProvider,
                redirect.email,
                redirect.userName,
                redirect.socialToken
            )

            is LoginSocialRedirect.Registration -> navController.navigateToRegistration(
                redirect.email,
                redirect.userName,
                redirect.userSurname,
                redirect.socialToken
            )

            else -> {}
        }
    }

    // Both confirming and dismissing the shown state leave this destination.
    viewModel.manageUiState(
        onOkPressed = { _, _ -> navController.popBackStack() },
        onDismiss = { _, _ -> navController.popBackStack() }
    )
}
