/*
 * Hosts the wallet's instrument list fragment and wires the optional add-card button and brand
 * footer. The fragment is created only when the layout or restored state lacks it. The footer's
 * visibility and styling come from isMasterpass and masterpassBrandStyle, set by the base class.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.activities.base.AbstractWalletActivity;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerticalWalletFragment;
import com.dravitro.wallet.optui.R;

public class VerticalWalletActivity extends AbstractWalletActivity {

	private View addCreditCardButton;
	private View masterpassFooter;
	private ImageView masterpassImage;
	private AbsWalletFragment instrumentListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vertical_wallet);

		addCreditCardButton = findViewById(R.id.add_credit_card_button);
		masterpassFooter = findViewById(R.id.masterpass_footer);
		masterpassImage = (ImageView) findViewById(R.id.masterpass_image);

		// After recreation the fragment manager restores the fragment, so checking first keeps a
		// second copy from being added.
		instrumentListFragment = (AbsWalletFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);

		Instrument selectedInstrument = (Instrument) getIntent().getSerializableExtra("com.dravitro.screens.extra.SELECTED_INSTRUMENT");

		if (instrumentListFragment == null) {
			instrumentListFragment = VerticalWalletFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.list_fragment, instrumentListFragment).commit();
		}

		// The null checks let layouts that omit these views still work.
		if (addCreditCardButton != null) {
			addCreditCardButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addCreditCard();
				}
			});
		}

		if (masterpassFooter != null) {
			masterpassFooter.setVisibility(isMasterpass ? View.VISIBLE : View.GONE);
			// The image only gates the styling; the footer is shown whenever isMasterpass is true,
			// even without the image.
			if (masterpassImage != null && isMasterpass) {
				masterpassImage.setImageResource(masterpassBrandStyle.resId);
				masterpassFooter.setBackgroundColor(masterpassBrandStyle.backgroundColor);
			}
		}

	}

}
