/*
 * Builds the state and share actions for the thank-you screen shown after vouchers are donated to
 * a school. Navigation arguments supply the stamp count, school name and optional address. uiState
 * merges remote labels, remote images and the list of installed social apps, so the screen must
 * call setInstalledApps before any state other than the default is produced. A share click waits
 * for a bitmap passed in through setGeneratedBitmap, then emits an Event for the UI to carry out.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersThankYouPageUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.SchoolVouchersSharedImageState
import it.bravetro.app.view.utils.image.TempImageUtils

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DonateSchoolVouchersThankYouPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    remoteImagesRepository: RemoteImagesRepository
) : AComposeViewModel<DonateSchoolVouchersThankYouPageUIState, DonateSchoolVouchersThankYouPageViewModel.Event>() {

    /**
     * Route arguments are decoded once at construction, so the fields below stay fixed for this
     * ViewModel's lifetime.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateThankYouPage>()
    private val stampsAmount = args.stampsAmount
    private val schoolName = args.schoolName
    private val schoolAddress = args.schoolAddress
    private val _generatedBitmapFlow = MutableStateFlow<Bitmap?>(null)

    /**
     * filterNotNull makes a collector such as first() suspend until setGeneratedBitmap has
     * supplied a bitmap.
     */
    private val generatedBitmapFlow = _generatedBitmapFlow.asStateFlow().filterNotNull()

    /**
     * Null means the installed apps are not known yet, unlike an empty list, which is still a
     * valid value that lets the state emit.
     */
    private val installedAppsFlow = MutableStateFlow<List<DonateSchoolVouchersThankYouPageUIState.SocialShareButton>?>(null)

    /**
     * combine emits only after all three sources have emitted at least once. It rebuilds the whole
     * state whenever any one of them changes.
     */
    override val uiState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        installedAppsFlow.asStateFlow().filterNotNull(),
        remoteImagesRepository.flow
    ) { dictionaryWrapper, installedApps, imageDictionaryWrapper ->
        DonateSchoolVouchersThankYouPageUIState(
            topBarTitle = dictionaryWrapper["mobileapp_label_school_donation_typ_title"],
            imageUrl = imageDictionaryWrapper.getImageUrl("communityVouchersTYIco"),
            title = dictionaryWrapper["mobileapp_label_school_donation_typ_subtitle"],
            text1 = dictionaryWrapper["mobileapp_label_school_donation_typ_description_first"],
            text2 = dictionaryWrapper.getLabelWithVouchers(
                "mobileapp_label_school_donation_typ_description_second",
                stampsAmount
            ).replace("\$num", stampsAmount.toString()),
            text3 = if (schoolAddress != null) {
                // With an address, both the $name and $addr placeholders are filled in; the branch
                // below fills in only $name.
                StringUtils.replaceMany(
                    dictionaryWrapper["mobileapp_label_school_donation_typ_description_third"],
                    "\$name" to schoolName,
                    "\$addr" to schoolAddress
                )
            } else {
                StringUtils.replaceMany(
                    dictionaryWrapper["mobileapp_label_school_donation_typ_description_third"],
                    "\$name" to schoolName
                )
            },
            shareOnText = dictionaryWrapper["mobileapp_label_school_donation_typ_share"],
            socialShareButtons = installedApps,
            sharedImageState = SchoolVouchersSharedImageState(
                title = dictionaryWrapper["mobileapp_label_school_donation_shared_title"],
                subTitle = dictionaryWrapper.getLabelWithVouchers(
                    "mobileapp_label_school_donation_shared_description",
                    stampsAmount
                ).replace("\$num", stampsAmount.toString()),
                toString = dictionaryWrapper["mobileapp_label_to_school"],
                receiverName = if (schoolAddress != null) {
                    // For example, name "School A" and address "Main St" give "School A<br>Main
                    // St".
                    StringUtils.replaceMany(
                        "\$name<br>\$addr",
                        "\$name" to schoolName,
                        "\$addr" to schoolAddress
                    )
                } else {
                    schoolName
                },
                footNoteString = dictionaryWrapper["mobileapp_label_school_donation_shared_discover"],
            ),
            bottomButtonText = dictionaryWrapper["mobileapp_label_school_donation_typ_button"],
        )
    }.stateInViewModelScopeWhileSubscribed(DonateSchoolVouchersThankYouPageUIState())

    /**
     * Each call replaces the previous bitmap, so later share clicks use the latest one.
     */
    fun setGeneratedBitmap(bitmap: Bitmap) {
        _generatedBitmapFlow.value = bitmap
    }

    fun onSocialShareClick(storageDir: File, socialShareButton: DonateSchoolVouchersThankYouPageUIState.SocialShareButton) {
        launchCoroutineWithLoading {
            // This suspends inside the loading coroutine until a bitmap exists.
            val bitmap = generatedBitmapFlow.first()
            when (socialShareButton) {
                is DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Facebook -> {
                    // Facebook receives the bitmap in memory, while the other targets receive a
                    // file written at quality 100 together with an app package name.
                    propagateEvent(Event.ShareFacebook(bitmap))
                }
                is DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Instagram -> {
                    val file = TempImageUtils.writeBitmapToFile(storageDir, bitmap, 100)
                    propagateEvent(Event.ShareImage("com.instagram.android", file))
                }
                is DonateSchoolVouchersThankYouPageUIState.SocialShareButton.Twitter -> {
                    val file = TempImageUtils.writeBitmapToFile(storageDir, bitmap, 100)
                    propagateEvent(Event.ShareImage("com.twitter.android", file))
                }
            }
        }
    }

    fun setInstalledApps(vararg installedApps: Pair<DonateSchoolVouchersThankYouPageUIState.SocialShareButton, Boolean>) {
        // Only pairs flagged true are kept, in argument order. For example, (Facebook, true),
        // (Instagram, false), (Twitter, true) gives [Facebook, Twitter].
        installedAppsFlow.value = installedApps.filter { it.second }.map { it.first }
    }

    /**
     * Events sent to the UI through propagateEvent; each one carries the image that the chosen
     * share target needs.
     */
    sealed interface Event {
        data class ShareFacebook(val imageBitmap: Bitmap) : Event
        data class ShareImage(val packageNamePrefix: String, val imageFile: File) : Event
    }
}
