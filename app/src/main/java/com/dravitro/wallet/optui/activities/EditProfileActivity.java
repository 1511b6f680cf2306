/*
 * Runs a user profile screen that is used both to edit an existing account and to register a new
 * one, depending on a profile type read from the starting intent. onCreate binds the views, hides
 * sections for the chosen type, wires listeners in setupViews and then loads the user from the
 * user core into two objects: a User for the profile fields and a UserJson for id, email, password
 * and consent flags. While the user types, phone, email and national ID values are checked against
 * remote services, and the outcomes are kept in three Boolean flags. save() validates each visible
 * field locally, copies accepted values into the User, reads those flags, and only when everything
 * passes hands off to saveValidatedUser(). That method either registers with an authorization code
 * or updates the profile without one.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.UserPreRegistrationJson;
import com.dravitro.wallet.api.messages.requests.ValidatePreRegistration;
import com.dravitro.wallet.api.messages.requests.ValidateSsn;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;
import com.dravitro.wallet.api.messages.responses.ResponseValidateSsn;
import com.dravitro.wallet.api.v02.ValidatePreRegistrationApiCall;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.dialogs.DatePickerDialog;
import com.dravitro.wallet.gui.interfaces.LayoutBinding;
import com.dravitro.wallet.gui.views.CountrySpinner;
import com.dravitro.wallet.gui.views.PhonePickerView;
import com.dravitro.wallet.gui.views.ProvinceSpinner;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Relies on members inherited from LoggedActivity: customizationBundle, the progress dialog and
 * toast helpers, and showAuthorizationHandler. Public and protected hooks such as
 * onPreRegistration, onPreUpdateUser and onValidatePreRegistration let an extending activity step
 * into the save and validation flow.
 */
public class EditProfileActivity extends LoggedActivity {

	/**
	 * Intent extra holding the int code of a ProfileType. When it is absent, onCreate falls back
	 * to the code of Default, which is 0.
	 */
	public static final String EXTRA_EDIT_PROFILE_TYPE = "com.dravitro.ppt.extra.edit.profile.type";

	/**
	 * Bundle key read twice with different defaults: setupViews uses false, so the asterisk is not
	 * shown when the key is missing, while save() uses true, so the field is still validated when
	 * visible.
	 */
	public static final String CUSTOMIZATION_REQUIRE_NATIONAL_ID_NUMBER = "edit_profile_require_national_id_number";

	/**
	 * Integer bundle key. When the bundle returns the default -1, phoneValidation and
	 * emailValidation build the request without the extra check argument.
	 */
	public static final String VALIDATE_MAIL_AND_MOBILE_WITH_EXTERNAL_CHECK = "validate_mail_and_mobile_with_external_check";

	/**
	 * Shown as two-digit day, two-digit month and four-digit year, separated by slashes. save()
	 * parses birthDayString back with this same instance, so any text this format produced turns
	 * back into the same calendar day.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	protected EditProfileLayout layout;

	/**
	 * Mirrors the text in editBirthDay. It is written by updateFields and by the birthday picker,
	 * and save() parses this string rather than reading the view. A null or empty value means no
	 * birthday was chosen.
	 */
	private String birthDayString;

	/**
	 * Working copy of the profile, changed in place by the radio listeners, the date pickers and
	 * save(). When it is null, the pickers and radio listeners do nothing and save() returns at
	 * once.
	 */
	protected User user;

	/**
	 * Carries what User does not carry: id, email, password and the four consent flags. save()
	 * fills these from the registration and privacy sections, and register() and the update path
	 * in saveValidatedUser() copy them into the outgoing UserJson.
	 */
	protected UserJson extendedUser;

	/**
	 * Country code of the current configuration locale, for example "IT". It must be set before
	 * getUserDetails(), because filling the phone and email fields fires the watchers that send it
	 * in validation requests.
	 */
	private String locale;

	private String walletName;

	/**
	 * Outcome of the latest remote national ID check, written by validateSsn's callback. It starts
	 * false, so save() rejects a visible national ID until a 16-character value has been checked
	 * successfully.
	 */
	private Boolean isSsnValid = false;

	/**
	 * Outcome of the latest remote email check that still matched the email field. save() reads it
	 * only when the email field is shown and passes the local checks.
	 */
	private Boolean userIdAndEmailAreValid = false;

	/**
	 * Outcome of the latest remote phone check. save() treats a visible phone picker as invalid
	 * while this is false, without adding an error message of its own.
	 */
	private Boolean isPhoneValid = false;

	/**
	 * Kept in a field so the wrapping callback built in showDatePickerDialog can dismiss the
	 * dialog after it reports a date. Each picker tap replaces it with a new dialog.
	 */
	private DatePickerDialog datePickerDialog;

	private ProfileType profileType;

	/**
	 * Screen variants selected by the int code passed in EXTRA_EDIT_PROFILE_TYPE. Each constant
	 * maps to one of the layout methods called from onCreate.
	 */
	public enum ProfileType {
		Default(0),
		Short(1),
		Complete(2),
		Registration(3),
		Custom(4);

        public final int code;

        ProfileType(int code) {
            this.code = code;
        }

