/*
 * Lets a logged-in user pick one card from a list fetched from the server and returns it to the
 * calling activity. onCreate sets up the branding footer, reads the optional transaction from the
 * intent and wires row taps, then loads the list; onResume loads it again. With a transaction the
 * list is fetched for that transaction, otherwise the general list is fetched; each success
 * replaces the adapter and preselects a row. A tap returns the card, re-read from the local
 * database, plus the transaction with RESULT_OK, while back returns RESULT_CANCELED or
 * RESULT_NO_CARDS depending on whether the adapter holds rows.
 */
package com.dravitro.wallet.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetCardListForTransaction;
import com.dravitro.wallet.api.messages.requests.GetCardListNew;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.v02.GetCardListForTransactionApiCall;
import com.dravitro.wallet.api.v02.GetCardListNewApiCall;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.adapters.CardTransactionListAdapter;
import com.dravitro.wallet.gui.enums.MasterpassBrandStyle;
import com.dravitro.wallet.interfaces.Callback;

import java.util.ArrayList;

public class CardPickerActivity extends LoggedActivity {

    /**
     * Key used twice: for the card returned to the caller and, on the incoming intent, for a card
     * whose id should be preselected.
     */
    public static final String EXTRA_CARD_SELECTED = "com.dravitro.ppt.extra.cardselected";
    /**
     * Returned on back instead of RESULT_CANCELED when the adapter is empty, so the caller can
     * tell "no cards available" apart from a plain cancel.
     */
    public static final int RESULT_NO_CARDS = 42;

    private Transaction transaction;
    private ListView listCards;
    private Button manageCards;

    /**
     * Reassigned on every successful fetch, so taps and setExitResult always read the adapter most
     * recently attached to the list.
     */
    private CardTransactionListAdapter adapterInstruments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_picker);

        View masterpassFooter = findViewById(R.id.masterpass_footer);
        ImageView masterpassImage = findViewById(R.id.masterpass_image);

        // Branding is on by default; only an explicit false in the customization bundle hides the
        // footer.
        Boolean showBranding = DataBundle.get(customizationBundle, "generic_masterpass_branded", Boolean.valueOf(true));
        if (showBranding) {
            MasterpassBrandStyle brandStyle = customizationBundle.get("generic_masterpass_brand_style", MasterpassBrandStyle.LightContent);
            masterpassFooter.setVisibility(View.VISIBLE);
            // If the image view is absent, the footer is still shown but keeps its layout
            // background.
            if (masterpassImage != null) {
                masterpassImage.setImageResource(brandStyle.resId);
                masterpassFooter.setBackgroundColor(brandStyle.backgroundColor);
            }
        }

        TextView textNoInstruments = findViewById(R.id.text_no_instruments);

        listCards = findViewById(R.id.list_cards);
        manageCards = findViewById(R.id.button_manage_cards);
        manageCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // May be null, and null is what makes updateCreditCardList use the general card list
        // instead of the per-transaction one.
        transaction = (Transaction) getIntent().getSerializableExtra("com.dravitro.ppt.extra.transaction");

        listCards.setEmptyView(textNoInstruments);
        listCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CreditCard card = adapterInstruments.getItem(position);

                // Refresh card from DB
                CreditCard refreshedCard = Sparkling18.coreManager.dbAdapter.getCreditCard(card.getId());
                if (refreshedCard != null) {
                    card = refreshedCard;
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("com.dravitro.ppt.extra.transaction", transaction);
                returnIntent.putExtra(EXTRA_CARD_SELECTED, card);

                setResult(RESULT_OK, returnIntent);

                finish();
            }
        });

        // Empty placeholder that is not attached to the list; it keeps setExitResult from reading
        // a null adapter if back is pressed before the first response arrives.
        adapterInstruments = new CardTransactionListAdapter(CardPickerActivity.this,
                new ArrayList<CreditCard>());
        // onResume always follows onCreate, so a fresh start issues this request twice.
        updateCreditCardList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCreditCardList();
        sendAnalytics("ChooseWallet");
    }

    @Override
    public void onBackPressed() {
        setExitResult();
        super.onBackPressed();
    }

    /**
     * Sets the result code to pass to the previous activity when the user presses back.
     */
    private void setExitResult() {
        // Example: after a fetch returning 3 cards, back gives RESULT_CANCELED; with 0 cards, a
        // null list or no response yet, it gives RESULT_NO_CARDS.
        if (adapterInstruments.getCount() > 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_NO_CARDS);
        }
    }

    private void updateCreditCardList() {
        if (transaction != null) {

            GetCardListForTransaction req = new GetCardListForTransaction(transaction.getId());
            GetCardListForTransactionApiCall apiCall = new GetCardListForTransactionApiCall(req);

            Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseCardList>() {
                @Override
                public void success(ResponseCardList data) {
                    // The adapter is built even when the list is null or empty; in that case no
                    // row is selected and the list shows textNoInstruments.
                    ArrayList<CreditCard> cardList = data.getCreditCards();

                    adapterInstruments = new CardTransactionListAdapter(CardPickerActivity.this,
                            cardList);


                    if (cardList != null && cardList.size() > 0) {

                        // Preselects the row whose id matches the incoming card, e.g. incoming id
                        // 7 with list ids [3, 7, 9] selects position 1; if no id matches, nothing
                        // is selected, and without an incoming card row 0 is selected.
                        if (getIntent().getSerializableExtra(EXTRA_CARD_SELECTED) != null) {
                            for (int i = 0; i < cardList.size(); i++) {
                                if (cardList.get(i).getId() == ((CreditCard) getIntent().getSerializableExtra(EXTRA_CARD_SELECTED)).getId()) {
                                    adapterInstruments.setSelectedPosition(i);
                                    break;
                                }
                            }
                        } else {
                            adapterInstruments.setSelectedPosition(0);
                        }
                    }

                    // Attached only after the selection is set, so the first draw already shows
                    // it.
                    listCards.setAdapter(adapterInstruments);
                }

                @Override
                public void failure(ErrorCode errorCode, String message) {
                }
            });
        } else {
            GetCardListNew req = new GetCardListNew();
            GetCardListNewApiCall apiCall = new GetCardListNewApiCall(req);

            // Same handling as the per-transaction branch, except that failures here can show a
            // toast.
            Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseCardList>() {
                @Override
                public void success(ResponseCardList data) {
                    ArrayList<CreditCard> cardList = data.getCreditCards();

                    adapterInstruments = new CardTransactionListAdapter(CardPickerActivity.this,
                            cardList);


                    if (cardList != null && cardList.size() > 0) {

                        if (getIntent().getSerializableExtra(EXTRA_CARD_SELECTED) != null) {
                            for (int i = 0; i < cardList.size(); i++) {
                                if (cardList.get(i).getId() == ((CreditCard) getIntent().getSerializableExtra(EXTRA_CARD_SELECTED)).getId()) {
                                    adapterInstruments.setSelectedPosition(i);
                                    break;
                                }
                            }
                        } else {
                            adapterInstruments.setSelectedPosition(0);
                        }
                    }

                    listCards.setAdapter(adapterInstruments);
                }

                @Override
                public void failure(ErrorCode errorCode, String message) {
                    // The server message is shown for every error code except GENERIC_ERROR; the
                    // list keeps whatever adapter it had.
                    if(errorCode != ErrorCode.GENERIC_ERROR) Toast.makeText(CardPickerActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
