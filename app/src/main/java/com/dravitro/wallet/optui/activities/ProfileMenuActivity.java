/*
 * Profile menu that links to the contact, security, personal data and address screens. onResume
 * reloads the user from the user core each time the screen comes back, fills the id and name views
 * and keeps the result in the user field. The contact, security and personal data entries need
 * that loaded user and show a toast while it is null; the address entry opens regardless. A failed
 * reload closes the screen.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.gui.activities.EditPasswordActivity;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;

public class ProfileMenuActivity extends LoggedActivity {

	private TextView txtUserName;
	private TextView txtUserID;
	private TextView txtVersion;

	private ViewGroup layoutPersonalData;
	private ViewGroup layoutAddress;
	private ViewGroup layoutContact;
	private ViewGroup layoutSecurity;

	/**
	 * Null until a reload succeeds and again after one fails; the click handlers read it to decide
	 * whether to open their screens.
	 */
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_menu);

		layoutContact = (ViewGroup) findViewById(R.id.mnu_profile_contacts);
		layoutSecurity = (ViewGroup) findViewById(R.id.mnu_profile_security);
		layoutPersonalData = (ViewGroup) findViewById(R.id.mnu_profile_personal_data);
		layoutAddress = (ViewGroup) findViewById(R.id.mnu_profile_address);
		txtVersion = (TextView) findViewById(R.id.text_version);

		layoutContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ProfileMenuActivity.this.user != null) {
					// The loaded user goes into the intent as an extra for the contact editor.
					Intent editContactIntent = new Intent(ProfileMenuActivity.this, EditContactActivity.class);
					editContactIntent.putExtra("com.dravitro.ppt.extra.user", user);
					startActivity(editContactIntent);
				} else {
					showToast("cannot load user details");
				}
			}
		});

		layoutSecurity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The password screen gets no user extra, but it is still blocked until a user is
				// loaded.
				if (ProfileMenuActivity.this.user != null) {
					Intent editPasswordIntent = new Intent(ProfileMenuActivity.this, EditPasswordActivity.class);
					startActivity(editPasswordIntent);
				} else {
					showToast("cannot load user details");
				}
			}
		});

		layoutPersonalData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ProfileMenuActivity.this.user != null) {
					Intent editProfileIntent = new Intent(ProfileMenuActivity.this, EditProfileActivity.class);
					editProfileIntent.putExtra("com.dravitro.ppt.extra.user", user);
					startActivity(editProfileIntent);
				} else {
					showToast("cannot load user details");
				}
			}
		});

		layoutAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no user check here: the address list opens even when no user is loaded.
				Intent addressActivity = new Intent(ProfileMenuActivity.this, AddressListActivity.class);
				startActivity(addressActivity);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in onResume means the header is refreshed again after returning from the edit
		// screens. The dialog is closed in both callbacks.
		showProgressDialog(R.string.dlg_wait_text_user_details);

		Sparkling18.coreManager.userCore.reloadUser(new UserCore.ExtendedUserResultListener() {
			@Override
			public void onUserAvailable(UserJson userJson) {
				closeProgressDialog();
				// A null payload leaves user null and the header views untouched, so the entries
				// that need a user stay blocked.
				user = userJson != null ? new User(userJson) : null;
				if (userJson != null) {
					txtUserID = (TextView) findViewById(R.id.txtUserID);
					txtUserID.setText(Sparkling18.coreManager.authenticationCore.getUserId());
					txtUserName = (TextView) findViewById(R.id.txtUserName);
					// Shows name and surname joined by a space when both exist, e.g. "A" and "B"
					// give "A B". Otherwise it falls back to the user id, and with neither the
					// text is left unchanged.
					if (userJson.getName() != null && userJson.getSurname() != null) {
						txtUserName.setText(userJson.getName() + " " + userJson.getSurname());
					} else if (Sparkling18.coreManager.authenticationCore.getUserId() != null) {
						txtUserName.setText(Sparkling18.coreManager.authenticationCore.getUserId());
					}
				}
			}

			@Override
			public void onFailure(ErrorCode errorCode, String failureMessage) {
				// Clears the user, then finishes the screen and shows the failure message as a
				// toast.
				user = null;
				closeProgressDialog();
				finish();
				showToast(failureMessage);
			}
		});
	}
}
