/*
 * Runs an authorization screen that accepts either a fingerprint or a PIN typed into a hidden
 * EditText, with one ImageView drawn per digit. setupViews reads the incoming DataBundle, wires
 * the buttons and starts performGetCucpeCall, which loads the stripe that getCode later needs to
 * encode the typed digits. Each text change goes through pinWatcher, which refreshes the digit
 * images and passes the new length to logic.checkPin. setLogicInterface must run before typing
 * starts, because the watcher calls logic without a null check. Payment analytics fire only when
 * the bundle carries both a card type name and a transaction, which is what sets isPaying.
 */
package com.dravitro.bravetro_plugin.gui.layouts.security

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingName
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingType
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.iviews.security.BravetroAuthorizationViewInterface
import com.dravitro.bravetro_plugin.gui.logic.security.BravetroAuthorizationLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.GetCucpe
import com.dravitro.wallet.api.messages.responses.ResponseCucpe
import com.dravitro.wallet.api.v02.GetCucpeApiCall
import com.dravitro.wallet.domain.Pin
import com.dravitro.wallet.domain.Stripe
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.layouts.AuthorizationLayoutComponent
import com.dravitro.wallet.gui.logic.AuthorizationLogicInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.utils.security.PinConverter

/**
 * externalAuthorization switches the title and description to the card-PIN strings, shows the PIN
 * guide views, and keeps ivLock unchanged when fingerprint is unavailable.
 */
