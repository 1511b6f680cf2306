/*
 * Second account-recovery screen: a one-time code, an optional security-question answer, and a new
 * password with confirmation. The code field takes input only from the on-screen SecureKeypadView.
 * Touching any other editable field hides that keypad, so the system keyboard is used there. The
 * logic object reads the inputs through the getters, reports problems through the set…Error
 * methods, and is triggered by the recover button. When the logic reports completion, a dialog
 * appears and then closes the navigation flow.
 */
package com.dravitro.wallet.gui.layouts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.AccountRecoveryStep2ViewInterface;
import com.dravitro.wallet.gui.logic.AccountRecoveryStep2LogicInterface;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

/**
 * @description The layout component implementation for the account recovery step 2 fragment.
 */
public class AccountRecoveryStep2LayoutComponent extends LayoutComponent implements AccountRecoveryStep2ViewInterface {

    /**
     * Assigned in setLogicInterface; setupViews reads it, so it must be set first.
     */
    private AccountRecoveryStep2LogicInterface logic;

    private EditText etOtpEdit;
    private TextView tvSecurityQuestionLabel;
    private EditText etSecurityQuestionEdit;
    private EditText etPasswordEdit;
    private EditText etConfirmPasswordEdit;
    private Button bRecoverAccount;

    /**
     * Serves only the code field; hideKeyboardTouch and the keypad callbacks hide it.
     */
    private SecureKeypadView skvKeypad;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_recovery_step_2;
    }


    @Override
    public void setLogicInterface(final LogicInterface li) {
        this.logic = (AccountRecoveryStep2LogicInterface) li;
    }

    @Override
    public void bindViews() {
        etOtpEdit = (EditText) this.bind(R.id.et_otp_edit);
        tvSecurityQuestionLabel = (TextView) this.bind(R.id.tv_security_question_label);
        etSecurityQuestionEdit = (EditText) this.bind(R.id.et_security_question_edit);
        etPasswordEdit = (EditText) this.bind(R.id.et_password_edit);
        etConfirmPasswordEdit = (EditText) this.bind(R.id.et_confirm_password_edit);
        bRecoverAccount = (Button) this.bind(R.id.b_recover_account);
        skvKeypad = (SecureKeypadView) this.bind(R.id.skv_keypad);
    }

    @Override
    public void setupViews(final DataBundle data) {
        // When a question is required, the field's hint shows the first question. getUserQuestions
        // must then hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        if (logic.isWithQuestion()) {
            tvSecurityQuestionLabel.setVisibility(View.VISIBLE);
            etSecurityQuestionEdit.setVisibility(View.VISIBLE);
            etSecurityQuestionEdit.setHint(logic.getUserQuestions().get(0).getText());
            etSecurityQuestionEdit.setOnTouchListener(hideKeyboardTouch);
            etSecurityQuestionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    if (hasFocus) {
                        v.getVisibility();
                    }
                }
            });
        } else {
            // GONE removes both views from the layout; the keypad's onDone relies on this to skip
            // the hidden field.
            tvSecurityQuestionLabel.setVisibility(View.GONE);
            etSecurityQuestionEdit.setVisibility(View.GONE);
        }

        // The handler shows the secure keypad on the code field, focuses the field and hides the
        // system keyboard. Returning true consumes the touch, so the EditText's own touch handling
        // never runs.
        etOtpEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                showPanKeypad(etOtpEdit);
                etOtpEdit.requestFocus();
                hideIME();
                return true;
            }
        });

        etPasswordEdit.setOnTouchListener(hideKeyboardTouch);
        // The listener is attached only if the confirm field is visible at setup time; a field
        // shown later gets no listener.
        if (isConfirmPasswordVisible()) {
            etConfirmPasswordEdit.setOnTouchListener(hideKeyboardTouch);
        }

        bRecoverAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                logic.proceed();
            }
        });

        skvKeypad.setKeypadActionListener(new OnKeypadActionAdapter());
    }

    /**
     * A single neutral button both dismisses the dialog and closes the navigation flow, so the
     * user cannot stay on this screen after success.
     */
    @Override
    public void accountRecoveryCompleted() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.spk18_account_recovery_completed_dialog_title)
                .setMessage(R.string.spk18_account_recovery_completed_dialog_message)
                .setNeutralButton(R.string.spk18_account_recovery_completed_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        navigationController.close();
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void accountRecoveryFailure(final ErrorCode code, final String message) {
    }

    @Override
    public String getOtp() {
        return etOtpEdit.getText().toString().trim();
    }

    @Override
    public void setOtpError(final String message) {
        etOtpEdit.setError(message);
    }

    /**
     * Reads the answer field, not the label, and trims it.
     */
    @Override
    public CharSequence getSecurityQuestion() {
        return etSecurityQuestionEdit.getText().toString().trim();
    }

    @Override
    public void setSecurityQuestionError(final String message) {
        etSecurityQuestionEdit.setError(message);
    }

    /**
     * Reads the same field as getSecurityQuestion but without trimming, so leading and trailing
     * spaces are kept.
     */
    @Override
    public String getAnswerText() {
        return etSecurityQuestionEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPasswordEdit.getText().toString().trim();
    }

    /**
     * Requesting focus moves the cursor to the field showing the error; setConfirmPasswordError
     * does the same for its field.
     */
    @Override
    public void setPasswordError(final String message) {
        etPasswordEdit.setError(message);
        etPasswordEdit.requestFocus();
    }

    @Override
    public String getConfirmPassword() {
        return etConfirmPasswordEdit.getText().toString().trim();
    }

    @Override
    public void setConfirmPasswordError(final String message) {
        etConfirmPasswordEdit.setError(message);
        etConfirmPasswordEdit.requestFocus();
    }

    @Override
    public boolean isConfirmPasswordVisible() {
        // The null check lets this run safely before bindViews.
        return etConfirmPasswordEdit != null && etConfirmPasswordEdit.getVisibility() == View.VISIBLE;
    }

    /**
     * Attaches the secure keypad to the given text view so that key presses are written there.
     */
    private void showPanKeypad(final TextView view) {
        this.skvKeypad.show(view, "", 0, 6);
    }

    @Override
    public void hidePanKeyboard() {
        skvKeypad.hide();
    }

    /**
     * Hides the system keyboard using the window token of the root view, so it works whichever
     * field currently holds focus.
     */
    private void hideIME() {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    /**
     * @description The touch listener that hides the secure keypad when another field is touched.
     */
    private View.OnTouchListener hideKeyboardTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // Listener instances are built as field initializers when the object is constructed,
            // so this listener already exists when setupViews attaches it. Returning false lets
            // the touched field handle the event normally and get focus and the system keyboard.
            hidePanKeyboard();
            return false;
        }
    };

    /**
     * @description The adapter for {@link AbstractKeypadView.OnKeypadActionListener}.
     */
    private class OnKeypadActionAdapter implements AbstractKeypadView.OnKeypadActionListener {

        /**
         * Focus moves to the view named by the keypad target's next-focus-down id. If that view is
         * GONE, focus jumps once more to that view's own next-focus-down target, so only one
         * hidden view is skipped. The keypad is hidden in every case, even when no target is
         * found.
         */
        @Override
        public void onDone(final AbstractKeypadView keypad, final Object value) {
            final int idLabel = keypad.getTextView().getNextFocusDownId();
            View field = bind(idLabel);
            if (field != null) {
                if (field.getVisibility() == View.GONE) {
                    final int idLabel1 = field.getNextFocusDownId();
                    field = bind(idLabel1);
                    if (field != null) {
                        field.requestFocus();
                    }
                } else {
                    field.requestFocus();
                }
            }
            hidePanKeyboard();
        }

        /**
         * Pressing back on an empty entry only hides the keypad; the field keeps its focus.
         */
        @Override
        public void onEmptyBack(final AbstractKeypadView keypad) {
            hidePanKeyboard();
        }

        @Override
        public void onValidationError(final AbstractKeypadView keypad, final int length, final int minLength, final int maxLength) {
        }
    }

}
