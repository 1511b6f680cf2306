/*
 * Drives the PIN-change screen in two steps chosen by setLayoutState. First the user types a
 * security answer, which goes to the logic for checking. Then an OTP group appears with the secure
 * keypad, and the trimmed answer and OTP go to logic.createPinCode. The logic calls back through
 * the view interface methods to report a wrong answer, OTP errors, the question text or a correct
 * answer. A resend countdown runs on a main-looper Handler: stopped() halts it and saves the
 * remaining seconds with a timestamp, and restoreOtpCountdown rebuilds it from default
 * SharedPreferences, subtracting the time passed since then.
 */
package com.dravitro.wallet.gui.layouts;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dravitro.bravetro_plugin.utils.preferences.SmsDataUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.enums.EditPincodeState;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.EditPinCodeViewInterface;
import com.dravitro.wallet.gui.logic.EditPinCodeLogicInterface;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

import java.util.Date;

public class EditPinCodeLayoutComponent extends LayoutComponent implements EditPinCodeViewInterface {
    protected EditText etAnswer;
    protected EditText etOtp;
    protected Button bConfirm;
    protected TextView tvSecurityQuestionLabel;
    protected TextView tvAnswerError;
    protected TextView tvOtpError;
    protected Group grOtp;
    protected TextView tvSecurityOtpResend;
    protected TextView tvSecurityOtpResendCountdown;
    protected SecureKeypadView skvKeypad;
    protected EditPinCodeLogicInterface logic;
    /**
     * Selects what the confirm button does. It stays null until setLayoutState runs, and switching
     * on a null enum throws a NullPointerException, so that call must come before the first tap.
     */
    protected EditPincodeState state;
    /**
     * Seconds left before resend is allowed; restoreOtpCountdown overwrites it from preferences
     * and stopped() saves it.
     */
    private int countdown = 60;
    /**
     * Bound to the main looper so the countdown ticks can update views; stopped() removes every
     * callback it holds.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_pin_code;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        this.logic = (EditPinCodeLogicInterface)logicInterface;
    }

    @Override
    public void bindViews() {
        etAnswer = (EditText) bind(R.id.et_answer);
        etOtp = (EditText) bind(R.id.et_otp);
        tvSecurityQuestionLabel = (TextView) bind(R.id.tv_security_question_label);
        tvAnswerError = (TextView) bind(R.id.tv_answer_error);
        tvOtpError = (TextView) bind(R.id.tv_otp_error);
        grOtp = (Group) bind(R.id.gr_otp);
        tvSecurityOtpResend = (TextView) bind(R.id.tv_security_otp_resend);
        tvSecurityOtpResendCountdown = (TextView) bind(R.id.tv_security_otp_resend_countdown);
        bConfirm = (Button) bind(R.id.b_confirm);
        skvKeypad = (SecureKeypadView) bind(R.id.skv_keypad);
    }

    @Override
    public void setupViews(DataBundle data) {
        bConfirm.setOnClickListener(v -> {
            switch (state){
                case ANSWER_VERIFICATION:
                        clearError(tvAnswerError);
                        // A blank or whitespace-only answer shows the missing-answer error and
                        // never reaches the logic.
                        String answerText = etAnswer.getText().toString().trim();

                        if(!TextUtils.isEmpty(answerText))
                            logic.checkSecurityAnswer(answerText);
                        else
                            showError(tvAnswerError,context.getString(R.string.string_forgot_password_missing_security_question));
                    break;
                case UPDATE_PINCODE:
                    clearError(tvOtpError);
                    createPinCode();
                    break;
            }
        });

        // Resend submits the answer check again with the current answer; restoreOtpCountdown keeps
        // this label disabled until the countdown reaches zero.
        tvSecurityOtpResend.setOnClickListener(v -> logic.checkSecurityAnswer(etAnswer.getText().toString().trim()));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before is the number of characters replaced, not the old length. Typing a sixth
                // digit gives before 0 and does not fire, while replacing a 5-character text with
                // 6 characters gives before 5 and does, which is what setVerificationCode relies
                // on.
                if (s.length() == 6 && before == 5) {
                    createPinCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };

        etOtp.addTextChangedListener(textWatcher);

        // Returning true consumes the touch, so the EditText's own touch handling, such as cursor
        // placement, does not run and the field only takes focus.
        etOtp.setOnTouchListener((v, event) -> {
            etOtp.requestFocus();
            return true;
        });

        // Any keypad key empties the OTP error text, though the error view keeps its current
        // visibility.
        skvKeypad.setKeyListener((keypad, key) -> tvOtpError.setText(""));

        skvKeypad.setKeypadActionListener(new AbstractKeypadView.OnKeypadActionListener<Pin>() {
            @Override
            public void onDone(AbstractKeypadView keypad, Pin result) {}

            @Override
            public void onEmptyBack(AbstractKeypadView keypad) {}

            @Override
            public void onValidationError(AbstractKeypadView keypad, int elementsCount, int notValidatedCount, int erroneousCount) {}
        });
    }

    @Override
    public void stopped() {
        super.stopped();
        // Removing every pending tick stops the countdown while the screen is stopped.
        countdownHandler.removeCallbacksAndMessages(null);
        // Salviamo i dati del countdown per ripristinarlo in seguito
        Date now = new Date();
        // The remaining seconds are stored with the current time so that a later restore can
        // subtract the seconds spent away.
        SmsDataUtils.INSTANCE.saveCountData(context, countdown, now.getTime());
    }

    @Override
    public void setAnswerError(ErrorCode errorCode) {
        // Only USER_ANSWER_INVALID produces a message; any other code leaves the answer error as
        // it is.
        switch (errorCode){
            case USER_ANSWER_INVALID:
                showError(tvAnswerError,"Risposta non valida");
                break;
        }
    }

    @Override
    public void pinCodeChangeError(ErrorCode errorCode, String errorMessage) {
        // The four OTP codes get fixed messages; any other code shows the errorMessage passed in.
        switch (errorCode){
            case OTP_INVALID:
                showError(tvOtpError,"OTP Invalido");
                break;
            case OTP_EXPIRED:
                showError(tvOtpError,"OTP Scaduto");
                break;
            case OTP_NOT_FOUND:
                showError(tvOtpError,"OTP Non trovato");
                break;
            case OTP_ALREADY_EXISTS:
                showError(tvOtpError,"OTP già esistente");
                break;
            default:
                showError(tvOtpError,errorMessage);
        }
    }

    @Override
    public void setSecurityQuestion(String question) {
        // The question is set as the label's hint, which shows only while the label has no text.
        tvSecurityQuestionLabel.setHint(question);
    }

    @Override
    public void pinCodeChanged() {}

    @Override
    public void correctSecurityAnswer() {
        // Repeats the UPDATE_PINCODE steps of setLayoutState but leaves state unchanged, so the
        // confirm button still follows whichever state was last set.
        etAnswer.setEnabled(false);
        clearError(tvAnswerError);
        etOtp.requestFocus();
        grOtp.setVisibility(View.VISIBLE);
        restoreOtpCountdown();
        etOtp.requestFocus();
        // 6 matches the OTP length tested by the text watcher and setVerificationCode.
        skvKeypad.show(etOtp,6);
    }

    @Override
    public void setVerificationCode(String OTP) {
        // A null value, or one of any length other than 6, is set directly and does not start PIN
        // creation.
        if(OTP != null && OTP.length() == 6) {
            // Passando da 5 a 6 cifre il TextWatcher avvia la creazione del PIN
            etOtp.setText(OTP.substring(0,5));
            etOtp.setText(OTP);
        } else
            etOtp.setText(OTP);
    }

    @Override
    public void setLayoutState(EditPincodeState state) {
        this.state = state;
        switch (this.state){
            case ANSWER_VERIFICATION:
                etAnswer.setEnabled(true);
                clearError(tvAnswerError);
                etAnswer.requestFocus();
                grOtp.setVisibility(View.GONE);
                break;

            case UPDATE_PINCODE:
                etAnswer.setEnabled(false);
                clearError(tvAnswerError);
                grOtp.setVisibility(View.VISIBLE);
                restoreOtpCountdown();
                etOtp.requestFocus();
                skvKeypad.show(etOtp,6);
                break;
        }
    }

    private void restoreOtpCountdown(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Date now = new Date();
        // With no stored date the default is the current time, so difference comes out as 0.
        long lastDate = sharedPreferences.getLong("countdown_date", System.currentTimeMillis());
        Date elapsed = new Date(lastDate);
        int difference = (int) ((now.getTime() - elapsed.getTime()) / 1000);
        // Example: a stored countdown of 45 saved 20 seconds ago gives 45 - 20 = 25. A stored
        // value smaller than the elapsed seconds gives a negative number, which the first tick
        // turns into an enabled resend label.
        countdown = sharedPreferences.getInt("countdown", 0) - difference;

        // With no stored countdown and no elapsed time, getInt returns 0 and the countdown
        // restarts from 60.
        if(countdown == 0 && !sharedPreferences.contains("countdown")) countdown = 60;

        tvSecurityOtpResendCountdown.setText(context.getString(R.string.resend_validation_phone_countdown, countdown));
        tvSecurityOtpResendCountdown.setVisibility(View.VISIBLE);
        tvSecurityOtpResend.setEnabled(false);

        // The first tick runs at once, so the shown value drops by one immediately, and later
        // ticks come one second apart. The loop ends by not reposting once countdown reaches 0 or
        // below.
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                countdown--;
                if (countdown <= 0) {
                    countdownHandler.removeCallbacks(this);
                    tvSecurityOtpResendCountdown.setVisibility(View.INVISIBLE);
                    tvSecurityOtpResend.setEnabled(true);
                } else {
                    tvSecurityOtpResendCountdown.setText(context.getString(R.string.resend_validation_phone_countdown, countdown));
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        });

        // Called only after the stored values have been read into countdown.
        SmsDataUtils.INSTANCE.clearCountDownData(context);
    }


    private void showError(TextView textView, String error){
        textView.setText(error);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * GONE frees the error's layout space, unlike the INVISIBLE used when the countdown label
     * hides.
     */
    private void clearError(TextView textView){
        textView.setVisibility(View.GONE);
        textView.setText(null);
    }

    /**
     * Both values are trimmed; reached from the confirm button in UPDATE_PINCODE and from the OTP
     * text watcher.
     */
    private void createPinCode(){
        logic.createPinCode(etAnswer.getText().toString().trim(),etOtp.getText().toString().trim());
    }
}
