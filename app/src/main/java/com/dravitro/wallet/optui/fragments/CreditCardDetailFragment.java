/*
 * Shows one credit card taken from the fragment arguments, with its alias, number, type name and
 * logo, plus a verify button unless the card is verified. The delete menu item runs a chain: a
 * confirm dialog, then a code request to the authorization handler, then executeDelete. On success
 * executeDelete calls instrumentCore.deleteCreditCard, leaves the screen and shows a toast. A
 * progress dialog stays open while the delete request runs.
 */
package com.dravitro.wallet.optui.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.activities.EditInstrumentActivity;
import com.dravitro.wallet.gui.activities.VerifyCardActivity;
import com.dravitro.wallet.gui.fragments.base.AbstractFragment;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.dravitro.wallet.optui.R;
import com.squareup.picasso.Picasso;

public class CreditCardDetailFragment extends AbstractFragment {

    /**
     * Read once in onCreate and used by onCreateView, the verify intent and the delete.
     */
    private CreditCard creditCard;
    private AlertDialog alertDialog;
    private AuthorizationHandlerInterface handler;

    public CreditCardDetailFragment() {
        super("CreditCardDetail");
    }

    /**
     * The handler is set only here. An instance built through the no-arg constructor, as when the
     * system recreates the fragment, takes its activity as the handler for the delete flow.
     */
    public static CreditCardDetailFragment newInstance(AuthorizationHandlerInterface hand) {
        CreditCardDetailFragment f = new CreditCardDetailFragment();
        f.handler = hand;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a CreditCard under this key (the key the wallet list uses for
        // its verify intent), because onCreateView uses the card without a null check.
        creditCard = (CreditCard) getArguments().get("com.dravitro.ppt.gui.activities.instrument");
        // Without this flag the fragment's onCreateOptionsMenu is not called, and the delete item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =	inflater.inflate(R.layout.fragment_credit_card_detail, container, false);
        final TextView aliasTextView =	(TextView) view.findViewById(R.id.label_alias);
        aliasTextView.setText(creditCard.getAlias());

        Button btnVerifyCard = (Button)view.findViewById(R.id.button_verify_card);
        btnVerifyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VerifyCardActivity.class);
                intent.putExtra("com.dravitro.ppt.gui.activities.instrument", creditCard);
                startActivity(intent);
            }
        });

        // The verify button is hidden only when the flag is TRUE; a null flag keeps it visible.
        if (creditCard.getIsVerified() != null && creditCard.getIsVerified()) {
            btnVerifyCard.setVisibility(View.GONE);
        }

        String typeLogoUrl = creditCard.getTypeLogoUrl();

        ImageView imageView = (ImageView)view.findViewById(R.id.image_card);
        Picasso.get().load(typeLogoUrl)
                .placeholder(R.drawable.cc_neutral_credit_card)
                .error(R.drawable.cc_neutral_credit_card)
                .into(imageView);

        final TextView panTextView =	(TextView) view.findViewById(R.id.label_pan);
        panTextView.setText(creditCard.getPan());

        final TextView typeTextView =	(TextView) view.findViewById(R.id.label_type);
        String typeName = creditCard.getTypeName();
        // With no type name the label keeps its layout text, so there is no empty "()".
        if (typeName != null) {
            typeTextView.setText("(" + typeName + ")");
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true consumes the delete tap; any other item goes to the superclass.
        if (id == R.id.btn_delete) {
            createDeleteConfirmDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createDeleteConfirmDialog() {
        LayoutInflater factory = getActivity().getLayoutInflater();
        final View textEntryView = factory.inflate(R.layout.dialog_confirm, null);

        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setView(textEntryView);
        ab.setInverseBackgroundForced(true);

        alertDialog = ab.create();
        // The confirm layout's message view gets the delete prompt; its title view keeps what the
        // layout holds.
        TextView textTitle = (TextView)textEntryView.findViewById(R.id.text_message);
        textTitle.setText(getString(R.string.fragment_payment_instrument_detail_delete_dialog_message));
        Button positiveButton = (Button)textEntryView.findViewById(R.id.button_ok);
        Button cancelButton = (Button)textEntryView.findViewById(R.id.button_cancel);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the authorization step and then closes the confirm dialog; the delete
                // itself waits for the handler's onComplete.
                deletePaymentInstrument();
                alertDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void deletePaymentInstrument() {
        if (handler == null && getActivity() instanceof AuthorizationHandlerInterface) {
            handler = (AuthorizationHandlerInterface) getActivity();
        }
        // The handler must be set by now, either from newInstance or from an activity that
        // implements the interface; otherwise show is called on null.
        this.handler.show(new AuthorizationListener() {
            @Override
            public void onComplete(AuthorizationCode authorizationCode) {
                executeDelete(authorizationCode);
            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onPinError(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    void executeDelete(AuthorizationCode customCode) {
        // The progress dialog opens before the request and is closed in both callbacks, so it
        // never outlives the request.
        super.showProgressDialog(R.string.dlg_wait_text_credit_card_delete);
        int id = creditCard.getId();
        InstrumentCoreInterface core = Sparkling18.coreManager.instrumentCore;
        // The validation value comes from the core's copy of the card, found by id, not from the
        // argument copy; the core must know this id.
        CreditCard card = core.getCreditCard(id);
        String validation = card.getValidation();
        Sparkling18.coreManager.instrumentCore.deleteCreditCard(id, customCode, validation, new Callback<ResponseCancelCreditCard>() {
            @Override
            public void success(ResponseCancelCreditCard message) {
                closeProgressDialog();
                // After a successful delete the detail screen is left through the back action,
                // then the confirmation toast shows.
                getActivity().onBackPressed();
                showToast(R.string.fragment_payment_instrument_detail_toast_delete_confirm);
            }

            @Override
            public void failure(ErrorCode code, String errorMessage) {
                closeProgressDialog();
                // A failure keeps the user on the detail screen and shows the server's message.
                showToast(errorMessage);
            }
        });
    }

    private void editCard() {
        Intent intent = new Intent(getActivity(), EditInstrumentActivity.class);
        // Passes the card to the edit screen under the same instrument key used elsewhere.
        intent.putExtra("com.dravitro.ppt.gui.activities.instrument", creditCard);
        startActivity(intent);

    }
}
