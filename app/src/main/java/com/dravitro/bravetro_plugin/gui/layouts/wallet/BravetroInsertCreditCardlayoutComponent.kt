/*
 * Runs a credit-card entry form on top of a shared insert-card layout component. User input goes
 * to one logic object, held through two interfaces, for validation and submission. If
 * setCreditCard gives a ccType 1 card before setupViews runs, the number and holder are prefilled
 * and locked, expiry and CVV are hidden, and a fixed alias is set. Otherwise the form starts
 * blank. Number, holder, CVV and alias are checked when they lose focus, and the expiry comes from
 * a picker dialog. The on…Error callbacks show the message on the matching input layout and, for
 * ccType 0 or no card, send an error analytics event.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroInsertCreditCardViewInterface
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroInsertCreditCardLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroTextInputLayout
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.setEnability
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.layouts.InsertCreditCardLayoutComponent
import com.dravitro.wallet.gui.logic.InsertCreditCardLogicInterface
import com.dravitro.wallet.gui.utils.DialogUtils

import java.util.Locale

import kotlin.collections.mapOf

class BravetroInsertCreditCardlayoutComponent : InsertCreditCardLayoutComponent(),
    BravetroInsertCreditCardViewInterface {

    /**
     * Supplies the layout resource for this screen, whose view ids are looked up in bindViews.
     */
    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_insert_credit_card
    }

    // Logic
    private var logicBravetro: BravetroInsertCreditCardLogicInterface? = null

    // Views
    private var bCancel: ImageView? = null
    private var clRoot: ConstraintLayout? = null
    private var tilCardNumber: BravetroTextInputLayout? = null
    private var tilCardHolder: BravetroTextInputLayout? = null
    private var tilCardExpireDate: BravetroTextInputLayout? = null
    private var etCardExpireDate: EditText? = null
    private var tilCardCvv: BravetroTextInputLayout? = null
    private var etCardCvv: EditText? = null
    private var tilCardAlias: BravetroTextInputLayout? = null
    private var etCardAlias: EditText? = null

    // Credit Card
    private var receivedCard: CreditCard? = null

    /**
     * bNext, etCardNumber and etCardHolder are not declared here, so they are properties of a
     * supertype. setupViews dereferences etCardNumber and etCardHolder without a null check, so
     * this binding must run before it.
     */
    override fun bindViews() {
        bCancel = bind(R.id.b_cancel)
        bNext = bind(R.id.b_next)
        etCardExpireDate = bind(R.id.et_card_expire_date)
        etCardCvv = bind(R.id.et_card_cvv)
        etCardAlias = bind(R.id.et_card_alias)
        clRoot = bind(R.id.cl_root)
        tilCardNumber = bind(R.id.til_card_number)
        etCardNumber = bind(R.id.et_card_number)
        tilCardHolder = bind(R.id.til_card_holder)
        etCardHolder = bind(R.id.et_card_holder)
        tilCardExpireDate = bind(R.id.til_card_expire_date)
        tilCardCvv = bind(R.id.til_card_cvv)
        etCardCvv = bind(R.id.et_card_cvv)
        tilCardAlias = bind(R.id.til_card_alias)
        etCardAlias = bind(R.id.et_card_alias)
    }

    /**
     * Both casts are applied to the same object, so it must implement both logic interfaces. A
     * null argument also fails, because both target types are non-nullable.
     */
    override fun setLogicInterface(logicInterface: LogicInterface?) {
        logic = logicInterface as InsertCreditCardLogicInterface
        logicBravetro = logicInterface as BravetroInsertCreditCardLogicInterface
    }

    public override fun setupViews(data: DataBundle?) {
        // The safe call makes cancel do nothing when no navigation controller is set.
        bCancel?.setOnClickListener { navigationController?.back() }

        // Next starts disabled. Any touch or focus change on an input listener below enables it
        // again, and so does a prefilled ccType 1 card.
        bNext.setEnability(false)

        // Every tap first sends the generic verify action and then a flow-specific event chosen by
        // ccType. A non-null card whose ccType is neither 0 nor 1 gets only the generic action.
        // proceed runs in every case.
        bNext.setOnClickListener {
            Sparkling18.coreManager.analyticsCore.analytics.sendAction("VerifyCard", "SPKCardInsert", "Tapped on the \"next\" button to verify the credit card")
            // ccType 1: Bravetro card, ccType 0 or no card: third-party card
            if (receivedCard?.ccType == 1) {
                // A ccType 1 card is reported as step 2 of its card-association flow.
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTASaveBravetroCardMP,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP", BravetroAnalytics.KeyPath.StepFlusso to "Step.2 Conferma dati BravetroCard MP", BravetroAnalytics.KeyPath.EvStepFlusso to "1"))
            } else if (receivedCard?.ccType == 0 || receivedCard == null) {
                // ccType 0, or no card at all, is reported as step 1 of the third-party card flow.
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTASaveCard,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Step.1 Salva dati cartaterzi", BravetroAnalytics.KeyPath.EvStepFlusso to "1"))
            }
            // Submission happens after the analytics calls and is skipped when no logic was set.
            logicBravetro?.proceed()
        }
        // Returning true consumes every touch event, so the field's own touch handling never runs.
        // Each event in the gesture enables next, but only ACTION_DOWN opens the picker, so one
        // tap opens it once.
        etCardExpireDate?.setOnTouchListener { _, motionEvent ->
            bNext.setEnability(true)
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                showPickerDialog()
            }
            true
        }
        // Handles focus that arrives without a touch. Focus is cleared at once so the field never
        // keeps it, and then the picker opens.
        etCardExpireDate?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            bNext.setEnability(true)
            if (hasFocus) {
                v.clearFocus()
                showPickerDialog()
            }
        }
        // On focus loss the typed number goes to checkNumberPan, and the result is stored in the
        // supertype's pan property. It becomes null when logicBravetro is unset.
        etCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            bNext.setEnability(true)
            if (!hasFocus) {
                pan = logicBravetro?.checkNumberPan(etCardNumber.text.toString())
            }
        }
        // Caps the CVV at 4 characters. Assigning the array replaces any filters the field already
        // had.
        etCardCvv?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        // The holder check reads the supertype's holder property instead of this field's text
        // directly.
        etCardHolder.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            bNext.setEnability(true)
            if (!hasFocus) {
                logic.checkHolder(holder)
            }
        }
        etCardCvv?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            bNext.setEnability(true)
            if (!hasFocus) {
                logic.checkCvv(getCvv())
            }
        }
        etCardAlias?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            bNext.setEnability(true)
            if (!hasFocus) {
                logic.checkAlias(getAlias())
            }
        }
        // Prefill happens only if setCreditCard ran earlier, and only for ccType 1. Other cards
        // leave the form empty and editable.
        receivedCard?.let {
            if (it.ccType == 1) {
                bNext.setEnability(true)

                etCardNumber.setText(it.pan)
                tilCardNumber?.setEnabled(false)
                etCardHolder.setText(it.holder)
                tilCardHolder?.setEnabled(false)

                // GONE hides these fields and also drops them from the layout.
                tilCardExpireDate?.visibility = View.GONE
                tilCardCvv?.visibility = View.GONE
                // The alias gets a fixed text, but its field stays enabled.
                etCardAlias?.setText("Carta Insieme Più")
            }
        }
    }

    /**
     * The picker callback handles three cases. If either value is -1, the past-date error is shown
     * and the dialog stays open. If neither is -1 but either is 0, only checkDate runs. Otherwise
     * the date is stored and shown.
     */
    override fun showPickerDialog() {
        expireDateDialog = DialogUtils.createExpireDatePickerDialog(context, LayoutInflater.from(context)) { year: Int, month: Int ->
            logic.checkHolder(holder)

            // The holder has already been rechecked above, whichever branch follows.
            if (year != -1 && month != -1) {
                expireDateDialog.dismiss()
                // Moves focus to the CVV input layout so entry continues after the date.
                tilCardCvv?.requestFocus()

                if (year != 0 && month != 0) {
                    // The logic receives the date twice, once as numbers and once as the displayed
                    // text.
                    logic.setExpireDate(year, month)
                    // The year comes first and neither part is zero-padded, so month 4 prints as
                    // 4, not 04. The default locale decides the digits.
                    val date = String.format(Locale.getDefault(),
                        "%d/%d", year, month)
                    logic.setExpireDate(date)
                    etCardExpireDate?.setText(date)
                    // A null error clears any earlier expiry error on a valid pick.
                    onExpireDateError(null)
                } else {
                    // A zero year or month is left to the logic's own date check, and nothing is
                    // written to the field.
                    logic.checkDate()
                }
            } else {
                onExpireDateError("Data di scadenza passata")
            }
        }
    }

    /**
     * Only non-empty values overwrite a field. Null or empty input leaves the current text as it
     * is.
     */
    override fun fillData(holder: String?, expireDate: String?, cvv: String?, alias: String?) {
        if (!TextUtils.isEmpty(holder)) {
            etCardHolder.setText(holder)
        }
        if (!TextUtils.isEmpty(expireDate)) {
            etCardExpireDate?.setText(expireDate)
        }
        if (!TextUtils.isEmpty(cvv)) {
            etCardCvv?.setText(cvv)
        }
        if (!TextUtils.isEmpty(alias)) {
            etCardAlias?.setText(alias)
        }
    }

    /**
     * Only stores the card. It takes effect on the next setupViews run, which reads receivedCard.
     */
    override fun setCreditCard(card: CreditCard) {
        receivedCard = card
    }

    /**
     * Returns the number field's text as typed, with no trimming or formatting removed.
     */
    override fun getBravetroPan(): String {
        return etCardNumber?.text.toString()
    }

    /**
     * Used by the CVV focus-loss check in setupViews. The 4-character filter bounds its length.
     */
    override fun getCvv(): String {
        return etCardCvv?.text.toString()
    }

    /**
     * Used by the alias focus-loss check in setupViews.
     */
    override fun getAlias(): String {
        return etCardAlias?.text.toString()
    }

    /**
     * Clears the logic's insert-in-progress flag on every call, even when error is null. The other
     * error callbacks do not do this.
     */
    override fun onCardNumberError(error: String?) {
        logicBravetro?.isInsertCardInProgress(false)

        // A null error clears the message on the input layout.
        tilCardNumber?.let {
            it.setError(error)
        }

        // The analytics event goes out only for a non-null error, and only when the card is ccType
        // 0 or absent. A ccType 1 card or any other type sends nothing. The event is tagged with
        // the "card-number" input.
        receivedCard?.let {
            if (it.ccType == 0 && error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "card-number"))
            }
        } ?: run {
            if (error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "card-number"))
            }
        }
    }

    /**
     * Follows the same pattern as the card-number callback without the in-progress reset. Errors
     * are reported with the "cardholder" input key.
     */
    override fun onCardHolderError(error: String?) {
        tilCardHolder?.let {
            it.setError(error)
        }

        receivedCard?.let {
            if (it.ccType == 0 && error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "cardholder"))
            }
        } ?: run {
            if (error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "cardholder"))
            }
        }
    }

    /**
     * Also called by the picker, with null on a valid date and with the past-date message when the
     * dialog returns -1. It is reported as "expire-date".
     */
    override fun onExpireDateError(error: String?) {
        tilCardExpireDate?.let {
            it.setError(error)
        }

        receivedCard?.let {
            if (it.ccType == 0 && error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "expire-date"))
            }
        } ?: run {
            if (error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "expire-date"))
            }
        }
    }

    /**
     * Shows or clears the CVV error. Non-null errors for ccType 0 or no card are reported as
     * "cvv".
     */
    override fun onCvvError(error: String?) {
        tilCardCvv?.let {
            it.setError(error)
        }

        receivedCard?.let {
            if (it.ccType == 0 && error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "cvv"))
            }
        } ?: run {
            if (error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "cvv"))
            }
        }
    }

    /**
     * Shows or clears the alias error. Non-null errors for ccType 0 or no card are reported as
     * "alias".
     */
    override fun onAliasError(error: String?) {
        tilCardAlias?.let {
            it.setError(error)
        }

        receivedCard?.let {
            if (it.ccType == 0 && error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "alias"))
            }
        } ?: run {
            if (error != null) {
                sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.ErrorData,
                    mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione cartaterzi", BravetroAnalytics.KeyPath.StepFlusso to "Start.Associazione cartaterzi", BravetroAnalytics.KeyPath.EvErrorData to "1",
                        BravetroAnalytics.KeyPath.MsgError to error, BravetroAnalytics.KeyPath.InputError to "alias"))
            }
        }
    }

    /**
     * Always returns false, whatever the form's state.
     */
    override fun onBack(): Boolean {
        return false
    }
}