class BravetroAuthorizationLayoutComponent(
    private val externalAuthorization: Boolean = false
) : AuthorizationLayoutComponent(),
    BravetroAuthorizationViewInterface {

    /**
     * Assigned only in the success callback of performGetCucpeCall, so getCode checks
     * isInitialized and returns null until the first response arrives.
     */
    private lateinit var stripe: Stripe
    private var toolbarTitle: TextView? = null
    /**
     * Holds the same object as the inherited logic field, cast to the Bravetro interface; it is
     * used for the fingerprint prompt.
     */
    private var logicBravetro: BravetroAuthorizationLogicInterface? = null
    /**
     * Read from the bundle key "pin_error_payment" on every performGetCucpeCall, and called back
     * from pinError with the message and the current fingerprint mode.
     */
    private var errorListener: OnPinErrorListener? = null
    /**
     * Set to true by setupFingerprintLayout and to false by onFingerprintUnavailable; it is passed
     * to errorListener so the receiver knows which mode failed.
     */
    private var isUsingFingerprint: Boolean = false
    /**
     * Set in setupViews after the click listeners are attached; the listeners read it only when
     * clicked, so they see the final value.
     */
    private var isPaying = false
    /**
     * Comes from the bundle flag "authorizationFingerPrint" and gates only the activation-flow
     * analytics events.
     */
    private var authorizationFingerPrint = false
    private var gPincode: Group? = null
    private var vEditPin: View? = null
    private var tvDescription: TextView? = null
    private var gFingerprint: Group? = null
    private var bContinue: Button? = null
    private var clRoot: ConstraintLayout? = null
    private var ivPinGuide: ImageView? = null
    private var tvPinGuide: TextView? = null
    private var ivBackButton: ImageView? = null
    /**
     * Collects the typed digits. Its length, not its content, drives the digit images and
     * logic.checkPin.
     */
    private var editTextForKeyboard: EditText? = null
    private var bInsertPincode: Button? = null
    private var scrollView: ScrollView? = null
    /**
     * Defaults to 4 until setPinLength replaces it; setupPinCodeLayout uses it to format the
     * description text.
     */
    private var pinLength = 4

    /**
     * One ImageView per PIN digit, in left-to-right order; setPinLength rebuilds it.
     */
    private var pinImages = mutableListOf<ImageView>()

    interface OnPinErrorListener {
        fun onError(message: String, isUsingFingerprint: Boolean)
    }

    /**
     * tvTitle, tvFakePin, tvError and ivLock are fields of the parent class; they are bound here
     * together with this class's own views.
     */
    override fun bindViews() {
        scrollView = bind(R.id.scroll_view)
        tvDescription = bind(R.id.tv_description)
        gPincode = bind(R.id.g_pincode)
        vEditPin = bind(R.id.v_edit_pin)
        gFingerprint = bind(R.id.g_fingerprint)
        bContinue = bind(R.id.b_continue)
        bInsertPincode = bind(R.id.b_insert_pincode)
        tvTitle = bind(R.id.tv_title)
        tvFakePin = bind(R.id.tv_fake_pin)
        tvError = bind(R.id.tv_error)
        ivLock = bind(R.id.iv_lock)
        clRoot = bind(R.id.cl_root)
        ivPinGuide = bind(R.id.iv_pin_guide)
        tvPinGuide = bind(R.id.tv_pin_guide)
        ivBackButton = bind(R.id.b_cancel)
        editTextForKeyboard = bind(R.id.keyboardEditText)
        toolbarTitle = bind(R.id.tv_toolbar_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_authorization
    }

    override fun setupViews(data: DataBundle?) {
        setUpToolbarTitle(data?.getBoolean("ShowActivationLabel", false))

        // Both lookups use nullable casts, so a missing key yields null, but a value of another
        // type throws ClassCastException.
        val cardTypeName = data?.get("cardTypeName") as String?
        val transaction = data?.get("transaction") as Transaction?
        authorizationFingerPrint = data?.getBoolean("authorizationFingerPrint", false)?:false

        if (authorizationFingerPrint) {
            sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, TrackingType.State, TrackingName.InsertPINActivationFingerprintMP,
                hashMapOf<BravetroAnalytics.KeyPath, String>(
                    KeyPath.NomeFlusso to "Attivazione MP"
                ))
        }
        // The lambda captures cardTypeName and transaction from this call; the payment event is
        // sent only when both are non-null and isPaying has been set.
        bContinue?.setOnClickListener { _ ->
            logicBravetro?.showFingerprintAuthorization()

            if (isPaying && cardTypeName != null && transaction != null) {
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro, TrackingType.Action, TrackingName.ContinuePaymentWithFP,
                    mapOf<KeyPath, String>(
                        KeyPath.CircuitoCardMP to cardTypeName,
                        KeyPath.ImportPaymentMP to transaction.amount.toString(),
                        KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                        KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                        KeyPath.NomeFlusso to "Richiesta Pagamento",
                        KeyPath.StepFlusso to "Step.1c ProcediFP",
                        KeyPath.EvStepFlusso to "1"
                    )
                )
            }
        }
        // Switches to the PIN layout and opens the keyboard before logging the analytics. In
        // payment mode it sends two events in sequence: the button action, then the PIN-request
        // state that adds the authentication type.
        bInsertPincode?.setOnClickListener { _ ->
            setupPinCodeLayout()

            if (isPaying && cardTypeName != null && transaction != null) {
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro, TrackingType.Action, TrackingName.ContinuePaymentInsertPIN,
                    mapOf<KeyPath, String>(
                        KeyPath.CircuitoCardMP to cardTypeName,
                        KeyPath.ImportPaymentMP to transaction.amount.toString(),
                        KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                        KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                        KeyPath.NomeFlusso to "Richiesta Pagamento",
                        KeyPath.StepFlusso to "Step.1c InserisciPIN",
                        KeyPath.EvStepFlusso to "1"
                    )
                )
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro, TrackingType.State, TrackingName.RequestPINForPayment,
                    mapOf<KeyPath, String>(
                        KeyPath.CircuitoCardMP to cardTypeName,
                        KeyPath.ImportPaymentMP to transaction.amount.toString(),
                        KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                        KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                        KeyPath.NomeFlusso to "Richiesta Pagamento",
                        KeyPath.StepFlusso to "Step.1d ProcediPagamentoPIN",
                        KeyPath.EvStepFlusso to "1",
                        KeyPath.AuthenticationPaymentMP to "PIN"
                    )
                )
            }
        }

        // Also shows the loader and sets errorListener from this bundle; if the call fails, the
        // screen is closed.
        performGetCucpeCall(data)
        editTextForKeyboard?.addTextChangedListener(pinWatcher)

        // Both values must be present to treat the screen as a payment; either one missing leaves
        // isPaying false and skips all payment events.
        if (cardTypeName != null && transaction != null) {
            isPaying = true
            sendAnalyticsWithTrackingType(
                BravetroAnalytics.analyticsBravetro, TrackingType.State, TrackingName.ChoiceFPorPin,
                mapOf<KeyPath, String>(
                    KeyPath.CircuitoCardMP to cardTypeName,
                    KeyPath.ImportPaymentMP to transaction.amount.toString(),
                    KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                    KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                    KeyPath.NomeFlusso to "Richiesta Pagamento",
                    KeyPath.StepFlusso to "Step.1b Scelta FP o PIN",
                    KeyPath.EvStepFlusso to "1"
                )
            )
        }

        // The safe cast means the back button does nothing when the context is not an
        // AppCompatActivity.
        ivBackButton?.setOnClickListener {
            (this.context as? AppCompatActivity)?.onBackPressed()
        }

        ivPinGuide?.isVisible = externalAuthorization
        tvPinGuide?.isVisible = externalAuthorization

        // check if any error messages came in case of PIN error
        val pinErrorMessage: String? = data?.get("pinError") as String?
        tvError.text = if(pinErrorMessage.isNullOrBlank()) "" else pinErrorMessage
        // Uses isInvisible rather than isVisible, so the error line keeps its space in the layout
        // even when it is empty.
        tvError.isInvisible = pinErrorMessage.isNullOrBlank()
    }

    /**
     * A null argument (no bundle) leaves the toolbar title's visibility as it is; otherwise the
     * flag shows or hides it.
     */
    private fun setUpToolbarTitle(fromChangeDevice: Boolean?) {
        fromChangeDevice?.let { isChangeDevice ->
            toolbarTitle?.apply {
                isVisible = isChangeDevice
            }
        }
    }

    /**
     * The same object must implement both interfaces; otherwise one of the casts throws.
     */
    override fun setLogicInterface(logicInterface: LogicInterface?) {
        logic = logicInterface as AuthorizationLogicInterface
        logicBravetro = logicInterface as BravetroAuthorizationLogicInterface
    }

    /**
     * Hides the PIN group and shows the fingerprint group, then re-anchors tvError under the
     * description, since the digit row it normally hangs from is hidden.
     */
    override fun setupFingerprintLayout() {
        gPincode?.isVisible = false
        gFingerprint?.isVisible = true
        ivLock?.setImageResource(R.drawable.ic_fingerprint)
        tvDescription?.setText(R.string.bravetro_authorization_fingerprint_description)
        isUsingFingerprint = true

        with(ConstraintSet()) {
            clone(clRoot)
            // The non-null assertions require bindViews to have run before this method; clone and
            // applyTo rewrite only tvError's top, start and end links.
            connect(tvError!!.id, TOP, tvDescription!!.id, BOTTOM)
            connect(tvError!!.id, START, tvDescription!!.id, START)
            connect(tvError!!.id, END, tvDescription!!.id, END)
            applyTo(clRoot)
        }
    }

    override fun setPinOn(imageView: ImageView?) {
        imageView?.apply {
            setImageDrawable(
                ActivityCompat.getDrawable(
                    imageView.context,
                    R.drawable.bravetro_pin_number_full_drawable
                )
            )
        }
    }

    override fun setPinOff(imageView: ImageView?) {
        imageView?.apply {
            this.setImageDrawable(
                ActivityCompat.getDrawable(
                    imageView.context,
                    R.drawable.bravetro_pin_number_empty_drawable
                )
            )
        }
    }

    /**
     * Focus has to move to the hidden EditText first, because showSoftInput targets the focused
     * view.
     */
    fun showIME() {
        editTextForKeyboard?.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editTextForKeyboard, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideIME() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editTextForKeyboard?.windowToken, 0)
    }

    /**
     * Clearing the text fires pinWatcher right away, which blanks tvError through updatePinLayout.
     * The messages set below are written after that, so they stay on screen.
     */
    override fun pinError(message: String, errorCode: ErrorCode) {
        editTextForKeyboard?.setText(null)
        when (errorCode) {
            ErrorCode.PINCODE_VALIDATION_FAILED -> {
                // Fetches a fresh stripe for the next attempt. The current errorListener is kept
                // across the call.
                val listener = errorListener
                // On success, this call replaces stripe, so the next getCode encodes the retry
                // with a fresh stripe; it also shows the loader again.
                performGetCucpeCall(DataBundle())
                errorListener = listener
                tvError.apply {
                    text = message
                    isVisible = true
                }

                if (authorizationFingerPrint) {
                    sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, TrackingType.Action, TrackingName.SystemError,
                        hashMapOf<KeyPath, String>(
                            KeyPath.NomeFlusso to "Attivazione MP",
                            KeyPath.EvSystemError to "1",
                            KeyPath.MsgError to message
                        ))
                }
            }
            // With no context, nothing happens: no dialog is shown and the listener is not called.
            ErrorCode.USER_ID_LOCKED -> {
                context?.let { ctx ->
                    if (authorizationFingerPrint) {
                        sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, TrackingType.State, TrackingName.DialogPINlimitMaxMP,
                            hashMapOf<KeyPath, String>(
                                KeyPath.NomeFlusso to "Attivazione MP",
                                KeyPath.EvSystemError to "1",
                                KeyPath.MsgError to message
                            ))
                    }
                    // The dialog cannot be dismissed by back or by touching outside. OK first
                    // notifies errorListener, then closes the screen with the error code and
                    // message in a bundle.
                    AlertDialog.Builder(ctx)
                        .setTitle(ctx.getString(R.string.bravetro_pin_warning_title))
                        .setMessage(ctx.getString(R.string.bravetro_user_locked))
                        .setCancelable(false)
                        .setPositiveButton(ctx.getString(R.string.btn_ok)) { _, _ ->
                            errorListener?.onError(message, isUsingFingerprint)

                            DataBundle().apply {
                                this["ErrorCode"] = errorCode
                                this["ErrorMessage"] = message
                            }.also {
                                navigationController.close(it)
                            }
                        }
                        .create().show()
                }
            }
            else -> {
                // Only the text is set here; tvError's visibility is not changed in this branch.
                tvError.text = message
                errorListener?.onError(message, isUsingFingerprint)
            }
        }

    }

    override fun clearPin() {
        editTextForKeyboard?.setText(null)
        hideIME()
    }

    /**
     * The raw digit string and the loaded stripe are combined by PinConverter.preparePin; without
     * a stripe, null is returned.
     */
    override fun getCode(): Pin? {
        return if (::stripe.isInitialized) PinConverter.preparePin(
            stripe,
            editTextForKeyboard?.text.toString()
        ) else null
    }

    /**
     * The one-argument variant defers to the parent and then makes sure tvError is shown.
     */
    override fun pinError(message: String?) {
        super.pinError(message)
        tvError.isInvisible = false
    }

    /**
     * Any change to the input wipes a visible error. Digits with index below length are filled,
     * and the rest are emptied. Example: length 2 with four images turns on indexes 0 and 1 and
     * turns off 2 and 3. If length exceeds the image count, nothing is redrawn.
     */
    override fun updatePinLayout(length: Int) {
        if(tvError.text.isNullOrEmpty().not()) {
            tvError.text = ""
        }
        if (length <= pinImages.size) {
            pinImages.forEachIndexed { index, imageView ->
                if (index <= length - 1) setPinOn(imageView) else setPinOff(imageView)
            }
        }
    }

    /**
     * The keyboard is posted on the EditText with a 1000 ms delay instead of being shown at once.
     */
    override fun onFingerprintUnavailable() {
        if (!externalAuthorization) {
            ivLock?.setImageResource(R.drawable.ic_authorization_pincode)
        }

        editTextForKeyboard?.postDelayed({
            showIME()
        }, 1000)

        isUsingFingerprint = false
    }

    /**
     * Rebuilds the digit row. It creates pinLength 30dp images, adds them to gPincode so they
     * follow the group's visibility, and constrains them into a spread chain between tvDescription
     * and tvError.
     */
    override fun setPinLength(pinLength: Int) {
        setupTextsBasedOnCardType(pinLength)
        pinImages.clear()
        this.pinLength = pinLength

        //create views
        val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()
        var layoutParams = ViewGroup.MarginLayoutParams(sizePx, sizePx)
        var newView = ImageView(context).also {
            it.id = ViewCompat.generateViewId()
            it.isClickable = true
            it.layoutParams = layoutParams
        }
        clRoot?.addView(newView)
        pinImages.add(newView)

        // The first image is created above, so this loop adds the remaining pinLength - 1. For
        // pinLength 4 it adds indexes 1 to 3.
        for (index in 1 until pinLength) {
            layoutParams = ViewGroup.MarginLayoutParams(sizePx, sizePx)
            newView = ImageView(context).also {
                it.id = ViewCompat.generateViewId()
                it.isClickable = true
                it.layoutParams = layoutParams
            }
            clRoot?.addView(newView)
            pinImages.add(newView)
        }

        with(ConstraintSet()) {
            val smallMargin = context.resources.getDimension(R.dimen.padding_small_medium).toInt()
            val bigMargin = context.resources.getDimension(R.dimen.padding_extra_large).toInt()

            clone(clRoot)
            pinImages.forEachIndexed { index, imageView ->
                setPinOff(imageView)
                // Adding each id to the group lets setupFingerprintLayout and setupPinCodeLayout
                // show or hide the whole row through gPincode.
                gPincode?.also {
                    it.referencedIds = it.referencedIds?.plus(imageView.id)
                }
                // For pinLength 4, index 0 takes the first branch, 1 and 2 the middle one, and 3
                // the last. The first image links to the second, so the layout assumes at least
                // two digits.
                when (index) {
                    0 -> {
                        connect(imageView.id, START, PARENT_ID, START, smallMargin)
                        connect(imageView.id, TOP, tvDescription!!.id, BOTTOM, bigMargin)
                        connect(imageView.id, END, pinImages[index + 1].id, START)
                    }
                    in (1 until pinLength - 1) -> {
                        connect(imageView.id, BOTTOM, pinImages.first().id, BOTTOM)
                        connect(imageView.id, END, pinImages[index + 1].id, START)
                        connect(imageView.id, START, pinImages[index - 1].id, END, smallMargin)
                        connect(imageView.id, TOP, pinImages.first().id, TOP)
                    }
                    pinLength - 1 -> {
                        connect(imageView.id, BOTTOM, pinImages.first().id, BOTTOM)
                        connect(imageView.id, END, PARENT_ID, END, smallMargin)
                        connect(imageView.id, START, pinImages[index - 1].id, END)
                        connect(imageView.id, TOP, pinImages.first().id, TOP)
                    }
                }
            }
            // Stretches vEditPin over the whole row, from the first image's start to the last
            // image's end.
            with(vEditPin!!) {
                connect(id, BOTTOM, pinImages.first().id, BOTTOM)
                connect(id, TOP, pinImages.first().id, TOP)
                connect(id, START, pinImages.first().id, START)
                connect(id, END, pinImages.last().id, END)

            }
            val idPins = IntArray(pinLength)
            pinImages.forEachIndexed { index, imageView ->
                idPins[index] = imageView.id
            }
            // Puts the error line directly under the row, spanning the same width.
            with(tvError!!) {
                connect(id, TOP, pinImages.first().id, BOTTOM)
                connect(id, START, pinImages.first().id, START)
                connect(id, END, pinImages.last().id, END)
            }
            // Chains all the digit ids across the parent with CHAIN_SPREAD, which spaces them
            // evenly.
            createHorizontalChain(
                PARENT_ID,
                LEFT,
                PARENT_ID,
                RIGHT,
                idPins,
                null,
                ConstraintSet.CHAIN_SPREAD
            )
            applyTo(clRoot)
        }

        // Tapping any digit brings the keyboard back, since the EditText that receives the input
        // is hidden.
        pinImages.forEach {
            it.setOnClickListener {
                showIME()
            }
        }
    }

    // Loads the card stripe needed to encode the entered PIN.
    private fun performGetCucpeCall(data: DataBundle?) {
        val performer = GetCucpe(1)
        val getPinUseCase = GetCucpeApiCall(performer)
        // Overwrites errorListener each time, so callers that need to keep the current listener
        // must save and restore it, as pinError does.
        errorListener = data?.get("pin_error_payment") as OnPinErrorListener?
        showCustomLoading(BravetroProgressLoader(context))
        // The loader opened above is closed in both callbacks. On success the first stripe is
        // taken; first() throws if the response holds no stripes.
        Sparkling18.coreManager.apiExecutor.execute(getPinUseCase, object : Callback<ResponseCucpe> {
                override fun success(response: ResponseCucpe) {
                    closeLoading()
                    stripe = response.stripes.first()
                }

                // A failed load ends the screen, passing the error code and message back to
                // navigationController.close.
                override fun failure(errorCode: ErrorCode, errorMessage: String) {
                    closeLoading()
                    DataBundle().apply<DataBundle> {
                        this["ErrorCode"] = errorCode
                        this["ErrorMessage"] = errorMessage
                    }.also {
                        navigationController.close(it)
                    }
                }
            })
    }

    /**
     * Mirror of setupFingerprintLayout: it shows the digit row, restores the PIN lock icon and
     * texts, clears any error, and opens the keyboard.
     */
    fun setupPinCodeLayout() {
        gPincode?.isVisible = true
        gFingerprint?.isVisible = false

        ivLock?.setImageResource(R.drawable.ic_authorization_pincode)
        setupTextsBasedOnCardType(pinLength)
        tvTitle?.isVisible = true
        tvError.apply {
            text = ""
        }
        showIME()
    }

    /**
     * Chooses the card-PIN strings when externalAuthorization is true and the generic PIN strings
     * otherwise; pinLength fills the description's format argument.
     */
    private fun setupTextsBasedOnCardType(pinLength: Int) {
        tvTitle?.text = context.getString(
            if (externalAuthorization)
                R.string.bravetro_authorization_bravetro_card_pin_title
            else
                R.string.bravetro_authorization_pincode_title
        )
        // The if/else chooses only the resource id; pinLength is passed as the format argument in
        // both cases.
        tvDescription?.text = context.getString(
            if (externalAuthorization)
                R.string.bravetro_authorization_bravetro_card_pin_description
            else
                R.string.bravetro_authorization_pincode_description,
                pinLength
        )
        // The card PIN's guide (shown for external authorization) takes the same argument.
        tvPinGuide?.text = context.getString(R.string.bravetro_authorization_bravetro_card_pin_description, pinLength)
    }

    override fun reloadCucpe() {

    }

    companion object {
        /**
         * Same key that performGetCucpeCall reads the error listener from.
         */
        const val PIN_ERROR_KEY = "pin_error_payment"
    }

    /**
     * Created when the component is constructed, and attached to the hidden EditText in
     * setupViews.
     */
    private val pinWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable) {
            // Uses the EditText's current length rather than the Editable argument. It first
            // redraws the digits, then lets the logic decide whether the PIN is complete.
            editTextForKeyboard?.length()?.let { length ->
                updatePinLayout(length)
                logic.checkPin(length)
            }
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
