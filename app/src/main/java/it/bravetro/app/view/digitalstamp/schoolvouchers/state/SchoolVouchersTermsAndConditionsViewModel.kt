/*
 * Builds the terms-and-conditions screen state from two remote flows, the text dictionary and the
 * image set. Whenever either flow emits, combine rebuilds the whole state from the latest value of
 * both. The result goes to stateInViewModelScopeWhileSubscribed, with an all-default state as its
 * initial value. The three optional texts become null when their remote value is empty, while the
 * title and button label keep empty strings as they are.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class SchoolVouchersTermsAndConditionsViewModel @Inject constructor(
  override val remoteConfig: RemoteConfig,
  override val remoteTextRepository: RemoteTextRepository,
  remoteImagesRepository: RemoteImagesRepository
) : AComposeViewModel<SchoolVouchersTermsAndConditionsUIState, Unit>() {

  /**
   * combine emits nothing until both flows have emitted at least once, so until then collectors
   * see only the default state.
   */
  override val uiState: StateFlow<SchoolVouchersTermsAndConditionsUIState> =
    combine(remoteTextRepository.dictionaryWrapperFlow, remoteImagesRepository.flow) { stringsWrapper, imagesWrapper ->
      SchoolVouchersTermsAndConditionsUIState(
        termsAndConditionTitle = stringsWrapper.get(REMOTE_STRING_TITLE),
        termsAndConditionsText = stringsWrapper.get(REMOTE_STRING_TEXT).run {
          // An empty remote string maps to null, so "" gives null while any non-empty text is kept
          // unchanged.
          if (isNotEmpty()) {
            return@run this
          }

          return@run null
        },
        termsAndConditionsLinkLabel = stringsWrapper.get(REMOTE_STRING_LINK).run {
          if (isNotEmpty()) {
            return@run this
          }

          return@run null
        },
        bottomImageUrl = imagesWrapper.getImageUrl(REMOTE_IMAGE_BOTTOM_URL),
        bottomText = stringsWrapper.get(REMOTE_STRING_BOTTOM_TEXT).run {
          if (isNotEmpty()) {
            return@run this
          }

          return@run null
        },
        bottomButtonLabel = stringsWrapper.get(REMOTE_STRING_BOTTOM_BUTTON),
      )
    }.stateInViewModelScopeWhileSubscribed(SchoolVouchersTermsAndConditionsUIState())

  /**
   * Keys for the remote dictionary and image set, where changing one changes which remote entry
   * the screen shows.
   */
  companion object {

    private const val REMOTE_STRING_TITLE =
      "mobileapp_label_school_donation_info_title"

    private const val REMOTE_STRING_TEXT =
      "mobileapp_label_school_donation_info_description"

    private const val REMOTE_STRING_LINK =
      "mobileapp_label_school_donation_info_link"

    private const val REMOTE_IMAGE_BOTTOM_URL =
      "digitalStampsRulesIcon"

    private const val REMOTE_STRING_BOTTOM_TEXT =
      "mobileapp_label_school_donation_info_disclaimer"

    private const val REMOTE_STRING_BOTTOM_BUTTON =
      "mobileapp_label_school_donation_info_button"
  }
}
