/*
 * Signs a user in. After a first login, the user id is filled from the authentication core and
 * locked. Both fields are checked with DataCheck when the user id field loses focus and on submit.
 * A valid submission moves on only when the authentication core already reports a server login,
 * and the move itself needs an active user or a local login. The next screen is a transaction
 * detail when the screen was launched from a notification carrying a transaction id, and otherwise
 * the main activity, with the incoming extras passed along. A password reset through the
 * authentication core and a link to account recovery are also offered.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.enums.AuthenticationState;
import com.dravitro.wallet.gui.activities.AccountRecoveryActivity;
import com.dravitro.wallet.gui.activities.base.RegistrationBaseActivity;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;

public class LoginActivity extends RegistrationBaseActivity {

	private EditText editUser;
	private EditText editPassword;
	private TextView textRecovery;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);

		editUser = (EditText) findViewById(R.id.edit_user);
		editPassword = (EditText) findViewById(R.id.edit_password);
		textRecovery = (TextView) findViewById(R.id.recovery_pwd);
		textRecovery.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Not the first login: prefill and lock the user id
		if (!Sparkling18.coreManager.authenticationCore.isFirstLogin()) {
			editUser.setText(Sparkling18.coreManager.authenticationCore.retrieveUserId());
			editUser.setEnabled(false);
		}

		editUser.requestFocus();
		// Checks the user id as soon as focus leaves the field, so errors show before submitting;
		// the boolean result is not used here.
		editUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					checkUserIDLive();
				}
			}
		});

		// Caps the typed password at 32 characters.
		editPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
		editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done submits the form; access ignores its view argument, so null is passed.
				// Returning true for every action marks all editor actions as handled.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					access(null);
				}
				return true;
			}
		});
	}

	public void recoverPassword(View view) {
		textRecovery.setTextColor(getResources().getColor(R.color.spk_brand));
		Intent recoveryActivity = new Intent(this, AccountRecoveryActivity.class);
		startActivity(recoveryActivity);
	}

	/**
	 * Validates both fields and sets an error on each one that fails. The user id is checked
	 * second, so when both fail its requestFocus runs last and focus lands on the user id.
	 * Password results other than EMPTY and INVALID, such as TOO_SHORT, pass here.
	 */
	public void access(View view) {
		boolean check = true;

		String sUser = editUser.getText().toString().trim();
		String sPassword = editPassword.getText().toString();

		// DataCheck results: 1 = empty, 2 = too short, 3 = invalid
		int result = DataCheck.checkPassword(sPassword);
		if (result == DataCheck.EMPTY) {
			editPassword.setError(getString(R.string.data_message_password_empty));
			editPassword.requestFocus();
			check = false;
		} else if (result == DataCheck.INVALID) {
			editPassword.setError(getString(R.string.data_message_password_validation));
			editPassword.requestFocus();
			check = false;
		}

		result = DataCheck.checkUserId(sUser);
		if (result == DataCheck.EMPTY) {
			editUser.setError(getString(R.string.data_message_userid_empty));
			editUser.requestFocus();
			check = false;
		} else if (result == DataCheck.TOO_SHORT) {
			editUser.setError(getString(R.string.data_message_userid_too_short));
			editUser.requestFocus();
			check = false;
		} else if (result == DataCheck.INVALID) {
			editUser.setError(getString(R.string.data_message_userid_validation));
			editUser.requestFocus();
			check = false;
		}

		// With valid input, navigation happens only if the authentication core is already in the
		// SERVER_LOGGED state; otherwise nothing more happens in this branch.
		if (check) {
			if (Sparkling18.coreManager.authenticationCore.getAuthenticationState() == AuthenticationState.SERVER_LOGGED) {
				successfulLogin();
			}
		} else {
			showProgressDialog(R.string.act_login_wait_dialog_text);
		}
	}

	/**
	 * Returns true only when DataCheck reports none of EMPTY, TOO_SHORT or INVALID, and then
	 * clears any earlier error. Otherwise the field shows the matching message.
	 */
	private boolean checkUserIDLive() {
		String sUsr = editUser.getText().toString().trim();
		int result = DataCheck.checkUserId(sUsr);
		boolean check = false;
		if (result == DataCheck.EMPTY) {
			editUser.setError(getString(R.string.data_message_userid_empty));
		} else if (result == DataCheck.TOO_SHORT) {
			editUser.setError(getString(R.string.data_message_userid_too_short));
		} else if (result == DataCheck.INVALID) {
			editUser.setError(getString(R.string.data_message_userid_validation));
		} else {
			check = true;
		}

		if (check) {
			editUser.setError(null);
		}

		return check;
	}

	private boolean checkPasswordLive() {
		int result;
		boolean check = false;
		String sPwd = editPassword.getText().toString();

		result = DataCheck.checkPassword(sPwd);
		if (result == DataCheck.EMPTY) {
			editPassword.setError(getString(R.string.data_message_password_empty));
		} else if (result == DataCheck.INVALID) {
			editPassword.setError(getString(R.string.data_message_password_validation));
		} else {
			check = true;
		}

		if (check) {
			editPassword.setError(null);
		}

		return check;
	}

	private void successfulLogin() {
		// Proceeds only for an active user or a local login; otherwise the login screen stays
		// open.
		if (Sparkling18.coreManager.authenticationCore.getUserStatus().isActive() || Sparkling18.coreManager.authenticationCore.getAuthenticationState() == AuthenticationState.LOCALLY_LOGGED) {
			Intent nextScreen;

			//check notifications
			if (getIntent().getBooleanExtra("com.dravitro.ppt.gui.activities.FromNotification", false) && getIntent().getLongExtra("com.dravitro.ppt.extra.transactionid", -1L) != -1L) {
				nextScreen = new Intent(this, TransactionDetailActivity.class);
			} else {
				nextScreen = new Intent(this, Sparkling18.coreManager.ambient.getMainActivity());
			}

			if (Sparkling18.coreManager.authenticationCore.isFirstLogin()) {
				nextScreen.putExtra("com.dravitro.ppt.gui.activities.FirstLogin", true);
			}
			// All incoming extras, such as the transaction id, are copied after FirstLogin is set,
			// so an incoming extra with that key replaces it. FromLogin is set last and so is
			// always true.
			if (getIntent().getExtras() != null) {
				nextScreen.putExtras(getIntent().getExtras());
			}
			nextScreen.putExtra("com.dravitro.ppt.gui.activities.FromLogin", true);
			startActivity(nextScreen);
			// finish removes the login screen from the back stack, so Back from the next screen
			// does not return here.
			finish();
		}
	}

	void loginWithAuthorizationCode(final AuthorizationCode authorizationCode) {
		showProgressDialog(R.string.dlg_msg_wait_login);

		final String password = editPassword.getText().toString();
	}

	private void resetPassword(Pin pin) {
		showProgressDialog(R.string.dlg_msg_wait_password_reset);

		// Both outcomes close the progress dialog before showing a toast: a fixed message on
		// success, or the server's error message on failure.
		Sparkling18.coreManager.authenticationCore.resetPassword(pin, new Callback<ApiResponse>() {
			@Override
			public void success(ApiResponse apiResponse) {
				closeProgressDialog();
				showToast(R.string.toast_successful_password_reset);
			}

			@Override
			public void failure(ErrorCode errorCode, String errorMessage) {
				closeProgressDialog();
				showToast(errorMessage);
			}
		});
	}
}
