/*
 * Shows a store's desk queues as pages of cards under a collapsing title built from the store name
 * and address. Tapping a card either opens the existing ticket for that desk or asks the user to
 * confirm booking a new one. All Rx subscriptions go into one CompositeDisposable. It is created
 * in onViewCreated and disposed in onDestroyView, or earlier when the activity-scoped section view
 * model reports it is finishing. The booking dialog carries the desk id and type in a Bundle,
 * which its primary-button callback reads back to request the booking and then navigate.
 */
package it.bravetro.app.view.digitalticketingdesks

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.databinding.FragmentDigitalTicketingDeskServedDesksBinding
import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.common.dialog.modelview.InputViewInfoBundle
import it.bravetro.app.view.common.helper.SectionScrollableTitleHelper
import it.bravetro.app.view.digitalticketingdesks.adapter.DeskQueueDetailItemPagerListener
import it.bravetro.app.view.digitalticketingdesks.adapter.DeskQueueDetailPagerAdapter
import it.bravetro.app.view.digitalticketingdesks.interfaces.IDigitalTicketingDesksSectionNavigationManager
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueWithoutTicketDetailModelView
import it.bravetro.app.view.digitalticketingdesks.trackings.DigitalTicketingDesksSevedDesksFragmentTrackingHelper
import it.bravetro.app.view.interfaces.IBackFragment
import it.bravetro.app.view.utils.error.manageErrorDialog
import it.bravetro.app.view.utils.loading.manageLoading
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.toolbar.modules.CloseButtonToolbarModule

