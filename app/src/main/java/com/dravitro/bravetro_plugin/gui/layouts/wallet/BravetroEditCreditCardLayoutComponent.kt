/*
 * Drives a credit card edit screen in two modes: in DEFAULT only the alias can be edited, while in
 * FULL the number, holder and alias are shown disabled and the expiry date and CVV can be entered.
 * bindViews fills the view fields, setupViews loads the card from the bundle and wires the
 * listeners for the mode, and save checks the input before handing over to the superclass save.
 * Every check goes through bravetroLogic, a lateinit set in setLogicInterface, so that call must
 * come before any listener fires or save runs. The expiry picker stores an accepted month and year
 * in fields that generalCheck later passes back to the logic.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingName
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingType
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroEditCreditCardLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroTextInputLayout
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.fragments.EditCreditCardFragment.EditMode
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.iviews.EditCreditCardViewInterface
import com.dravitro.wallet.gui.layouts.EditCreditCardLayoutComponent
import com.dravitro.wallet.gui.utils.DialogUtils

import java.util.Locale

/**
 * The mode is fixed when the object is built, and both setupViews and setupMode branch on it.
 */
class BravetroEditCreditCardLayoutComponent(mode: EditMode) :
    EditCreditCardLayoutComponent(),
    EditCreditCardViewInterface {
    private val editMode: EditMode = mode
    protected lateinit var bravetroLogic: BravetroEditCreditCardLogicInterface
    protected lateinit var bBack: ImageView
    protected lateinit var editFullContainer: ConstraintLayout
    protected lateinit var editDefaultContainer: ConstraintLayout
    protected lateinit var editCardOwner: EditText
    protected lateinit var editCardNumber: EditText
    protected lateinit var editCardExpirationDate: EditText
    protected lateinit var editCardCvv: EditText
    protected lateinit var expireDateDialog: AlertDialog
    protected lateinit var fullEditButtonsGroup: Group
    protected lateinit var bModify: Button
    protected lateinit var tvToolbarTitle: TextView
    protected lateinit var tilAlias: BravetroTextInputLayout
    protected lateinit var tilCardExpireDate: BravetroTextInputLayout
    protected lateinit var tilCardCvv: BravetroTextInputLayout
    /**
     * month and year stay null until the picker returns a date that checkDate accepts, and
     * generalCheck passes them on as they are.
     */
    protected var month:Int? = null
    protected var year:Int? = null

    override fun getLayoutId() = R.layout.bravetro_fragment_edit_credit_card

    // The up arrow is always shown, whatever value is requested
    override fun setShowToolbarUp(showToolbarUp: Boolean) {
        super.setShowToolbarUp(true)
    }

    override fun bindViews() {
        // bSave and etAlias are inherited fields, bound with the wallet module's ids, while the
        // other views use this plugin's own R ids.
        bSave = bind(com.dravitro.wallet.gui.R.id.b_save) as Button
        bBack = bind(com.dravitro.wallet.gui.R.id.b_cancel) as ImageView
        editFullContainer = bind(R.id.full_container) as ConstraintLayout
        editDefaultContainer = bind(R.id.default_container) as ConstraintLayout
        editCardNumber = bind(R.id.et_card_number) as EditText
        editCardOwner = bind(R.id.et_card_owner) as EditText
        editCardExpirationDate = bind(R.id.et_card_expire_date) as EditText
        editCardCvv = bind(R.id.et_card_cvv) as EditText
        etAlias = bind(com.dravitro.wallet.gui.R.id.et_alias) as EditText
        bModify = bind(R.id.b_modify_card) as Button
        fullEditButtonsGroup = bind(R.id.gr_full_edit_buttons) as Group
        tvToolbarTitle = bind(R.id.tv_toolbar_title) as TextView
        tilAlias = bind(R.id.til_alias) as BravetroTextInputLayout
        tilCardExpireDate = bind(R.id.til_card_expire_date) as BravetroTextInputLayout
        tilCardCvv = bind(R.id.til_card_cvv) as BravetroTextInputLayout
    }

    override fun setupViews(data: DataBundle?) {
        // creditCard is null when the bundle lacks the key, and the !! uses in both mode branches
        // would then throw.
        creditCard = data?.get<CreditCard>("creditCard", null)
        getToolbar()?.title = ""
        bBack.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }
        setupMode()
        // These calls clear any error text left on the three input layouts before the fields are
        // filled.
        onAliasError(null)
        onExpireDateError(null)
        onCvvError(null)
        when(editMode) {
            EditMode.DEFAULT -> {
                tvToolbarTitle.text = context.resources.getString(R.string.bravetro_edit_card_alias_toolbar_title)
                tilAlias.hint = context.resources.getString(R.string.bravetro_edit_card_name_hint)
                etAlias.setText(creditCard!!.alias)
                // The alias is checked only when focus leaves the field, and the Boolean result is
                // ignored here because save checks the alias again.
                etAlias.onFocusChangeListener = object: View.OnFocusChangeListener{
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (!hasFocus) {
                            bravetroLogic.checkAlias(etAlias.text.toString())
                        }
                    }
                }
                // The watcher is added after setText, so loading the stored alias does not enable
                // Save. The first edit enables it, and nothing disables it again.
                etAlias.addTextChangedListener(getTextWatcher(bSave))
                enable(bSave, false)
                // The action event is sent before save runs, so it is sent even when save's alias
                // check rejects the input.
                bSave.setOnClickListener {
                    BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action, TrackingName.SaveNameCardMP,
                        mapOf(
                            KeyPath.CircuitoCardMP to creditCard!!.analyticTypeName(),
                            KeyPath.EvRenameCardMP to "1"
                        ))
                    save()
                }
            }
            EditMode.FULL -> {
                tvToolbarTitle.text = context.resources.getString(R.string.bravetro_edit_card_reactivate_toolbar_title)
                enable(editCardNumber, false)
                editCardNumber.setText(creditCard!!.number)
                enable(editCardOwner, false)
                editCardOwner.setText(creditCard!!.holder)
                // The field is prefilled as month/year with no zero padding: month 3 and year 27
                // give "3/27". These prefilled values are not copied into the month and year
                // fields, so generalCheck sees null until a date is picked.
                if (creditCard!!.expireMonth > 0 && creditCard!!.expireYear > 0)
                    editCardExpirationDate.setText(StringBuilder().append(creditCard!!.expireMonth).append("/").append(creditCard!!.expireYear))
                // The listener returns true for every touch, so the field never gets the keyboard.
                // It opens the picker only on ACTION_DOWN, which stops a single tap from opening
                // it again on the up event.
                editCardExpirationDate.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        showPickerDialog()
                    }
                    true
                }
                // Any focus reaching the field some other way, such as keyboard navigation, is
                // dropped at once.
                editCardExpirationDate.onFocusChangeListener = object: View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus)
                            v?.clearFocus()
                    }
                }
                editCardCvv.setText(creditCard!!.cvv)
                // The CVV input is capped at four characters.
                editCardCvv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                editCardCvv.onFocusChangeListener = object: View.OnFocusChangeListener{
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (!hasFocus) {
                            val cvv = editCardCvv.text.toString()
                            bravetroLogic.checkCvv(cvv)
                        }
                    }
                }
                tilAlias.hint = context.resources.getString(R.string.bravetro_edit_card_set_name_hint)
                enable(etAlias, false)
                etAlias.setText(creditCard!!.alias)
                // FULL saves through bModify because setupMode hides bSave in this mode. Unlike
                // the DEFAULT path, no action event is sent here.
                bModify.setOnClickListener {
                    save()
                }
            }
            else ->{}
        }
        // This state event is sent on every setupViews call, whatever the mode.
        BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.State,TrackingName.RenameCardMP, null)
    }

    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // The cast throws ClassCastException when any other LogicInterface type is passed in.
        bravetroLogic = logicInterface as BravetroEditCreditCardLogicInterface
        super.setLogicInterface(logicInterface)
    }

    override fun getToolbarId() = R.id.t_header
    /**
     * Any mode other than DEFAULT and FULL leaves every view as it was inflated.
     */
    private fun setupMode() {
        when(editMode) {
            EditMode.DEFAULT -> {
                editDefaultContainer.visibility = View.VISIBLE
                editFullContainer.visibility = View.GONE
                fullEditButtonsGroup.visibility = View.GONE
            }
            EditMode.FULL -> {
                editDefaultContainer.visibility = View.VISIBLE
                editFullContainer.visibility = View.VISIBLE
                bSave.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * When a check fails, both branches return before super.save, so nothing is stored. FULL
     * copies the logic's values into the card, while DEFAULT only checks the alias.
     */
    override fun save() {
        if (editMode == EditMode.FULL) {
            if (generalCheck()) {
                // The values come from bravetroLogic, not from the text fields. The !! throws if
                // bravetroLogic has no month or year.
                creditCard!!.cvv = bravetroLogic.getExpirationCvv()
                creditCard!!.expireMonth = bravetroLogic.getExpirationMonth()!!
                creditCard!!.expireYear = bravetroLogic.getExpirationYear()!!
            } else
                return
        } else {
            val alias = etAlias.text.toString()
            if (!bravetroLogic.checkAlias(alias)) {
                return
            }
        }
        super.save()
    }

    private fun generalCheck(): Boolean {
        // The checks stop at the first failure, so when the date fails, checkCvv is not called and
        // the CVV state is not refreshed.
        if (!bravetroLogic.checkDate(month, year))
            return false

        if (!bravetroLogic.checkCvv(editCardCvv.text.toString()))
            return false

        return true
    }

    /**
     * Only afterTextChanged does anything, and it enables the given view on any change, including
     * a change that empties the text.
     */
    private fun getTextWatcher(buttonToEnable: View): TextWatcher {
        return object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                enable(buttonToEnable, true)
            }
        }
    }

    private fun enable(v: View, enable: Boolean) {
        v.isEnabled = enable
        // Disabled views are drawn at half opacity so the state can be seen.
        v.alpha = if (enable) 1.0f else 0.5f
    }

    private fun showPickerDialog() {
        // Each call replaces expireDateDialog with a new dialog, and the callback dismisses that
        // latest one. If month or year is -1, only the hard-coded error is shown.
        expireDateDialog = DialogUtils.createExpireDatePickerDialog(context, LayoutInflater.from(context)) { month: Int, year: Int ->
            if (month != -1 && year != -1) {
                // The text shows the picked date even when checkDate rejects it. month and year
                // then keep their earlier values, and save uses those.
                editCardExpirationDate.setText(String.format(Locale.getDefault(),"%d/%d",month,year))
                if (bravetroLogic.checkDate(month, year)) {
                    this.month = month
                    this.year = year
                    onExpireDateError(null)
                }
            } else
                onExpireDateError("Data di scadenza passata")
            expireDateDialog.dismiss()
        }
    }

    /**
     * Passing null clears the message, as setupViews does when it starts.
     */
    fun onCvvError(errorMessage: String?) {
        tilCardCvv.error = errorMessage
    }

    fun onExpireDateError(errorMessage: String?) {
        tilCardExpireDate.error = errorMessage
    }

    fun onAliasError(errorMessage: String?) {
        tilAlias.error = errorMessage
    }
}
