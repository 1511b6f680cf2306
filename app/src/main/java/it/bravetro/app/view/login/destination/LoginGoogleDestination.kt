/*
 * Runs Google sign-in as a navigation destination. On first composition it builds a sign-in client
 * from the nearest activity and launches its intent. The returned ID token or error goes to
 * LoginGoogleViewModel. That view model's redirects and UI state then lead to social association,
 * registration or back.
 */
package it.bravetro.app.view.login.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.login.abstracts.LoginSocialRedirect
import it.bravetro.app.view.login.abstracts.manageLoginRedirect
import it.bravetro.app.view.login.viewmodel.LoginGoogleViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistration

fun NavController.navigateToLoginGoogle() {
    navigate(BravetroGraph.LoginGraph.Google)
}

@Composable
fun LoginGoogleDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel = hiltViewModel<LoginGoogleViewModel>()

    // The callback runs when the Google sign-in activity returns, whether sign-in succeeded,
    // failed or was cancelled.
    val loginActivityLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            val intent = activityResult.data
            // getResult rethrows the ApiException of a failed task, and runCatching turns it into
            // a failed Result, so exactly one of the next two lines acts.
            val tokenResult = runCatching {
                GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)
            }.map { it.idToken }
            // The token is passed on unchanged, so socialLoginJob receives null if the account
            // carries no ID token.
            tokenResult.onSuccess(viewModel::socialLoginJob)
            tokenResult.exceptionOrNull()?.let(viewModel::propagateSdkError)
        }

    // Keyed on Unit so the sign-in intent launches once when the destination enters composition,
    // not on every recomposition. If no activity is found, nothing is launched.
    LaunchedEffect(Unit) {
        context
            .findClosestActivity()
            ?.let {
                // DEFAULT_SIGN_IN plus requestIdToken makes the returned account carry the ID
                // token read in the callback, and requestEmail adds the email address.
                val gso = GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(it, gso)
                val signInIntent = googleSignInClient.signInIntent
                loginActivityLauncher.launch(signInIntent)
            }
    }

    // Association and Registration redirects carry the fields the next screen needs, and any other
    // redirect kind is ignored here.
    viewModel.manageLoginRedirect(onNotManaged = { redirect ->
        when (redirect) {
            is LoginSocialRedirect.Association -> navController.navigateToSocialAssociation(
                socialProvider = redirect.socialProvider,
                email = redirect.email,
                userName = redirect.userName,
                socialToken = redirect.socialToken
            )

            is LoginSocialRedirect.Registration -> navController.navigateToRegistration(
                email = redirect.email,
                userName = redirect.userName,
                userSurname = redirect.userSurname,
                socialToken = redirect.socialToken
            )

            else -> {}
        }
    })

    // Pressing OK and dismissing the dialog both leave this destination by popping the back stack.
    viewModel.manageUiState(
        onOkPressed = { _, _ -> navController.popBackStack() },
        onDismiss = { _, _ -> navController.popBackStack() },
    )
}
