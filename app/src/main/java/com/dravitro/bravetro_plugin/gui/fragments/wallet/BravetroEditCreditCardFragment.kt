/*
 * Edits a stored credit card: it checks the expiry date, CVV and alias the user enters, then saves
 * the change and routes to a success or failure screen. The edit mode is read from the fragment's
 * data bundle in onCreate and chooses both the layout and the save path. The check methods keep
 * each accepted value in a field, and the getters return those fields. In FULL mode the card is
 * sent again through the add-card API, verified through XPayUtility and stored locally; other
 * modes call the parent's executeUpdate. onStart and onStop swap the window's soft input mode and
 * restore it afterwards.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.layouts.wallet.BravetroEditCreditCardLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroEditCreditCardLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.data.DataCheck
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.XPayUtility
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.AddCreditCardNew
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard
import com.dravitro.wallet.api.v02.AddCreditCardApiCall
import com.dravitro.wallet.core.BaseInstrumentCore
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.EditCreditCardFragment
import com.dravitro.wallet.gui.logic.EditCreditCardLogicInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference

class BravetroEditCreditCardFragment : EditCreditCardFragment(), BravetroEditCreditCardLogicInterface {
    /**
     * cvv, month and year hold the last values the check methods accepted; month and year stay 0
     * until checkDate accepts a date.
     */
    protected var cvv: String? = null
    protected var month: Int = 0
    protected var year: Int = 0
    protected var cardAlias: String? = null
    /**
     * FULL unless the data bundle holds a value under "creditCardEditMode".
     */
    private var editMode = EditMode.FULL
    /**
     * The window's soft input mode saved in onStart; it is null until onStart runs.
     */
    private var inputMode: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so whatever the parent sets up during onCreate already sees
        // the requested mode rather than the FULL default.
        val requestedMode = data.get("creditCardEditMode")
        if (requestedMode != null) {
            editMode = requestedMode as EditMode
        }
        super.onCreate(savedInstanceState)
    }
    override fun onStart() {
        super.onStart()
        // Saving the current mode first lets onStop put it back, so ADJUST_RESIZE only applies
        // while this screen is started.
        inputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // If onStart never stored a mode, the window is left unchanged.
        inputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }
    override fun createLayoutComponent() {
        // The layout gets the edit mode, so which fields it shows follows the mode chosen in
        // onCreate.
        layoutComponent = BravetroEditCreditCardLayoutComponent(editMode)
    }

    override fun getLogicInterface(): EditCreditCardLogicInterface {
        return this
    }

    /**
     * A null or non-positive month or year shows the empty-date message. For example, month 0 with
     * year 2030 is treated as empty, and DataCheck is never called.
     */
    override fun checkDate(month: Int?, year: Int?): Boolean {
        if (month != null && month > 0 && year != null && year > 0) {
            // 3: semantically invalid date, 4: date in the past
            when (DataCheck.checkExpireDate(month, year)) {
                // Only results 3 and 4 are rejected here; any other result from
                // DataCheck.checkExpireDate is accepted.
                3 -> {
                    (view as BravetroEditCreditCardLayoutComponent).onExpireDateError(
                        getStringExt(
                            R.string.data_message_expire_date_semantic_validation,
                        ),
                    )
                    return false
                }
                4 -> {
                    (view as BravetroEditCreditCardLayoutComponent).onExpireDateError(
                        getStringExt(
                            R.string.data_message_expire_date_past,
                        ),
                    )
                    return false
                }
                else -> {
                    // The fields change only on acceptance, so a rejected date leaves the
                    // previously accepted month and year in place.
                    this.month = month
                    this.year = year
                    (view as BravetroEditCreditCardLayoutComponent).onExpireDateError(null)
                    return true
                }
            }
        } else {
            (view as BravetroEditCreditCardLayoutComponent).onExpireDateError(
                getStringExt(
                    R.string.data_message_expire_date_empty,
                ),
            )
            return false
        }
    }

    override fun checkCvv(cvv: String?): Boolean {
        // An empty CVV and a CVV that fails DataCheck.checkCvv both show the same cvv_empty
        // message.
        if (!TextUtils.isEmpty(cvv) && DataCheck.checkCvv(cvv)) {
            (view as BravetroEditCreditCardLayoutComponent).onCvvError(null)
            this.cvv = cvv
            return true
        }
        (view as BravetroEditCreditCardLayoutComponent).onCvvError(
            getStringExt(
                R.string.data_message_cvv_empty,
            ),
        )
        return false
    }

    override fun checkAlias(alias: String?): Boolean {
        // Trimming drops leading and trailing characters whose code is at most a space, which
        // covers control characters as well as blanks.
        val trimmedAlias = alias?.trim { it <= ' ' }
        // trimmedAlias is non-null whenever alias is, which the !! depends on. An alias made only
        // of whitespace gets the empty-alias message.
        if (alias != null && trimmedAlias!!.isNotEmpty()) {
            if (DataCheck.isPlainText(trimmedAlias)) {
                (view as BravetroEditCreditCardLayoutComponent).onAliasError(null)
                // The plain-text check runs on the trimmed text, but the untrimmed alias is
                // stored. For example, " Home " is checked as "Home" and kept as " Home ".
                cardAlias = alias
                return true
            }
            (view as BravetroEditCreditCardLayoutComponent).onAliasError(
                getStringExt(
                    R.string.data_message_alias_validation,
                ),
            )
            return false
        }
        (view as BravetroEditCreditCardLayoutComponent).onAliasError(
            getStringExt(
                R.string.data_message_alias_empty,
            ),
        )
        return false
    }

    /**
     * Returns 0, not null, until a date has been accepted.
     */
    override fun getExpirationMonth(): Int? {
        return month
    }

    override fun getExpirationYear(): Int? {
        return year
    }

    override fun getExpirationCvv(): String? {
        return cvv
    }

    override fun updateCreditCard() {
        if (editMode == EditMode.FULL) {
            if (context != null) {
                showCustomLoading(BravetroProgressLoader(context!!))
            }
            // The card's CVV is saved and blanked before the request is built, so the add-card
            // request carries an empty CVV. The success callback puts the saved CVV back.
            val outerCvv = creditCard?.cvv
            creditCard?.cvv = ""
            Sparkling18.coreManager.apiExecutor.execute(
                AddCreditCardApiCall(
                    AddCreditCardNew(
                        creditCard,
                    ),
                ),
                object : Callback<ResponseAddCreditCard> {
                    override fun success(result: ResponseAddCreditCard?) {
                        val newCreditCard =
                            result?.creditCardParsed
                        creditCard?.contract = newCreditCard?.contract
                        creditCard?.cvv = outerCvv
                        val terminalConfig = result?.terminalConfig
                        // The card number is replaced with terminalConfig.oldNumber, which is null
                        // when the response has no terminal config.
                        creditCard?.number = terminalConfig?.oldNumber
                        if (terminalConfig != null && creditCard != null) {
                            // Verification runs through callbacks that close the loader and
                            // navigate. The lines after this call run straight away, without
                            // waiting for it.
                            XPayUtility.verifyXPayCard(
                                activity!!,
                                terminalConfig,
                                creditCard!!,
                                result,
                                object : Callback<ResponseAddCreditCard> {
                                    override fun success(result: ResponseAddCreditCard?) {
                                        closeLoading()
                                        creditCardAdded(result)
                                    }

                                    override fun failure(errorCode: ErrorCode, errorMessage: String?) {
                                        closeLoading()
                                        creditCardVerifyError()
                                    }
                                },
                            )
                            // The parsed card from the response gets the saved CVV, and
                            // AddCreditCardTask then inserts it into the local database.
                            newCreditCard?.cvv = outerCvv
                            BaseInstrumentCore.AddCreditCardTask { value ->
                                Sparkling18.coreManager.dbAdapter.insertCreditCard(
                                    value.creditCardParsed,
                                )
                            }.execute(result)
                        } else {
                            // Without a terminal config or a card, verification cannot start, so
                            // the loader closes and the failure screen opens.
                            closeLoading()
                            creditCardVerifyError()
                        }
                    }

                    override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                        closeLoading()
                        creditCardVerifyError()
                    }
                },
            )
        } else {
            // Modes other than FULL skip the API call and use the parent's update with a null
            // argument.
            executeUpdate(null)
        }
    }

    /**
     * Pushes the authorization screen with the given bundle, then sends analytics.
     */
    override fun openAuthorization(baseData: DataBundle) {
        navigationController.push(
            BravetroAuthorizationFragment::class.java,
            baseData,
        )
        val isFingerprintEnabled =
            Sparkling18.coreManager.preferencesManager.retrieveBoolean(
                FingerprintEnabledPreference(),
                false,
            )
        // Both branches send the same State event, RequestFPForDeleteCardMP, so the fingerprint
        // preference does not change what is sent.
        if (isFingerprintEnabled) {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.RequestFPForDeleteCardMP,
                null,
            )
        } else {
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro,
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.RequestFPForDeleteCardMP,
                null,
            )
        }
    }

    /**
     * The message is ignored and a BravetroProgressLoader is shown instead. Nothing is shown when
     * the fragment has no context.
     */
    public override fun showLoading(message: String?) {
        if (context != null) {
            showCustomLoading(BravetroProgressLoader(context!!))
        }
    }

    /**
     * The resource id is ignored; this delegates to the String overload.
     */
    override fun showLoading(messageResID: Int) {
        showLoading(null)
    }

    /**
     * The success screen receives this fragment's own data bundle. When a result is present, the
     * card type name and external type are added to it.
     */
    fun creditCardAdded(result: ResponseAddCreditCard?) {
        if (result != null) {
            val bundle = data
            // These values come from result.creditCard, not from the creditCardParsed used during
            // the update.
            bundle[BravetroInsertCreditCardFragment.CARD_TYPE_NAME] = result.creditCard.cardTypeName
            bundle[BravetroInsertCreditCardFragment.CARD_EXTERNAL_TYPE] = result.creditCard.externalCardType
        }
        navigationController.push(
            BravetroVerifyCardSuccessFragment::class.java,
            data,
        )
    }

    /**
     * Opened, without a bundle, on an API failure, a missing terminal config or a failed
     * verification.
     */
    fun creditCardVerifyError() {
        navigationController.push(
            BravetroVerifyCardFailureFragment::class.java,
        )
    }
}
