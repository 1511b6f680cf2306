/*
 * Runs a card-entry form in which the card number and CVV are typed on a secure on-screen keypad
 * while holder and alias use the system keyboard, and each field is passed to the logic object for
 * checking when focus leaves it. The number is kept as a Pin read back from the keypad. panMode
 * marks that the keypad is editing the number, so onKey and hidePanKeyboard know when to copy the
 * code into pan. Once six positions are typed, a card-type lookup runs and its image is loaded
 * into the thumbnail. The expiry date comes from a picker dialog, and the logic reports problems
 * back through the on...Error methods.
 */
package com.dravitro.wallet.gui.layouts;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetCcTypeInfo;
import com.dravitro.wallet.api.messages.responses.ResponseCcTypeInfo;
import com.dravitro.wallet.api.v02.GetCCTypeInfoApiCall;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.interfaces.ExpireDateDialogListener;
import com.dravitro.wallet.gui.iviews.InsertCreditCardViewInterface;
import com.dravitro.wallet.gui.logic.InsertCreditCardLogicInterface;
import com.dravitro.wallet.gui.utils.DialogUtils;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;
import com.dravitro.wallet.interfaces.Callback;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class InsertCreditCardLayoutComponent extends LayoutComponent implements AbstractKeypadView.OnKeyListener, InsertCreditCardViewInterface {

	/**
	 * Mask string handed to the keypad for both the card number and the CVV; see showPanKeypad.
	 */
	private static final String PAN_MASK = "       ●●●●●●●      ";

	/**
	 * True while the keypad edits the card number. It is set only by the number field's touch
	 * handler and cleared by hidePanKeyboard, so CVV keystrokes never overwrite pan.
	 */
	protected boolean panMode;

	/**
	 * Last code read from the keypad; null until the keypad has first been read in number mode.
	 */
	protected Pin pan;

	protected InsertCreditCardLogicInterface logic;

	protected SecureKeypadView skvKeyPad;
	protected AlertDialog expireDateDialog;
	protected String clearSequence;

	protected TextView tvHeader;
	protected TextView tvCardNumber;
	protected TextView tvCardHolder;
	protected TextView tvCardExpireDate;
	protected TextView tvCardExpireDateField;
	protected TextView tvCvv;
	protected TextView tvAlias;
	protected TextView tvDataAlias;

	protected EditText etCardNumber;
	protected EditText etCardHolder;
	protected EditText etCvv;
	protected EditText etAlias;

	protected ImageView ivCreditCardThumbnail;
	protected ImageView ivInfo;

	protected Button bNext;

	protected Spinner spDataAlias;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_insert_credit_card;
	}

	@Override
	public void setLogicInterface(LogicInterface logicInterface) {
		this.logic = (InsertCreditCardLogicInterface) logicInterface;
	}

	@Override
	public void bindViews() {
		tvHeader = (TextView) bind(R.id.tv_header);
		tvCardNumber = (TextView) bind(R.id.tv_card_number);
		tvCardHolder = (TextView) bind(R.id.tv_card_holder);
		tvCardExpireDate = (TextView) bind(R.id.tv_card_expire_date);
		tvCardExpireDateField = (TextView) bind(R.id.tv_card_expire_date_field);
		tvCvv = (TextView) bind(R.id.tv_cvv);
		tvAlias = (TextView) bind(R.id.tv_alias);
		etCardNumber = (EditText) bind(R.id.et_card_number);
		etCardHolder = (EditText) bind(R.id.et_card_holder);
		etCvv = (EditText) bind(R.id.et_cvv);
		etAlias = (EditText) bind(R.id.et_alias);
		ivCreditCardThumbnail = (ImageView) bind(R.id.iv_credit_card_thumbnail);
		ivInfo = (ImageView) bind(R.id.iv_info);
		bNext = (Button) bind(R.id.b_next);

		tvDataAlias = (TextView) bind(R.id.tv_data_alias);
		spDataAlias = (Spinner) bind(R.id.sp_data_alias);

		skvKeyPad = (SecureKeypadView) bind(R.id.skv_key_pad);

	}

	@Override
	public void setupViews(DataBundle extras) {

		bNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Sparkling18.coreManager.analyticsCore.getAnalytics()
						.sendAction("VerifyCard", "SPKCardInsert", "Tapped on the \"next\" button to verify the credit card");
				logic.proceed();
			}
		});

		// Returning true consumes the touch, so the EditText never opens its own keyboard. Focus
		// is requested by hand, and the system keyboard is hidden in case another field left it
		// open.
		etCardNumber.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				panMode = true;
				showPanKeypad(etCardNumber);
				etCardNumber.requestFocus();
				hideIME();
				return true;
			}
		});

		// Returning false lets the touch reach the EditText, so the system keyboard opens as
		// usual.
		etCardHolder.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				hidePanKeyboard();
				return false;
			}
		});

		tvCardExpireDateField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePanKeyboard();
				showPickerDialog();
			}
		});

		// Limits the CVV to four characters, the same length passed to showPanKeypad below.
		etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});

		// Every callback returns false, so no text-selection action mode is created on the CVV
		// field.
		etCvv.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
			public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) { return false; }
			public void onDestroyActionMode(ActionMode actionMode) {}
			public boolean onCreateActionMode(ActionMode actionMode, Menu menu) { return false; }
			public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) { return false; }
		});

		etCvv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				hidePanKeyboard();
				showPanKeypad(etCvv, 4);
				etCvv.requestFocus();
				etCvv.setSelection(etCvv.getText().length());
				hideIME();
				return true;
			}
		});

		etAlias.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				hidePanKeyboard();
				return false;
			}
		});

		// Keypad visibility follows the number field's focus; when another field takes focus, the
		// keypad hides.
		etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					skvKeyPad.show();
					skvKeyPad.requestFocus();
				} else {
					skvKeyPad.hide();
				}
			}
		});

		// Gaining focus here triggers a check of the number read so far, and losing it checks the
		// holder.
		etCardHolder.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					logic.checkNumber(getPan());
					showIME(etCardHolder);
				} else {
					logic.checkHolder(getHolder());
				}
			}
		});

		tvCardExpireDateField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {}
		});

		// Same steps as the touch handler, for focus that arrives without a touch, for example
		// through onDone. Losing focus checks the CVV and hides the keypad.
		etCvv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					hidePanKeyboard();
					showPanKeypad(etCvv, 4);
					etCvv.setSelection(etCvv.getText().length());
					hideIME();
				} else {
					logic.checkCvv(getCvv());
					skvKeyPad.hide();
				}
			}
		});

		etAlias.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					showIME(etAlias);
				} else {
					logic.checkAlias(getAlias());
				}
			}
		});

		skvKeyPad.setKeyListener(this);
		skvKeyPad.setKeypadActionListener(new OnKeypadActionAdapter());

		// The customization flag "credit_card_alias_picker" (default false) swaps the free-text
		// alias field for the spinner that checkPickerAlias reads. The null checks cover layouts
		// that lack these views.
		if (Sparkling18.get().getCustomizationBundle().getBoolean("credit_card_alias_picker", false)
				&& tvDataAlias != null && spDataAlias != null){
			tvDataAlias.setVisibility(View.VISIBLE);
			spDataAlias.setVisibility(View.VISIBLE);
			etAlias.setVisibility(View.GONE);
		}

	}

	@Override
	public void clearCardNumberFocus() {
		if (etCardNumber.isFocused()) {
			etCardNumber.clearFocus();
		}
	}

	@Override
	public void onKey(AbstractKeypadView keyPadView, int keyCode) {
		// Keystrokes are ignored unless the keypad is editing the number; each key re-reads the
		// whole code from the keypad.
		if (panMode) {
			pan = skvKeyPad.getCode();

			// The lookup fires only when exactly six positions are present. Typing the sixth digit
			// triggers it, the seventh does not, and deleting back to six triggers it again.
			if(pan.getPositions().length == 6) {
				GetCcTypeInfo getCcTypeInfo = new GetCcTypeInfo(pan.getPositions(), pan.getStripe());
				GetCCTypeInfoApiCall getCCTypeInfoApiCall = new GetCCTypeInfoApiCall(getCcTypeInfo);
				Sparkling18.coreManager.apiExecutor.execute(getCCTypeInfoApiCall, new Callback<ResponseCcTypeInfo>() {
					@Override
					public void success(ResponseCcTypeInfo result) {
						// The thumbnail becomes visible whether the image load succeeds or fails.
						Picasso.get().load(result.getPartialCreditCard().getImageUrl()).into(ivCreditCardThumbnail, new com.squareup.picasso.Callback() {
							@Override
							public void onSuccess() {
								ivCreditCardThumbnail.setVisibility(View.VISIBLE);
							}

							@Override
							public void onError(Exception e) {
								ivCreditCardThumbnail.setVisibility(View.VISIBLE);
							}
						});
					}

					@Override
					public void failure(ErrorCode errorCode, String description) {
						// A failed lookup shows its description as a short toast; the typed number
						// is kept.
						Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}

	@Override
	public void hidePanKeyboard() {
		// Copies the code into pan before leaving number mode, so the last keystrokes are kept.
		// The keypad is hidden in every case.
		if (panMode) {
			pan = skvKeyPad.getCode();
			panMode = false;
		}
		skvKeyPad.hide();
	}

	@Override
	public boolean onBack() {
		// While the keypad is open, back only closes it and consumes the event; the next back
		// reaches the superclass.
		if (skvKeyPad.isVisible()) {
			hidePanKeyboard();
			return true;
		}
		return super.onBack();
	}

	@Override
	public void fillData(String holder, String expireDate, String cvv, String alias) {
		// TextUtils.isEmpty is true for null or empty values, which leave the existing field
		// content as it is.
		if (!TextUtils.isEmpty(holder)) {
			etCardHolder.setText(holder);
		}

		if (!TextUtils.isEmpty(expireDate)) {
			tvCardExpireDateField.setText(expireDate);
		}

		if (!TextUtils.isEmpty(cvv)) {
			etCvv.setText(cvv);
		}

		if (!TextUtils.isEmpty(alias)) {
			etAlias.setText(alias);
		}

	}

	@Override
	public void onCardNumberError(String error) {
	}

	@Override
	public void onCardHolderError(String error) {
		etCardHolder.setError(error);
	}

	@Override
	public void onExpireDateError(String error) {
		if (!TextUtils.isEmpty(error)) {
			Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCvvError(String error) {
		etCvv.setError(error);
	}

	@Override
	public void onAliasError(String error) {
		etAlias.setError(error);
	}

	@Override
	public boolean checkPickerAlias(boolean isVerificationRequired){
		// Returns true only when verification is required, the spinner exists, and the selected
		// item is non-blank, has an item id other than 0 and passes DataCheck.isPlainText. If
		// verification was requested and any of these fails, focus moves to the spinner and false
		// is returned.
		boolean valid = false;
		if (isVerificationRequired && spDataAlias != null){
			String alias = spDataAlias.getSelectedItem().toString().trim();
			if (!alias.isEmpty() && spDataAlias.getSelectedItemId() != 0) {
				if (DataCheck.isPlainText(alias)) {
					valid = true;
				} else {
					spDataAlias.requestFocus();
				}
			}else{
				spDataAlias.requestFocus();
			}
		}
		return valid;
	}

	@Override
	public String getHolder() {
		return etCardHolder.getText().toString().trim();
	}

	@Override
	public String getCvv() {
		return etCvv.getText().toString().trim();
	}

	@Override
	public String getAlias () {
		return etAlias.getText().toString().trim();
	}

	@Override
	public Pin getPan() {
		return pan;
	}

	protected void showPanKeypad(TextView textView) {
		showPanKeypad(textView, 0);
	}

	protected void showPanKeypad(TextView textView, int panLength) {
		// A length of 0 means the configured maximum, "pan_maximum_length" from the customization
		// bundle with default 20. The CVV passes 4 explicitly.
		if (panLength == 0) {
			panLength = Sparkling18.get().getCustomizationBundle().getInteger("pan_maximum_length", 20);
		}
		skvKeyPad.show(textView, PAN_MASK, 0, panLength);
	}

	protected void hideIME() {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the root view's window token, so the keyboard hides no matter which field holds
		// focus.
		inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
	}

	protected void showIME(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	protected void showPickerDialog(){
		// A new dialog is built on each tap and stored in expireDateDialog so the listener can
		// dismiss it.
		expireDateDialog = DialogUtils.createExpireDatePickerDialog(context, LayoutInflater.from(context) , new ExpireDateDialogListener() {
			@Override
			public void dispatchExpireDateDialog(int month, int year) {
				// The holder is checked on each picker result before the date itself is looked at.
				logic.checkHolder(getHolder());
				// If either part is -1, the dialog stays open and an error toast appears. If
				// either part is 0, the dialog closes and logic.checkDate decides. Otherwise the
				// date is stored both as numbers and as text, for example month 3 and year 27 give
				// "3/27" with no zero padding.
				if (month == -1 || year == -1) {
					onExpireDateError("Data di scadenza passata");
				} else {
					expireDateDialog.dismiss();

					if (month == 0 || year == 0 ) {
						logic.checkDate();
					} else {
						logic.setExpireDate(month, year);
						String displayExpDate = String.format(Locale.getDefault(), "%d/%d", month, year);
						logic.setExpireDate(displayExpDate);
						tvCardExpireDateField.setText(displayExpDate);
						// Passing null makes onExpireDateError skip its toast, because isEmpty is
						// true for null.
						onExpireDateError(null);//reset error
					}
				}
			}
		});
	}

	/**
	 * Handles keypad actions: done moves focus onward and closes the keypad, and back on an empty
	 * keypad also closes it.
	 */
	public class OnKeypadActionAdapter implements AbstractKeypadView.OnKeypadActionListener {

		@Override
		public void onDone(AbstractKeypadView keyPadView, Object value) {
			if (keyPadView != null && keyPadView.getTextView() != null) {
				// Focus moves to the view set as next-focus-down of the edited field. It is looked
				// up by id through bind, and a null result is skipped.
				int focusDownId = keyPadView.getTextView().getNextFocusDownId();
				View nextFocusView = bind(focusDownId);
				if (nextFocusView != null) {
					nextFocusView.requestFocus();
				}
			}
			hidePanKeyboard();
		}

		@Override
		public void onEmptyBack(AbstractKeypadView keyPadView) {
			hidePanKeyboard();
		}

		@Override
		public void onValidationError(AbstractKeypadView keyPadView, int mask, int length, int min) {}
	}

}
