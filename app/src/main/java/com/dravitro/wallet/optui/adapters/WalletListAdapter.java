/*
 * Draws wallet rows for the instrument list and runs the actions on them. For a CreditCard row,
 * getView shows the logo, alias and number, a verify prompt when the card is unverified, a default
 * star for verified cards, and a delete button. Each tap starts its own flow. Verify opens a
 * confirm dialog and then VerifyCardActivity. The star sends a set-default request and, on
 * success, resetStars clears the other cards' flags and redraws. Delete asks the authorization
 * handler for a code and passes it to executeDelete. Rows are recycled, so every branch sets its
 * own visibility and listeners again.
 */
package com.dravitro.wallet.optui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.v02.SetDefaultUserCreditCardApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.VerifyCardActivity;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WalletListAdapter extends ArrayAdapter<Instrument> {

    /**
     * Same list object handed to the ArrayAdapter, so flag changes made through it show up in
     * getItem and redraws.
     */
    private List<Instrument> instruments;
    private static final String CARD_FORMAT = "%s %s";
    private static final String DISCOUNT_FORMAT = "%s %s%% %s";
    private static final String OTHER_FORMAT = "%s %s %s";
    private Context context;
    /**
     * Asks for the authorization code before a delete runs; the adapter only calls show on it.
     */
    private AuthorizationHandlerInterface handler;

    public WalletListAdapter(Context context, List<Instrument> list, AuthorizationHandlerInterface hand) {
        super(context, 0, list);
        instruments = list;
        this.context = context;
        this.handler = hand;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final Instrument instrument = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; otherwise the old view is
            // refilled, so every widget state below must be set on each call.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_wallet, null);
        }
        // Lookup view for data population
        TextView  txtAlias = (TextView)convertView.findViewById(R.id.text_alias);
        ImageView typeImage = (ImageView)convertView.findViewById(R.id.type_credit_card);
        TextView txtType = (TextView)convertView.findViewById(R.id.text_type);
        View editIcon = convertView.findViewById(R.id.edit_icon);
        ImageView btnDeleteItem = (ImageView)convertView.findViewById(R.id.btn_delete_item);


        String alias = "";
        String pan = "";
        String extraData = "";
        String typeText = "";

        String amount = instrument.getIssuerName();
        if (instrument instanceof  CreditCard) {
            CreditCard cc = (CreditCard) instrument;

            String logoUrl = cc.getTypeLogoUrl();
            Picasso.get().load(logoUrl)
                    .placeholder(R.drawable.cc_neutral_credit_card)
                    .error(R.drawable.cc_neutral_credit_card)
                    .into(typeImage);
            typeImage.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
            // CARD_FORMAT joins typeText and the number with one space, and the result goes to the
            // type line at the end of getView.
            pan = instrument.getNumber();

            extraData = String.format(CARD_FORMAT, typeText, pan);
            alias = instrument.getAlias();
            txtAlias.setText(alias);
            // getIsVerified is a Boolean that may be null; null counts as unverified, so the
            // prompt shows for both null and false.
            boolean verified = cc.getIsVerified() != null && cc.getIsVerified();

            LinearLayout layoutVerify = (LinearLayout)convertView.findViewById(R.id.layout_verify_card);
            // Both branches set visibility, because a recycled row may come from a card in the
            // other state.
            if (!verified) {
                layoutVerify.setVisibility(View.VISIBLE);
                TextView textVerify = (TextView)convertView.findViewById(R.id.button_verify_card);
                textVerify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's instrument, so a recycled view always
                        // acts on the card it currently shows.
                        confirmVerifyCard(instrument);
                    }
                });

            }
            else
                layoutVerify.setVisibility(View.GONE);

            final ImageView btnDefaultCard = (ImageView)convertView.findViewById(R.id.btnDefaultCard);
            // Only verified cards get the default star; unverified ones hide it.
            if (cc.getIsVerified() != null && cc.getIsVerified()) {
                btnDefaultCard.setVisibility(View.VISIBLE);
            }
            else
                btnDefaultCard.setVisibility(View.GONE);



            // The star is drawn from the card's isDefault flag. resetStars changes these flags and
            // then triggers a redraw through this code.
            if (cc.isDefault()) {
                btnDefaultCard.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti_full));
            }
            else {
                btnDefaultCard.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti));
            }

            // The star changes only after the server accepts the request. A failure leaves every
            // flag and icon as it was and shows the message.
            btnDefaultCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the request from the row card's id and runs it on the shared API
                    // executor; the result arrives through the callback below.
                    SetDefaultUserCreditCard message = new SetDefaultUserCreditCard(instrument.getId());
                    SetDefaultUserCreditCardApiCall call = new SetDefaultUserCreditCardApiCall(message);
                    Sparkling18.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
                        @Override
                        public void success(ApiResponse entity) {
                            btnDefaultCard.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti_full));
                            ((CreditCard)instrument).setIsDefault(true);
                            resetStars(instrument.getId());
                        }

                        @Override
                        public void failure(ErrorCode code, String errorMessage) {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });

            btnDeleteItem.setVisibility(View.VISIBLE);
            btnDeleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete runs only after the handler reports a code through onComplete. A
                    // PIN error shows its message, and cancel does nothing.
                    handler.show(new AuthorizationListener() {
                        @Override
                        public void onComplete(AuthorizationCode authorizationCode) {
                            executeDelete(instrument, authorizationCode);
                        }

                        @Override
                        public void onPinError(String errorMessage) {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }
        else {
            // Non-card rows write the initial alias and extraData values and hide every card
            // control. A recycled card row would otherwise keep its text, its buttons and its
            // delete listener.
            txtAlias.setText(alias);
            typeImage.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            btnDeleteItem.setVisibility(View.GONE);
            // The listener is removed as well as hidden, so a reused view keeps no reference to an
            // earlier card.
            btnDeleteItem.setOnClickListener(null);
            convertView.findViewById(R.id.layout_verify_card).setVisibility(View.GONE);
            convertView.findViewById(R.id.btnDefaultCard).setVisibility(View.GONE);
        }
        txtType.setText(extraData);

        Instrument prev = null;
        if (position > 0) {
            prev = getItem(position-1);
        }
        if (prev != null) {
            Class<?> clazz0 = prev.getClass();
            Class<?> clazz1 = instrument.getClass();
            clazz0.equals(clazz1);
        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Clears the default flag on every item except id, then redraws. Only CreditCard items carry
     * the flag, so other instruments are skipped.
     */
    public void resetStars(int id) {
        for(int i = 0; i < instruments.size(); i++) {
            Instrument instrument = instruments.get(i);
            if (instrument.getId() != id && instrument instanceof CreditCard) {
                ((CreditCard)instrument).setIsDefault(false);
            }

        }
        // notifyDataSetChanged makes the list call getView again for the visible rows, so each
        // star is redrawn from the updated flags.
        notifyDataSetChanged();
    }

    private void confirmVerifyCard(final Instrument instrument) {
        final AlertDialog.Builder inputAlert = new AlertDialog.Builder(getContext());
        // The dialog content comes from the shared confirm layout. If inflation yields null, no
        // dialog is shown.
        View v = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_confirm, null);

        if (v != null) {
            TextView textTitle = v.findViewById(R.id.text_title);
            String title = getContext().getResources().getString(R.string.dlg_title_warning);
            textTitle.setText(title);
            TextView textMessage = v.findViewById(R.id.text_message);
            String message = getContext().getResources().getString(R.string.dlg_title_verify_card);
            textMessage.setText(message);

            inputAlert.setView(v);
            // The dialog is created before the button listeners so that both can capture it and
            // dismiss it.
            final AlertDialog dlg = inputAlert.create();
            Button finish = v.findViewById(R.id.button_ok);
            finish.setText(R.string.btn_proceed);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                    Intent intent = new Intent(getContext(), VerifyCardActivity.class);
                    // The card travels under this extra key, the same key CreditCardDetailFragment
                    // reads from its arguments.
                    intent.putExtra("com.dravitro.ppt.gui.activities.instrument", instrument);
                    getContext().startActivity(intent);
                }
            });
            Button cancel = v.findViewById(R.id.button_cancel);
            cancel.setText(R.string.btn_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            dlg.show();
        }
    }

    private void executeDelete(final Instrument instrument, AuthorizationCode authorizationCode) {
        int id = instrument.getId();
        InstrumentCoreInterface core = Sparkling18.coreManager.instrumentCore;
        // Reads the card from the instrument core by id to get its validation value. The core must
        // hold a card with this id, since the result is used directly.
        CreditCard card = core.getCreditCard(id);
        String validation = card.getValidation();
        // Sends the id, the authorization code and the validation value. Each outcome shows a
        // fixed toast text; the server's error message is not shown.
        Sparkling18.coreManager.instrumentCore.deleteCreditCard(id, authorizationCode, validation, new Callback<ResponseCancelCreditCard>() {
            @Override
            public void success(ResponseCancelCreditCard message) {
                Toast.makeText(context, "Carta rimossa con successo", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(ErrorCode code, String errorMessage) {
                Toast.makeText(context, "Errore nel rimuovere la carta", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
