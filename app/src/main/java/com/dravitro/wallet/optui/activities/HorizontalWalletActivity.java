/*
 * Shows the wallet's instruments in a horizontal list fragment, with a numeric keyboard below it
 * that starts hidden, and buttons to add a card and, when enabled, a billing address. onCreate
 * picks the fragment variant by contactless payment mode. It asks the fragment to move to an
 * instrument passed in the launching intent or, in contactless mode, to the default one, and then
 * adds it to the layout. While the keyboard is visible the fragment is in compact mode. Back, or
 * an empty back key on the keyboard, hides the keyboard and leaves compact mode.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.activities.base.AbstractWalletActivity;
import com.dravitro.wallet.gui.fragments.base.AbstractWalletFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.HorizontalWalletFragment;
import com.dravitro.wallet.gui.interfaces.ContactlessPaymentWallet;
import com.dravitro.wallet.gui.views.NumericKeyboardView;
import com.dravitro.wallet.optui.R;

public class HorizontalWalletActivity extends AbstractWalletActivity implements ContactlessPaymentWallet {

	private NumericKeyboardView keyboard;
	private FloatingActionsMenu floatingActionsMenu;
	private View addCreditCardButton;
	private View addressButton;
	private View masterpassFooter;
	private ImageView masterpassImage;
	private Instrument selectedInstrument;
	private AbstractWalletFragment instrumentListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_horizontal_wallet);
		keyboard = (NumericKeyboardView) findViewById(R.id.keyboard);
		floatingActionsMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
		addCreditCardButton = findViewById(R.id.add_credit_card_button);
		addressButton = findViewById(R.id.address_button);
		masterpassFooter = findViewById(R.id.masterpass_footer);
		masterpassImage = (ImageView) findViewById(R.id.masterpass_image);

		// The keyboard starts hidden. Pressing its back key with no text entered drops the current
		// selection.
		if (keyboard != null) {
			keyboard.setVisibility(View.GONE);
			keyboard
					.setOnNumericKeyboardActionListener(new NumericKeyboardView.OnNumericKeyboardActionListener() {
						@Override
						public void onDone(NumericKeyboardView view, String enteredText) {
						}

						@Override
						public void onEmptyBack(NumericKeyboardView view) {
							unselectInstrument();
						}
					});
		}

		if (isInContactlessPaymentMode()) {
			instrumentListFragment = HorizontalWalletFragment.newInstance(1, 1, this);
		} else {
			instrumentListFragment = HorizontalWalletFragment.newInstance(1, this);
		}
		// An instrument passed in the intent takes priority. Only when none arrives does
		// contactless mode fall back to the default instrument; outside contactless mode no
		// instrument is requested. Both requests are made before the transaction below adds the
		// fragment.
		Instrument selectedInstrument = (Instrument) getIntent().getSerializableExtra("com.dravitro.screens.extra.SELECTED_INSTRUMENT");
		if (selectedInstrument != null) {
			//we get an instrument from outside, so select it in the fragment
			instrumentListFragment.gotoInstrument(selectedInstrument, new OnStartupGotoInstrumentAdapter() {

				// Only a successful move leads to selection; a failed move leaves the list as it
				// is.
				@Override
				public void onComplete(Instrument instrument, boolean succeeded) {
					if (succeeded) {
						attemptSelectInstrument(instrument);
					}
				}
			});
		} else {
			if (isInContactlessPaymentMode()) {
				instrumentListFragment.gotoDefaultInstrument(new OnStartupGotoInstrumentAdapter() {

					@Override
					public void onComplete(Instrument instrument, boolean succeeded) {
					}
				});
			}
		}
		getSupportFragmentManager().beginTransaction()
				.add(R.id.list_fragment, instrumentListFragment).commit();

		if (addCreditCardButton != null) {
			addCreditCardButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addCreditCard();
				}
			});
		}

		if (addressButton != null) {
			// The listener is attached only when the flag makes the button visible, so a hidden
			// button never gets one.
			addressButton.setVisibility(showBillingAddressButton ? View.VISIBLE : View.GONE);
			if (addressButton.getVisibility() == View.VISIBLE) {
				addressButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddress();
					}
				});
			}
		}

		if (masterpassFooter != null) {
			// The footer is shown only when the flag is set. Its image and background come from
			// the brand style only when the image view also exists.
			masterpassFooter.setVisibility(isMasterpass ? View.VISIBLE : View.GONE);
			if (masterpassImage != null && isMasterpass) {
				masterpassImage.setImageResource(masterpassBrandStyle.resId);
				masterpassFooter.setBackgroundColor(masterpassBrandStyle.backgroundColor);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the keyboard is up, Back closes it instead of leaving: the keyboard hides, the
		// list leaves compact mode and the entered text is cleared. Otherwise the default Back
		// handling runs.
		if (keyboard != null && keyboard.getVisibility() == View.VISIBLE) {
			keyboard.hide();
			instrumentListFragment.setCompactMode(false);
			keyboard.clear();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void payContactless(CreditCard creditCard) {
		attemptSelectInstrument(creditCard);
	}

	/**
	 * Anything that is not a CreditCard clears the selection, including null, because instanceof
	 * is false for null.
	 */
	private void attemptSelectInstrument(Instrument instrument) {
		if (instrument instanceof CreditCard){
			CreditCard card = (CreditCard) instrument;
		} else {
			unselectInstrument();
		}
	}

	/**
	 * Uses the keyboard and fragment without null checks, so onCreate must have set both first.
	 */
	private void unselectInstrument() {
		selectedInstrument = null;
		keyboard.hide();
		instrumentListFragment.setCompactMode(false);
	}

	private void selectInstrument(Instrument instrument) {
		selectedInstrument = instrument;
		if (keyboard.getVisibility() != View.VISIBLE) {
			instrumentListFragment.setCompactMode(true);
			keyboard.show(this);
		}
	}

	/**
	 * Folds the fragment's separate success and failure callbacks into one onComplete with a flag,
	 * so the startup code handles both outcomes in one place.
	 */
	private abstract class OnStartupGotoInstrumentAdapter implements AbstractWalletFragment.OnGotoInstrumentListener {
		@Override
		public void onSuccess(Instrument instrument) {
			onComplete(instrument, true);
		}

		@Override
		public void onFailed(Instrument instrument) {
			onComplete(instrument, false);
		}

		public abstract void onComplete(Instrument instrument, boolean succeeded);
	}
}
