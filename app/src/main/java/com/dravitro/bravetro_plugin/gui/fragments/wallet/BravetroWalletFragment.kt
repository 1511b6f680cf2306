/*
 * A vertical wallet screen that uses its own layout, progress loader, edit screen and
 * authorization screen, and sends analytics events when cards are listed, set as default or
 * deleted. Deleting is two-step: deleteCreditCard builds an authorization listener, stores it in
 * authorizationListener, and opens the authorization screen through openAuthorization. When that
 * listener gets a code, it asks the instrument core to delete the card. The callback then reports
 * success, or routes the error to going back, a lock dialog, a PIN retry or closing. A PIN retry
 * passes the same stored listener, so each new code goes back through the same delete path.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import androidx.appcompat.app.AlertDialog

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroWalletViewInterface
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroWalletLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment
import com.dravitro.wallet.gui.fragments.impl.wallet.VerticalWalletFragment
import com.dravitro.wallet.gui.iviews.WalletViewInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference

class BravetroWalletFragment : VerticalWalletFragment() {

    /**
     * Set only in deleteCreditCard, before the authorization screen opens. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authorizationListener: AuthorizationFragment.Listener

    override fun onResume() {
        Log.d("NEXI-WALLET-SDK-SLIM BravetroWalletFragment", " > Wallet onResume")
        super.onResume()
    }


    override fun createLayoutComponent() {
        setLayoutComponent(BravetroWalletLayoutComponent())
    }


    /**
     * Open edit credit card
     */
    override fun openEditCreditCard(baseData: DataBundle) {
        // Editing and updating both push the same edit screen, with the incoming bundle unchanged.
        navigationController.push(BravetroEditCreditCardFragment::class.java, baseData)
    }


    /**
     * Open update credit card
     */
    override fun openUpdateCreditCard(baseData: DataBundle) {
        navigationController.push(BravetroEditCreditCardFragment::class.java, baseData)
    }

    override fun openSelectCreditCard(baseData: DataBundle) {

    }

    /**
     * Open authorization
     */
    override fun openAuthorization(baseData: DataBundle) {
        // The screen is pushed first, and then the fingerprint preference (default false) picks
        // the analytics event. True sends the fingerprint request event and false sends the PIN
        // request event, and both event names refer to card deletion. The !! throws if
        // retrieveBoolean returns null.
        navigationController.push(BravetroAuthorizationFragment::class.java, baseData)
        val valueFP = Sparkling18.coreManager.preferencesManager.retrieveBoolean(FingerprintEnabledPreference(), false)!!

        if(valueFP){
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.RequestFPForDeleteCardMP,
                null,
            )
        }else{
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.RequestPINDeleteCardMP,
                null,
            )
        }
    }


    /**
     * Asks for confirmation before making the card the default. Only the positive button calls the
     * superclass, and "No" just dismisses.
     */
    override fun setDefaultCreditCard(creditCard: CreditCard){

        // With no context, builder and alertDialog are both null, so no dialog is shown and the
        // analytics block below is also skipped.
        val builder = context?.let { AlertDialog.Builder(it) }
        val alertDialog: AlertDialog? = builder?.apply {
            context?.getString(R.string.bravetro_wallet_set_default_dialog)?.let {
                setMessage(
                    it
                )
            }
            setCancelable(false)
            // Sends the card's analytic type, the change flag "1" and its typeName before
            // dismissing and delegating. The dialog is not cancelable, so a button is the only way
            // out.
            setPositiveButton("Continua") { dialog, id ->
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    BravetroAnalytics.TrackingType.Action,
                    BravetroAnalytics.TrackingName.CTAContinueChangeCardMP,
                    mapOf(KeyPath.CircuitoCardMP to creditCard.analyticTypeName(),
                        KeyPath.EvChangeCardMP to "1",
                        KeyPath.DefaultPaymentMethodMP to creditCard.typeName)
                )
                dialog.dismiss()
                super.setDefaultCreditCard(creditCard)
            }
            setNegativeButton("No") { dialog, id ->
                dialog.dismiss()
            }
        }?.create()


        // The dialog-shown event goes out only when a context exists, in the same check that shows
        // the dialog.
        context?.let {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.DialogChangeFavoriteCardMP,
                null,
            )
            alertDialog?.show()
        }
    }

    /**
     * Show loading
     */
    override fun showLoading(messageRes: Int) {
        // The resource id is ignored and forwarded as null, and the String overload ignores the
        // message as well.
        this.showLoading(null)
    }


    /**
     * Show loading
     */
    override fun showLoading(message: String?) {
        // When detached there is no context, so no loader is created or shown.
        context?.let {
            val bravetroProgressLoader = BravetroProgressLoader(it)
            showCustomLoading(bravetroProgressLoader)
        }
    }

    /**
     * A null list skips the view update and the analytics event, but closeLoading still runs, so
     * the loader closes either way. The cast throws if view is null or does not implement
     * WalletViewInterface.
     */
    override fun refreshCompleted(creditCards: MutableList<CreditCard>?) {
        creditCards?.let{ it ->
            (view as WalletViewInterface).setCreditCards(it)

            // All Bravetro cards share one label, and other cards are grouped by typeName.
            val listPaymentMethodsType = it.map { if (it.isBravetro)  "BravetroCard" else it.typeName }

            // groupBy keeps first-seen order, so [Visa, BravetroCard, Visa] gives
            // "Visa,2|BravetroCard,1".
            val groupedByCountMap =
                listPaymentMethodsType
                    .groupBy { it }
                    .map { "${it.key},${it.value.size}" }
                    .joinToString("|")


            // For three cards the count is "3", sent with the grouped string built above.
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.YourCardsMP,
                mapOf(KeyPath.NumeroCarteWallet to it.count().toString(),
                    KeyPath.PaymentMethodsMP to groupedByCountMap)
            )
        }
        // Runs whether the list was null or not.
        closeLoading()

    }

    /**
     * Ask for authorization, then delete the card
     */
    override fun deleteCreditCard(creditCard: CreditCard?) {
        // Carries only the listener into the authorization screen.
        val baseData = DataBundle()

        // Kept in the field so the PIN-failure branch can hand the same listener to a new
        // authorization screen.
        authorizationListener = object : AuthorizationFragment.Listener {
            override fun onAuthorizationCode(authorizationCode: AuthorizationCode) {
                // A null card means a received code is ignored and no request is made.
                creditCard?.let {
                    val id = it.id
                    // The validation is taken from the stored copy of the card, or from this card
                    // if none is stored any more, and passed with the delete request.
                    val validation = (Sparkling18.coreManager.instrumentCore.getCreditCard(id.toLong()) ?: it).validation
                    // Called before the request, so any loading state it starts is already up when
                    // the callback fires.
                    deleteStarted()

                    Sparkling18.coreManager.instrumentCore.deleteCreditCard(
                        id.toLong(),
                        authorizationCode,
                        validation,
                        object : Callback<ResponseCancelCreditCard> {
                            override fun success(result: ResponseCancelCreditCard?) {
                                // Reports the card captured from this fragment, not anything read
                                // from result, which may be null.
                                deleteCompleted(it)
                            }

                            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                                // Runs for every error code before the branch-specific handling
                                // below.
                                deleteFailure(errorCode, errorMessage)
                                val data = DataBundle()
                                when (errorCode) {
                                    // Expired OTP, failed validation and no connection all go back
                                    // one step with result code 1004, carrying the code and
                                    // message.
                                    ErrorCode.USER_VALIDATION_OTP_EXPIRED, ErrorCode.USER_VALIDATION_FAILED, ErrorCode.NO_CONNECTION ->
                                    {
                                        data.apply {
                                            put("ErrorCode", errorCode)
                                            put("ErrorMessage", errorMessage)
                                        }
                                        navigationController.back(1004, data)
                                    }
                                    // A locked user gets a non-cancelable warning dialog. Its OK
                                    // button closes with the error data and then finishes the
                                    // whole activity. Without a context nothing is shown and
                                    // nothing closes.
                                    ErrorCode.USER_ID_LOCKED ->
                                    {

                                        data.apply {
                                            put("ErrorCode", errorCode)
                                            put("ErrorMessage", errorMessage)
                                        }
                                        context?.let {
                                            // Reads context again rather than using the outer it,
                                            // so both the title and message come from that fresh
                                            // context.
                                            val alertDialog: AlertDialog? = context?.let {
                                                AlertDialog.Builder(it).apply {
                                                    this.setTitle(it.getString(R.string.bravetro_pin_warning_title))
                                                    this.setMessage(it.getString(R.string.bravetro_user_locked))
                                                    this.setCancelable(false)
                                                    setPositiveButton(it.getString(R.string.btn_ok)) { _, _ ->
                                                        dispatchClose(data)
                                                        requireActivity().finish()
                                                    }
                                                }.create()
                                            }
                                            alertDialog?.show()

                                        }

                                    }

                                    // A wrong PIN reopens the authorization screen with an error
                                    // flag and message. It passes the same listener, so the next
                                    // code retries the delete for the same card.
                                    ErrorCode.PINCODE_VALIDATION_FAILED ->
                                    {
                                        data.apply {
                                            put("listener", authorizationListener)
                                            put("error", true)
                                            put("pinError", getString(R.string.bravetro_authorization_pin_error))

                                        }
                                        navigationController.push(BravetroAuthorizationFragment::class.java, data)
                                    }



                                    else -> {
                                        // Any other error closes with the code and message,
                                        // without going back or retrying.
                                        data.apply {
                                            put("ErrorCode", errorCode)
                                            put("ErrorMessage", errorMessage)
                                        }
                                        dispatchClose(data)
                                    }
                                }
                            }
                        }
                    )
                }
            }


            // Cancelling authorization sends no delete request.
            override fun onCancel() {
                deleteCancelled()
            }
        }
        // The key "listener" matches the one used in the PIN-retry bundle, so both openings of the
        // authorization screen find the listener the same way.
        baseData.put("listener", authorizationListener)
        openAuthorization(baseData)
    }

    /**
     * Delete completed
     */
    override fun deleteCompleted(creditCard: CreditCard) {

        (view as BravetroWalletViewInterface).showToast(R.string.bravetro_wallet_erased_card)
        // Sent after the toast, with the card's analytic type and the deleted flag "1". The view
        // cast above throws if the view does not implement BravetroWalletViewInterface.
        sendAnalyticsWithTrackingType(
            BravetroAnalytics.analyticsBravetro,
            BravetroAnalytics.TrackingType.State,
            BravetroAnalytics.TrackingName.MessageDeletedCardMP,
            mapOf(KeyPath.CircuitoCardMP to creditCard.analyticTypeName(),
                KeyPath.EvCardDeletedMP to "1",)
        )
    }



}
