/*
 * Builds the display state for a card-number info sheet from remote text and image sources, and
 * turns a contact-us request into a web-view event. Labels and the button text come from the text
 * dictionary by key, and the picture comes from the image repository. The view observes uiState
 * and calls the click method, which reads remote config on demand.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.AddCardInfoSheetUIState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The two repositories in the constructor feed uiState, and remoteConfig is read only when the
 * contact action runs.
 */
class AddCardInfoSheetViewModel @Inject constructor(
  override val remoteConfig: RemoteConfig,
  override val remoteTextRepository: RemoteTextRepository,
  private val remoteImagesRepository: RemoteImagesRepository
) : AComposeViewModel<AddCardInfoSheetUIState, AddCardInfoSheetViewModel.Event>() {
  /**
   * combine emits only once both flows have produced a value, and then again whenever either
   * changes. Until then, subscribers see the default state.
   */
  override val uiState: StateFlow<AddCardInfoSheetUIState> =
    remoteImagesRepository.flow
      .combine(remoteTextRepository.dictionaryWrapperFlow) { imagesWrapper, textWrapper ->

        AddCardInfoSheetUIState(
          title = textWrapper["mobileapp_label_info_box_card_number_title"],
          firstLabel = textWrapper["mobileapp_label_info_box_card_number_carta_insieme"],
          secondLabel = textWrapper["mobileapp_label_info_box_card_number_bravetro_card"],
          thirdLabel = textWrapper["mobileapp_label_info_box_card_number_contact_us"],
          bottomButton = ButtonState(
            label = textWrapper["mobileapp_button_ok_i_understood"]
          ),
          imageUrl = imagesWrapper.getImageUrl("doubleSidedCard")
        )
      }
      .stateInViewModelScopeWhileSubscribed(
        initialValue = AddCardInfoSheetUIState()
      )

  // region EVENT (Addcard section)
  fun contactUsClickedJob(): Job = launchCoroutine {
    // A null url counts as empty through orEmpty, so only an entry with a non-empty url is kept;
    // otherwise no event is emitted.
    val urlInformation = remoteConfig.get().webView?.urlCustomerCareBravetroCards?.takeIf { urlInfo ->
      urlInfo.url.orEmpty().isNotEmpty()
    } ?: return@launchCoroutine
    // The event carries the whole config entry that passed the url check, not just the url string.
    propagateEvent(
      Event.OpenWebView(urlInfo = urlInformation)
    )
  }
  // endregion

  sealed interface Event {
    // region EVENT (Addcard section)
    data class OpenWebView(val urlInfo: UrlInfo) : Event
    // endregion
  }
}
