/*
 * Runs the card-insertion screen in two flows, picked in setData: an external card handed in under
 * "external_card", which is enrolled with a PIN and then made the default card, and a third-party
 * card typed by the user, which is confirmed in a dialog and saved through the instrument core.
 * When the view is created, a stripe is fetched. checkNumberPan needs that stripe to turn the
 * typed PAN into a Pin. Every save or enrollment outcome ends in creditCardAdded or
 * creditCardVerifyError. Those two push the success or failure screen, or park the outcome in
 * companion-object fields when the fragment is not visible, and onResume replays them later.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroInsertCreditCardViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.security.BravetroAuthorizationLayoutComponent
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroInsertCreditCardlayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroInsertCreditCardLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.CreditCardExternalServiceEnrollment
import com.dravitro.wallet.api.messages.requests.GetCucpe
import com.dravitro.wallet.api.messages.requests.SetDefaultUserCreditCard
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard
import com.dravitro.wallet.api.messages.responses.ResponseCardExternalServiceEnrollment
import com.dravitro.wallet.api.messages.responses.ResponseCucpe
import com.dravitro.wallet.api.v02.CreditCardExternalServiceEnrollmentApiCall
import com.dravitro.wallet.api.v02.GetCucpeApiCall
import com.dravitro.wallet.api.v02.SetDefaultUserCreditCardApiCall
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Pin
import com.dravitro.wallet.domain.Stripe
import com.dravitro.wallet.enums.CardExternalStatus
import com.dravitro.wallet.gui.dialogs.SpkDialog
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment
import com.dravitro.wallet.gui.fragments.impl.wallet.VerifyCardFragment
import com.dravitro.wallet.gui.iviews.InsertCreditCardViewInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.utils.security.PinConverter

/**
 * Overrides hooks of InsertCreditCardFragment and BravetroInsertCreditCardLogicInterface. Its
 * state is split between instance fields, which belong to one screen, and companion fields, which
 * every instance shares and which outlive a single instance.
 */
class BravetroInsertCreditCardFragment : InsertCreditCardFragment() , BravetroInsertCreditCardLogicInterface{
    /**
     * Set only in setData when "external_card" is present. A non-null value routes proceed to the
     * external-card branches and lets openAuthorization attach the PIN-error listener.
     * createLayoutComponent can prefill it only if setData has already run.
     */
    private var receivedCard: CreditCard? = null
    /**
     * Stays null until the GetCucpe call in onViewCreated succeeds. While it is null,
     * checkNumberPan closes the screen with GENERIC_ERROR instead of converting a typed PAN.
     */
    private var stripe: Stripe? = null
    /**
     * Assigned in createLayoutComponent. checkBravetroCard reads the alias from it, so the layout
     * must exist before proceed is called.
     */
    private lateinit var viewBravetro: BravetroInsertCreditCardViewInterface

