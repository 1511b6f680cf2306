/*
 * Shows the user's ticket for one digital ticketing desk and lets them cancel it or take a new
 * one. The desk id and desk type arrive as fragment arguments: the id goes to the view model, and
 * the type is used only for tracking. When the view is created, the fragment sets the desk id and
 * loads the header, subscribes to the ticket-state stream and pull-to-refresh, and then wires the
 * buttons. Buttons open InfoDialogFragment confirmations tagged with request codes, and this
 * fragment, as the dialog listener, runs the delete or booking request on the primary button.
 * Every subscription goes into one CompositeDisposable per view, which is disposed together with
 * the binding.
 */
package it.bravetro.app.view.digitalticketingdesks

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.bravetro.app.R
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.databinding.FragmentDigitalTicketingDeskTicketDetailBinding
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.common.dialog.modelview.InputViewInfoBundle
import it.bravetro.app.view.digitalticketingdesks.interfaces.IDigitalTicketingDesksSectionNavigationManager
import it.bravetro.app.view.digitalticketingdesks.trackings.DigitalTicketingDesksTicketDeskFragmentTrackingHelper
import it.bravetro.app.view.extensions.setMarginTop
import it.bravetro.app.view.interfaces.IBackFragment
import it.bravetro.app.view.utils.error.manageErrorDialog
import it.bravetro.app.view.utils.image.ImageLoader
import it.bravetro.app.view.utils.loading.manageLoading
import it.bravetro.app.view.widget.helper.RemoteTextManager
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.widget.toolbar.modules.BackButtonToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.BackgroundTextButtonToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.EmptyToolbarModule

/**
 * Acts as listener for the confirmation dialogs it opens and handles the back press itself, so the
 * host activity must route both to it.
 */
