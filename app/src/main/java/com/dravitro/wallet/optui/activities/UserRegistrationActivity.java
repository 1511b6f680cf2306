/*
 * Runs the wallet's sign-up form: it reads optional prefilled values from the launching intent,
 * hides the rows they cover, and checks fields locally through DataCheck and, for user ID, email
 * and phone, against the backend with pre-registration calls. Tapping Next runs next(), which
 * validates every field and, if all pass, hands the values to confirmBasicInfo. That method stores
 * them in fields and opens the authorization prompt; only its onComplete leads on to
 * proceedRegistration and registerUser, which read those stored fields. The outcome goes back
 * through setResult and finish when the intent flagged a framework launch, and otherwise through
 * opening the main activity or showing a toast.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserPreRegistrationJson;
import com.dravitro.wallet.api.messages.requests.ValidatePreRegistration;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;
import com.dravitro.wallet.api.v02.ValidatePreRegistrationApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.activities.base.RegistrationBaseActivity;
import com.dravitro.wallet.gui.views.PhonePickerView;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class UserRegistrationActivity extends RegistrationBaseActivity {
    /**
     * Keys of the launch extras read in onCreate; a username or email given here counts as
     * prefilled, hides its row and skips its local check in next(). The password extra is read
     * under its own literal key rather than a constant.
     */
    public static final String EXTRA_HIDE_USERNAME_REGISTRATION = "com.dravitro.ppt.extra.hide.registration.username";
    public static final String EXTRA_USERNAME = "com.dravitro.ppt.extra.username";
    public static final String EXTRA_EMAIL = "com.dravitro.ppt.extra.email";
    public static final String EXTRA_REGISTRATION_FROM_FRAMEWORK = "com.dravitro.ppt.extra.registration.from.framework";

    /**
     * Intended extra for starting the app for the first time.
     * */
    public static final String INTENT_EXTRA_FIRST_LOGIN = "com.dravitro.ppt.gui.activities.FirstLogin";

    public static final String KEY_EMAIL = "com.dravitro.ppt.fragment.arguments.email";
    public static final String KEY_ERROR = "com.dravitro.ppt.fragment.arguments.error";
    public static final String KEY_PASSWORD = "com.dravitro.ppt.fragment.arguments.password";
    public static final String KEY_PHONE = "com.dravitro.ppt.fragment.arguments.phone";
    public static final String KEY_USER = "com.dravitro.ppt.fragment.arguments.username";

    //Result codes for onActivityResult
    public static final int RESULT_CODE_REGISTRATION_FAILED = 2015;
    /**
     * These are set only when the intent carried EXTRA_REGISTRATION_FROM_FRAMEWORK as true:
     * SUCCESS by registrationSuccess, CANCELLED by onBackPressed and FAILED by
     * registrationFailure.
     */
    public static final int RESULT_CODE_REGISTRATION_SUCCESS = 2163;
    public static final int RESULT_CODE_REGISTRATION_CANCELLED = 2325;

    //Locale information
    private String locale;
    /**
     * Both go with every pre-registration check; they are set once in onCreate, before any
     * listener can fire a request.
     */
    private String walletName;

    //Layouts
    private LinearLayout layoutUsername;
    /**
     * Each of these rows is hidden in onCreate when the intent already supplied its value, so the
     * user neither sees nor edits it.
     */
    private LinearLayout layoutEmail;
    private LinearLayout layoutPassword;

    private EditText editUser;
    private EditText editEmail;
    private EditText editPassword;
    private EditText editConfirmPassword;
    /**
     * Country prefix spinner plus number field; getPhoneNumber() may return null, which next()
     * reports like an empty number.
     */
    private PhonePickerView phonePicker;
    private TextView txtPrivacy;
    private Button buttonPrivacyText;
    private CheckBox checkboxTermsService;
    private CheckBox checkboxTermsCommercial;
    private CheckBox checkboxTermsBehavior;
    private CheckBox checkboxTermsTransfer;
    private Button buttonNext;

    /**
     * Filled from the extras in onCreate, then overwritten by confirmBasicInfo with the submitted
     * values that proceedRegistration sends.
     */
    private String email;
    private String userId;
    private PhoneNumber phone;
    private String password;
    /**
     * Stored from confirmBasicInfo's remember argument; next() always passes true.
     */
    private boolean rememberMe;

    /**
     * Set only when the matching extra is non-null; next() then skips the local rules for that
     * field.
     */
    private boolean skipEmailValidation;
    private boolean skipUsernameValidation;
    private boolean hideUsername;

    //Backend generated failure codes
    private ErrorCode errorCode;

    //Agreement to terms.
    private boolean[] privacyFlags;
    /**
     * Read from the intent; it decides whether each outcome is returned to the caller as a result
     * code with finish, or handled here by opening the main activity or toasting.
     */
    private boolean registrationFromFramework;

    //Phone check timer
    private Timer phoneCheckTimer = new Timer();
    /**
     * Latest backend answer for each field, written by the callbacks in validateUsername,
     * validateEmail and validatePhone and returned by them.
     */
    private boolean isUsernameValid;
    private boolean isPhoneValid;
    private boolean isEmailValid;

    /**
     * Reads the extras first so the skip flags and prefilled values exist before listeners are
     * attached and rows hidden. The listeners give live feedback: leaving the user ID or email
     * field runs a local check and then a backend check, password edits rerun the local rules, and
     * phone edits are debounced before a backend check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);

        if (getIntent().getExtras() != null) {
            // With only the hide flag set, skipUsernameValidation stays false, so next() reaches
            // its username branch and, because hideUsername is true, uses the email as the user
            // ID.
            hideUsername = getIntent().getExtras().getBoolean(EXTRA_HIDE_USERNAME_REGISTRATION, false);
            userId = getIntent().getExtras().getString(EXTRA_USERNAME);
            password = getIntent().getExtras().getString("com.dravitro.ppt.extra.password");
            email = getIntent().getExtras().getString(EXTRA_EMAIL);

            if (userId != null) {
                skipUsernameValidation = true;
            }

            if (email != null) {
                skipEmailValidation = true;
            }
        }


        //1- Initialize layouts
        layoutUsername = (LinearLayout) findViewById(R.id.layout_username);
        layoutEmail = (LinearLayout) findViewById(R.id.layout_email);
        layoutPassword = (LinearLayout) findViewById(R.id.layout_password);

        //2- Initialize the input fields
        editUser = (EditText) findViewById(R.id.edit_user);
        // Input filters also apply to setText, so a prefilled user ID longer than 20 characters is
        // cut as well.
        editUser.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});

        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // Only the country part of the configuration locale is kept, e.g. "ES" for es_ES, and that
        // is what the pre-registration checks send.
        locale = conf.locale.getCountry();
        walletName = Sparkling18.getWalletName();

        registrationFromFramework = getIntent().getBooleanExtra(EXTRA_REGISTRATION_FROM_FRAMEWORK, false);
        editUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Works only on focus loss, and the backend check runs only when checkUserIDLive
                // passes, so a malformed ID never reaches the server and its local error stays
                // shown.
                if(!hasFocus) {
                    if(checkUserIDLive()) {
                        String user = editUser.getText().toString();
                        validateUsername(user);
                    }
                }
            }
        });

        editEmail = (EditText) findViewById(R.id.edit_email);

        editEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String email = editEmail.getText().toString();
                    int emailState = DataCheck.checkMail(email);
                    // 1: empty, 3: invalid format
                    if (emailState != DataCheck.EMPTY
                            && emailState  != DataCheck.INVALID) {
                        // Any state other than EMPTY or INVALID goes to the backend; an empty or
                        // malformed address gets no message until next() runs.
                        validateEmail(email);
                    }
                }
            }
        });

        if(email!=null) editEmail.setText(email);

        editPassword = (EditText) findViewById(R.id.edit_password);
        editConfirmPassword = (EditText) findViewById(R.id.edit_password_confirm);

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both checks run on every edit; checkPasswordLive already sets or clears the
                // password error by itself, and this clears it again when the confirmation also
                // matches.
                boolean validPassword = checkPasswordLive(true);
                boolean validPasswordConfirm = checkConfirmPasswordLive();

                if (validPassword && validPasswordConfirm) {
                    editPassword.setError(null);
                }
            }
        });

        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    // Repeats the rules on leaving the field, so an untouched empty password also
                    // shows its error once the user moves on.
                    checkPasswordLive(true);
                }
            }
        });
        
        editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clears the confirmation error when both fields match; a mismatch sets
                // nothing here and is reported by next(). This compares untrimmed text, while
                // next() compares trimmed values.
                boolean validPasswordConfirm = checkConfirmPasswordLive();
                if (validPasswordConfirm) {
                    editConfirmPassword.setError(null);
                }
            }
        });

        // The watchers are attached before this setText, so a prefilled password fires them and is
        // checked at once.
        if(password!=null) editPassword.setText(password);
        if(password!=null) editConfirmPassword.setText(password);

        phonePicker = (PhonePickerView) findViewById(R.id.phone_picker);
        phonePicker.setDefaultCountry();


        phonePicker.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending check and makes a new Timer, because a
                // cancelled Timer cannot schedule again. The backend check runs only after 2000 ms
                // without edits, e.g. typing one digit per second delays it until 2 s after the
                // last digit.
                phoneCheckTimer.cancel();
                phoneCheckTimer = new Timer();
                phoneCheckTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so the work is
                        // posted to the UI thread, where the picker is read and its error may be
                        // set.
                        UserRegistrationActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // A null number means the picker holds nothing usable, so no
                                // request is sent.
                                if(phonePicker.getPhoneNumber()!=null){
                                    validatePhone(phonePicker.getPhoneNumber());
                                }
                            }
                        });
                    }
                }, 2000);
            }
        });

        phonePicker.getCountryPrefixSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A prefix change re-checks at once, without the debounce, but only when the
                // trimmed number has more than 8 characters, e.g. 9 digits trigger it and 8 do
                // not.
                if(phonePicker.getEditText().getText().toString().trim().length()>8){
                    validatePhone(phonePicker.getPhoneNumber());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        checkboxTermsService = (CheckBox) findViewById(R.id.checkbox_terms_a);
        checkboxTermsCommercial = (CheckBox)findViewById(R.id.checkbox_terms_b);
        checkboxTermsBehavior = (CheckBox)findViewById(R.id.checkbox_terms_c);
        checkboxTermsTransfer = (CheckBox)findViewById(R.id.checkbox_terms_d);

        buttonPrivacyText = (Button) findViewById(R.id.button_privacy);
        txtPrivacy = (TextView) findViewById(R.id.txtPrivacy);

        buttonPrivacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ShowPrivacy", "SPKUserRegistration", "Tapped the button to show the privacy text");
                // The label is chosen from the visibility before the toggle below, so while the
                // text is gone the button switches to the hide label, matching the state right
                // after the flip.
                if(txtPrivacy.getVisibility() == View.GONE){
                    buttonPrivacyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password,0,0,0);
                    buttonPrivacyText.setText(getString(R.string.btn_hide_privacy_text));
                }else{
                    buttonPrivacyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password,0,0,0);
                    buttonPrivacyText.setText(getString(R.string.btn_show_privacy_text));
                }

                txtPrivacy.setVisibility(txtPrivacy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });


        // With a prefilled or hidden user ID the field still gets a value, the given ID or else
        // the email, so next() and confirmBasicInfo have something to submit.
        if(hideUsername == true || userId != null){
            layoutUsername.setVisibility(View.GONE);
            editUser.setText(userId != null ? userId : email);
        }

        // Hides the email row; skipEmailValidation was set from the same extra, so next() never
        // checks this hidden value.
        if (email != null) {
            layoutEmail.setVisibility(View.GONE);
            editEmail.setText(email);
        }


        // The hidden password row keeps the value in both fields, so the confirmation comparison
        // in next() passes.
        if (password != null) {
            layoutPassword.setVisibility(View.GONE);
            editPassword.setText(password);
            editConfirmPassword.setText(password);
        }

        buttonNext = (Button) findViewById(R.id.button_next);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
    }

    /**
     * Sends a pre-registration check with only the user ID filled and empty email and phone, so
     * the backend answer concerns the ID alone. The callback updates isUsernameValid and the field
     * error; the returned value is the flag as it stands when execute returns, which reflects this
     * request only if the callback has already run. Failure codes other than USERID_ALREADY_IN_USE
     * clear the flag but leave the shown error as it was.
     */
    private boolean validateUsername(String user){
        UserPreRegistrationJson preRegistrationJson = new UserPreRegistrationJson(user,"",new PhoneNumber("",""));
        ValidatePreRegistrationApiCall preRegistrationApiCall = new ValidatePreRegistrationApiCall(new ValidatePreRegistration(preRegistrationJson, locale, walletName));

        Sparkling18.coreManager.apiExecutor.execute(preRegistrationApiCall, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse apiResponse) {
                isUsernameValid = true;
                editUser.setError(null);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                //set error
                isUsernameValid = false;
                if (errorCode == ErrorCode.USERID_ALREADY_IN_USE) {
                    editUser.setError(getString((R.string.data_message_userid_already_in_use)));
                }
            }
        });

        return isUsernameValid;
    }

    /**
     * Same pattern as validateUsername with only the email set; only USER_EMAIL_ALREADY_EXISTS
     * puts a message on the field.
     */
    private boolean validateEmail(String email){
        UserPreRegistrationJson preRegistrationJson = new UserPreRegistrationJson("",email,new PhoneNumber("",""));
        ValidatePreRegistrationApiCall preRegistrationApiCall = new ValidatePreRegistrationApiCall(new ValidatePreRegistration(preRegistrationJson, locale, walletName));

        Sparkling18.coreManager.apiExecutor.execute(preRegistrationApiCall, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse apiResponse) {
                isEmailValid = true;
                editEmail.setError(null);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                //set error
                isEmailValid = false;
                if (errorCode == ErrorCode.USER_EMAIL_ALREADY_EXISTS) {
                    editEmail.setError(getString((R.string.data_message_email_already_in_use)));
                }
            }
        });

        return isEmailValid;
    }

    /**
     * Same pattern with only the phone set; success clears the picker error, and only
     * USER_CELLPHONE_ALREADY_EXISTS sets one.
     */
    private boolean validatePhone(PhoneNumber phone){
        UserPreRegistrationJson preRegistrationJson = new UserPreRegistrationJson("","",phone);
        ValidatePreRegistrationApiCall preRegistrationApiCall = new ValidatePreRegistrationApiCall(new ValidatePreRegistration(preRegistrationJson, locale, walletName));

        Sparkling18.coreManager.apiExecutor.execute(preRegistrationApiCall, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse apiResponse) {
                isPhoneValid = true;
                phonePicker.setError(null);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                //set error
                isPhoneValid = false;
                if (errorCode == ErrorCode.USER_CELLPHONE_ALREADY_EXISTS) {
                    phonePicker.setError(getString((R.string.data_message_phone_already_in_use)));
                }
            }
        });

        return isPhoneValid;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancels the timer so a pending debounced phone check cannot post work to the UI after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        phoneCheckTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs the local user ID rules and shows the matching message. It returns true only when
     * DataCheck reports none of the four failures and the field carries no error at that moment,
     * so an error already on the field keeps the result false.
     */
    private boolean checkUserIDLive (){
        int userCheck = DataCheck.checkUserId(editUser.getText().toString());
        boolean res = false;

        // 1: empty, 2: too short, 5: too long, 3: invalid characters
        if (userCheck == DataCheck.EMPTY) {
            editUser.setError(getString(R.string.data_message_userid_empty));
        } else if (userCheck == DataCheck.TOO_SHORT) {
            editUser.setError(getString(R.string.data_message_userid_too_short));
        } else if (userCheck == DataCheck.TOO_LONG) {
            editUser.setError(getString(R.string.data_message_userid_too_long));
        } else if (userCheck == DataCheck.INVALID) {
            editUser.setError(getString(R.string.data_message_userid_validation));
        } else {
            if(editUser.getError() == null){
                res = true;
            }
        }

        if (res == true) editUser.setError(null);

        return res;
    }

    /**
     * Gets every failed rule from DataCheck at once and joins their messages into one error, each
     * but the uppercase one followed by a newline; e.g. a list holding TOO_SHORT and
     * MISSING_NUMBER shows two lines. EMPTY stops at its single message. With setErrors false a
     * failure clears the shown error and moves focus to the field instead; every caller in this
     * class passes true.
     */
    private boolean checkPasswordLive (boolean setErrors) {
        ArrayList<Integer> passwordCheck = DataCheck.checkPasswordListSimple(editPassword.getText().toString());
        boolean res = false;
        String error = "";

        // 1: empty, 2: too short, 5: too long, 3: invalid characters,
        // 6: needs a number, 7: needs a lowercase letter, 12: needs an uppercase letter
        if (passwordCheck.contains(DataCheck.EMPTY)) {
            error += getString(R.string.data_message_password_empty);
        } else {
            res = true;
            if (passwordCheck.contains(DataCheck.TOO_SHORT)) {
                error += getString(R.string.data_message_password_too_short2) + "\n";
                res = false;
            }

            if (passwordCheck.contains(DataCheck.TOO_LONG)) {
                error += getString(R.string.data_message_password_too_long2) + "\n";
                res = false;
            }

            if (passwordCheck.contains(DataCheck.INVALID)) {
                error += getString(R.string.data_message_password_validation2) + "\n";
                res = false;
            }

            if (passwordCheck.contains(DataCheck.MISSING_NUMBER)) {
                error += getString(R.string.data_message_password_validation_number) + "\n";
                res = false;
            }
            if (passwordCheck.contains(DataCheck.MISSING_LOWERCASE)) {
                error += getString(R.string.data_message_password_validation_lower) + "\n";
                res = false;
            }
            if (passwordCheck.contains(DataCheck.MISSING_UPPERCASE)) {
                error += getString(R.string.data_message_password_validation_upper);
                res = false;
            }
        }

        if (res == false) {
            editPassword.setError(setErrors ? error : null);
            if (setErrors) {
            } else {
                editPassword.requestFocus();
            }
        }else{
            editPassword.setError(null);
        }


        return res;
    }

    /**
     * Exact, case-sensitive comparison of the untrimmed fields; two empty fields count as
     * matching, so emptiness is left to next().
     */
    private boolean checkConfirmPasswordLive (){
        String password = editPassword.getText().toString();

        String password2 = editConfirmPassword.getText().toString();
        boolean res = false;
        if (password2.equals(password)) {
            res = true;
        }

        return res;
    }

    /**
     * Start the registration process
     */
    private void next (){
        // Checks run in a fixed order: password, phone, email, user ID. Each failing block sets
        // its error and requests focus, so when several fail every error stays visible but focus
        // ends on the last one, e.g. a bad phone and a bad email leave the cursor in the email
        // field.
        String userId = editUser.getText().toString().trim();
        String emailId = editEmail.getText().toString().trim();
        PhoneNumber phone = phonePicker.getPhoneNumber();
        // Both passwords are trimmed, so leading and trailing spaces are left out of what is
        // checked and registered.
        String password = editPassword.getText().toString().trim();
        String password2 = editConfirmPassword.getText().toString().trim();

        int userCheck;
        int emailCheck;
        int phoneCheck;
        int passwordCheck;
        boolean success = true;

        //User input validation
        passwordCheck = DataCheck.checkPasswordSimple (password);
        // One else-if chain, so at most one password message appears; an empty password is
        // reported before the confirmation, and a missing or mismatched confirmation before the
        // strength rules.
        if (passwordCheck == DataCheck.EMPTY) {
            editPassword.setError(getString(R.string.data_message_password_empty));
            editPassword.requestFocus();
            success = false;
        } else if (password2.equals(""))  {
            editConfirmPassword.setError(getString(R.string.data_message_password_confirmation_empty));
            editConfirmPassword.requestFocus();
            success = false;
        } else if (!password2.equals(password)) {
            editConfirmPassword.setError(getString(R.string.data_message_password_confirmation));
            editConfirmPassword.requestFocus();
            success = false;
        } else if (passwordCheck == DataCheck.TOO_SHORT) {
            editPassword.setError(getString(R.string.data_message_password_too_short));
            editPassword.requestFocus();
            success = false;
        } else if (passwordCheck == DataCheck.TOO_LONG) {
            editPassword.setError(getString(R.string.data_message_password_too_long));
            editPassword.requestFocus();
            success = false;
        } else if (passwordCheck == DataCheck.INVALID) {
            editPassword.setError(getString(R.string.data_message_password_validation));
            editPassword.requestFocus();
            success = false;
        } else if (passwordCheck == DataCheck.MISSING_NUMBER) {
            // A missing number and a missing lowercase letter share one combined message.
            editPassword.setError(getString(R.string.data_message_password_validation_number_and_char));
            editPassword.requestFocus();
            success = false;
        } else if (passwordCheck == DataCheck.MISSING_LOWERCASE) {
            editPassword.setError(getString(R.string.data_message_password_validation_number_and_char));
            editPassword.requestFocus();
            success = false;
        }

        {
            // A null number from the picker goes to the else branch and is reported as an empty
            // phone.
            if (phone!=null) {
                phoneCheck = DataCheck.checkPhoneNumber(phone.getNumber());
                // 1: empty, 13: too short, 14: too long, 9: wrong number, -1: correct
                if (phoneCheck == DataCheck.EMPTY) {
                    phonePicker.setError(getString(R.string.data_message_phone_empty));
                    phonePicker.requestFocusOnEdit();
                    phonePicker.requestFocus();
                    success = false;
                } else if (phoneCheck == DataCheck.PHONE_TOO_SHORT) {
                    phonePicker.setError(getString(R.string.data_message_phone_short));
                    phonePicker.requestFocusOnEdit();
                    phonePicker.requestFocus();
                    success = false;
                } else if (phoneCheck == DataCheck.PHONE_TOO_LONG) {
                    phonePicker.setError(getString(R.string.data_message_phone_long));
                    phonePicker.requestFocusOnEdit();
                    phonePicker.requestFocus();
                    success = false;
                } else if (phoneCheck == DataCheck.NOT_A_NUMBER){
                    phonePicker.setError(getString(R.string.data_message_phone_wrong));
                    phonePicker.requestFocusOnEdit();
                    phonePicker.requestFocus();
                    success = false;
                } else if (phoneCheck == DataCheck.VALID){
                    phonePicker.setError(null);
                }
            } else {
                phonePicker.setError(getString(R.string.data_message_phone_empty));
                phonePicker.requestFocusOnEdit();
                phonePicker.requestFocus();
                success = false;
            }
        }

        // Skipped when the email came from the intent, since its row is hidden and the value was
        // not typed here.
        if(!skipEmailValidation) {
            emailCheck = DataCheck.checkMail(emailId);
            if (emailCheck == DataCheck.EMPTY) {
                editEmail.setError(getString(R.string.data_message_email_empty));
                editEmail.requestFocus();
                success = false;
            } else if (emailCheck == DataCheck.INVALID) {
                editEmail.setError(getString(R.string.data_message_email_validation));
                editEmail.requestFocus();
                success = false;
            }
        }

        if(!skipUsernameValidation ) {
            // A typed ID gets the local rules plus the field's current error, so a backend in-use
            // message left by validateUsername also blocks submission. An empty ID or a hidden
            // username row makes the email the user ID instead.
            if (userId != null && !userId.equals("") && !hideUsername) {
                userCheck = DataCheck.checkUserId(userId);
                if (userCheck == DataCheck.EMPTY) {
                    editUser.setError(getString(R.string.data_message_userid_empty));
                    editUser.requestFocus();
                    success = false;
                } else if (userCheck == DataCheck.TOO_SHORT) {
                    editUser.setError(getString(R.string.data_message_userid_too_short));
                    editUser.requestFocus();
                    success = false;
                } else if (userCheck == DataCheck.TOO_LONG) {
                    editUser.setError(getString(R.string.data_message_userid_too_long));
                    editUser.requestFocus();
                    success = false;
                } else if (userCheck == DataCheck.INVALID) {
                    editUser.setError(getString(R.string.data_message_userid_validation));
                    editUser.requestFocus();
                    success = false;
                } else if (editUser.getError() != null) {
                    success = false;
                }
            } else {
                userId = emailId;
            }
        }

        // Reached only when no block above cleared success; the keyboard is hidden through the
        // phone picker's window token before the authorization prompt opens.
        if (success) {
            // Hide soft keyboard
            closeKeyboard(this, phonePicker.getWindowToken());
            // The consent flags keep this fixed order, service, commercial, behavior, transfer, in
            // the array passed on to register.
            boolean[] flags1 = {checkboxTermsService.isChecked(), checkboxTermsCommercial.isChecked(), checkboxTermsBehavior.isChecked(), checkboxTermsTransfer.isChecked()};
            confirmBasicInfo(userId, password, emailId, phone, true, flags1);
        }
    }


    /**
     * Stores the information entered by the user and asks for
     * authorization before registering
     */
    public void confirmBasicInfo(String userId, String password, String email, PhoneNumber phone, boolean remember, boolean[] privacyFlags) {
        // Keep the entered data for the registration call
        userId = (userId != null ? userId : email);
        // The values go into fields because the authorization result arrives later through the
        // listener, and proceedRegistration reads them from there. A null user ID falls back to
        // the email.
        this.userId = userId;
        this.password = password;
        this.rememberMe = remember;
        this.email = email;
        this.phone = phone;
        this.privacyFlags = privacyFlags;
        // onComplete passes the code straight to registration, a PIN error is handled as a
        // registration failure with PINCODE_VALIDATION_FAILED, and cancel does nothing, leaving
        // the form filled for another try.
        showAuthorizationHandler(true, new AuthorizationListener() {
            @Override
            public void onComplete(AuthorizationCode authCode) {
                proceedRegistration(authCode);
            }

            @Override
            public void onPinError(final String message) {
                registrationFailure(ErrorCode.PINCODE_VALIDATION_FAILED, message);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Uses the fields stored by confirmBasicInfo, so it must run after that method; called
     * earlier, it would send the intent's prefilled values with a null phone and null consent
     * flags.
     */
    public void proceedRegistration(AuthorizationCode authCode){
        registerUser(userId, password, email, phone, privacyFlags, authCode);
    }

    /**
     * Handles an error from backend API
     *
     * @param errorCode the error to handle
     */
    public void manageError(ErrorCode errorCode) {
        // Stores the code in errorCode and maps each field-level backend code to that field's
        // message and focus. USERID_ALREADY_IN_USE uses a different string than the live check,
        // the phone case uses the picker's own error display, and any other code changes nothing
        // on screen.
        this.errorCode = errorCode;
        switch (errorCode) {
            case USER_ID_TOO_SHORT:
                editUser.setError(getString(R.string.data_message_userid_too_short));
                editUser.requestFocus();
                break;
            case USER_ID_TOO_LONG:
                editUser.setError(getString(R.string.data_message_userid_too_long));
                editUser.requestFocus();
                break;
            case USER_ID_INVALID_FORMAT:
                editUser.setError(getString(R.string.data_message_userid_validation));
                editUser.requestFocus();
                break;
            case USERID_ALREADY_IN_USE:
                editUser.setError(getString(R.string.act_register_toast_user_exists));
                editUser.requestFocus();
                break;
            case USER_EMAIL_INVALID:
                editEmail.setError(getString(R.string.data_message_email_validation));
                editEmail.requestFocus();
                break;
            case USER_CELLPHONE_INVALID:
                phonePicker.showError();
                phonePicker.requestFocusOnEdit();
                break;
            case USER_PASSWORD_TOO_SHORT:
                editPassword.setError(getString(R.string.data_message_password_too_short));
                editPassword.requestFocus();
                break;
            case USER_PASSWORD_TOO_LONG:
                editPassword.setError(getString(R.string.data_message_password_too_long));
                editPassword.requestFocus();
                break;
            case USER_PASSWORD_INVALID_FORMAT:
                editPassword.setError(getString(R.string.data_message_password_validation));
                editPassword.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * A view's window token identifies its whole window, so passing the phone picker's token hides
     * the keyboard whichever field has focus.
     */
    private static void closeKeyboard(Context c, IBinder windowToken) {
        InputMethodManager mgr = (InputMethodManager) c
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(windowToken, 0);
    }

    /***
     * Shows a toast that describes the password criteria
     *
     * @param v View clicked
     */
    public void showPasswordHelp(View v) {
        // Takes the single View parameter that a layout's android:onClick attribute needs, so it
        // can be bound from XML; it shows the full criteria text as a long toast.
        String message = getString(R.string.password_criteria);
        showBasicLongToast(message, 0);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super, which finishes the activity; without the framework
        // flag no result is set here.
        if (registrationFromFramework) {
            setResult(RESULT_CODE_REGISTRATION_CANCELLED);
        }

        super.onBackPressed();
    }

    /**
     * Shows a progress dialog, calls the authentication core with the collected data and the
     * authorization code, and closes the dialog in both callbacks before branching to success or
     * failure.
     */
    public void registerUser(String userId, String password, String email, PhoneNumber phone, boolean[] termsFlags, AuthorizationCode pinCode) {
        //1- Show waiting dialog
        showProgressDialog(R.string.act_register_wait_dialog_text);

        //2- Register the user
        Sparkling18.coreManager.authenticationCore.register(userId, password, pinCode, email, phone, termsFlags, new Callback<ResponseRegisterUser>() {
            @Override
            public void success(ResponseRegisterUser response) {
                //3- Close waiting dialog
                closeProgressDialog();
                //4- Show success
                registrationSuccess();
            }

            @Override
            public void failure(ErrorCode code, String errorMessage) {
                //3- Close waiting dialog
                closeProgressDialog();
                //4- Show failure
                registrationFailure(code, errorMessage);
            }
        });
    }

    /**
     * Handle successful registration operation.
     */
    private void registrationSuccess(){
        showToast(R.string.act_register_toast_registration_success);
        // Framework launches return SUCCESS to the caller. Otherwise the main activity opens with
        // the first-login flag, started with CLEAR_TOP and NEW_TASK, and finish keeps back
        // navigation from returning to this form.
        if (registrationFromFramework) {
            setResult(RESULT_CODE_REGISTRATION_SUCCESS);
            finish();
        } else {

            // Call the main activity
            Intent mainMenu = new Intent(this, Sparkling18.coreManager.ambient.getMainActivity());
            mainMenu.putExtra(INTENT_EXTRA_FIRST_LOGIN, true);
            mainMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(mainMenu);
            finish();
        }
    }

    /**
     * Handle failure in registration operation.
     *
     */
    private void registrationFailure(ErrorCode code, String message) {
        // Framework launches end here with the server message toasted and FAILED returned to the
        // caller. Otherwise every code, listed or not, only toasts the message and the user stays
        // on the form.
        if (registrationFromFramework) {

            // Send back to framework
            showToast(message);
            setResult(RESULT_CODE_REGISTRATION_FAILED);
            finish();
        } else {
            switch (code) {
                case USER_ID_TOO_SHORT:
                case USER_ID_TOO_LONG:
                case USER_ID_INVALID_FORMAT:
                case USERID_ALREADY_IN_USE:
                case USER_EMAIL_INVALID:
                case USER_CELLPHONE_INVALID:
                case USER_PASSWORD_TOO_SHORT:
                case USER_PASSWORD_TOO_LONG:
                case USER_PASSWORD_INVALID_FORMAT:
                    showToast(message);
                    break;
                default:
                    showToast(message);
                    break;
            }
        }
    }
}
