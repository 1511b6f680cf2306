/*
 * Shows one stored credit card for editing. setupViews reads the card from the data bundle and
 * fills the alias field, the number text, the card-type logo and the default-card star, and it
 * hides the verification prompt for verified cards. The save button checks the alias and passes it
 * to the logic. The verify button asks for confirmation before the logic verifies the card.
 * Tapping the star asks the logic to make this card the default, after which defaultSet can show
 * the filled star.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.SpkDialog;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.EditCreditCardViewInterface;
import com.dravitro.wallet.gui.logic.EditCreditCardLogicInterface;
import com.squareup.picasso.Picasso;

public class EditCreditCardLayoutComponent extends LayoutComponent
		implements EditCreditCardViewInterface {

	protected TextView tvPan;
	protected TextView tvVerifyCard;
	protected EditText etAlias;
	protected ImageView ivCardIcon;
	protected ImageView ivDefaultCard;
	protected Button bVerifyCard;
	protected Button bSave;

	protected CreditCard creditCard;
	protected EditCreditCardLogicInterface logic;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_edit_credit_card;
	}

	@Override
	public void setLogicInterface(LogicInterface li) {
		this.logic = (EditCreditCardLogicInterface) li;
	}

	@Override
	public void bindViews() {
		tvPan = (TextView) bind(R.id.tv_pan);
		tvVerifyCard = (TextView) bind(R.id.tv_verify_card);
		etAlias = (EditText) bind(R.id.et_alias);
		ivCardIcon = (ImageView) bind(R.id.iv_card_icon);
		ivDefaultCard = (ImageView) bind(R.id.iv_default_card);
		bVerifyCard = (Button) bind(R.id.b_verify_card);
		bSave = (Button) bind(R.id.b_save);
	}

	@Override
	public void setupViews(DataBundle dataBundle) {
		// Expects a CreditCard under the key creditCard; every later step in this method
		// dereferences it.
		creditCard = (CreditCard) dataBundle.get("creditCard", null);
		etAlias.setText(creditCard.getAlias());
		bSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			save();
			}
		});

		bVerifyCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditCreditCardLayoutComponent.this.confirmVerifyCard();
			}
		});
		// getIsVerified yields a Boolean object, so it is checked for null before the comparison.
		// A null value counts as unverified and leaves the verify controls visible.
		if(null != creditCard.getIsVerified() && creditCard.getIsVerified() == true) {
			bVerifyCard.setVisibility(View.GONE);
			tvVerifyCard.setVisibility(View.GONE);
		}

		String typeLogoUrl = creditCard.getTypeLogoUrl();

		// The neutral card image is used both while the logo loads and when loading fails.
		Picasso.get().load(typeLogoUrl)
				.placeholder(R.drawable.cc_neutral_credit_card)
				.error(R.drawable.cc_neutral_credit_card)
				.into(ivCardIcon);

		tvPan.setText(creditCard.getPan());

		// The default-card star is shown only for verified cards, but its icon below is set either
		// way.
		if(null != creditCard.getIsVerified() && creditCard.getIsVerified() == true) {
			ivDefaultCard.setVisibility(View.VISIBLE);
		}else{
			ivDefaultCard.setVisibility(View.GONE);
		}

		if (creditCard.isDefault() ) {
			ivDefaultCard.setImageDrawable(context.getResources().getDrawable(R.drawable.icn_preferiti_full));
		} else{
			ivDefaultCard.setImageDrawable(context.getResources().getDrawable(R.drawable.icn_preferiti));
		}

		ivDefaultCard.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				logic.setDefaultCreditCard();
			}
		});
	}

	@Override
	public void defaultSet(){
		ivDefaultCard.setImageDrawable(context.getResources().getDrawable(R.drawable.icn_preferiti_full));
	}

	protected void confirmVerifyCard() {
		SpkDialog.create(context)
				.setTitle("Conferma")
				.setMessage(R.string.dlg_title_verify_card)
				.setPositiveButton(R.string.btn_proceed, new SpkDialog.OnClickListener() {
					@Override
					public void onClick(AlertDialog dialog) {
						// The dialog is dismissed before verifyCreditCard runs; the cancel button
						// only dismisses.
						dialog.dismiss();
						logic.verifyCreditCard();
					}
				})
				.setNegativeButton(R.string.btn_cancel, new SpkDialog.OnClickListener() {
					@Override
					public void onClick(AlertDialog dialog) {
						dialog.dismiss();
					}
				})
				.show();
	}

	@Override
	public void save() {
		String aliasString = etAlias.getText().toString();
		// isEmpty does not trim, so an alias made only of spaces passes. On an empty alias the
		// field shows the error and takes focus, and the logic is not called.
		if (aliasString.isEmpty()) {
			etAlias.setError(context.getString(R.string.data_message_alias_empty));
			etAlias.requestFocus();
		} else {
			// This order puts the alias into the logic before the update is requested.
			logic.setAlias(aliasString);
			logic.updateCreditCard();
		}
	}
}