        /**
         * Linear search over the five constants. It returns null when no code matches, so the
         * intent must carry a value from 0 to 4 for the switch in onCreate to run normally.
         */
        public static ProfileType fromCode(int code) {
            for (ProfileType profileType : values()) {
                if (profileType.code == code) {
                    return profileType;
                }
            }

            return null;
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout has to be inflated before EditProfileLayout.bind() runs, because bind
		// resolves every view by id from this content view.
		setContentView(R.layout.fragment_edit_profile);

		layout = new EditProfileLayout();

		layout.bind();

		// With no extra present, getIntExtra returns Default's code. For example, an intent
		// carrying 1 yields Short and shortProfile() hides the birth, national ID, registration,
		// privacy and family sections.
		this.profileType = ProfileType.fromCode(getIntent().getIntExtra(EXTRA_EDIT_PROFILE_TYPE, ProfileType.Default.code));

		// Runs before setupViews and before any data is loaded, so visibility is settled before
		// save() and updateFields check getVisibility and isShown. Custom changes nothing, and
		// Default does the same as Complete.
		switch(profileType) {
			case Default:
				defaultProfile(layout);
				break;
			case Custom:
				customProfile(layout);
				break;
			case Registration:
				registrationProfile(layout);
				break;
			case Complete:
				completeProfile(layout);
				break;
			case Short:
				shortProfile(layout);
				break;

		}

		// Attaches the listeners after the visibility changes and before the user arrives. As a
		// result, the text set later by updateFields reaches the phone, email and national ID
		// watchers and starts their remote checks.
		setupViews();

		locale = getResources().getConfiguration().locale.getCountry();
		walletName = Sparkling18.getWalletName();

		// Placeholder so save() can write password, email and consent values even if loading the
		// user fails. setUserAndUpdate replaces it with the loaded UserJson.
		extendedUser = new UserJson();

		// Must run last, because the watchers it triggers read locale, walletName and
		// customizationBundle, and updateFields writes into views configured by setupViews.
		getUserDetails();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
	    super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Updates the profile through updateUser with the supplied authorization code. On success it
	 * reloads the core's cached user and finishes without setting a result. On failure it stays
	 * open and shows the message, so the user can retry.
	 */
	@Override
	public void onAuthorizationCode(AuthorizationCode authorizationCode) {

		showProgressDialog(R.string.dlg_wait_text_user_details_update);

		Sparkling18.coreManager.userCore.updateUser(user, authorizationCode, new UserCore.UserCallback() {
			@Override
			public void onSuccess() {
				closeProgressDialog();
				showToast(R.string.frg_edit_profile_message_details_saved);

				//update userDetails in userCore
				Sparkling18.coreManager.userCore.reloadUser();

				EditProfileActivity.this.finish();
			}

			@Override
			public void onFailure(String message) {
				closeProgressDialog();
				showToast(message);
			}
		});

	}

	/**
	 * Reloads and refills the form when a child activity started with request code 1 returns
	 * RESULT_OK. Other request codes and results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 1 && resultCode == RESULT_OK) {
			getUserDetails();
		}
	}

	/**
	 * Configures the views that every profile type shares. The customization flags here only add
	 * an asterisk to labels. Validation rules are decided separately in save().
	 */
	@Override
	protected void setupViews() {

		super.setupViews();

		// Mark required fields
		if (DataBundle
				.get(customizationBundle, "edit_profile_require_phone", true)) {
			// An asterisk is appended to the localized hint. The defaults in these calls, true for
			// phone, name and surname and false for the rest, affect only the labels. save()
			// applies its own defaults to the same keys.
			String text = getString(R.string.data_hint_mobile_phone) + "*";
			layout.phonePickerLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_name", true)) {
			String text = getString(R.string.data_hint_name) + "*";
			layout.nameLabel.setText(text);
		}
		if (DataBundle
				.get(customizationBundle, "edit_profile_require_surname", true)) {
			String text = getString(R.string.data_hint_surname) + "*";
			layout.surnameLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, CUSTOMIZATION_REQUIRE_NATIONAL_ID_NUMBER, false)) {
			String text = getString(R.string.data_hint_national_id_number) + "*";
			layout.nationalIdNumberLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_birth_day", false)) {
			String text = getString(R.string.data_hint_birth_day) + "*";
			layout.birthDayLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_sex", false)) {
			String text = getString(R.string.str_sex) + "*";
			layout.textSex.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_city_of_birth", false)) {
			String text = getString(R.string.data_hint_city_of_birth) + "*";
			layout.cityOfBirthLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_nation_of_birth", false)) {
			String text = getString(R.string.data_hint_country_of_birth) + "*";
			layout.countryOfBirthLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_nation", false)) {
			String text = getString(R.string.data_hint_country) + "*";
			layout.countryLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_address", false)) {
			// The single address flag marks both the street label and the house number label.
			// save() likewise uses requireAddress to gate the house number check.
			String text = getString(R.string.data_hint_address) + "*";
			layout.addressLabel.setText(text);
			text = getString(R.string.data_hint_house_number) + "*";
			layout.houseNumberLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_city", false)) {
			String text = getString(R.string.data_hint_city) + "*";
			layout.cityLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_province", false)) {
			String text = getString(R.string.data_hint_province) + "*";
			layout.provinceLabel.setText(text);
		}

		if (DataBundle
				.get(customizationBundle, "edit_profile_require_cap", false)) {
			String text = getString(R.string.data_hint_cap) + "*";
			layout.capLabel.setText(text);
		}

		// Both country spinners start on the device locale's country. updateFields later overrides
		// them with the user's country and birth country when those are non-empty.
		String countryLocalization = getResources().getConfiguration().locale.getCountry();
		layout.spinnerCountry.setSelection(countryLocalization);
		layout.editCountryOfBirth.setSelection(countryLocalization);

		layout.phonePicker.setDefaultCountry();

		// AllCaps uppercases input and LengthFilter stops it at 16 characters. The watcher added
		// below sends the remote check only once the length is exactly 16.
		layout.editNationalIdNumber.setFilters(new InputFilter[]{
				new InputFilter.AllCaps(),
				new InputFilter.LengthFilter(16)
		});

		// Copies the spinner choice into editProvince, so save() can always validate the text
		// field whether the spinner or the text box is on screen. A null selection clears the
		// text.
		layout.spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				if (layout.spinnerProvince.getSelectedProvince() != null) {
					layout.editProvince.setText(layout.spinnerProvince.getSelectedProvince());
				} else {
					layout.editProvince.setText("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Switches the province and postal code inputs between the IT layout and the generic
		// layout. It runs again on every country change, so errors from the previous country's
		// rules are cleared first.
		layout.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				layout.editCap.setError(null);
				layout.editProvince.setError(null);

				if (layout.spinnerCountry.getSelectedCountry() != null && layout.spinnerCountry.getSelectedCountry().equals("IT")) {
					layout.spinnerProvinceLayout.setVisibility(View.VISIBLE);
					layout.editProvince.setVisibility(View.GONE);

					// An existing province longer than two characters cannot be a two-letter code,
					// so it is cleared. For example, "MI" selects that entry in the spinner, while
					// "Lombardy" empties both the field and the spinner.
					String province = layout.editProvince.getText().toString();
					if (province.length() > 2) {
						layout.editProvince.setText("");
						layout.spinnerProvince.setSelection(null);
					}  else if (province.length() == 2) {
						layout.spinnerProvince.setSelection(province.toUpperCase());
					}

					// setFilters only applies to later edits and does not shorten text already
					// present. A postal code longer than five characters is therefore cleared here
					// before the five-character filter is set.
					String cap = layout.editCap.getText().toString();
					if (cap.length() > 5) {
						layout.editCap.setText("");
					}

					layout.editProvince.setFilters(new InputFilter[]{
							new InputFilter.AllCaps(),
							new InputFilter.LengthFilter(2)
					});

					layout.editCap.setFilters(new InputFilter[]{
							new InputFilter.AllCaps(),
							new InputFilter.LengthFilter(5)
					});

				} else {
					// For other countries the free-text province is shown, and both province and
					// postal code accept up to ten uppercase characters.
					layout.spinnerProvinceLayout.setVisibility(View.GONE);
					layout.editProvince.setVisibility(View.VISIBLE);
					layout.editProvince.setFilters(new InputFilter[]{
							new InputFilter.AllCaps(),
							new InputFilter.LengthFilter(10)
					});

					layout.editCap.setFilters(new InputFilter[]{
							new InputFilter.AllCaps(),
							new InputFilter.LengthFilter(10)
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		layout.editNationalIdNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a full-length value is sent to validateSsn. Any shorter value, for example
				// after deleting one character, just clears the error. isSsnValid keeps whatever
				// the last completed check set.
				if(layout.editNationalIdNumber.getText().length()==16){
					validateSsn(layout.editNationalIdNumber.getText().toString());
				} else {
					layout.editNationalIdNumber.setError(null);
				}

			}
		});
		layout.buttonSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Logs the tap through the analytics core before validation, so the action is
				// recorded even when save() stops on an invalid field.
				Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("UpdateProfile", "SPKEditProfile", "Tapped the button to update the profile informations");

				save();
			}
		});