    /**
     * These fields are shared by all instances. They carry a save outcome across onPause and
     * onResume, so navigation is attempted only while the fragment is visible.
     */
    companion object {
        /**
         * Written by creditCardAdded while the fragment is hidden. onResume consumes it and sets
         * it back to null.
         */
        var cardSuccessResult: ResponseAddCreditCard? = null
        /**
         * Set when a failure arrives while the fragment is hidden, or when pushing the failure
         * screen threw. onResume checks only whether it is null; the text itself is not forwarded.
         */
        var creditCardVerifyError: String? = null
        /**
         * True while confirmCreditCard or requestPin has a loader up. onPause closes that loader
         * and clears the flag.
         */
        var isloading: Boolean = false
        /**
         * Set by the dialog's proceed button and by isInsertCardInProgress. Both result paths
         * clear it. While it is true, onResume re-shows the loader and leaves pending results
         * untouched.
         */
        var saveCardInProgress: Boolean = false
        /**
         * Key under which the success screen receives the card type name.
         */
        val CARD_TYPE_NAME = "cardTypeName"
        /**
         * Key under which the success screen receives the external card type.
         */
        val CARD_EXTERNAL_TYPE = "cardExternalType"
        /**
         * Flipped by onResume and onPause. It decides whether a result navigates now or is stored
         * for later.
         */
        var isFragmentVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asynchronous fetch, so stripe can still be null if the user submits a PAN before this
        // call answers.
        Sparkling18.coreManager.apiExecutor.execute(
            GetCucpeApiCall(GetCucpe(1)),
            object : Callback<ResponseCucpe> {
                override fun success(result: ResponseCucpe?) {
                    // Only the first stripe is kept. A null result or a null stripes list leaves
                    // stripe null.
                    stripe = result?.stripes?.get(0)
                }

                override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                    // A failed fetch ends this screen and hands the error code and message to the
                    // receiver of the close bundle.
                    navigationController.close(DataBundle().apply {
                        put("ErrorCode", errorCode)
                        put("ErrorMessage", errorMessage)
                    })
                }
            }
        )
    }

    override fun onResume() {
        Log.d(
            "NEXI-WALLET-SDK-SLIM BravetroInsertCreditCardFragment",
            " > onResume",
        )
        Log.d(
            "NEXI-WALLET-SDK-SLIM BravetroInsertCreditCardFragment",
            " saveCardInProgress: $saveCardInProgress, creditCardVerifyError: ${creditCardVerifyError}"
        )
        // Visibility is restored before the deferred results are handled, so any result arriving
        // from here on navigates directly.
        isFragmentVisible = true
        // While a save is still running, the loader closed in onPause is shown again. Pending
        // results wait for a later resume, after creditCardAdded or creditCardVerifyError has
        // cleared the flag.
        if (saveCardInProgress) {
            context?.let {
                showCustomLoading(BravetroProgressLoader(it))
            }
        }else {
            // The error is checked before success. If both were pending, the failure screen is
            // pushed first, then verifyCardSuccess cleans the stack and pushes the success screen.
            if (creditCardVerifyError != null) {
                creditCardVerifyError = null // Reset the error
                navigationController.push(BravetroVerifyCardFailureFragment::class.java, DataBundle().apply {
                    put("skippedWallet", skippedWallet)
                })
            }
            // The field is cleared before navigating, so a later resume cannot replay the same
            // result.
            cardSuccessResult?.let {
                cardSuccessResult = null // Reset the success result
                verifyCardSuccess(it)
            }
        }
        // The base onResume runs only after the deferred navigation has been decided.
        super.onResume()
    }

    /**
     * Builds the Bravetro layout, registers it as the layout component and keeps a typed reference
     * for alias reads. It prefills the external card when setData supplied one.
     */
    override fun createLayoutComponent() {
        viewBravetro = BravetroInsertCreditCardlayoutComponent().also {
            setLayoutComponent(it)
        }
        receivedCard?.let {
            viewBravetro.setCreditCard(it)
        }
    }

    /**
     * Reads the launch bundle. skippedWallet is forwarded to both result screens. The presence of
     * "external_card" fixes which flow and which analytics start event apply.
     */
    override fun setData(data: DataBundle) {
        super.setData(data)
        skippedWallet = data.getBoolean("skippedWallet", false)
        // When "external_card" is present, this is the BravetroCard flow, and receivedCard later
        // sends proceed into checkBravetroCard. Otherwise it is the third-party card flow.
        if (data.containsKey("external_card")) {
            // A value under this key that is not a CreditCard makes the cast throw
            // ClassCastException.
            receivedCard = data.get("external_card") as CreditCard

            // Start event of the external-card association flow.
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.InsertDataBravetroCardMP,
                keyPaths = mapOf(
                    BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP",
                    BravetroAnalytics.KeyPath.CircuitoCardMP to "BravetroCard"
                )
            )

        } else {
            // Start event of the third-party card association flow.
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.FormAssociationCardsThirdsMP,
                keyPaths = mapOf(
                    BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi",
                    BravetroAnalytics.KeyPath.StepFlusso to "Start. Associazione cartaterzi",
                    BravetroAnalytics.KeyPath.EvStepFlusso to "1"
                )
            )

        }
    }

    // Soft input mode of the activity before this fragment changed it
    private var inputMode: Int? = null

    /**
     * Saves the activity's current soft input mode, then switches to ADJUST_RESIZE, so the window
     * shrinks when the keyboard appears and the form stays visible.
     */
    override fun onStart() {
        super.onStart()
        inputMode = activity?.window?.attributes?.softInputMode
        // The mode is read before it is changed. Reversing these two lines would save
        // ADJUST_RESIZE and make onStop restore that same value.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // If the activity was missing in onStart, inputMode is null and nothing is restored.
        inputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    /**
     * Marks the fragment hidden, so results arriving in the background are stored for onResume
     * instead of navigating.
     */
    override fun onPause() {
        isFragmentVisible = false
        // Only a loader flagged through isloading is closed here. The loader re-shown for
        // saveCardInProgress is left to onResume's logic.
        if (isloading) {
            closeLoading()
            isloading = false
        }

        super.onPause()
    }


    /**
     * Only result is used. The expiry, holder, cvv and alias parameters are ignored here, which is
     * why the enrollment path can pass 0 for both expiry fields.
     */
    override fun creditCardAdded(
        result: ResponseAddCreditCard,
        expireYear: Int,
        expireMonth: Int,
        holder: String,
        cvv: String,
        alias: String
    ) {
        // Cleared before navigating, so a following onResume does not re-show the loader and does
        // consume any stored result.
        saveCardInProgress = false
        if (isFragmentVisible) {
            // Se il fragment è visibile, procedi normalmente
            verifyCardSuccess(result)
        } else {
            // Altrimenti, memorizza il risultato per processarlo in onResume
            cardSuccessResult = result
        }
    }
    /**
     * Passes skippedWallet plus the card type name and external type to the success screen. The
     * navigation stack is cleaned before the push, so the success screen is not stacked on the
     * insert form.
     */
    private fun verifyCardSuccess(result: ResponseAddCreditCard) {
        val dataPass = DataBundle().apply {
            put("skippedWallet", skippedWallet)
            put(CARD_TYPE_NAME, result.creditCard.cardTypeName)
            put(CARD_EXTERNAL_TYPE, result.creditCard.externalCardType)
        }
        // Cleaning must precede the push; doing it afterwards would also remove the success screen
        // just pushed.
        navigationController.cleanNavigationStack()
        navigationController.push(
            BravetroVerifyCardSuccessFragment::class.java,
            dataPass
        )
    }

    /**
     * Logs the error, then shows the failure screen or defers it. The failure screen receives only
     * skippedWallet; the error text is never passed on.
     */
    override fun creditCardVerifyError(error: String?) {
        Log.e("NEXI-WALLET-SDK-SLIM BravetroInsertCreditCardFragment","creditCardVerifyError: $error")
        val dataPass=DataBundle().apply {
            put("skippedWallet", skippedWallet)
        }
        // Cleared here as well, so onResume can handle the stored error instead of only re-showing
        // the loader.
        saveCardInProgress = false
        if (isFragmentVisible) {
            // If the push throws IllegalStateException, the error is stored and the next onResume
            // pushes the failure screen.
            try{
                navigationController.push(BravetroVerifyCardFailureFragment::class.java, dataPass)

            } catch (e: IllegalStateException) {
                // Memorizza l'errore per gestirlo in onResume
                creditCardVerifyError = error
                Log.e("NEXI-WALLET-SDK-SLIM BravetroInsertCreditCardFragment","Exception: ${e.message}")
            }
        } else {
            // Altrimenti, memorizza l'errore per processarlo in onResume
            creditCardVerifyError = error
        }
    }

    /**
     * Turns the typed PAN into a Pin and validates it. A non-empty PAN is converted with the
     * stripe. With no stripe, the screen is closed with GENERIC_ERROR and null is returned. An
     * empty PAN falls back to the inherited pan. Null positions count as 0; for example, 11
     * positions give the not-valid message and 16 pass.
     */
    override fun checkNumberPan(numberPan: String?): Pin? {
        val preparedPin: Pin? = if (!numberPan.isNullOrEmpty()) {
            val currentStripe = stripe
            if (currentStripe != null) {
                PinConverter.preparePin(currentStripe, numberPan)
            } else {
                // After this close, the null result still reaches the check below, so the
                // empty-PAN message is also set on the view.
                navigationController.close(
                    DataBundle().apply {
                        put("ErrorCode", ErrorCode.GENERIC_ERROR)
                    }
                )
                null
            }
        } else {
            // Falls back to the inherited pan value when nothing was typed.
            pan
        }

        return if (preparedPin == null) {
            view.onCardNumberError(getStringExt(R.string.data_message_pan_empty))
            null
        } else if ((preparedPin.positions?.size ?: 0) < 12) {
            view.onCardNumberError(getStringExt(R.string.data_message_pan_not_valid))
            null
        } else {
            // Passing null clears any earlier card-number error on the view.
            view.onCardNumberError(null)
            preparedPin
        }

    }

    /**
     * Only records the flag. onResume, creditCardAdded and creditCardVerifyError read it or reset
     * it.
     */
    override fun isInsertCardInProgress(isProgress: Boolean) {
        saveCardInProgress = isProgress
    }

    /**
     * Pushes the Bravetro authorization screen with the given bundle. It first adds a PIN-error
     * listener when an external card with ccType 1 is present, and afterwards sends the PIN-step
     * analytics state. For a null bundle, nothing is added and the push still happens.
     */
    override fun openAuthorization(data: DataBundle?) {
        data?.let {
            receivedCard?.let{ card ->
                if (card.ccType == 1) {
                    // The listener sends a SystemError analytics action only when the error did
                    // not come from fingerprint use.
                    data.put("pin_error_payment", object : BravetroAuthorizationLayoutComponent.OnPinErrorListener {

                        override fun onError(message: String , isUsingFingerprint: Boolean) {
                            if (!isUsingFingerprint) {
                                sendAnalyticsWithTrackingType(
                                    BravetroAnalytics.analyticsBravetro,
                                    BravetroAnalytics.TrackingType.Action,
                                    BravetroAnalytics.TrackingName.SystemError,
                                    keyPaths = mapOf(
                                        BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP",
                                        BravetroAnalytics.KeyPath.StepFlusso to "Step.3 PINBravetroCard MP",
                                        BravetroAnalytics.KeyPath.EvSystemError to "1",
                                        BravetroAnalytics.KeyPath.MsgError to message
                                    )
                                )
                            }
                        }
                    })
                }
            }

        }

        // The push and the analytics event below run for every call, including requestPin's
        // third-party authorization.
        navigationController.push(BravetroAuthorizationFragment::class.java, data)

        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.InsertPINBravetroCardMP,
            keyPaths = mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione BravetroCard MP",
                BravetroAnalytics.KeyPath.StepFlusso    to "Step.3 PINBravetroCard MP",
                BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
            )
        )
    }
    /**
     * Branches on the flow. An external card with the INTERNATIONAL code uses the base proceed,
     * and one with the CUSTOMER code goes to PIN enrollment. Any other code does nothing. Without
     * an external card, the charge-confirmation dialog is shown first.
     */
    override fun proceed() {
        receivedCard?.let {card ->
            if (card.ccType == CardExternalStatus.INTERNATIONAL.code) {
                super.proceed()
            } else if (card.ccType == CardExternalStatus.CUSTOMER.code) {
                checkBravetroCard()
            }
        } ?: run {
            verifyCardDialog()
        }

    }

    /**
     * Asks the user to confirm the verification charge. Proceeding marks a save in progress and
     * runs the base proceed; cancelling only dismisses.
     */
    private fun verifyCardDialog() {
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.DialogChargeCardThird,
            keyPaths = mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione cartaterzi",
                BravetroAnalytics.KeyPath.StepFlusso    to "Step.2 Addebito cartaterzi",
                BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
            )
        )
        SpkDialog.create(activity)
            .setTitle("Conferma")
            .setMessage(R.string.bravetro_title_verify_card)
            .setPositiveButton(R.string.btn_proceed) { dialog ->
                saveCardInProgress = true
                // Calls InsertCreditCardFragment.proceed, not the override above, so the dialog is
                // not shown again. The flag is set first, so a resume during the save re-shows the
                // loader.
                super.proceed()
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    BravetroAnalytics.TrackingType.Action,
                    BravetroAnalytics.TrackingName.CTAContinueChargeCardThird,
                    keyPaths = mapOf(
                        BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione cartaterzi",
                        BravetroAnalytics.KeyPath.StepFlusso    to "Step.2 Addebito cartaterzi",
                        BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
                    )
                )
                dialog.dismiss()

            }
            .setNegativeButton(R.string.btn_cancel) { dialog ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Confirms the verification charge for a saved card and opens VerifyCardFragment. Proceeding
     * calls verificationStarted and onProceedToCardVerification before the push; cancelling calls
     * verificationCancelled.
     */
    override fun confirmVerifyCard(result: ResponseAddCreditCard?,
        expireYear: Int,
        expireMonth: Int,
        holder: String?,
        cvv: String?,
        alias: String?) {
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.DialogChargeCardThird,
            keyPaths = mapOf(
                BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione cartaterzi",
                BravetroAnalytics.KeyPath.StepFlusso    to "Step.2 Addebito cartaterzi",
                BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
            )
        )
        SpkDialog.create(activity)
            .setTitle("Conferma")
            .setMessage(R.string.bravetro_title_verify_card)
            .setPositiveButton(R.string.btn_proceed) { dialog ->
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    BravetroAnalytics.TrackingType.Action,
                    BravetroAnalytics.TrackingName.CTAContinueChargeCardThird,
                    keyPaths = mapOf(
                        BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione cartaterzi",
                        BravetroAnalytics.KeyPath.StepFlusso    to "Step.2 Addebito cartaterzi",
                        BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
                    )
                )
                dialog.dismiss()
                verificationStarted()

                // Only the server id, alias, holder, expiry and cvv are filled in; every other
                // positional argument is a null, 0 or false literal. If the result or its parsed
                // card is null, the bundle carries a null card.
                val creditCard = result?.creditCardParsed?.let{ creditCardParsed ->
                    CreditCard(
                        creditCardParsed.id, alias, holder, null, expireMonth, expireYear, cvv,
                        null, null, null, 0, null, null, false, false, null, null, null, 0, null, false, false
                    )
                }

                val dataBundle = DataBundle().apply {
                    put("creditCard", creditCard)
                }

                onProceedToCardVerification()

                navigationController.push(
                    VerifyCardFragment::class.java,
                    dataBundle
                )
            }
            .setNegativeButton(R.string.btn_cancel) { dialog ->
                dialog.dismiss()
                verificationCancelled()
            }
            .show()
    }

    /**
     * Saves a third-party card without an authorization code; requestPin uses the same call with
     * one. A loader is shown and flagged, so onPause can close it.
     */
    override fun confirmCreditCard(
        panStripe: Stripe?,
        panPositions: Array<Int?>?,
        expireYear: Int,
        expireMonth: Int,
        holder: String?,
        cvv: String?,
        alias: String?
    ) {
        isloading=true
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
        // Built only from form fields plus the stripe and positions. The saved id comes back in
        // the result's parsed card.
        val card = CreditCard(
            -1, alias, holder, null, expireMonth, expireYear, cvv,
            null, null, null, 0, null, null, false, false, null, null, null, 0, null, false, false
        )

        Sparkling18.coreManager.instrumentCore.saveCreditCard(
            activity,
            card,
            panPositions,
            panStripe,
            null,
            object : Callback<ResponseAddCreditCard> {
                override fun success(result: ResponseAddCreditCard) {

                    // Closes the loader, stores the cvv under the server id, then reports success.
                    // If holder, cvv or alias is null, no screen is pushed.
                    closeLoading()
                    isloading=false
                    Sparkling18.coreManager.instrumentCore.insertCVVCreditCard(
                        result.creditCardParsed.id,
                        cvv
                    )
                    card.cvv = cvv
                    if (holder != null && cvv != null && alias != null) {
                        creditCardAdded(result, expireYear, expireMonth, holder, cvv, alias)
                    }
                }

                override fun failure(errorCode: ErrorCode, errorMessage: String) {
                    closeLoading()
                    isloading=false
                    var message = errorMessage
                    // A locked user gets the localized lock text instead of the server message.
                    if (errorCode == ErrorCode.USER_ID_LOCKED) {
                        message = getStringExt(R.string.user_locked_message)
                    }
                    // Routes to the failure screen, or defers it, and also shows the message under
                    // the card number field.
                    creditCardVerifyError(message)
                    (view as InsertCreditCardViewInterface).onCardNumberError(message)
                }
            },
            {
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    BravetroAnalytics.TrackingType.State,
                    BravetroAnalytics.TrackingName.FormDataForChargeMP,
                    keyPaths = mapOf(
                        BravetroAnalytics.KeyPath.NomeFlusso    to "Associazione cartaterzi",
                        BravetroAnalytics.KeyPath.StepFlusso    to "Step.3 Dati addebito cartaterzi",
                        BravetroAnalytics.KeyPath.EvStepFlusso    to "1"
                    )
                )
            }
        )
    }
    /**
     * Saves a card only after an authorization code is obtained. Authorization failure returns
     * back, because backOnFailure is true. The success and failure handling mirror
     * confirmCreditCard.
     */
    fun requestPin(
        expireYear: Int,
        expireMonth: Int,
        panStripe: Stripe?,
        panPositions: Array<Int?>?
    ) {
        val dataPass = DataBundle().apply {
            put("backOnFailure", true)
            put("listener", object : AuthorizationFragment.Listener {
                override fun onAuthorizationCode(authorizationCode: AuthorizationCode) {
                    isloading=true
                    showLoading(R.string.dlg_wait_text_insert_card)

                    // holder, cvv and alias here are the inherited properties, read when the code
                    // arrives rather than when requestPin is called.
                    val card = CreditCard(
                        -1, alias, holder, null, expireMonth, expireYear, cvv,
                        null, null, null, 0, null, null, false, false, null, null, null, 0, null, false, false
                    )
                    Sparkling18.coreManager.instrumentCore.saveCreditCard(
                        activity,
                        card,
                        panPositions,
                        panStripe,
                        authorizationCode,
                        object : Callback<ResponseAddCreditCard> {
                            override fun success(result: ResponseAddCreditCard) {
                                closeLoading()
                                isloading=false
                                Sparkling18.coreManager.instrumentCore.insertCVVCreditCard(
                                    result.creditCardParsed.id,
                                    cvv
                                )
                                card.cvv = cvv
                                // Local copies are needed because Kotlin cannot smart-cast mutable
                                // properties after a null check; the non-null String parameters of
                                // creditCardAdded require it.
                                val currentHolder = holder
                                val currentCvv = cvv
                                val currentAlias = alias
                                if (currentHolder != null && currentCvv != null && currentAlias != null) {
                                    creditCardAdded(result, expireYear, expireMonth, currentHolder, currentCvv, currentAlias)
                                }
                            }

                            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                                closeLoading()
                                isloading=false
                                var message = errorMessage
                                if (errorCode == ErrorCode.USER_ID_LOCKED) {
                                    message = getStringExt(R.string.user_locked_message)
                                }
                                creditCardVerifyError(message)
                                (view as InsertCreditCardViewInterface).onCardNumberError(message)
                            }
                        }
                    )
                }

                // Cancelling authorization leaves the form open, with a prompt under the card
                // number field. No loader was started on this path, so none needs closing.
                override fun onCancel() {
                    (view as InsertCreditCardViewInterface).onCardNumberError(
                        "Per continuare, devi autorizzare l'operazione."
                    )
                }
            })
        }

        // The PIN-error listener is added only for an external card with ccType 1, which the
        // third-party flow does not have.
        openAuthorization(dataPass)
    }

    /**
     * Validates the alias, then collects a 5-digit PIN and enrolls the external card. An invalid
     * alias stops here, before any screen opens.
     */
    private fun checkBravetroCard(){
        if(!checkAlias(viewBravetro.getAlias())) return

        val dataBundle = DataBundle()
        dataBundle.put("external_card_authorization", true)
        // The BravetroCard PIN has 5 digits. The authorization screen closes itself on completion and
        // stays open on failure.
        dataBundle.put("authorization_length" , 5)
        dataBundle.put("backOnFailure", false)
        dataBundle.put("backOnCompletion", true)
        // A null code or a PIN that cannot be turned into a string stops the flow silently. A
        // missing receivedCard does too.
        dataBundle.put("listener", object : AuthorizationFragment.Listener {
            override fun onAuthorizationCode(authorizationCode: AuthorizationCode?) {
                if (authorizationCode == null) return
                val pin = PinConverter.getPinAsString(authorizationCode.pin) ?: return

                receivedCard?.let { card ->
                    context?.let {
                        showCustomLoading(BravetroProgressLoader(it))
                    }

                    // The enrollment request carries the received card's id, pan and holder, the
                    // PIN string, and the alias currently in the form.
                    val id = card.id
                    val pan: String = card.pan
                    val holder: String = card.holder
                    val alias: String = viewBravetro.getAlias()

                    Sparkling18.coreManager.apiExecutor.execute(
                        CreditCardExternalServiceEnrollmentApiCall(
                            CreditCardExternalServiceEnrollment(
                                id,
                                pan,
                                holder,
                                pin,
                                alias
                            )
                        ),
                        object : Callback<ResponseCardExternalServiceEnrollment> {
                            // A null response closes the loader but shows neither result screen.
                            override fun success(result: ResponseCardExternalServiceEnrollment?) {
                                closeLoading()
                                // The card is made default on the server first. Only after that
                                // succeeds is it marked default and written to the local database.
                                // A failure there is reported as a verify error, so no success screen appears.
                                result?.let { enrollmentResponse ->
                                    Sparkling18.coreManager.apiExecutor.execute(
                                        SetDefaultUserCreditCardApiCall(
                                            SetDefaultUserCreditCard(enrollmentResponse.creditCardParsed.id)
                                        ),
                                        object : Callback<ApiResponse> {
                                            override fun success(result: ApiResponse) {
                                                enrollmentResponse.creditCardParsed.setIsDefault(true)
                                                Sparkling18.coreManager.dbAdapter.insertCreditCard(
                                                    enrollmentResponse.creditCardParsed
                                                )

                                                // Expiry values of 0 are harmless, because
                                                // creditCardAdded uses only the response.
                                                creditCardAdded(
                                                    enrollmentResponse.asResponseAddCreditCard,
                                                    0,
                                                    0,
                                                    enrollmentResponse.creditCardParsed.holder,
                                                    enrollmentResponse.creditCardParsed.cvv,
                                                    enrollmentResponse.creditCardParsed.alias,
                                                )
                                            }
                                            // The loader was already closed after enrollment, so
                                            // only the error is reported.
                                            override fun failure(
                                                errorCode: ErrorCode,
                                                errorMessage: String
                                            ) {
                                                creditCardVerifyError(errorMessage)
                                            }
                                        }
                                    )
                                }
                            }

                            // Maps enrollment errors. The two lock codes show a non-cancelable
                            // dialog with a code-specific text. A wrong PIN reopens authorization.
                            // Any other code goes to creditCardVerifyError with the code's name,
                            // or null when the code is null.
                            override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                                closeLoading()
                                when (errorCode) {
                                    ErrorCode.EXTERNAL_CREDITCARD_ENROLLMENT_ERROR,
                                    ErrorCode.EXTERNAL_NETS_SERVICE_ERROR_CARD_LOCK -> {
                                        context?.let {
                                            AlertDialog.Builder(it).apply {
                                                setTitle(it.getString(R.string.bravetro_pin_warning_title))
                                                val errorText =
                                                    if (errorCode == ErrorCode.EXTERNAL_CREDITCARD_ENROLLMENT_ERROR) {
                                                        R.string.bravetro_verify_card_blocked_90001
                                                    } else {
                                                        R.string.bravetro_verify_card_blocked
                                                    }

                                                setMessage(errorText)
                                                setCancelable(false)
                                                // Screens are popped until BravetroWalletFragment is on
                                                // top or the stack is empty, so an empty stack ends
                                                // the loop.
                                                setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                                                    dialogInterface.dismiss()
                                                    // Go back until the wallet screen is on top
                                                    while (!navigationController.getNavigationStack().isEmpty() &&
                                                        navigationController.getNavigationStack().peek() !is BravetroWalletFragment) {
                                                        navigationController.back()
                                                    }
                                                }
                                                show()
                                            }
                                        }
                                    }
                                    // The same bundle, including its listener and flags, is pushed
                                    // again with the error flag and text, so a new PIN runs this
                                    // enrollment again.
                                    ErrorCode.EXTERNAL_NETS_SERVICE_ERROR_PINCODE -> {

                                        dataBundle.put("pinError", getString(R.string.bravetro_authorization_pin_error))
                                        dataBundle.put("error", true)
                                        navigationController.push(BravetroAuthorizationFragment::class.java, dataBundle)
                                    }
                                    else -> creditCardVerifyError(errorCode?.toString())
                                }
                            }

                        }
                    )
                }
            }

            // Cancelling the PIN entry leaves the insert form as it is.
            override fun onCancel() { }
        })

        // receivedCard is non-null on this path, so a ccType 1 card also gets the PIN-error
        // analytics listener.
        openAuthorization(dataBundle)
    }

    /**
     * The message is ignored, and the loader is always the Bravetro progress view.
     */
    override fun showLoading(message: String?) {
        // No loader is shown when the fragment is not attached to a context.
        context?.let {
            showCustomLoading(BravetroProgressLoader(it))
        }
    }

    /**
     * The resource id is ignored, and the call delegates to the string overload.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }
}
