/*
 * Sets up navigation to the school-voucher donation thank-you page and connects that screen's view
 * model to Android sharing. The NavController extension pushes the typed DonateThankYouPage route,
 * carrying the stamp amount and the school name and address. The destination composable checks
 * which sharing apps can be used and reports this to the view model. It renders the screen from
 * the view model's UI state and, while a shared-image state exists, also renders the share image
 * and passes the resulting bitmap back. Share events from the view model are then turned into
 * platform share calls.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.destination

import android.os.Environment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.util.GenerateImage
import it.bravetro.app.view.digitalstamp.schoolvouchers.screen.DonatedSchoolVouchersSharedImage
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersThankYouPageUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.DonateSchoolVouchersThankYouPageViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.utils.image.TempImageUtils

fun NavController.navigateToDonateSchoolVouchersThankYouPage(
    stampsAmount: Long,
    schoolName: String,
    schoolAddress: String?,
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    // With the default empty builder, navOptions yields plain options, so callers add things like
    // popUpTo only when they need them.
    this.navigate(
        route = BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateThankYouPage(
            stampsAmount,
            schoolName,
            schoolAddress
        ),
        navOptions = navOptions(navOptionsBuilder)
    )
}

@Composable
fun DonateSchoolVouchersThankYouPageDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    val viewModel = hiltViewModel<DonateSchoolVouchersThankYouPageViewModel>()
    // The Instagram and Twitter checks look up an app by package name through the context, while
    // the Facebook check takes no context at all.
    UnitEffect {
        val isInstagramAppInstalled =
            ExternalIntentUtils.canShareImageWithFilteredChooser(
                context,
                "com.instagram.android"
            )
        val isTwitterAppInstalled =
            ExternalIntentUtils.canShareImageWithFilteredChooser(
                context,
                "com.twitter.android"
            )
        val isFacebookAppInstalled =
            ExternalIntentUtils.canSharePhotoToFacebook()
        viewModel.setInstalledApps(
            DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Facebook to isFacebookAppInstalled,
            DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Instagram to isInstagramAppInstalled,
            DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Twitter to isTwitterAppInstalled
        )
    }
    // Nothing is rendered until the view model publishes a non-null state.
    viewModel.manageUiState { uiState ->
        val uiState = uiState ?: return@manageUiState

        // remember keyed on context and viewModel keeps the same lambda across recompositions, so
        // the screen does not see a new callback each time.
        val onSocialShareClick = remember(context, viewModel) {
            { socialShareButton: DonateSchoolVouchersThankYouPageUIState.SocialShareButton ->
                val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // getExternalFilesDir returns null when external storage is unavailable, and in
                // that case the tap is silently ignored.
                if (directory != null)
                    viewModel.onSocialShareClick(directory, socialShareButton)
            }
        }
        val onYourSchoolVouchersScreenClick = remember(navController) {
            {
                // If YourSchoolVouchers is in the back stack, popping up to it inclusively removes
                // it and everything above it, this page included, so Back does not return here.
                navController.navigateToYourSchoolVouchers(true) {
                    popUpTo<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers> {
                        inclusive = true
                    }
                }
            }
        }
        it.bravetro.app.view.digitalstamp.schoolvouchers.screen.DonateSchoolVouchersThankYouPageScreen(
            state = uiState,
            onSocialShareClick = onSocialShareClick,
            onSeeDonationsClicked = onYourSchoolVouchersScreenClick
        )
        // Used to create the image that will be shared to social apps
        uiState.sharedImageState?.let {
            // The image is laid out at 500 by 600 dp, and the view model receives the bitmap
            // through setGeneratedBitmap.
            GenerateImage(
                size = DpSize(500.dp, 600.dp),
                onBitmapCreated = viewModel::setGeneratedBitmap
            ) {
                DonatedSchoolVouchersSharedImage(it)
            }
        }
    }

    viewModel.manageUiEvents {
        when (it) {
            is DonateSchoolVouchersThankYouPageViewModel.Event.ShareImage -> {
                // The image file is turned into a Uri first, and packageNamePrefix limits the
                // chooser to the chosen app.
                val file = TempImageUtils.getUriFromFile(context, it.imageFile)
                ExternalIntentUtils.shareImageWithFilteredChooser(
                    context = context,
                    packageName = it.packageNamePrefix,
                    imageUri = file
                )
            }

            is DonateSchoolVouchersThankYouPageViewModel.Event.ShareFacebook -> {
                // Facebook sharing takes the bitmap itself, not a file Uri.
                ExternalIntentUtils.sharePhotoToFacebook(
                    context = context,
                    bitmap = it.imageBitmap
                )
            }
        }
    }
}
