/*
 * Builds the content of the served-desks screen for digital ticketing: a page header and two
 * tabbed desk lists. getDesksTabsContentObservable merges the repository's store-desk results with
 * the remote config and the label dictionary, reduces each usable desk to a DeskInfoBundle, then
 * to a card model whose kind depends on which queue numbers are present. A new emission from any
 * of the three sources rebuilds both tabs. getPageInitTitleBundleSingle reads the first store info
 * and the labels once for the header, and the last two methods hand refresh and booking requests
 * straight to the repository.
 */
package it.bravetro.app.view.digitalticketingdesks

import io.reactivex.Observable
import io.reactivex.Single

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.fullAddress
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.DigitalTicketingDesksRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailPagerModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueDisabledDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueWithTicketDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueWithoutTicketDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskStoreQueueDetailPagerModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskUserQueueDetailPagerModelView
import it.bravetro.app.view.digitalticketingdesks.utils.DTDesksImageUrlUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import javax.inject.Inject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Holds no mutable state of its own; every method reads its inputs from the three injected sources
 * at the time it is called, so calls can happen in any order.
 */
class DigitalTicketingDesksServedDesksViewModel
@Inject
constructor(private val remoteConfig: RemoteConfig,
            private val remoteTextRepository: RemoteTextRepository,
            private val digitalTicketingDesksRepository: DigitalTicketingDesksRepository) : ABaseViewModel() {






    // :: Generation ---------------------------------------------------------------------------------------------------------------------------------------------------------------

    data class ServedDesksPageTitleInfoBundle(val pageTitleLabel: String,
                                              val storeNameLabel: String,
                                              val storeAddressLabel: String)





    // Desk data reduced to what the card builder needs; the three nullable numbers are null for
    // any desk whose state is not "A", and which of them are set decides the card kind.
    data class DeskInfoBundle(val deskId: String,
                              val deskNameLabel: String,
                              val deskType: String,
                              val nowServedNumber: Int? = null,
                              val peopleInQueue: Int? = null,
                              val ticketNumber: Int? = null)





    // Picks the card kind from the numbers present: no nowServedNumber gives a disabled card,
    // nowServedNumber plus peopleInQueue gives a queue card with or without ticket, and
    // nowServedNumber without peopleInQueue gives null, which the mapNotNull callers drop. Every
    // built card takes its icon and background URLs from DTDesksImageUrlUtils using the desk type.
    private fun createDeskQueueDetailModelView(deskId: String,
                                               deskNameLabel: String,
                                               depType: String,
                                               remoteConfigModel: RemoteConfigModel,
                                               nowServedNumber: Int? = null,
                                               peopleInQueue: Int? = null,
                                               ticketNumber: Int? = null,
                                               labelDictionary: DictionaryWrapper? = null) : ADeskQueueDetailModelView? {

        /**
         * Tested first, so a desk without a served number is shown disabled even when
         * peopleInQueue or ticketNumber is set.
         */
        return if (nowServedNumber == null) {
            DeskQueueDisabledDetailModelView(deskId = deskId,
                                             deskType = depType,
                                             deskNameLabel = deskNameLabel,
                                             deskImageUrl = DTDesksImageUrlUtils.createIconImageUrl(remoteConfigModel, depType),
                                             deskImageStrokeBackgroundId = R.drawable.shape_stroke_background_gray_dtd,
                                             deskBackgroundImageUrl = DTDesksImageUrlUtils.createCardImageUrl(remoteConfigModel, depType)
                                             )
        } else if (peopleInQueue != null) {

            // Stroke threshold shared by both enabled variants: up to five people in queue is
            // green, more is red, so 5 gives green and 6 gives red.
            val backgroundNegativeResource = R.drawable.shape_stroke_background_red_dtd

            // With queue data known, only the presence of the user's ticket number separates the
            // two enabled variants.
            return if (ticketNumber == null) {
                // The served label is the number-sign label followed directly by the number, with
                // no space; the queue label is built as " • ", the count, a space, then the
                // dictionary text, so a count of 3 gives " • 3 " followed by that text.
                DeskQueueWithoutTicketDetailModelView(deskId = deskId,
                                                      deskType = depType,
                                                      deskNameLabel = deskNameLabel,
                                                      deskImageUrl = DTDesksImageUrlUtils.createIconImageUrl(remoteConfigModel, depType),
                                                      deskImageStrokeBackgroundId = if (peopleInQueue <= 5) R.drawable.shape_stroke_background_green_dtd else backgroundNegativeResource,
                                                      deskBackgroundImageUrl = DTDesksImageUrlUtils.createCardImageUrl(remoteConfigModel, depType),
                                                      nowServedTicketLabel = labelDictionary?.get("mobileapp_label_dtd_number_sign") + nowServedNumber,
                                                      peopleInQueueLabel = " • $peopleInQueue " + labelDictionary?.get("mobileapp_label_dtd_serveddesks_people_in_queue_label"))
            } else {
                // Shows the user's ticket number in place of the queue count, prefixed by the same
                // number-sign label as the served number.
                DeskQueueWithTicketDetailModelView(deskId = deskId,
                                                   deskType = depType,
                                                   deskNameLabel = deskNameLabel,
                                                   deskImageUrl = DTDesksImageUrlUtils.createIconImageUrl(remoteConfigModel, depType),
                                                   deskImageStrokeBackgroundId = if (peopleInQueue <= 5) R.drawable.shape_stroke_background_green_dtd else backgroundNegativeResource,
                                                   deskBackgroundImageUrl = DTDesksImageUrlUtils.createCardImageUrl(remoteConfigModel, depType),
                                                   nowServedTicketLabel = labelDictionary?.get("mobileapp_label_dtd_number_sign") + nowServedNumber,
                                                   ticketNumberLabel = labelDictionary?.get("mobileapp_label_dtd_number_sign") + ticketNumber)
            }
        } else {
            // Reached only when a served number exists but the queue count does not; the desk is
            // logged at debug level and left out of the tab.
            Timber.d("Desk without needed information is not supported: $deskId")
            null
        }
    }

    // First tab: every desk in deskList is mapped, and unsupported ones are dropped, so the tab
    // can hold fewer cards than deskList has entries.
    private fun createDesksPagerModelView(remoteConfigModel: RemoteConfigModel,
                                          deskList: List<DeskInfoBundle>,
                                          labelDictionary: DictionaryWrapper) : DeskStoreQueueDetailPagerModelView {
        return DeskStoreQueueDetailPagerModelView(title = labelDictionary.get("mobileapp_label_dtd_serveddesks_desks_tab_title"),
                                                  dataList = deskList.mapNotNull { createDeskQueueDetailModelView(deskId = it.deskId,
                                                                                                      deskNameLabel = it.deskNameLabel,
                                                                                                      depType = it.deskType,
                                                                                                      remoteConfigModel = remoteConfigModel,
                                                                                                      nowServedNumber = it.nowServedNumber,
                                                                                                      peopleInQueue = it.peopleInQueue,
                                                                                                      ticketNumber = it.ticketNumber,
                                                                                                      labelDictionary = labelDictionary) })
    }

    // Second tab: same mapping, but the caller passes only desks with a ticket number, so cards
    // here are with-ticket cards unless the desk lacks a served number (disabled card) or a queue
    // count (dropped).
    private fun createTicketDesksPagerModelView(remoteConfigModel: RemoteConfigModel,
                                                deskList: List<DeskInfoBundle>,
                                                labelDictionary: DictionaryWrapper) : DeskUserQueueDetailPagerModelView {
        return DeskUserQueueDetailPagerModelView(title = labelDictionary.get("mobileapp_label_dtd_serveddesks_your_queues_tab_title"),
                                                 dataList = deskList.mapNotNull { createDeskQueueDetailModelView(deskId = it.deskId,
                                                                                                     deskNameLabel = it.deskNameLabel,
                                                                                                     depType = it.deskType,
                                                                                                     remoteConfigModel = remoteConfigModel,
                                                                                                     nowServedNumber = it.nowServedNumber,
                                                                                                     peopleInQueue = it.peopleInQueue,
                                                                                                     ticketNumber = it.ticketNumber,
                                                                                                     labelDictionary = labelDictionary)})
    }






    // Kotlin Flow combine emits nothing until all three sources have emitted once, then re-runs
    // the block with the latest value of each whenever any of them emits; the result is turned
    // back into an RxJava Observable of a two-pager list.
    fun getDesksTabsContentObservable(): Observable<List<ADeskQueueDetailPagerModelView>> {

        return combine(digitalTicketingDesksRepository
                           .storeDesksInfoListResultObservable
                           .asFlow(),
                       remoteConfig.flow,
                       remoteTextRepository.dictionaryWrapperFlow) { storeDesksUpdateResultWrapper, remoteConfigModel, labelDictionary ->

            // Desks missing key, description or type are skipped; queue data is kept only for active ("A") desks
            val deskList = storeDesksUpdateResultWrapper
                .data
                ?.list
                ?.mapNotNull { desk ->

                    if (desk.key == null ||
                        desk.description == null ||
                        desk.type == null) return@mapNotNull null

                    // Example: state "A", servedNumber 12, inQueueBefore 3 and no ticket give a
                    // bundle (12, 3, null), hence a without-ticket card with a green stroke; any
                    // other state gives three nulls and a disabled card. If the result has no data
                    // or no list, both tabs become empty.
                    DeskInfoBundle(deskId = desk.key,
                                   deskNameLabel = desk.description,
                                   deskType = desk.type,
                                   nowServedNumber = if (desk.state == "A") desk.servedNumber else null,
                                   peopleInQueue = if (desk.state == "A") desk.inQueueBefore else null,
                                   ticketNumber = if (desk.state == "A") desk.ticket?.ticketNumber else null)
                } ?: emptyList()

            // Order is fixed: index 0 is the desks tab, index 1 the user's queues tab. Only desks
            // in state "A" can carry a ticket number, so only they reach the second tab.
            arrayListOf(createDesksPagerModelView(remoteConfigModel, deskList, labelDictionary),
                        createTicketDesksPagerModelView(remoteConfigModel, deskList.filter { it.ticketNumber != null }, labelDictionary))
        }
            .asObservable()
    }








    // The header is built once: awaitFirst takes just the first store-info emission, so later
    // store updates do not change the title bundle.
    fun getPageInitTitleBundleSingle() : Single<ServedDesksPageTitleInfoBundle> {

        // rxSingle runs the suspending block in a coroutine and emits its return value; any
        // exception thrown inside, such as awaitFirst failing on a source that completes without
        // emitting, ends the Single with an error.
        return rxSingle {

            val storeInfoWrapper = digitalTicketingDesksRepository
                .storeInfoResultObservable
                .awaitFirst()

            // Runs after the store info has arrived, so the two reads are sequential rather than
            // parallel.
            val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()

            val pageTitleLabel = labelDictionary.get("mobileapp_label_dtd_serveddesks_title")

            // Missing store data gives an empty name instead of an error.
            val storeNameLabel = storeInfoWrapper.data?.signboardDescription ?: ""
            // The " | " separator is always added, so a missing address leaves just " | ".
            val storeAddressLabel = " | " + (storeInfoWrapper.data?.fullAddress() ?: "")

            // Positional arguments follow the declared order: title, store name, address.
            ServedDesksPageTitleInfoBundle(pageTitleLabel, storeNameLabel, storeAddressLabel)
        }

    }





    // Asks the repository to refresh the desks' queue state and returns its Boolean result
    // unchanged; nothing here rebuilds the tabs directly.
    fun getDesksTabsContentForcedSingle(): Single<Boolean> {
        return digitalTicketingDesksRepository
            .updateDesksQueuesStateSingle()
    }



    // Forwards the booking request for the given desk id and returns the repository's Single
    // unchanged; no local state is touched.
    fun requestDeskTicketBookingSingle(deskId: String): Single<Boolean> {
        return digitalTicketingDesksRepository
            .requestDeskTicketBookingSingle(deskId)
    }




}