@AndroidEntryPoint
class DigitalTicketingDesksServedDesksFragment : Hilt_DigitalTicketingDesksServedDesksFragment(),
    InfoDialogFragment.IInfoDialogListener, IBackFragment {

    /**
     * Created directly per fragment instance rather than injected.
     */
    private val trackingHelper = DigitalTicketingDesksSevedDesksFragmentTrackingHelper()

    private lateinit var viewPagerAdapter: DeskQueueDetailPagerAdapter
    private var _binding: FragmentDigitalTicketingDeskServedDesksBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so it lives as long as the fragment does, across view recreation.
     */
    private val servedDesksViewModel: DigitalTicketingDesksServedDesksViewModel by viewModels()
    /**
     * Scoped to the host activity, so the finishing signal observed below is shared with the rest
     * of the section.
     */
    private val digitalTicketingDesksSectionViewModel: DigitalTicketingDesksSectionViewModel by activityViewModels()

    /**
     * Recreated in each onViewCreated because a disposed CompositeDisposable immediately disposes
     * anything added to it afterwards.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Stays null when the host activity does not implement the interface; every navigation call
     * uses ?. so it then does nothing.
     */
    private var navigationManager: IDigitalTicketingDesksSectionNavigationManager? = null

    /**
     * Screen-state tracking happens here, so it fires once per fragment instance rather than again
     * when the view is rebuilt from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking screen state
        trackingHelper.trackState_ElencoBanchi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentDigitalTicketingDeskServedDesksBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the init calls below, since both add subscriptions to it.
        disposables = CompositeDisposable()

        if ( activity is IDigitalTicketingDesksSectionNavigationManager ) {
            navigationManager = activity as IDigitalTicketingDesksSectionNavigationManager?
        }

        initToolbarAndTitle()

        initPageViewerAdapter()

        // Once the section reports it is finishing, every subscription is dropped, including this
        // one. Until the view is recreated, any later add is disposed at once.
        disposables.add(
            digitalTicketingDesksSectionViewModel
                .isFinishingObservable()
                .filterOnlySuccess()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    disposables.dispose()
                }
        )
    }

    override fun onDestroyView() {
        // Disposing before clearing the binding keeps pending callbacks from reaching binding
        // after it has been set to null.
        disposables.dispose()
        _binding = null
        super.onDestroyView()
    }

    private fun initToolbarAndTitle() {
        binding.toolbarView.setLeftModule(CloseButtonToolbarModule())
        disposables.add(
            servedDesksViewModel
                .getPageInitTitleBundleSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .manageErrorDialog(requireActivity())
                .filterOnlySuccess()
                .subscribe {
                    // The store name and address fill the app bar labels, while the page title is
                    // handed to the helper that manages the scrolling title.
                    binding.appBarLayout.labelDigitalTicketingDeskTitleStoreName
                        .setText(it!!.storeNameLabel)
                    binding.appBarLayout.labelDigitalTicketingDeskTitleStoreAddress
                        .setText(it.storeAddressLabel)

                    SectionScrollableTitleHelper.initAppBarLayout(
                        binding.appBarLayout,
                        binding.toolbarView,
                        it.pageTitleLabel
                    )
                }
        )
    }

    private fun initPageViewerAdapter() {
        viewPagerAdapter = DeskQueueDetailPagerAdapter(object : DeskQueueDetailItemPagerListener {
            override fun onItemSelected(item: ADeskQueueDetailModelView) {
                // Dispatches on the item's type string, and any other value is ignored. The
                // without-ticket branch casts to DeskQueueWithoutTicketDetailModelView to read
                // deskNameLabel, so an item with that type but another class throws
                // ClassCastException.
                when ( item.type ) {
                    "DeskQueueWithTicketDetail" -> {
                        // Tracking action
                        trackingHelper.trackAction_Vedi_ticket_banco(item.deskType)

                        navigationManager?.switchToTicketScreen(item.deskId, item.deskType)
                    }
                    "DeskQueueWithoutTicketDetail" -> {
                        // Tracking action
                        trackingHelper.trackAction_Prendi_ticket_banco(item.deskType)

                        showDeskTicketBookingDialog(
                            item.deskId,
                            item.deskType,
                            (item as DeskQueueWithoutTicketDetailModelView).deskNameLabel
                        )
                    }
                }
            }

            // The forced reload's own result is not consumed here. The four hooks stop the spinner
            // whether the reload succeeds, ends with no success value, fails, or is disposed along
            // with the view.
            override fun onRequestInnerListRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
                disposables.add(
                    servedDesksViewModel
                        .getDesksTabsContentForcedSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .manageErrorDialog(requireActivity())
                        .filterOnlySuccess()
                        .doOnSuccess { swipeRefreshLayout.isRefreshing = false }
                        .doOnComplete { swipeRefreshLayout.isRefreshing = false }
                        .doOnError { swipeRefreshLayout.isRefreshing = false }
                        .doOnDispose { swipeRefreshLayout.isRefreshing = false }
                        .subscribeNoCallbacks()
                )
            }
        })

        binding.cardDeskDetailViewPager.apply {
            swipeLocked = true
            smoothScroll = false
            adapter = viewPagerAdapter
        }

        disposables.add(
            servedDesksViewModel
                .getDesksTabsContentObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .manageErrorDialog(requireActivity())
                .filterOnlySuccess()
                .subscribe {
                    // Every emission replaces the adapter's whole list, so later content pushes
                    // overwrite earlier ones.
                    viewPagerAdapter.updateList(it!!)
                }
        )
    }

    override fun onInputViewInfoDialogFragmentBtnClick(
        inputViewInfoDialogFragment: InfoDialogFragment,
        tag: String,
        reqID: Int,
        result: Parcelable?
    ): Boolean {
        // Only the booking dialog's request code is handled; the method returns true for any code.
        when (reqID) {
            CODE_DIALOG_DESK_BOOK_TICKET -> {
                // The dialog closes on any button, so the secondary button only dismisses it.
                inputViewInfoDialogFragment.dismissAllowingStateLoss()

                if ( "PRIMARY_BTN" == tag ) {
                    // result is the desksBundle passed to newInstance in
                    // showDeskTicketBookingDialog, echoed back by the dialog.
                    val desk = (result as Bundle)

                    val deskTypeId = desk.getString(DIALOG_BUNDLE_DESKTYPE_ID)
                    // If the type key is missing, neither the tracking call nor the booking
                    // request happens.
                    if ( deskTypeId != null ) {
                        // Tracking action
                        trackingHelper.trackAction_Conferma_ticket_banco(deskTypeId)

                        val deskId = desk.getString(DIALOG_BUNDLE_DESKID_ID)
                        if ( deskId != null ) {
                            // The loading indicator covers the booking request. Navigation to the
                            // ticket screen happens only after a success value arrives, using the
                            // same id and type read from the Bundle.
                            disposables.add(
                                servedDesksViewModel
                                    .requestDeskTicketBookingSingle(deskId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .manageLoading(requireActivity())
                                    .manageErrorDialog(requireActivity())
                                    .filterOnlySuccess()
                                    .subscribe {
                                        navigationManager?.switchToTicketScreen(
                                            deskId,
                                            deskTypeId
                                        )
                                    }
                            )
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Dismissing the dialog without a button press needs no action.
     */
    override fun onInputViewInfoDialogFragmentDismiss(requestCode: Int, result: Parcelable?) { }

    /**
     * Back closes the whole activity instead of returning to a previous fragment; returning true
     * marks the event as consumed.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()

        return true
    }

    private fun showDeskTicketBookingDialog(
        deskId: String,
        deskType: String,
        deskName: String
    ) {
        // No observeOn is applied here, so the dialog is built and shown on whatever thread the
        // dictionary Single emits on. The literal "$desk_name" in the description is replaced by
        // deskName, so "Book at $desk_name?" with deskName "Deli" becomes "Book at Deli?".
        disposables.add(
            RemoteTextManager.getLabelDictionarySingle().subscribe { dictionary->
                val inputViewInfoBundle = InputViewInfoBundle(
                    title = dictionary["mobileapp_label_dtd_serveddesks_book_ticket_dialog_title"],
                    description = dictionary["mobileapp_label_dtd_serveddesks_book_ticket_dialog_description"].replace(
                        "\$desk_name",
                        deskName
                    ),
                    btnPrimaryLabel = dictionary["mobileapp_button_confirm"],
                    btnSecondaryLabel = dictionary["mobileapp_button_dt_cancel"]
                )
                // These two keys are the only data the confirmation callback gets back about which
                // desk was chosen.
                val desksBundle = Bundle()
                desksBundle.putString(DIALOG_BUNDLE_DESKID_ID, deskId)
                desksBundle.putString(DIALOG_BUNDLE_DESKTYPE_ID, deskType)

                // Passes this fragment as the listener with CODE_DIALOG_DESK_BOOK_TICKET, so the
                // button click routes back to onInputViewInfoDialogFragmentBtnClick.
                InfoDialogFragment.newInstance(
                    inputViewInfoBundle,
                    this,
                    CODE_DIALOG_DESK_BOOK_TICKET,
                    true,
                    desksBundle
                ).show(
                    requireActivity().supportFragmentManager,
                    "InputViewInfoDialogFragment"
                )
            }
        )

    }

    companion object {
        const val TAG = "DigitalTicketingDeskServedDesksFragment"
        /**
         * Must match the reqID checked in onInputViewInfoDialogFragmentBtnClick.
         */
        const val CODE_DIALOG_DESK_BOOK_TICKET = 0
        /**
         * Shared by the code that writes the dialog Bundle and the code that reads it, so changing
         * one changes both.
         */
        const val DIALOG_BUNDLE_DESKID_ID = "desk_id"
        const val DIALOG_BUNDLE_DESKTYPE_ID = "desk_type_id"

        /**
         * Takes no arguments because all content comes from the view models.
         */
        fun newInstance() = DigitalTicketingDesksServedDesksFragment()
    }
}
