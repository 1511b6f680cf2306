package com.dravitro.wallet.gui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.activities.InsertCreditCardActivity;
import com.dravitro.wallet.gui.enums.MasterpassBrandStyle;
import com.dravitro.wallet.gui.interfaces.ContactlessPaymentWallet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public abstract class AbstractWalletActivity extends LoggedActivity {

	/**
	 * Boolean value, that determines if the wallet is selecting a card to use
	 */
	public static final String EXTRA_IS_FROM_CARD_PICKER = "com.dravitro.screens.extra.IS_FROM_CARD_PICKER";

	/** Boolean value, that determines if the user is concluding a contactless payment */
	public static final String EXTRA_CONTACTLESS_PAYMENT_MODE = "com.dravitro.screens.extra.CONTACTLESS_PAYMENT_MODE";
	public static final String EXTRA_SELECTED_INSTRUMENT = "com.dravitro.screens.extra.SELECTED_INSTRUMENT";
	public static final String EXTRA_ENABLE_FIDELITY_CARD = "com.dravitro.ppt.extra.wallet.enable.fidelitycard";

	/**
	 * List of Credit Cards associated with a specific user
	 */
	protected final List<CreditCard> creditCards = new ArrayList<>();

	public enum Type {

		VERTICAL, HORIZONTAL;

	}

	protected Type type;

	/**
	 * Boolean value, that determines if the wallet was opened to pick a card
	 */
	protected boolean isFromCardPicker;
	protected boolean isFidelityEnabled;
	protected MasterpassBrandStyle masterpassBrandStyle;
	protected boolean isMasterpass;
	protected boolean showBillingAddressButton;
	private static final int REQUEST_CODE_CREDIT_CARD_INSERT = 4761;
	private boolean contactlessPaymentMode;

	/**
	 * Reads the launch options from the intent and the customization bundle. Where both sources
	 * exist, the customization bundle wins.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//################# INITIALIZING VARIABLES #################

		//is user allowed to enter activity with a root or not checked device
		allowRoot = false;

		isFromCardPicker = getIntent().getBooleanExtra(EXTRA_IS_FROM_CARD_PICKER, false);

		// Picking a card takes precedence: contactless mode is only on when the wallet was not
		// opened as a card picker and the extra asks for it.
		contactlessPaymentMode = !isFromCardPicker
				&& getIntent().getBooleanExtra(EXTRA_CONTACTLESS_PAYMENT_MODE, false);

		Boolean showTabs = (Boolean) DataBundle.get(customizationBundle, "wallet_show_tabs", null);

		// A missing "type" means VERTICAL, matched case-insensitively. Any other value matches
		// neither case and leaves type null.
		String type = getIntent().getStringExtra("type");
		if (type != null) {
			switch (type.toUpperCase()) {
				case "VERTICAL":
					this.type = Type.VERTICAL;
					break;
				case "HORIZONTAL":
					this.type = Type.HORIZONTAL;
					break;
			}
		} else {
			this.type = Type.VERTICAL;
		}

		// "wallet_show_tabs" in the customization overrides the intent extra. With neither
		// present, fidelity defaults to enabled.
		if (showTabs != null)
			isFidelityEnabled = showTabs;
		else
			isFidelityEnabled = getIntent().getBooleanExtra(EXTRA_ENABLE_FIDELITY_CARD, true);

		isMasterpass = DataBundle.get(customizationBundle, "generic_masterpass_branded", Boolean.valueOf(true));
		// The brand style is set only when branded, so it stays null for non-branded wallets.
		if (isMasterpass)
			masterpassBrandStyle = customizationBundle.get("generic_masterpass_brand_style", MasterpassBrandStyle.LightContent);

		if (customizationBundle != null) {
			Boolean currentValue = (Boolean) customizationBundle.get("wallet_show_billing_address_button");
			// A missing or null value keeps the billing address button hidden.
			showBillingAddressButton = currentValue != null && currentValue;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A card inserted while picking ends the wallet, so the picker's caller gets control back.
		// Outside picker mode the wallet stays open.
		if (requestCode == REQUEST_CODE_CREDIT_CARD_INSERT &&
				resultCode == Activity.RESULT_OK &&
				isFromCardPicker) {
			finish();
		}
	}

	/** Checks if the functionality to make contactless payments is supported by this wallet activity. */
	public boolean isContactlessPaymentModeSupported() {
		// Support is opted into by implementing ContactlessPaymentWallet.
		return this instanceof ContactlessPaymentWallet;
	}

	/**
	 * Checks if the wallet is in "contactless payment mode", i.e. if wallet
	 * should select a card that supports contactless payments and will make
	 * the payment through NFC.
	 */
	public boolean isInContactlessPaymentMode() {
		// The intent flag alone has no effect on subclasses that do not implement
		// ContactlessPaymentWallet.
		return isContactlessPaymentModeSupported() && contactlessPaymentMode;
	}

	/**
	 * Opens the screen to insert a new credit card, waiting for its result.
	 */
	protected void addCreditCard() {
		sendAnalyticsAction("InsertCreditCard", "Clicked button to add a credit card");

		Intent intent = new Intent(this, InsertCreditCardActivity.class);
		intent.putExtra("customization_data", customizationBundle);
		// The request code is matched in onActivityResult to close the picker after a successful
		// insert.
		startActivityForResult(intent, REQUEST_CODE_CREDIT_CARD_INSERT);
	}

	protected void showAddress(){

	}
}
