/*
 * Builds the screen data for one ticketing desk from repository streams: a one-shot header bundle
 * and a live content bundle, plus pass-through calls for booking, cancelling and refreshing
 * queues. Each bundle finds its desk by matching currentDeskId against the keys in the desk list.
 * The header zips store info, the desk list and the remote config. The content bundle recombines
 * the desk list with the label dictionary each time the list emits. Response data of an unexpected
 * type makes most labels fall back to empty strings instead of raising an error.
 */
package it.bravetro.app.view.digitalticketingdesks

import io.reactivex.Observable
import io.reactivex.Single
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDDepartementsListGetResponse
import it.bravetro.app.model.remote.data.fullAddress
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.digitalticketingdesks.utils.DTDesksImageUrlUtils
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * Injected with the remote config and the desk repository, and keeps only the chosen desk id as
 * its own state.
 */
class DigitalTicketingDesksTicketDeskViewModel @Inject constructor(
        private val remoteConfig: RemoteConfig,
        private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository
) : ABaseViewModel() {

    /**
     * Set through setCurrentDeskId before any other member is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentDeskId: String

    /**
     * The repository streams pass through toSingle and the config through rxSingle, so the zip
     * lambda receives exactly one value from each source.
     */
    fun getPageInitTitleBundleSingle(): Single<TicketDeskPageTitleInfoBundle> {
        // Emits once, after the store info, the desk list and the remote config have each produced
        // a value.
        return Single.zip(digitalTicketingDesksRepository.storeInfoResultObservable.toSingle(),
                digitalTicketingDesksRepository.storeDesksInfoListResultObservable.toSingle(),
                rxSingle { remoteConfig.get() },
                { shopResponseResult, deskListResponseResult, config ->
                    val currentDesktitle = ((deskListResponseResult.data as? DTDDepartementsListGetResponse)?.list
                            ?.firstOrNull { it.key == currentDeskId })?.description ?: ""

                    // A missing shop response leaves the store name empty, yet the address below
                    // still reads " | ", because only the text after the separator falls back to
                    // "".
                    val currentStoreName = (shopResponseResult.data as? ShopResponse)?.signboardDescription ?: ""
                    // Starts with a " | " separator so it can follow the store name.
                    val currentStoreAddress = " | ${(shopResponseResult.data as? ShopResponse)?.fullAddress() ?: ""}"
                    // The image URL depends on the matched desk's type; when no desk matches, an
                    // empty type is passed to createBackgroundImageUrl.
                    val backgroundImgUrl = DTDesksImageUrlUtils.createBackgroundImageUrl(config,
                            ((deskListResponseResult.data as? DTDDepartementsListGetResponse)?.list
                                    ?.firstOrNull { it.key == currentDeskId })?.type ?: "")
                    TicketDeskPageTitleInfoBundle(
                            pageTitleLabel = currentDesktitle,
                            storeNameLabel = currentStoreName,
                            storeAddressLabel = currentStoreAddress,
                            deskTitleBackgroundResUrl = backgroundImgUrl)
                })
    }

    /**
     * Nothing is emitted until both the dictionary and the first desk list have arrived, as with
     * any combineLatest.
     */
    fun getTicketStateBundleObservable(): Observable<TicketDeskContentInfoBundle> {
        // Rebuilds the bundle on every desk list emission, reusing the single dictionary value.
        return Observable.combineLatest(digitalTicketingDesksRepository.storeDesksInfoListResultObservable,
                RemoteTextManager.getLabelDictionarySingle().toObservable(),
                { storeDesksInfoResponse, dictionary
                    ->
                    val currentDesk = (storeDesksInfoResponse.data as? DTDDepartementsListGetResponse)?.list?.firstOrNull { it.key == currentDeskId }
                    // A booked ticket becomes "L_0" once its number matches the served number
                    val bundleStateId = if (currentDesk?.ticket?.status == "L") {
                        // The ticket is non-null here because its status matched "L".
                        if (currentDesk.ticket!!.ticketNumber == currentDesk.servedNumber) "L_0" else "L"
                    } else {
                        // A ticket with no create date, status or number is "Invalid"; a status
                        // outside C.DTD_TICKET_STATUS_LIST falls back to "C".
                        when {
                            (currentDesk?.ticket?.createDate == null
                                    || currentDesk.ticket!!.status == null || currentDesk.ticket!!.ticketNumber == null)
                            -> {
                                // This branch is also taken when no desk key matches
                                // currentDeskId, because currentDesk is then null.
                                Timber.d("Desk ticket status is invalid: no ticket retrieved")
                                "Invalid"
                            }
                            // Example: a complete ticket whose status is missing from the list
                            // logs and yields "C"; a listed status is returned unchanged by the
                            // else branch.
                            !C.DTD_TICKET_STATUS_LIST.contains(currentDesk.ticket!!.status) -> {
                                Timber.d("Desk ticket status not supported: ${currentDesk.ticket!!.status}")
                                "C"
                            }
                            else -> currentDesk.ticket!!.status!!
                        }
                    }
                    // Both number labels start with the dictionary's number-sign label; for
                    // example, a ticket number of 12 yields the sign followed by "12", and a
                    // missing number leaves only the sign.
                    TicketDeskContentInfoBundle(
                            stateId = bundleStateId,
                            ticketNumberLabel = "${dictionary["mobileapp_label_dtd_number_sign"]}${currentDesk?.ticket?.ticketNumber ?: ""}",
                            deskName = currentDesk?.description ?: "",
                            peopleInQueueLabel = currentDesk?.inQueueBefore.toString(),
                            nowServingTicketNumberLabel = "${dictionary["mobileapp_label_dtd_number_sign"]}${currentDesk?.servedNumber ?: ""}",
                            dictionary = dictionary)
                }
        )
    }

    /**
     * Returns the repository's queue refresh result as is, and does not read currentDeskId.
     */
    fun getTicketStateBundleUpdateSingle(): Single<Boolean> {
        return digitalTicketingDesksRepository.updateDesksQueuesStateSingle()
    }

    /**
     * Header data, built once for each subscription to getPageInitTitleBundleSingle.
     */
    data class TicketDeskPageTitleInfoBundle(
            val pageTitleLabel: String,
            val storeNameLabel: String,
            val storeAddressLabel: String,
            val deskTitleBackgroundResUrl: String
    )

    /**
     * stateId holds "L", "L_0", "Invalid", "C" or a status taken from C.DTD_TICKET_STATUS_LIST,
     * and the dictionary travels with the bundle for any further labels.
     */
    data class TicketDeskContentInfoBundle(
            val stateId: String,
            val ticketNumberLabel: String,
            val deskName: String,
            val peopleInQueueLabel: String,
            val nowServingTicketNumberLabel: String,
            val dictionary: DictionaryWrapper
    )

    /**
     * Must run before any bundle, booking or cancel call, since they all read currentDeskId.
     */
    fun setCurrentDeskId(deskId: String) {
        currentDeskId = deskId
    }

    /**
     * Booking and cancelling both hand currentDeskId to the repository and return its Single
     * without changing it.
     */
    fun requestDeskTicketBookingSingle() = digitalTicketingDesksRepository.requestDeskTicketBookingSingle(currentDeskId)

    fun deleteDeskTicket() = digitalTicketingDesksRepository.requestDeskTicketCancelSingle(currentDeskId)

}
