/*
 * Runs a phone-verification screen: a six-character one-time code is entered on a secure keypad
 * and checked through the logic interface, while a resend link stays locked behind a per-second
 * countdown. setupViews wires the keypad, the resend link and a text watcher that calls checkOtp,
 * and setVerificationCode fills in a code so that it trips that watcher. The countdown field is
 * ticked by a runnable on a main-thread handler. stopped cancels the ticks and saves the remaining
 * seconds with a timestamp, and resumed rebuilds the remainder from default shared preferences.
 */
package com.dravitro.wallet.gui.layouts;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.bravetro_plugin.utils.preferences.SmsDataUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.SpkDialog;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.VerifyPhoneViewInterface;
import com.dravitro.wallet.gui.logic.VerifyPhoneLogicInterface;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.OtpView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

import java.util.Date;

public class VerifyPhoneLayoutComponent
        extends LayoutComponent
        implements VerifyPhoneViewInterface {

    /**
     * Set by a cast in setLogicInterface, so the object passed there must implement
     * VerifyPhoneLogicInterface.
     */
    protected VerifyPhoneLogicInterface logic;

    public OtpView ovOtp;
    public TextView tvResendSms;
    public TextView tvResendSmsCountdown;
    public TextView tvError;
    public SecureKeypadView skvKeypad;


    /**
     * Seconds left before a resend is allowed; overwritten by onOtpRequestSuccessful and
     * decremented by its runnable.
     */
    private int countdown = 60;
    private Handler countdownHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_phone;
    }

    @Override
    public void setLogicInterface(LogicInterface li) {
        this.logic = (VerifyPhoneLogicInterface) li;
    }

    @Override
    public void bindViews() {
        ovOtp = (OtpView) bind(R.id.ov_otp);
        tvResendSms = (TextView) bind(R.id.tv_resend_sms);
        tvResendSmsCountdown = (TextView) bind(R.id.tv_resend_sms_countdown);
        tvError = (TextView) bind(R.id.tv_error);
        skvKeypad = (SecureKeypadView) bind(R.id.skv_keypad);
    }

    @Override
    public void setupViews(DataBundle data) {
        // Returning true consumes every touch, so the code view gains focus here but never handles
        // the touch itself.
        ovOtp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ovOtp.requestFocus();
                return true;
            }
        });

        skvKeypad.setKeyListener(new AbstractKeypadView.OnKeyListener() {
            @Override
            public void onKey(AbstractKeypadView keypad, int keyCode) {
                tvError.setText("");
            }
        });
        skvKeypad.setKeypadActionListener(new AbstractKeypadView.OnKeypadActionListener<Pin>() {
            @Override
            public void onValidationError(AbstractKeypadView keypad, int length, int lengthNeeded, int lengthMax) {
            }

            @Override
            public void onEmptyBack(AbstractKeypadView keypad) {
            }

            @Override
            public void onDone(AbstractKeypadView keypad, Pin pin) {
            }
        });
        skvKeypad.show(ovOtp, 6);

        tvResendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logic.resendOtp();
            }
        });

        TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before counts the characters replaced, not the old length, so this fires when a
                // five-character text is replaced whole by a six-character one, as
                // setVerificationCode does.
                if (s.length() == 6 && before == 5) {
                    logic.checkOtp(getVerificationCode());
                }
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ovOtp.addTextChangedListener(mTextEditorWatcher);

    }


    @Override
    public void resumed() {
        super.resumed();
        // Restarts the ticking countdown on every resume, continuing from whatever remainder the
        // stored values give.
        onOtpRequestSuccessful();
        SmsDataUtils.INSTANCE.clearCountDownData(context);
    }

    @Override
    public void stopped() {
        super.stopped();
        // Cancels the pending tick so nothing keeps decrementing or touching views while stopped;
        // the remainder at this moment is saved with the current time in milliseconds.
        countdownHandler.removeCallbacksAndMessages(null);
        Date now = new Date();
        SmsDataUtils.INSTANCE.saveCountData(context,countdown,now.getTime());
    }


    @Override
    public void setOtpError(String message) {
        String errorMessage = message;
        tvError.setText(errorMessage);
        if (errorMessage == null || TextUtils.isEmpty(errorMessage)) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            ovOtp.requestFocus();
        }
    }

    @Override
    public void onPinCodeError(String message) {
        // The dialog can't be cancelled, so the user must press OK, which re-runs checkOtp with
        // the code currently in the field.
        SpkDialog
                .create(context)
                .setMessage(message)
                .setMessageColor(Color.RED)
                .setPositiveButton("OK", new SpkDialog.OnClickListener() {
                            @Override
                            public void onClick(final AlertDialog dialog) {
                                logic.checkOtp(getVerificationCode());
                                dialog.dismiss();
                            }
                        }
                )
                .setCancelable(false)
                .show();
    }


    @Override
    public void setVerificationCode(String verificationCode) {
        String formattedNumber = verificationCode;
        // A null code, or one of any other length, goes straight to setText and does not start the
        // check.
        if (formattedNumber != null && formattedNumber.length() == 6) {
            // Setting the first five digits before the full code lets the text watcher start the OTP check
            ovOtp.setText(formattedNumber.substring(0, 5));
            ovOtp.setText(formattedNumber);
        } else {
            ovOtp.setText(formattedNumber);
        }
    }

    @Override
    public void onOtpRequestSuccessful() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Date dateNow = new Date();
        // A missing date defaults to now and a missing count to 0, so with nothing saved the
        // difference is 0 and the next line substitutes 60.
        Date datePast = new Date(preferences.getLong("countdown_date", System.currentTimeMillis()));
        countdown = preferences.getInt("countdown", 0);
        // Remaining = saved count minus whole seconds elapsed; for example, 45 saved 10 s ago
        // gives 35, and 20 saved 30 s ago gives -10.
        int getDiff = countdown - (int) ((dateNow.getTime() - datePast.getTime()) / 1000);
        // A stored count that works out to exactly 0 stays 0 because the key exists; only the
        // no-key case becomes 60.
        countdown = getDiff == 0 && !preferences.contains("countdown") ? 60 : getDiff;
        tvResendSmsCountdown.setText(context.getString(R.string.resend_validation_phone_countdown, countdown));
        tvResendSmsCountdown.setVisibility(View.VISIBLE);
        tvResendSms.setEnabled(false);
        // The runnable is posted without delay, so the first tick runs at once: 60 is shown and
        // becomes 59 immediately, then drops one step per second.
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                countdown--;
                // A zero or negative start, such as -10, ends on the first tick.
                if (countdown <= 0) {
                    countdownHandler.removeCallbacks(this);
                    tvResendSmsCountdown.setVisibility(View.GONE);
                    tvResendSms.setEnabled(true);
                } else {
                    tvResendSmsCountdown.setText(context.getString(R.string.resend_validation_phone_countdown, countdown));
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    private String fromHtml(String html) {
        // Legacy mode parses the markup, and toString drops all styling.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }



    protected String getVerificationCode() {
        // CRLF is replaced first so it becomes one space, not two; for example, "123\r\n456\n"
        // yields "123 456".
        return ovOtp.getText().toString().replace("\r\n", " ").replace("\n", " ").trim();
    }


}