@AndroidEntryPoint
class DigitalTicketingDesksTicketDeskFragment: Hilt_DigitalTicketingDesksTicketDeskFragment(),
    InfoDialogFragment.IInfoDialogListener, IBackFragment {


    companion object{
        /**
         * Argument keys. The desk id is required by init, while the desk type is optional and only
         * feeds tracking calls.
         */
        private const val DESK_ID_BUNDLE_ID = "desk_id"
        private const val DESK_TYPE_BUNDLE_ID = "desk_type"

        /**
         * Request codes passed to InfoDialogFragment.newInstance and matched again in
         * onInputViewInfoDialogFragmentBtnClick to know which confirmation was answered.
         */
        const val CODE_DIALOG_DESK_TICKET_DELETE_TICKET = 0
        const val CODE_DIALOG_DESK_TICKET_BOOK_TICKET = 1
        const val TAG = "DigitalTicketingDesksTicketDeskFragment"

        /**
         * The only place the arguments are filled. Creating the fragment any other way leaves the
         * desk id missing, and init then throws on its !!.
         */
        fun newInstance(deskId: String, deskType: String): DigitalTicketingDesksTicketDeskFragment{
            return DigitalTicketingDesksTicketDeskFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putString(DESK_ID_BUNDLE_ID, deskId)
                        putString(DESK_TYPE_BUNDLE_ID, deskType)
                    }
                }
        }

    }

    /* VIEW BINDING */
    private var _binding: FragmentDigitalTicketingDeskTicketDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException, so callbacks touching views must be disposed with the view.
     */
    private val binding get() = _binding!!

    /* VIEW MODELS */
    private val ticketDeskViewModel: DigitalTicketingDesksTicketDeskViewModel by viewModels()

    /* OTHER */
    private var navigationManager: IDigitalTicketingDesksSectionNavigationManager? = null

    /**
     * Recreated in onViewCreated because the previous instance is disposed in onDestroyView, and a
     * disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Receives the desk type string on every tracked state and action. When the type argument is
     * absent, each tracking call is skipped silently.
     */
    private val trackingHelper = DigitalTicketingDesksTicketDeskFragmentTrackingHelper()

    /* LIFECYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked in onCreate rather than onViewCreated, so it fires once per fragment instance
        // and not again when only the view is rebuilt.
        arguments?.getString(DESK_TYPE_BUNDLE_ID)?.let {
            trackingHelper.trackState_DettaglioTicketBanco(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDigitalTicketingDeskTicketDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before any subscription below is added. The cast just after it throws if
        // the fragment is hosted by any activity other than DigitalTicketingDesksSectionActivity.
        disposables = CompositeDisposable()

        (activity as DigitalTicketingDesksSectionActivity).getStatusBarHeightObservable()
                .subscribe { statusBarHeight ->
                    binding.scrollableToolbarTitleDtdFixedView.expandedSectionTitleLabelView.setMarginTop(statusBarHeight)
                    // The same status bar height is applied to the expanded title, the fake
                    // toolbar and the real toolbar so that all three clear the status bar
                    // together.
                    binding.scrollableToolbarTitleDtdFixedView.fakeToolbar.setMarginTop(statusBarHeight)
                    binding.toolbarView.setMarginTop(statusBarHeight)
                }.let {
                    // Kept in the composite so the lambda, which reads binding, stops once the
                    // view is destroyed.
                    disposables.add(it)
                }

        // Initialize navigationManager
        if (activity is IDigitalTicketingDesksSectionNavigationManager)
            // If the activity does not implement the interface, navigationManager stays null and
            // every navigation call below, made with ?., does nothing.
            navigationManager = activity as IDigitalTicketingDesksSectionNavigationManager

        // Order matters: init sets the current desk id, which the state stream and button requests
        // that follow rely on.
        init()
        initQueueStateUpdate()
        initButtonCallbacks()

    }

    override fun onDestroyView() {
        // Disposing before clearing the binding stops any pending callback from reaching binding
        // while it is null.
        disposables.dispose()
        _binding = null
        super.onDestroyView()
    }

    override fun onInputViewInfoDialogFragmentBtnClick(
        inputViewInfoDialogFragment: InfoDialogFragment,
        tag: String,
        reqID: Int,
        result: Parcelable?
    ): Boolean {
        // Dismissal happens for both known codes whatever button was pressed. Only the
        // "PRIMARY_BTN" tag goes on to the request, so any other tag just closes the dialog.
        when(reqID){
            CODE_DIALOG_DESK_TICKET_DELETE_TICKET -> {
                // dismissAllowingStateLoss avoids the exception a plain dismiss can throw when the
                // click lands after the state has been saved.
                inputViewInfoDialogFragment.dismissAllowingStateLoss()
                if(tag == "PRIMARY_BTN") {

                    arguments?.getString(DESK_TYPE_BUNDLE_ID)?.let { type ->
                        trackingHelper.trackAction_Conferma_cancella_ticket_banco(type)
                    }

                    // The chain delivers on the main thread, shows the loading indicator while the
                    // request runs, and shows an error dialog on failure.
                    val deleteTicketRequestSingle = ticketDeskViewModel.deleteDeskTicket()
                        .observeOn(AndroidSchedulers.mainThread())
                        .manageLoading(requireActivity())
                        .manageErrorDialog(requireActivity())

                    // Only a successful delete navigates back to the desks screen. On failure the
                    // user stays here with the error dialog.
                    disposables.add(deleteTicketRequestSingle.filterOnlySuccess().subscribe { _ ->
                        navigationManager?.switchToDesksScreen()
                    })
                }
            }
            CODE_DIALOG_DESK_TICKET_BOOK_TICKET ->{
                inputViewInfoDialogFragment.dismissAllowingStateLoss()
                if(tag == "PRIMARY_BTN") {

                    arguments?.getString(DESK_TYPE_BUNDLE_ID)?.let { type ->
                        trackingHelper.trackAction_Conferma_ticket_banco(type)
                    }

                    // The booking result is not handled here. Nothing navigates away, so the page
                    // stays open after the request finishes.
                    val downloadTicketSingle = ticketDeskViewModel.requestDeskTicketBookingSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .manageLoading(requireActivity())
                        .manageErrorDialog(requireActivity())

                    disposables.add(downloadTicketSingle.subscribeNoCallbacks())

                }
            }
        }
        // Returns true for every request code, including unknown ones.
        return true
    }

    /**
     * Intentionally empty: dismissing a dialog without a button triggers no request.
     */
    override fun onInputViewInfoDialogFragmentDismiss(requestCode: Int, result: Parcelable?) {}

    /**
     * Always consumes the back press. If navigationManager is null, the press is swallowed and no
     * navigation happens.
     */
    override fun onBackPressed(): Boolean {
        navigationManager?.switchToDesksScreen()
        return true
    }

    /* SETUP */
    private fun init(){

        // Throws if the desk id argument is missing. It must run before any other view-model call
        // in this fragment.
        ticketDeskViewModel.setCurrentDeskId(arguments?.getString(DESK_ID_BUNDLE_ID)!!)

        binding.toolbarView.setLeftModule(
            BackButtonToolbarModule(true)
        )


        // One-shot header request with a loading indicator. The same single is requested again by
        // the booking button.
        val pageTitleRequestSingle = ticketDeskViewModel.getPageInitTitleBundleSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .manageLoading(requireActivity())
            .manageErrorDialog(requireActivity())

        disposables.add(pageTitleRequestSingle.filterOnlySuccess().subscribe { deskPageHeaderBundle ->

            binding.scrollableToolbarTitleDtdFixedView.apply {
                // filterOnlySuccess still hands over a nullable value, so the bundle is unwrapped
                // with !!, and a null success value would crash here.
                labelDigitalTicketingDeskTitleStoreName.setText(deskPageHeaderBundle!!.storeNameLabel)
                labelDigitalTicketingDeskTitleStoreAddress.setText(deskPageHeaderBundle.storeAddressLabel)
                expandedSectionTitleLabelView.setText(deskPageHeaderBundle.pageTitleLabel)

                ImageLoader.loadImage(toolbarCustomLayoutView, deskPageHeaderBundle.deskTitleBackgroundResUrl, 0, 0, true)
            }

        })


    }


    /* QUEUE STATE UPDATE */
    private fun initQueueStateUpdate(){

        // The state stream has no loading indicator. Each successful emission redraws the whole
        // page through adaptPageOnTicketState, and errors show a dialog.
        ticketDeskViewModel.getTicketStateBundleObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .manageErrorDialog(requireActivity())
            .filterOnlySuccess()
            .subscribe { data ->
                adaptPageOnTicketState(data!!.stateId, data.ticketNumberLabel, data.deskName, data.peopleInQueueLabel, data.nowServingTicketNumberLabel, data.dictionary)
            }.also { disposables.add(it) }

        // Only the spinner colour is set here. The refreshed state is expected to reach the page
        // through the stream above, since this subscription only stops the spinner.
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_orange))
        // Each pull starts a separate request. Several quick pulls can run at the same time, and
        // all of them are held in disposables.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // doFinally clears the spinner on error or disposal as well, because filterOnlySuccess
            // blocks the subscribe lambda on failure.
            val ticketStateUpdateSingle = ticketDeskViewModel.getTicketStateBundleUpdateSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .manageErrorDialog(requireActivity())
                .filterOnlySuccess()
                .doFinally { binding.swipeRefreshLayout.isRefreshing = false }

            disposables.add(ticketStateUpdateSingle.subscribe {
                binding.swipeRefreshLayout.isRefreshing = false
            })
        }
    }



    /* OTHER */
    private fun initButtonCallbacks(){

        // Refetches the header only to get pageTitleLabel, which is used as the desk name inside
        // the booking confirmation text.
        binding.btnDigitalTicketingDeskGetPositionInQueueView.setOnClickListener {

            arguments?.getString(DESK_TYPE_BUNDLE_ID)?.let { type ->
                trackingHelper.trackAction_Riprendi_ticket(type)
            }

            val pageTitleRequestSingle = ticketDeskViewModel.getPageInitTitleBundleSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .manageLoading(requireActivity())
                .manageErrorDialog(requireActivity())

            disposables.add(pageTitleRequestSingle.filterOnlySuccess().subscribe { deskPageHeaderBundle ->
                showDeskTicketBookingDialog(deskPageHeaderBundle!!.pageTitleLabel)
            })
        }


        // Tracks the tap and then only opens the confirmation. The delete request waits for the
        // dialog's primary button.
        binding.btnDigitalTicketingDeskCancelTicketView.setOnClickListener {

            arguments?.getString(DESK_TYPE_BUNDLE_ID)?.let { type ->
                trackingHelper.trackAction_Cancella_ticket_banco(type)
            }

            showDeskTicketCancelDialog()
        }


    }

    private fun adaptPageOnTicketState(ticketStateId: String, ticketNumberLabel: String, deskNameLabel: String, peopleInQueueLabel: String, nowServingTicketNumberLabel: String, dictionary: DictionaryWrapper){

        binding.labelDigitalTicketingDeskTicketNumberView.setText("${ticketNumberLabel}")
        binding.labelDigitalTicketingDeskTicketNumberView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_orange))

        binding.labelDigitalTicketingDeskTicketHintView.setText("${dictionary.get("mobileapp_label_dtd_ticket_valid_only_label")} ${deskNameLabel}")

        // Holds the "people" label that is appended to the queue count, giving for example "3 "
        // followed by that label.
        val hour24Msg =  dictionary.get("mobileapp_label_people_text")

        binding.labelDigitalTicketingDeskPeopleBeforeYouNumberView.setText("$peopleInQueueLabel $hour24Msg")
        binding.labelDigitalTicketingDeskPeopleServingNumberView.setText("${nowServingTicketNumberLabel}")

        binding.labelDigitalTicketingDeskInfoDescriptionView.setText(dictionary.get("mobileapp_label_dtd_ticket_notification_suggestion_label"))


        // "W", "L_0" and "L" show the in-queue badge and the cancel button. "L_0" and "L" differ
        // only in the red band texts.
        when(ticketStateId){
            "W" ->{
                //Waiting
                binding.toolbarView.setRightModule(
                    BackgroundTextButtonToolbarModule(
                         dictionary.get("mobileapp_label_dtd_in_queue_alert"),
                         "",
                        R.drawable.shape_rect_rounded_badge,
                        0,
                        R.style.CaptionFootnoteSemiboldWhite13PtLeft,
                        10
                    )
                )
                binding.containerDigitalTicketingDesksTicketView.setBackgroundResource(R.drawable.ticket_desks)
                binding.containerDigitalTicketingDeskRedBandAlertView.visibility = View.GONE
                binding.btnDigitalTicketingDeskGetPositionInQueueView.visibility = View.GONE
                binding.btnDigitalTicketingDeskCancelTicketView.visibility = View.VISIBLE
            }
            "L_0" -> {
                //Your turn now
                binding.toolbarView.setRightModule(
                    BackgroundTextButtonToolbarModule(
                        dictionary.get("mobileapp_label_dtd_in_queue_alert"),
                        "",
                        R.drawable.shape_rect_rounded_badge,
                        0,
                        R.style.CaptionFootnoteSemiboldWhite13PtLeft,
                        10
                    )
                )
                binding.containerDigitalTicketingDesksTicketView.setBackgroundResource(R.drawable.ticket_desks)
                binding.containerDigitalTicketingDeskRedBandAlertView.visibility = View.VISIBLE
                binding.labelDigitalTicketingDeskRedBandAlertTitleView.setText(dictionary.get("mobileapp_label_dtd_ticket_your_turn_alert_title"))
                binding.labelDigitalTicketingDeskRedBandAlertDescriptionView.setText(dictionary.get("mobileapp_label_dtd_ticket_your_turn_alert_description"))
                binding.btnDigitalTicketingDeskGetPositionInQueueView.visibility = View.GONE
                binding.btnDigitalTicketingDeskCancelTicketView.visibility = View.VISIBLE
            }
            "L" -> {
                //Almost your turn
                binding.toolbarView.setRightModule(
                    BackgroundTextButtonToolbarModule(
                        dictionary.get("mobileapp_label_dtd_in_queue_alert"),
                        "",
                        R.drawable.shape_rect_rounded_badge,
                        0,
                        R.style.CaptionFootnoteSemiboldWhite13PtLeft,
                        10
                    )
                )
                binding.containerDigitalTicketingDesksTicketView.setBackgroundResource(R.drawable.ticket_desks)
                binding.containerDigitalTicketingDeskRedBandAlertView.visibility = View.VISIBLE
                binding.labelDigitalTicketingDeskRedBandAlertTitleView.setText(dictionary.get("mobileapp_label_dtd_ticket_almost_your_turn_alert_title"))
                binding.labelDigitalTicketingDeskRedBandAlertDescriptionView.setText(dictionary.get("mobileapp_label_dtd_ticket_almost_your_turn_alert_description"))
                binding.btnDigitalTicketingDeskGetPositionInQueueView.visibility = View.GONE
                binding.btnDigitalTicketingDeskCancelTicketView.visibility = View.VISIBLE
            }
            "U", "C" ->
            {
                // Queue Expired
                binding.toolbarView.setRightModule(
                    EmptyToolbarModule()
                )
                binding.containerDigitalTicketingDesksTicketView.setBackgroundResource(R.drawable.ticket_desks_inactive)
                binding.labelDigitalTicketingDeskTicketNumberView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_scale_primary))

                binding.containerDigitalTicketingDeskRedBandAlertView.visibility = View.VISIBLE
                binding.labelDigitalTicketingDeskRedBandAlertTitleView.setText(dictionary.get("mobileapp_label_dtd_ticket_expired_alert_title"))
                binding.labelDigitalTicketingDeskRedBandAlertDescriptionView.setText(dictionary.get("mobileapp_label_dtd_ticket_expired_alert_description"))
                // Swaps the buttons so the user can take a new ticket instead of cancelling the
                // old one.
                binding.btnDigitalTicketingDeskGetPositionInQueueView.visibility = View.VISIBLE
                binding.btnDigitalTicketingDeskCancelTicketView.visibility = View.GONE
            }
            "Invalid" ->
            {
                // Navigates away, but the info widget visibility after this when is still updated
                // on this view.
                navigationManager?.switchToDesksScreen()
            }
        }

        // manage info widget visibility
        binding.containerDigitalTicketingDeskInfoWidgetView.visibility = if(!AndroidUtils.isNotificationEnabled(requireContext())) View.VISIBLE else View.GONE
    }


    /**
     * Builds the dialog texts from the remote label dictionary before showing it. The dialog
     * reports back through this fragment under CODE_DIALOG_DESK_TICKET_DELETE_TICKET.
     */
    private fun showDeskTicketCancelDialog(){

        disposables.add(RemoteTextManager.getLabelDictionarySingle().subscribe { dictionary ->

            val infoBundle = InputViewInfoBundle(
                dictionary.get("mobileapp_label_dtd_ticket_delete_dialog_title"),
                dictionary.get("mobileapp_label_dtd_ticket_delete_dialog_description"),
                dictionary.get("mobileapp_button_delete"),
                "",
                0,
                null,
                dictionary.get("mobileapp_button_dt_cancel"),
                false,
                null,
                null
            )

            // Shown on the activity's fragment manager with the same tag the booking dialog uses.
            InfoDialogFragment.newInstance(infoBundle, this, CODE_DIALOG_DESK_TICKET_DELETE_TICKET, true).show(
                requireActivity().supportFragmentManager, "InputViewInfoDialogFragment"
            )
        })
    }

    /**
     * deskName replaces the literal "$desk_name" in the description. For example, with the name
     * "Ufficio", "Book at $desk_name?" becomes "Book at Ufficio?". The escaped \$ keeps Kotlin
     * from treating it as a template.
     */
    private fun showDeskTicketBookingDialog(deskName: String){
        disposables.add(RemoteTextManager.getLabelDictionarySingle().subscribe { dictionary ->

            val infoBundle = InputViewInfoBundle(
                dictionary.get("mobileapp_label_dtd_serveddesks_book_ticket_dialog_title"),
                dictionary.get("mobileapp_label_dtd_serveddesks_book_ticket_dialog_description").replace("\$desk_name", deskName),
                dictionary.get("mobileapp_button_confirm"),
                "",
                0,
                null,
                dictionary.get("mobileapp_button_dt_cancel"),
                false,
                null,
                null
            )

            // The primary button leads to requestDeskTicketBookingSingle in
            // onInputViewInfoDialogFragmentBtnClick.
            InfoDialogFragment.newInstance(infoBundle, this, CODE_DIALOG_DESK_TICKET_BOOK_TICKET, true).show(
                requireActivity().supportFragmentManager, "InputViewInfoDialogFragment"
            )
        })
    }
}