		// With no key listener the field cannot be typed into, so the only way to change the
		// birthday is the date picker opened by the click below.
		layout.editBirthDay.setKeyListener(null);
		layout.editBirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					// Passing true limits the picker to dates at least 18 years ago. The callback
					// receives null only if the dialog reports no date.
					showDatePickerDialog(layout.editBirthDay, user.getBirthDay(), true, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							if (date != null) {
								birthDayString = dateFormat.format(date);
							} else {
								birthDayString = "";
							}
							// The date is stored on user first, and the display string is then
							// rebuilt from user's value. This keeps birthDayString, which save()
							// parses, equal to what the user object holds.
							user.setBirthDay(date);
							if (user.getBirthDay() != null) {
								birthDayString = dateFormat.format(user.getBirthDay());
							} else {
								birthDayString = "";
							}
							layout.editBirthDay.setText(birthDayString);
						}
					});
				}
			}
		});

		// i is the id of the newly checked button. After clearCheck it matches neither button, so
		// the sex stored is the empty string, not null.
		layout.radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioSexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioSexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSex(sex);
				}
			}
		});

		layout.editSpouseBirthDay.setKeyListener(null);
		layout.editSpouseBirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					// Like the user's birthday, the spouse date is limited to at least 18 years
					// ago. The child pickers below pass false and allow any date up to today.
					showDatePickerDialog(layout.editSpouseBirthDay, user.getBirthDateSpouse(), true, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							user.setBirthDateSpouse(date);

							// Removing the spouse's date also clears the spouse's sex radios. That
							// fires the group listener, which stores an empty sex on user.
							if (date == null) {
								layout.radioGroupSpouseSex.clearCheck();
							}

							String text = "";

							if (user.getBirthDateSpouse() != null) {
								text = dateFormat.format(user.getBirthDateSpouse());
							}

							layout.editSpouseBirthDay.setText(text);

						}
					});
				}
			}
		});

		layout.radioGroupSpouseSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioSpouseSexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioSpouseSexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSexSpouse(sex);
				}
			}
		});

		layout.editS1BirthDay.setKeyListener(null);
		layout.editS1BirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					// The four child blocks repeat one pattern: the picker stores the date on
					// user, clears that child's sex radios when the date is null, and shows the
					// formatted date or an empty string.
					showDatePickerDialog(layout.editS1BirthDay, user.getBirthDateFirstChild(), false, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							user.setBirthDateFirstChild(date);

							if (date == null) {
								layout.radioS1GroupSex.clearCheck();
							}

							String text = "";

							if (user.getBirthDateFirstChild() != null) {
								text = dateFormat.format(user.getBirthDateFirstChild());
							}

							layout.editS1BirthDay.setText(text);

						}
					});
				}
			}
		});

		layout.radioS1GroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioS1SexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioS1SexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSexFirstChild(sex);
				}
			}
		});

		layout.editS2BirthDay.setKeyListener(null);
		layout.editS2BirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					showDatePickerDialog(layout.editS2BirthDay, user.getBirthDateSecondChild(), false, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							user.setBirthDateSecondChild(date);

							if (date == null) {
								layout.radioS2GroupSex.clearCheck();
							}

							String text = "";

							if (user.getBirthDateSecondChild() != null) {
								text = dateFormat.format(user.getBirthDateSecondChild());
							}

							layout.editS2BirthDay.setText(text);

						}
					});
				}
			}
		});

		layout.radioS2GroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioS2SexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioS2SexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSexSecondChild(sex);
				}
			}
		});

		layout.editS3BirthDay.setKeyListener(null);
		layout.editS3BirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					showDatePickerDialog(layout.editS3BirthDay, user.getBirthDateThirdChild(), false, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							user.setBirthDateThirdChild(date);

							if (date == null) {
								layout.radioS3GroupSex.clearCheck();
							}

							String text = "";

							if (user.getBirthDateThirdChild() != null) {
								text = dateFormat.format(user.getBirthDateThirdChild());
							}

							layout.editS3BirthDay.setText(text);

						}
					});
				}
			}
		});

		layout.radioS3GroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioS3SexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioS3SexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSexThirdChild(sex);
				}
			}
		});

		layout.editS4BirthDay.setKeyListener(null);
		layout.editS4BirthDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (user != null) {

					showDatePickerDialog(layout.editS4BirthDay, user.getBirthDateFourthChild(), false, new DatePickerDialog.DatePickerChangeListener() {
						@Override
						public void dispatchDatePickerDialog(Date date) {
							user.setBirthDateFourthChild(date);

							if (date == null) {
								layout.radioS4GroupSex.clearCheck();
							}

							String text = "";

							if (user.getBirthDateFourthChild() != null) {
								text = dateFormat.format(user.getBirthDateFourthChild());
							}

							layout.editS4BirthDay.setText(text);

						}
					});
				}
			}
		});

		layout.radioS4GroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				if (user != null) {

					String sex = "";
					if (layout.radioS4SexMale.getId() == i) {
						sex = "MALE";
					} else if (layout.radioS4SexFemale.getId() == i) {
						sex = "FEMALE";
					}

					user.setSexFourthChild(sex);
				}
			}
		});

		layout.buttonPrivacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ShowPolicy", "SPKEditProfile", "Tapped the button to expand the privacy policy");

				// The button label is chosen from the visibility before the toggle below, so a
				// hidden text gets the hide label as it is about to become visible. The same
				// drawable is set in both states.
				if (layout.txtPrivacy.getVisibility() == View.GONE) {
					layout.buttonPrivacy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
					layout.buttonPrivacy.setText(getString(R.string.btn_hide_privacy_text));
				} else {
					layout.buttonPrivacy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
					layout.buttonPrivacy.setText(getString(R.string.btn_show_privacy_text));
				}

				layout.txtPrivacy.setVisibility(
						layout.txtPrivacy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
				);
			}
		});


		// Every edit of the phone picker sends a new remote validation. Replies update
		// isPhoneValid in whatever order they arrive.
		layout.phonePicker.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				phoneValidation(layout.phonePicker.getPhoneNumber());

			}
		});
		// Every change to the email text sends a remote check. emailValidation drops replies whose
		// email no longer matches the field.
		layout.editEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				emailValidation(layout.editEmail.getText().toString());

			}
		});

	}

	/**
	 * Shows the password criteria string as a toast. showBasicLongToast receives LENGTH_SHORT as
	 * its duration argument.
	 */
	public void showPasswordHelp(View view) {
		showBasicLongToast(getString(R.string.password_criteria), Toast.LENGTH_SHORT);
	}

	/**
	 * Hides the birth date, birth place, national ID, registration, privacy and family sections.
	 * Because save() skips fields whose visibility is GONE, those checks do not run. The province
	 * check is skipped by comparing the profile type instead.
	 */
	public void shortProfile(EditProfileLayout layout) {
		layout.editBirthDay.setVisibility(View.GONE);
		layout.birthDayLabel.setVisibility(View.GONE);
		layout.editCityOfBirth.setVisibility(View.GONE);
		layout.cityOfBirthLabel.setVisibility(View.GONE);
		layout.birthDaySeparator.setVisibility(View.GONE);
		layout.editCountryOfBirth.setVisibility(View.GONE);
		layout.countryOfBirthLabel.setVisibility(View.GONE);
		layout.cityOfBirthSeparator.setVisibility(View.GONE);
		layout.editNationalIdNumber.setVisibility(View.GONE);
		layout.nationalIdNumberLabel.setVisibility(View.GONE);
		layout.nationalIdNumberSeparator.setVisibility(View.GONE);
		layout.registrationForm.setVisibility(View.GONE);
		layout.privacyForm.setVisibility(View.GONE);
		layout.familyForm.setVisibility(View.GONE);
	}

	/**
	 * Leaves the inflated layout as it is, so every section the layout shows by default stays
	 * visible.
	 */
	public void customProfile(EditProfileLayout layout) {
	}

	/**
	 * Hides the phone picker, the privacy and registration sections, and the email and password
	 * fields. save() therefore skips the phone checks and, through isShown, the password and email
	 * checks.
	 */
	public void completeProfile(EditProfileLayout layout) {
		// Normal Profile Page
		// hide phone picker
		layout.phonePicker.setVisibility(View.GONE);
		layout.phoneSeparator.setVisibility(View.GONE);
		layout.phonePickerLabel.setVisibility(View.GONE);

		// hide password and prvacy fields
		layout.privacyForm.setVisibility(View.GONE);
		layout.registrationForm.setVisibility(View.GONE);

		//hide email address
		layout.editEmail.setVisibility(View.GONE);
		layout.editPassword.setVisibility(View.GONE);
		layout.editPasswordConfirm.setVisibility(View.GONE);
	}

	/**
	 * Shows the family section and relabels the save button. The registration and privacy sections
	 * keep their layout visibility, so password, email and consents are validated.
	 */
	public void registrationProfile(EditProfileLayout layout) {
		layout.familyForm.setVisibility(View.VISIBLE);
		layout.buttonSave.setText(R.string.btn_register);
	}

	/**
	 * Same layout as the complete profile.
	 */
	public void defaultProfile(EditProfileLayout layout) {
		completeProfile(layout);
	}

	/**
	 * Returns the working User, including any edits already applied by the listeners or by a
	 * save() that failed part way.
	 */
	public User getProfileUser() {
		return user;
	}

	/**
	 * Replaces the working user and writes its values into the form. It does not touch
	 * extendedUser.
	 */
	public void setUser(User user) {
		this.user = user;
		updateFields();
	}

	/**
	 * Called with each phone or email validation request before it is wrapped in an API call. The
	 * default does nothing, and an override can adjust the request in place.
	 */
	public void onValidatePreRegistration(ValidatePreRegistration validatePreRegistration) {}

	/**
	 * Runs before the authorization prompt during registration. The default continues at once, and
	 * an override that never calls proceed() stops the registration.
	 */
	public void onPreRegistration(ProceedCallback callback) {
		callback.proceed();
	}

	/**
	 * Runs before a profile update is sent. The default continues at once, and not calling
	 * proceed() means nothing is sent.
	 */
	public void onPreUpdateUser(ProceedCallback callback) {
		callback.proceed();
	}

	/**
	 * Called by register() after RESULT_OK and the registered user have been set. The default does
	 * nothing, so the activity stays open unless an override finishes it.
	 */
	public void onSuccessfulRegistration(UserJson userJson) {}

	public void onFailedRegistration() {}

	/**
	 * Only reached after every check in save() has passed. Registration goes through the
	 * pre-registration hook, an authorization prompt and register(). Every other profile type goes
	 * through the pre-update hook and an update that needs no PIN.
	 */
	protected void saveValidatedUser() {

		if (profileType == ProfileType.Registration) {

			Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("RegisterUser", "SPKEditProfile", "Tapped the button to register a new user");

			onPreRegistration(new ProceedCallback() {
				@Override
				public void proceed() {

					// Only onComplete continues to register(). A PIN error shows the message and
					// sets RESULT_CANCELED without finishing, and cancelling leaves the form
					// unchanged.
					showAuthorizationHandler(new AuthorizationListener() {
						@Override
						public void onComplete(AuthorizationCode authorizationCode) {
							register(authorizationCode);
						}

						@Override
						public void onPinError(String message) {
							closeProgressDialog();
							showToast(message);
							setResult(RESULT_CANCELED);
						}

						@Override
						public void onCancel() {

						}
					});
				}
			});

		} else {
			onPreUpdateUser(new ProceedCallback() {
				@Override
				public void proceed() {
					// The password from extendedUser is copied only when it is non-empty. For
					// example, if the password field was hidden, nothing is copied, and the
					// outgoing JSON keeps whatever password the User-based constructor produced.
					UserJson userJson = new UserJson(user);
					if (extendedUser != null) {
						if (extendedUser.getPwd() != null && !extendedUser.getPwd().isEmpty()) {
							userJson.setPwd(extendedUser.getPwd());
						}

						// The four consent flags always come from extendedUser. save() overwrites
						// them only when the privacy section is visible, otherwise they are the
						// values loaded with the user.
						userJson.setUserDataServiceAuth(extendedUser.isUserDataServiceAuth());
						userJson.setUserDataCommercialAuth(extendedUser.isUserDataCommercialAuth());
						userJson.setUserDataBehaviorAuth(extendedUser.isUserDataBehaviorAuth());
						userJson.setUserDataTransferAuth(extendedUser.isUserDataTransferAuth());
					}
					Sparkling18.coreManager.userCore.updateUserWithoutPincode(userJson, new UserCore.UserCallback() {
						@Override
						public void onSuccess() {
							closeProgressDialog();
							showToast(R.string.frg_edit_profile_message_details_saved);
							// update userDetails in userCore
							Sparkling18.coreManager.userCore.reloadUser();
							// RESULT_OK tells the caller the profile was saved. The cached user is
							// reloaded first so other screens read the new data.
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onFailure(String message) {
							closeProgressDialog();
							showToast(message);
						}
					});
				}
			});

		}
	}

	/**
	 * Requires non-null user and bound views. Most fields are written only when the user value is
	 * non-null, so missing values leave the current text in place instead of clearing it.
	 */
	protected void updateFields() {
		// update profile fields
		if (user.getEmail() != null) {
			// Email is shown only while the registration section is visible. Setting it fires the
			// email watcher and so starts a remote check.
			if (layout.registrationForm.getVisibility() == View.VISIBLE) {
				layout.editEmail.setText(user.getEmail());
			}
		}

		if (user.getName() != null) {
			layout.editName.setText(user.getName());
		}

		if (user.getSurname() != null) {
			layout.editSurname.setText(user.getSurname());
		}

		// Address and house number are skipped when empty as well as when null, unlike the postal
		// code and city, which are written even when empty.
		if (user.getAddress() != null && !user.getAddress().isEmpty()) {
			layout.editAddress.setText(user.getAddress());
		}

		if (user.getCivicNumber() != null && !user.getCivicNumber().isEmpty()) {
			layout.editHouseNumber.setText(user.getCivicNumber());
		}

		if (user.getPostalCode() != null) {
			layout.editCap.setText(user.getPostalCode());
		}

		if (user.getCity() != null) {
			layout.editCity.setText(user.getCity());
		}

		// The province is uppercased for both the text field and the spinner, so a stored
		// lowercase code such as "mi" still matches the spinner entry.
		if (user.getProvince() != null) {
			layout.editProvince.setText(user.getProvince().toUpperCase());
			layout.spinnerProvince.setSelection(user.getProvince().toUpperCase());
		}

		// Unlike most fields, the birthday text is always rewritten. A null birthday clears both
		// birthDayString and the field.
		if (user.getBirthDay() != null) {
			birthDayString = dateFormat.format(user.getBirthDay());
		} else {
			birthDayString = "";
		}
		layout.editBirthDay.setText(birthDayString);

		// Only the exact values "MALE" and "FEMALE" check a radio. Any other non-null value,
		// including the empty string, clears the group, and null leaves the radios as they are.
		if (user.getSex() != null) {
			String sex = user.getSex();
			if (sex.contentEquals("MALE")) {
				layout.radioSexMale.setChecked(true);
				layout.radioSexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioSexMale.setChecked(false);
				layout.radioSexFemale.setChecked(true);
			} else {
				layout.radioGroupSex.clearCheck();
			}

		}

		// Spouse and child dates are always rewritten, as empty text when absent. Their sex radios
		// follow the same rules as the user's own.
		String birthDateSpouse = user.getBirthDateSpouse() != null ? dateFormat.format(user.getBirthDateSpouse()) : "";
		layout.editSpouseBirthDay.setText(birthDateSpouse);

		if (user.getSexSpouse() != null) {
			String sex = user.getSexSpouse();
			if (sex.contentEquals("MALE")) {
				layout.radioSpouseSexMale.setChecked(true);
				layout.radioSpouseSexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioSpouseSexMale.setChecked(false);
				layout.radioSpouseSexFemale.setChecked(true);
			} else {
				layout.radioGroupSpouseSex.clearCheck();
			}

		}

		String birthDateFirstChild = user.getBirthDateFirstChild() != null ? dateFormat.format(user.getBirthDateFirstChild()) : "";
		layout.editS1BirthDay.setText(birthDateFirstChild);

		if (user.getSexFirstChild() != null) {
			String sex = user.getSexFirstChild();
			if (sex.contentEquals("MALE")) {
				layout.radioS1SexMale.setChecked(true);
				layout.radioS1SexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioS1SexMale.setChecked(false);
				layout.radioS1SexFemale.setChecked(true);
			} else {
				layout.radioS1GroupSex.clearCheck();
			}

		}

		String birthDateSecondChild = user.getBirthDateSecondChild() != null ? dateFormat.format(user.getBirthDateSecondChild()) : "";
		layout.editS2BirthDay.setText(birthDateSecondChild);

		if (user.getSexSecondChild() != null) {
			String sex = user.getSexSecondChild();
			if (sex.contentEquals("MALE")) {
				layout.radioS2SexMale.setChecked(true);
				layout.radioS2SexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioS2SexMale.setChecked(false);
				layout.radioS2SexFemale.setChecked(true);
			} else {
				layout.radioS2GroupSex.clearCheck();
			}

		}

		String birthDateThirdChild = user.getBirthDateThirdChild() != null ? dateFormat.format(user.getBirthDateThirdChild()) : "";
		layout.editS3BirthDay.setText(birthDateThirdChild);

		if (user.getSexThirdChild() != null) {
			String sex = user.getSexThirdChild();
			if (sex.contentEquals("MALE")) {
				layout.radioS3SexMale.setChecked(true);
				layout.radioS3SexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioS3SexMale.setChecked(false);
				layout.radioS3SexFemale.setChecked(true);
			} else {
				layout.radioS3GroupSex.clearCheck();
			}

		}

		String birthDateFourthChild = user.getBirthDateFourthChild() != null ? dateFormat.format(user.getBirthDateFourthChild()) : "";
		layout.editS4BirthDay.setText(birthDateFourthChild);

		if (user.getSexFourthChild() != null) {
			String sex = user.getSexFourthChild();
			if (sex.contentEquals("MALE")) {
				layout.radioS4SexMale.setChecked(true);
				layout.radioS4SexFemale.setChecked(false);
			} else if (sex.contentEquals("FEMALE")) {
				layout.radioS4SexMale.setChecked(false);
				layout.radioS4SexFemale.setChecked(true);
			} else {
				layout.radioS4GroupSex.clearCheck();
			}

		}

		if (user.getBirthCity() != null) {
			layout.editCityOfBirth.setText(user.getBirthCity());
		}

		if (user.getNationalIdNumber() != null) {
			// An ID of exactly 16 characters set here fires the watcher and so a remote check,
			// because the text watcher is already attached.
			layout.editNationalIdNumber.setText(user.getNationalIdNumber().toUpperCase());
		}

		// An empty or null country keeps the locale-based selection made in setupViews.
		if (user.getCountry() != null && user.getCountry().length() > 0) {
			layout.spinnerCountry.setSelection(user.getCountry());
		}

		if (user.getBirthCountry() != null && user.getBirthCountry().length() > 0) {
			layout.editCountryOfBirth.setSelection(user.getBirthCountry());
		}

		if (user.getPhone() != null) {
			// Setting the number fires the phone watcher, which sends a remote validation and
			// updates isPhoneValid.
			layout.phonePicker.setPhoneNumber(user.getPhone());
		}

		// Only consents B to D are restored from the user. Checkbox A keeps its layout state, and
		// save() reads its value into the service consent.
		layout.checkboxTermsB.setChecked(user.isUserDataCommercialAuth());
		layout.checkboxTermsC.setChecked(user.isUserDataBehaviorAuth());
		layout.checkboxTermsD.setChecked(user.isUserDataTransferAuth());

		// Applies the same length limits as the country listener for the country now selected.
		// Text already present is not shortened here.
		if (layout.spinnerCountry.getSelectedCountry() != null && layout.spinnerCountry.getSelectedCountry().equals("IT")) {
			layout.spinnerProvinceLayout.setVisibility(View.VISIBLE);

			layout.editProvince.setFilters(new InputFilter[]{
					new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(2)
			});

			layout.editCap.setFilters(new InputFilter[]{
					new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(5)
			});

		} else {
			layout.spinnerProvinceLayout.setVisibility(View.GONE);
			layout.editProvince.setVisibility(View.VISIBLE);
			layout.editProvince.setFilters(new InputFilter[]{
					new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(10)
			});

			layout.editCap.setFilters(new InputFilter[]{
					new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(10)
			});
		}
	}

	/**
	 * Uses the user cached in the user core when there is one. Otherwise it shows a progress
	 * dialog and asks the core to reload, and fills the form from the reply.
	 */
	protected void getUserDetails() {

		UserJson user = Sparkling18.coreManager.userCore.getUser();
		if (user != null) {
			setUserAndUpdate(user);
		} else {
			// Show sync dialog
			showProgressDialog(R.string.dlg_wait_text_user_details);
			Sparkling18.coreManager.userCore.reloadUser(new UserCore.ExtendedUserResultListener() {
				@Override
				public void onUserAvailable(UserJson user) {
					closeProgressDialog();
					setUserAndUpdate(user);
				}

				@Override
				public void onFailure(ErrorCode errorCode, String message) {
					// On failure the form gets an empty User, so save() no longer stops at its
					// null check. The toast is skipped only when the message is exactly the
					// literal compared here.
					closeProgressDialog();
					EditProfileActivity.this.user = new User();
					if (!message.contentEquals("Sessione non valida")) {
						showToast(message);
					}
				}
			});
		}
	}

	/**
	 * Builds the working User from the JSON and keeps the JSON itself as extendedUser, so save()
	 * edits the loaded id, email, password and consent values.
	 */
	private void setUserAndUpdate(UserJson userJson) {

		user = new User(userJson);
		extendedUser = userJson;

		updateFields();
	}

	/**
	 * Combines the validated profile in user with the id, email, password and consents that save()
	 * stored on extendedUser. The result goes to the authentication core together with the
	 * authorization code.
	 */
	private void register(AuthorizationCode authorizationCode) {

		final UserJson userJson = new UserJson(user);
		userJson.setId(extendedUser.getId());
		userJson.setEmail(extendedUser.getEmail());
		userJson.setPwd(extendedUser.getPwd());
		userJson.setUserDataServiceAuth(extendedUser.isUserDataServiceAuth());
		userJson.setUserDataCommercialAuth(extendedUser.isUserDataCommercialAuth());
		userJson.setUserDataBehaviorAuth(extendedUser.isUserDataBehaviorAuth());
		userJson.setUserDataTransferAuth(extendedUser.isUserDataTransferAuth());

		Sparkling18.coreManager.authenticationCore.register(userJson, authorizationCode, new Callback<ResponseRegisterUser>() {
			@Override
			public void success(ResponseRegisterUser result) {

				closeProgressDialog();
				// Returns the registered JSON in the "registeredUser" extra with RESULT_OK. The
				// activity does not finish here and leaves that to onSuccessfulRegistration.
				Intent data = new Intent();
				data.putExtra("registeredUser", userJson);
				setResult(RESULT_OK, data);

				onSuccessfulRegistration(userJson);
			}

			@Override
			public void failure(ErrorCode errorCode, String message) {
				closeProgressDialog();
				showToast(message);
				// RESULT_CANCELED is set but the activity stays open, so the user can correct the
				// data and try again.
				setResult(RESULT_CANCELED);
			}
		});
	}

	/**
	 * Opens a new picker preset to date if it is non-null. The picked date is written into
	 * editText and passed on to listener, and the dialog is then dismissed. validateAge caps the
	 * selectable range at 18 years before today.
	 */
	private void showDatePickerDialog(final EditText editText, Date date, boolean validateAge,
	                                  final DatePickerDialog.DatePickerChangeListener listener) {

		datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.DatePickerChangeListener() {
			@Override
			public void dispatchDatePickerDialog(Date date) {

				// A null date leaves editText unchanged. The given listeners handle null
				// themselves, clearing the field and the related sex radios.
				if (date != null) {
					String text = dateFormat.format(date);
					editText.setText(text);
				}

				if (listener != null) {
					listener.dispatchDatePickerDialog(date);
				}

				datePickerDialog.dismiss();
			}
		});

		// The maximum defaults to now. With validateAge it moves back 18 years, so on any day the
		// newest selectable birthday is the same day and month 18 years earlier.
		Calendar maxTime = Calendar.getInstance();

		if (validateAge) {
			maxTime.add(Calendar.YEAR, -18);
		}

		if (date != null) {

			// Calendar.MONTH is zero-based, which is the form DatePicker.updateDate expects, so
			// the month passes through unchanged.
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);

			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			int monthOfYear = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);

			datePickerDialog.datePicker.updateDate(year, monthOfYear, dayOfMonth);
		}

		datePickerDialog.datePicker.setMaxDate(maxTime.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Reads every field, validates each one whose section is active, and copies accepted values
	 * into user and extendedUser as it goes. Accepted values stay on user even when a later check
	 * fails, and saveValidatedUser runs only if nothing failed.
	 */
	private void save() {

		// No user, we can't go ahead
		if (user == null) {
			// Without a user there is nothing to write into. This happens before getUserDetails
			// has filled it.
			return;
		}

		// Get data to save
		String email = layout.editEmail.getText().toString().trim();
		String pwd = layout.editPassword.getText().toString().trim();
		String pwdConfirm = layout.editPasswordConfirm.getText().toString().trim();
		String name = layout.editName.getText().toString().trim();
		String surname = layout.editSurname.getText().toString().trim();
		String address = layout.editAddress.getText().toString().trim();
		String civicNumber = layout.editHouseNumber.getText().toString().trim();
		String cap = layout.editCap.getText().toString().trim();
		String city = layout.editCity.getText().toString().trim();
		String province = layout.editProvince.getText().toString().trim();
		String birthCity = layout.editCityOfBirth.getText().toString().trim();
		String nationalIdNumber = layout.editNationalIdNumber.getText().toString().trim();
		// Indexes match the consent setters at the end of save(): 0 is service, 1 commercial, 2
		// behavior and 3 transfer.
		boolean[] termsAndCondition = new boolean[4];

		termsAndCondition[0] = layout.checkboxTermsA.isChecked();
		termsAndCondition[1] = layout.checkboxTermsB.isChecked();
		termsAndCondition[2] = layout.checkboxTermsC.isChecked();
		termsAndCondition[3] = layout.checkboxTermsD.isChecked();

		// Validate data

		// Assume everything is Valid
		boolean isValid = true;

		// Cap
		boolean requireCap = DataBundle.get(customizationBundle, "edit_profile_require_cap", true);
		// A visible postal code is checked when required or when the user typed one. An optional
		// empty field is skipped and the user's postal code stays as it was.
		if (layout.editCap.getVisibility() != View.GONE && (requireCap || !cap.isEmpty())) {
			int capError = DataCheck.checkCap(cap, true);
			if (capError != DataCheck.VALID) {
				if (capError == DataCheck.EMPTY) {
					layout.editCap.setError(getString(R.string.data_message_cap_empty));
					layout.editCap.requestFocus();
					isValid = false;
				}
				else if (capError == DataCheck.INVALID) {
					layout.editCap.setError(getString(R.string.data_message_cap_validation));
					layout.editCap.requestFocus();
					isValid = false;
				}
				else {
					// Codes other than EMPTY and INVALID fall through to country rules: IT needs
					// exactly five characters, and any other selected country needs at least
					// three. A value accepted in this branch clears the error but is not stored on
					// user.
					if (layout.spinnerCountry.getSelectedCountry() != null && layout.spinnerCountry.getSelectedCountry().equals("IT")) {
						if (layout.editCap.getText().toString().length() == 5) {
							layout.editCap.setError(null);
						} else {
							layout.editCap.setError(getString(R.string.data_message_cap_size));
							layout.editCap.requestFocus();
							isValid = false;
						}
					} else {
						if (layout.spinnerCountry.getSelectedCountry() == null || layout.spinnerCountry.getSelectedCountry().equals("IT")) {
							layout.editCap.setError(null);
						}
						else {
							if (layout.editCap.getText().toString().length() < 3) {
								layout.editCap.setError(getString(R.string.data_message_cap_size_not_italy));
								layout.editCap.requestFocus();
								isValid = false;
							} else {
								layout.editCap.setError(null);
							}
						}
					}
				}
			}
			else {
				// Only a fully VALID result writes the postal code into user.
				user.setPostalCode(cap);
				layout.editCap.setError(null);
			}
		}

		// Province
		boolean requireProvince = DataBundle.get(customizationBundle, "edit_profile_require_province", true);
		// The province is gated by profile type rather than visibility, because either
		// editProvince or the province spinner may be the visible input. Short profiles skip it
		// entirely.
		if (profileType != ProfileType.Short && (requireProvince || !province.isEmpty())) {
			int provinceError = DataCheck.checkSimpleText(province, true);
			if (provinceError != DataCheck.VALID) {
				if (provinceError == DataCheck.EMPTY) {
					layout.editProvince.setError(getString(R.string.data_message_province_empty));
					layout.editProvince.requestFocus();
					isValid = false;
				}
				else {

					// For IT the province must be exactly two letters. For example, "MI" passes,
					// "M1" fails the letters-only check, and "MIL" fails the length check.
					if (layout.spinnerCountry.getSelectedCountry() != null && layout.spinnerCountry.getSelectedCountry().equals("IT")) {
						if (layout.editProvince.getText().toString().length() != 2) {
							layout.editProvince.setError(getString(R.string.data_message_province_size));
							layout.editProvince.requestFocus();
							isValid = false;
						} else {
							if (DataCheck.checkOnlyLetters(province) != DataCheck.NOT_ONLY_LETTERS) {
								layout.editProvince.setError(null);
							} else {
								layout.editProvince.setError(getString(R.string.data_message_province_validation));
								layout.editProvince.requestFocus();
								isValid = false;
							}
						}
					} else {
						if (layout.spinnerCountry.getSelectedCountry() == null || layout.spinnerCountry.getSelectedCountry().equals("IT")) {
							layout.editProvince.setError(null);
						}
						else {
							// For other countries the province needs at least three characters,
							// letters and digits only. For example, "NY" fails on length, while
							// "QLD" passes.
							if (layout.editProvince.getText().toString().length() < 3) {
								layout.editProvince.setError(getString(R.string.data_message_province_size_not_italy));
								layout.editProvince.requestFocus();
								isValid = false;
							}
							else {
								if (DataCheck.checkOnlyLettersAndNumbers(province) != DataCheck.NOT_ONLY_LETTERS_AND_NUMBERS) {
									layout.editProvince.setError(null);
								} else {
									layout.editProvince.setError(getString(R.string.data_message_province_foreign_country_validation));
									layout.editProvince.requestFocus();
									isValid = false;
								}
							}
						}
					}
				}
			}
			else {
				// As with the postal code, only a VALID result stores the province on user.
				user.setProvince(province);
				layout.editProvince.setError(null);
			}
		}

		// City
		boolean requireCity = DataBundle.get(customizationBundle, "edit_profile_require_city", true);
		// City and city of birth use the same simple-text check and messages. Only a VALID result
		// is stored.
		if (layout.editCity.getVisibility() != View.GONE && (requireCity || !city.isEmpty())) {
			int cityError = DataCheck.checkSimpleText(city, true);
			if (cityError != DataCheck.VALID) {
				if (cityError == DataCheck.EMPTY) {
					layout.editCity.setError(getString(R.string.data_message_city_empty));
					layout.editCity.requestFocus();
					isValid = false;
				} else if (cityError == DataCheck.INVALID) {
					layout.editCity.setError(getString(R.string.data_message_city_validation));
					layout.editCity.requestFocus();
					isValid = false;
				} else {
					layout.editCity.setError(null);
				}
			}
			else {
				user.setCity(city);
				layout.editCity.setError(null);
			}
		}

		// Address
		boolean requireAddress = DataBundle.get(customizationBundle, "edit_profile_require_address", true);
		if (layout.editAddress.getVisibility() != View.GONE && (requireAddress || !address.isEmpty())) {
			// Address and house number share checkAddress and the address flag, but each gets its
			// own messages and is stored separately.
			int addressError = DataCheck.checkAddress(address);
			if (addressError != DataCheck.VALID) {
				if (addressError == DataCheck.EMPTY) {
					layout.editAddress.setError(getString(R.string.data_message_address_empty));
					layout.editAddress.requestFocus();
					isValid = false;
				} else if (addressError == DataCheck.INVALID_ADDRESS) {
					layout.editAddress.setError(getString(R.string.data_message_address_validation));
					layout.editAddress.requestFocus();
					isValid = false;
				} else {
					layout.editAddress.setError(null);
				}
			}
			else {
				user.setAddress(address);
				layout.editAddress.setError(null);
			}
		}

		// House Number
		if (layout.editHouseNumber.getVisibility() != View.GONE && (requireAddress || !civicNumber.isEmpty())) {
			int civicNumberError = DataCheck.checkAddress(civicNumber);
			if (civicNumberError != DataCheck.VALID) {
				if (civicNumberError == DataCheck.EMPTY) {
					layout.editHouseNumber.setError(getString(R.string.data_message_house_number_empty));
					layout.editHouseNumber.requestFocus();
					isValid = false;
				} else if (civicNumberError == DataCheck.INVALID_ADDRESS) {
					layout.editHouseNumber.setError(getString(R.string.data_message_house_number_validation));
					layout.editHouseNumber.requestFocus();
					isValid = false;
				} else {
					layout.editHouseNumber.setError(null);
				}
			}
			else {
				user.setCivicNumber(civicNumber);
				layout.editHouseNumber.setError(null);
			}
		}

		// Both countries are stored without validation, whatever the spinners currently show,
		// including null if a spinner has no selection.
		String country = layout.spinnerCountry.getSelectedCountry();
		user.setCountry(country);

		String birthCountry = layout.editCountryOfBirth.getSelectedCountry();
		user.setBirthCountry(birthCountry);

		// City of Birth
		boolean requireCityOfBirth = DataBundle.get(customizationBundle, "edit_profile_require_city_of_birth", true);
		if (layout.editCityOfBirth.getVisibility() != View.GONE && (requireCityOfBirth || !birthCity.isEmpty())) {
			int birthCityError = DataCheck.checkSimpleText(birthCity, true);
			if (birthCityError != DataCheck.VALID) {
				if (birthCityError == DataCheck.EMPTY) {
					layout.editCityOfBirth.setError(getString(R.string.data_message_city_empty));
					layout.editCityOfBirth.requestFocus();
					isValid = false;
				}
				else if (birthCityError == DataCheck.INVALID) {
					layout.editCityOfBirth.setError(getString(R.string.data_message_city_validation));
					layout.editCityOfBirth.requestFocus();
					isValid = false;
				}
				else {
					layout.editCityOfBirth.setError(null);
				}
			}
			else {
				user.setBirthCity(birthCity);
				layout.editCityOfBirth.setError(null);
			}
		}

		// Birthday
		boolean requireBirthDay = DataBundle.get(customizationBundle, "edit_profile_require_birth_day", true);
		// An optional birthday is still checked when one was picked. The string is the one built
		// by the picker or by updateFields, not the field's text.
		if (layout.editBirthDay.getVisibility() != View.GONE && ( requireBirthDay || (birthDayString != null && !birthDayString.isEmpty()))) {
			if (birthDayString == null || birthDayString.isEmpty()) {
				layout.editBirthDay.setError(getString(R.string.data_message_birthday_empty));
				layout.editBirthDay.requestFocus();
				isValid = false;
			}
			else {
                Date birthDay = null;
                try {
                    // If parsing fails, birthDay stays null and both branches below are skipped.
                    // The field keeps no error and user's birthday is unchanged.
                    birthDay = dateFormat.parse(birthDayString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
				// The cutoff is now minus 18 years. Someone born 17 years ago has a birthday after
				// the cutoff and is rejected with the empty-birthday message, while someone born
				// 30 years ago passes.
				Calendar calendar = new GregorianCalendar();
				calendar.add(Calendar.YEAR, -18);

				// the user must be at least 18 years old
				if (birthDay != null && calendar.getTime().before(birthDay)) {
					layout.editBirthDay.setError(getString(R.string.data_message_birthday_empty));
					layout.editBirthDay.requestFocus();
					isValid = false;
				}
				else if (birthDay != null) {
					// The birthday and the error reset only happen when the parsed date differs
					// from the stored one. An unchanged date keeps any earlier error shown.
					if (user.getBirthDay() == null || !user.getBirthDay().equals(birthDay)) {
						user.setBirthDay(birthDay);
						layout.editBirthDay.setError(null);
					}
				}
			}
		}

		// Sex
		boolean requireSex = DataBundle.get(customizationBundle, "edit_profile_require_sex", false);
		// Fails only when sex is required and user has none at all. A cleared group stores the
		// empty string, which is not null, and so passes.
		if (layout.sexField.getVisibility() != View.GONE && (requireSex && user.getSex() == null)) {
			layout.textSex.setError("Devi selezionare il tuo sesso");
			isValid = false;
		}

		// National Id Number
		boolean requireNationalIdNumber = DataBundle.get(customizationBundle, CUSTOMIZATION_REQUIRE_NATIONAL_ID_NUMBER, true);
		// Order matters here: an empty value and a local format failure are reported before the
		// remote result. A value that passes locally is still rejected until validateSsn has set
		// isSsnValid to true.
		if (layout.editNationalIdNumber.getVisibility() != View.GONE && (requireNationalIdNumber || !nationalIdNumber.isEmpty())) {
			int checkFiscalCode = DataCheck.checkFiscalCode(nationalIdNumber);
			if (nationalIdNumber.isEmpty()) {
				layout.editNationalIdNumber.setError(getString(R.string.data_message_national_id_number_empty));
				layout.editNationalIdNumber.requestFocus();
				isValid = false;
			} else if (checkFiscalCode == DataCheck.INVALID) {
				layout.editNationalIdNumber.setError(getString(R.string.data_message_national_id_number_validation));
				layout.editNationalIdNumber.requestFocus();
				isValid = false;
			} else if (!isSsnValid) {
				layout.editNationalIdNumber.setError(getString(R.string.data_message_national_id_number_validation));
				layout.editNationalIdNumber.requestFocus();
				isValid = false;
			} else if (isSsnValid) {
				layout.editNationalIdNumber.setError(null);
				layout.editNationalIdNumber.setError(null);
				user.setNationalIdNumber(nationalIdNumber);
			}
		}

		// phonePicker validation
		if (layout.phonePicker.getVisibility() != View.GONE) {
			// Relies on the latest remote phone check. When it is false the save fails here with
			// no message of its own, and the local phone check further down may add one.
			if (isPhoneValid) {
				PhoneNumber phoneNumber = layout.phonePicker.getPhoneNumber();
				user.setPhone(phoneNumber);
			} else {
				isValid = false;
			}
		}

		boolean requireSurname = DataBundle.get(customizationBundle, "edit_profile_require_surname", true);
		// checkName codes map to messages: EMPTY uses the empty message, INVALID_NAME the length
		// message and INVALID the validation message. Any other code leaves isValid unchanged and
		// does not store the surname.
		if (requireSurname || !surname.isEmpty()) {
			int surnameError = DataCheck.checkName(surname);
			if (surnameError != DataCheck.VALID) {
				if (surnameError == DataCheck.EMPTY) {
					layout.editSurname.setError(getString(R.string.data_message_surname_empty));
					layout.editSurname.requestFocus();
					isValid = false;
				}
				else if (surnameError == DataCheck.INVALID_NAME) {
					layout.editSurname.setError(getString(R.string.data_message_surname_length));
					layout.editSurname.requestFocus();
					isValid = false;
				}
				else if (surnameError == DataCheck.INVALID) {
					layout.editSurname.setError(getString(R.string.data_message_surname_validation));
					layout.editSurname.requestFocus();
					isValid = false;
				}
			}
			else {
				user.setSurname(surname);
				layout.editSurname.setError(null);
			}
		}

		boolean requireName = DataBundle.get(customizationBundle, "edit_profile_require_name", true);
		// For the name, TOO_SHORT uses the length message and INVALID_NAME the validation message.
		// Only VALID stores the value.
		if (requireName || !name.isEmpty()) {
			int nameError = DataCheck.checkName(name);
			if (nameError != DataCheck.VALID) {
				if (nameError == DataCheck.EMPTY) {
					layout.editName.setError(getString(R.string.data_message_name_empty));
					layout.editName.requestFocus();
					isValid = false;
				}
				else if (nameError == DataCheck.TOO_SHORT) {
					layout.editName.setError(getString(R.string.data_message_name_length));
					layout.editName.requestFocus();
					isValid = false;
				}
				else if (nameError == DataCheck.INVALID_NAME) {
					layout.editName.setError(getString(R.string.data_message_name_validation));
					layout.editName.requestFocus();
					isValid = false;
				}
			}
			else {
				user.setName(name);
				layout.editName.setError(null);
			}
		}

		// Locally Check password

		if (layout.editPassword.isShown()) {
			// isShown is true only when the field and all its ancestors are visible, so hiding the
			// registration section skips these checks even though the field itself stays VISIBLE.
			int passwordError = DataCheck.checkPasswordSimple(pwd);
			if (passwordError != DataCheck.VALID) {
				if (passwordError == DataCheck.EMPTY) {
					layout.editPassword.setError(getString(R.string.data_message_password_empty));
					layout.editPassword.requestFocus();
					isValid = false;
				} else if (passwordError == DataCheck.TOO_SHORT) {
					layout.editPassword.setError(getString(R.string.data_message_password_too_short));
					layout.editPassword.requestFocus();
					isValid = false;
				} else if (passwordError == DataCheck.TOO_LONG) {
					layout.editPassword.setError(getString(R.string.data_message_password_too_long));
					layout.editPassword.requestFocus();
					isValid = false;
				} else if (passwordError == DataCheck.INVALID) {
					layout.editPassword.setError(getString(R.string.data_message_password_validation));
					layout.editPassword.requestFocus();
					isValid = false;
				} else if (passwordError == DataCheck.MISSING_NUMBER) {
					layout.editPassword.setError(getString(R.string.data_message_password_validation_number_and_char));
					layout.editPassword.requestFocus();
					isValid = false;
				} else if (passwordError == DataCheck.MISSING_LOWERCASE) {
					layout.editPassword.setError(getString(R.string.data_message_password_validation_number_and_char));
					layout.editPassword.requestFocus();
					isValid = false;
				}
			}

			if (layout.editPasswordConfirm.isShown()) {
				// Check password confirmation
				if (pwdConfirm.isEmpty()) {
					layout.editPasswordConfirm.setError(getString(R.string.data_message_password_confirmation_empty));
					layout.editPasswordConfirm.requestFocus();
					isValid = false;
				}
				else if (!pwdConfirm.equals(pwd)) {
					layout.editPasswordConfirm.setError(getString(R.string.data_message_password_confirmation));
					layout.editPasswordConfirm.requestFocus();
					isValid = false;
				}
			}

			// The password is kept on extendedUser even if it failed validation. It only leaves
			// the activity when isValid stays true.
			extendedUser.setPwd(pwd);
		}
		if (layout.editEmail.isShown()) {
			// After the local checks, the remote result decides. A locally valid email still fails
			// while the last matching remote check reported it as taken or has not succeeded.
			int mailError = DataCheck.checkMail(email);
			if (mailError == DataCheck.EMPTY) {
				layout.editEmail.setError(getString(R.string.data_message_email_empty));
				layout.editEmail.requestFocus();
				isValid = false;
			}
			else if (mailError == DataCheck.INVALID) {
				layout.editEmail.setError(getString(R.string.data_message_email_validation));
				layout.editEmail.requestFocus();
				isValid = false;
			}
			else if (!userIdAndEmailAreValid) {
				isValid = false;
			}
			// The account id is set to the email whenever the email field is shown, and register()
			// sends both.
			extendedUser.setId(email); // the email is used as user id
			extendedUser.setEmail(email);
		}

		// Local format check of the picked number, separate from the remote check above. A null
		// PhoneNumber is treated as empty.
		if (layout.phonePicker.getVisibility() == View.VISIBLE) {

			PhoneNumber phoneNumber = layout.phonePicker.getPhoneNumber();

			if (phoneNumber != null) {
				int phoneNumberError = DataCheck.checkPhoneNumber(phoneNumber.getNumber());
				if (phoneNumberError != DataCheck.VALID) {
					if (phoneNumberError == DataCheck.EMPTY) {
						layout.phonePicker.setError(getString(R.string.data_message_phone_empty));
						layout.phonePicker.requestFocus();
						isValid = false;
					} else if (phoneNumberError == DataCheck.NOT_A_NUMBER) {
						layout.phonePicker.setError(getString(R.string.data_message_phone_wrong));
						layout.phonePicker.requestFocus();
						isValid = false;
					} else if (phoneNumberError == DataCheck.PHONE_TOO_SHORT) {
						layout.phonePicker.setError(getString(R.string.data_message_phone_short));
						layout.phonePicker.requestFocus();
						isValid = false;
					} else if (phoneNumberError == DataCheck.PHONE_TOO_LONG) {
						layout.phonePicker.setError(getString(R.string.data_message_phone_long));
						layout.phonePicker.requestFocus();
						isValid = false;
					}
				}
				else {
					layout.phonePicker.setError(null);
				}
			}
			else {
				layout.phonePicker.setError(getString(R.string.data_message_phone_empty));
				layout.phonePicker.requestFocus();
				isValid = false;
			}
		}

		// Terms and Privacy Acceptance
		if (layout.privacyForm.getVisibility() == View.VISIBLE) {
			// Consents are updated only when the privacy section is visible. Otherwise
			// extendedUser keeps the flags loaded with the user.
			extendedUser.setUserDataServiceAuth(termsAndCondition[0]);
			extendedUser.setUserDataCommercialAuth(termsAndCondition[1]);
			extendedUser.setUserDataBehaviorAuth(termsAndCondition[2]);
			extendedUser.setUserDataTransferAuth(termsAndCondition[3]);
		}

		// Validation ends here and the save continues in saveValidatedUser.
		if (isValid) {
			saveValidatedUser();
		}
	}

	/**
	 * Sends the ID for remote validation. The callback updates the error and isSsnValid. The
	 * returned value is read right after execute is called, so it reflects this check only if
	 * execute delivers the result before returning, and the watcher ignores it anyway.
	 */
	private boolean validateSsn(String codFisc) {

		ValidateSsn validateSsn = new ValidateSsn(codFisc);
		validateSsn.execute(EditProfileActivity.this, new Callback<ResponseValidateSsn>() {
			@Override
			public void success(ResponseValidateSsn result) {

				if (result.isValid()) {

					layout.editNationalIdNumber.setError(null);
					layout.editNationalIdNumber.setError(null);

					isSsnValid = true;

				} else {
					layout.editNationalIdNumber.setError(getString(R.string.data_message_national_id_number_validation));
					layout.editNationalIdNumber.requestFocus();

					isSsnValid = false;
				}

			}

			@Override
			public void failure(ErrorCode errorCode, String message) {

				// Any service failure counts as invalid but leaves the field's current error as it
				// is.
				isSsnValid = false;

			}
		});

		return isSsnValid;
	}

	private void phoneValidation(PhoneNumber phoneNumber) {

		// The request carries only the phone. The first two strings are empty, while
		// emailValidation passes the email in both positions.
		UserPreRegistrationJson user = new UserPreRegistrationJson("", "", phoneNumber);

		// -1 is the default passed in, and it selects the constructor without the external check
		// argument. Any other integer is forwarded as that argument.
		Integer externalCheck = customizationBundle.getInteger(VALIDATE_MAIL_AND_MOBILE_WITH_EXTERNAL_CHECK, -1);

		ValidatePreRegistration request;
		if (externalCheck == -1) {
			request = new ValidatePreRegistration(user, locale, walletName);
		}
		else {
			request = new ValidatePreRegistration(user, locale, walletName, externalCheck);
		}

		// The hook sees the request before it is wrapped, so changes made by an override are what
		// gets sent.
		onValidatePreRegistration(request);

		final ValidatePreRegistrationApiCall apiCall = new ValidatePreRegistrationApiCall(request);

		// Replies are not compared with the picker's current number, so a late reply to an older
		// number can overwrite isPhoneValid.
		Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ApiResponse>() {
			@Override
			public void success(ApiResponse result) {

				layout.phonePicker.setError(null);
				isPhoneValid = true;
			}

			@Override
			public void failure(ErrorCode errorCode, String message) {

				isPhoneValid = false;

				// Only these three codes set a message. Other failures mark the phone invalid and
				// keep the current error.
				switch (errorCode) {
					case USER_CELLPHONE_NOT_PRESENT:
						layout.phonePicker.setError(getString(R.string.data_message_phone_empty));
						break;
					case USER_CELLPHONE_ALREADY_EXISTS:
						layout.phonePicker.setError(getString(R.string.data_message_phone_already_in_use));
						break;
					case USER_CELLPHONE_INVALID:
						layout.phonePicker.setError(getString(R.string.data_message_phone_validation));
						break;
				}
			}
		});
	}

	private void emailValidation(final String email) {

		// The email fills both leading fields of the pre-registration data, and an empty phone is
		// attached. save() likewise uses the email as the user id.
		UserPreRegistrationJson user = new UserPreRegistrationJson(email, email, new PhoneNumber("", ""));

		Integer externalCheck = customizationBundle.getInteger(VALIDATE_MAIL_AND_MOBILE_WITH_EXTERNAL_CHECK, -1);

		ValidatePreRegistration request;
		if (externalCheck == -1) {
			request = new ValidatePreRegistration(user, locale, walletName);
		}
		else {
			request = new ValidatePreRegistration(user, locale, walletName, externalCheck);
		}

		onValidatePreRegistration(request);

		final ValidatePreRegistrationApiCall apiCall = new ValidatePreRegistrationApiCall(request);

		Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ApiResponse>() {
			@Override
			public void success(ApiResponse result) {

				// Ignores replies for an email that is no longer in the field. For example, typing
				// "a" and then "ab" sends two requests, and if the "a" reply arrives last it is
				// dropped instead of overwriting the "ab" result.
				if (!email.equals(layout.editEmail.getText().toString())) {
					return;
				}
				layout.editEmail.setError(null);
				userIdAndEmailAreValid = true;

			}

			@Override
			public void failure(ErrorCode errorCode, String message) {

				if (!email.equals(layout.editEmail.getText().toString())) {
					return;
				}
				userIdAndEmailAreValid = false;

				// Only these two conflicts set a message. Any other failure marks the email
				// invalid and keeps the current error.
				switch (errorCode) {
					case USER_EMAIL_ALREADY_EXISTS:
						layout.editEmail.setError(getString(R.string.data_message_email_already_in_use));
						break;
					case USERID_ALREADY_IN_USE:
						layout.editEmail.setError(getString(R.string.data_message_userid_already_in_use));
						break;
				}
			}
		});
	}

	/**
	 * Inner class, so findViewById inside bind() resolves against the enclosing activity's content
	 * view. Fields stay null until bind() runs.
	 */
	public class EditProfileLayout implements LayoutBinding {
		public TextView addressLabel;
		public TextView birthDayLabel;
		public TextView capLabel;
		public TextView cityLabel;
		public TextView cityOfBirthLabel;
		public TextView countryLabel;
		public TextView countryOfBirthLabel;
		public TextView houseNumberLabel;
		public TextView nameLabel;
		public TextView nationalIdNumberLabel;
		public TextView phonePickerLabel;
		public TextView provinceLabel;
		public TextView surnameLabel;
		public View addressSeparator;
		public View birthDaySeparator;
		public View capSeparator;
		public View citySeparator;
		public View cityOfBirthSeparator;
		public View countrySeparator;
		public View houseNumberSeparator;
		public View nameSeparator;
		public View nationalIdNumberSeparator;
		public View phoneSeparator;
		public View provinceSeparator;
		public View surnameSeparator;
		public CheckBox checkboxTermsA;
		public CheckBox checkboxTermsB;
		public CheckBox checkboxTermsC;
		public CheckBox checkboxTermsD;
		public RadioButton radioSexMale;
		public RadioButton radioSexFemale;
		public Button buttonSave;
		public TextView textSpouseBirthDay;
		public TextView textSonsBirthDay;
		public LinearLayout fieldTermsA;
		public LinearLayout fieldTermsB;
		public LinearLayout fieldTermsC;
		public LinearLayout fieldTermsD;
		public EditText editName;
		public EditText editSurname;
		public PhonePickerView phonePicker;
		public EditText editEmail;
		public EditText editPassword;
		public EditText editPasswordConfirm;
		public EditText editAddress;
		public EditText editHouseNumber;
		public EditText editCap;
		public EditText editCity;
		public EditText editProvince;
		public EditText editBirthDay;
		public EditText editNationalIdNumber;
		public EditText editCityOfBirth;
		public EditText editS1BirthDay;
		public EditText editS2BirthDay;
		public EditText editS3BirthDay;
		public EditText editS4BirthDay;
		public Button buttonPrivacy;
		public RadioGroup radioGroupSex;
		public RadioGroup radioS1GroupSex;
		public RadioGroup radioS2GroupSex;
		public RadioGroup radioS3GroupSex;
		public RadioGroup radioS4GroupSex;
		public CountrySpinner editCountryOfBirth;
		public EditText editSpouseBirthDay;
		public RadioButton radioSpouseSexMale;
		public RadioButton radioSpouseSexFemale;
		public RadioGroup radioGroupSpouseSex;
		public RadioButton radioS1SexMale;
		public RadioButton radioS1SexFemale;
		public RadioButton radioS2SexMale;
		public RadioButton radioS2SexFemale;
		public RadioButton radioS3SexMale;
		public RadioButton radioS3SexFemale;
		public RadioButton radioS4SexMale;
		public RadioButton radioS4SexFemale;
		public TextView txtPrivacy;
		public CountrySpinner spinnerCountry;
		public LinearLayout layoutEditPassword;
		public LinearLayout layoutConfirmPassword;
		public ProvinceSpinner spinnerProvince;
		public LinearLayout spinnerProvinceLayout;
		public LinearLayout layoutEmail;
		public LinearLayout layoutPassword;
		public LinearLayout registrationForm;
		public LinearLayout privacyForm;
		public LinearLayout familyForm;
		public TextView textSex;
		public LinearLayout sexField;
		public View sexSeparator;

		/**
		 * Must run after setContentView. A field whose id is missing from the inflated layout
		 * stays null and fails on its first use in the activity.
		 */
		@Override
		public void bind() {
			addressLabel = findViewById(R.id.address_label);
			addressSeparator = findViewById(R.id.address_separator);
			birthDayLabel = findViewById(R.id.birth_day_label);
			birthDaySeparator = findViewById(R.id.birth_day_separator);
			buttonPrivacy = findViewById(R.id.button_privacy);
			buttonSave = findViewById(R.id.button_save);
			capLabel = findViewById(R.id.cap_label);
			capSeparator = findViewById(R.id.cap_separator);
			checkboxTermsA = findViewById(R.id.checkbox_terms_a);
			checkboxTermsB = findViewById(R.id.checkbox_terms_b);
			checkboxTermsC = findViewById(R.id.checkbox_terms_c);
			checkboxTermsD = findViewById(R.id.checkbox_terms_d);
			cityLabel = findViewById(R.id.city_label);
			cityOfBirthLabel = findViewById(R.id.city_of_birth_label);
			cityOfBirthSeparator = findViewById(R.id.city_of_birth_separator);
			citySeparator = findViewById(R.id.city_separator);
			countryLabel = findViewById(R.id.country_label);
			countryOfBirthLabel = findViewById(R.id.country_of_birth_label);
			countrySeparator = findViewById(R.id.country_separator);
			editAddress = findViewById(R.id.edit_address);
			editBirthDay = findViewById(R.id.edit_birth_day);
			editCap = findViewById(R.id.edit_cap);
			editCity = findViewById(R.id.edit_city);
			editCityOfBirth = findViewById(R.id.edit_city_of_birth);
			editCountryOfBirth = findViewById(R.id.edit_country_of_birth);
			editEmail = findViewById(R.id.edit_email);
			editHouseNumber = findViewById(R.id.edit_house_number);
			editName = findViewById(R.id.edit_name);
			editNationalIdNumber = findViewById(R.id.edit_national_id_number);
			editPassword = findViewById(R.id.edit_password);
			editPasswordConfirm = findViewById(R.id.edit_password_confirm);
			editProvince = findViewById(R.id.edit_province);
			editS1BirthDay = findViewById(R.id.edit_s1_birth_day);
			editS2BirthDay = findViewById(R.id.edit_s2_birth_day);
			editS3BirthDay = findViewById(R.id.edit_s3_birth_day);
			editS4BirthDay = findViewById(R.id.edit_s4_birth_day);
			editSpouseBirthDay = findViewById(R.id.edit_spouse_birth_day);
			editSurname = findViewById(R.id.edit_surname);
			familyForm = findViewById(R.id.family_form);
			fieldTermsA = findViewById(R.id.field_terms_a);
			fieldTermsB = findViewById(R.id.field_terms_b);
			fieldTermsC = findViewById(R.id.field_terms_c);
			fieldTermsD = findViewById(R.id.field_terms_d);
			houseNumberLabel = findViewById(R.id.house_number_label);
			houseNumberSeparator = findViewById(R.id.house_number_separator);
			layoutConfirmPassword = findViewById(R.id.layout_confirm_password);
			layoutEditPassword = findViewById(R.id.layout_edit_password);
			layoutEmail = findViewById(R.id.layout_email);
			layoutPassword = findViewById(R.id.layout_password);
			nameLabel = findViewById(R.id.name_label);
			nameSeparator = findViewById(R.id.name_separator);
			nationalIdNumberLabel = findViewById(R.id.national_id_number_label);
			nationalIdNumberSeparator = findViewById(R.id.national_id_number_separator);
			phonePicker = findViewById(R.id.phone_picker);
			phonePickerLabel = findViewById(R.id.phone_picker_label);
			phoneSeparator = findViewById(R.id.phone_separator);
			privacyForm = findViewById(R.id.privacy_form);
			provinceLabel = findViewById(R.id.province_label);
			provinceSeparator = findViewById(R.id.province_separator);
			radioGroupSex = findViewById(R.id.radio_group_sex);
			radioGroupSpouseSex = findViewById(R.id.radio_group_spouse_sex);
			radioS1GroupSex = findViewById(R.id.radio_s1_group_sex);
			radioS1SexFemale = findViewById(R.id.radio_s1_sex_female);
			radioS1SexMale = findViewById(R.id.radio_s1_sex_male);
			radioS2GroupSex = findViewById(R.id.radio_s2_group_sex);
			radioS2SexFemale = findViewById(R.id.radio_s2_sex_female);
			radioS2SexMale = findViewById(R.id.radio_s2_sex_male);
			radioS3GroupSex = findViewById(R.id.radio_s3_group_sex);
			radioS3SexFemale = findViewById(R.id.radio_s3_sex_female);
			radioS3SexMale = findViewById(R.id.radio_s3_sex_male);
			radioS4GroupSex = findViewById(R.id.radio_s4_group_sex);
			radioS4SexFemale = findViewById(R.id.radio_s4_sex_female);
			radioS4SexMale = findViewById(R.id.radio_s4_sex_male);
			radioSexFemale = findViewById(R.id.radio_sex_female);
			radioSexMale = findViewById(R.id.radio_sex_male);
			radioSpouseSexFemale = findViewById(R.id.radio_spouse_sex_female);
			radioSpouseSexMale = findViewById(R.id.radio_spouse_sex_male);
			registrationForm = findViewById(R.id.registration_form);
			sexField = findViewById(R.id.sex_field);
			sexSeparator = findViewById(R.id.sex_separator);
			spinnerCountry = findViewById(R.id.spinner_country);
			spinnerProvince = findViewById(R.id.spinner_province);
			spinnerProvinceLayout = findViewById(R.id.spinner_province_layout);
			surnameLabel = findViewById(R.id.surname_label);
			surnameSeparator = findViewById(R.id.surname_separator);
			textSex = findViewById(R.id.text_sex);
			textSonsBirthDay = findViewById(R.id.text_sons_birth_day);
			textSpouseBirthDay = findViewById(R.id.text_spouse_birth_day);
			txtPrivacy = findViewById(R.id.txtPrivacy);
		}
	}

	/**
	 * Continuation passed to onPreRegistration and onPreUpdateUser. Calling proceed() resumes the
	 * save, and not calling it ends the save there with nothing sent.
	 */
	protected interface ProceedCallback {
		void proceed();
	}
}
