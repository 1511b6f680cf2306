/*
 * Shows a pending payment for the user to confirm and reports the outcome. bindViews wires the
 * widgets. setupViews fills in merchant, amount, id and timestamp from the logic's transaction,
 * sends the slide gesture to logic.pay, and sends every change-card control to logic.changeCard.
 * The logic then calls back through the view interface: setCreditCardFromList picks and shows a
 * card and enables or disables the slider, paymentStarted forwards to dialogListener, and
 * paymentCompleted or paymentFailed either show a result dialog or close the screen. The logic
 * object and the selected card it holds are the shared state, so setLogicInterface has to run
 * before setupViews or any callback.
 */
package com.dravitro.wallet.gui.layouts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.RefuseType;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.RefuseTransactionDialog;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.PayViewInterface;
import com.dravitro.wallet.gui.logic.PayLogicInterface;
import com.dravitro.wallet.gui.views.SlideToPayView;
import com.dravitro.wallet.transactions.utils.TransactionError;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.List;

/**
 * View half of the payment screen; apart from its widgets it keeps no payment state, and it reads
 * and writes the selected card only through logic.
 */
public class PayLayoutComponent extends LayoutComponent implements PayViewInterface {
    /**
     * Key looked up in the customization bundle; when its value is true, or when the key is absent
     * because the default passed is true, the outcome is shown in a dialog before the screen
     * closes.
     */
    public static final String masterpassBranded = "generic_masterpass_branded";
    protected Group gCard;
    protected PayLogicInterface logic;
    protected View vChangeCard;
    protected View vMasterpassBackground;
    protected TextView tvMerchant;
    protected TextView tvAmount;
    protected TextView tvTransactionId;
    protected TextView tvTimestamp;
    protected TextView tvPayWith;
    protected TextView tvAlias;
    protected TextView tvPan;
    protected TextView tvTransactionIdText;
    protected ImageView ivCardIcon;
    protected SlideToPayView stpPay;
    protected Button bChangeCard;
    protected Button bInsertCard;
    /**
     * Assigned from outside; paymentStarted calls it without a null check, so it must be set
     * before the logic reports a payment start.
     */
    public DialogListener dialogListener;
    private Dialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        // The cast throws ClassCastException if the framework hands over a logic that is not a
        // PayLogicInterface.
        logic = (PayLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        vChangeCard = bind(R.id.v_change_card);
        vMasterpassBackground = bind(R.id.v_masterpass_background);
        tvMerchant = bind(R.id.tv_merchant);
        tvAmount = bind(R.id.tv_amount);
        tvTransactionIdText = bind(R.id.tv_transaction_id_text);
        tvTransactionId = bind(R.id.tv_transaction_id);
        tvTimestamp = bind(R.id.tv_timestamp);
        tvPayWith = bind(R.id.tv_pay_with);
        tvAlias = bind(R.id.tv_alias);
        tvPan = bind(R.id.tv_pan);
        ivCardIcon = bind(R.id.iv_card_icon);
        stpPay = bind(R.id.stp_pay);
        bChangeCard = bind(R.id.b_change_card);
        bInsertCard = bind(R.id.b_insert_card);
        // The group lets setCreditCardFromList show or hide all the card widgets in one call.
        gCard = bind(R.id.g_card);
    }

    @Override
    public void setupViews(DataBundle savedInstanceState) {

        vChangeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logic.changeCard();
            }
        });

        // Every field shown below comes from this transaction, so logic must already hold one when
        // views are set up.
        Transaction payTransaction = logic.getTransaction();
        tvMerchant.setText(payTransaction.getMerchantNameOrShortDescription());
        CurrencyUtils.FormattedAmount formattedAmount = CurrencyUtils.formatAmount(payTransaction.getAmount(), payTransaction.getCurrency());
        // The parts are joined as symbol, a space, amount, then decimals with nothing between the
        // last two, so any decimal separator has to come from getDecimals itself.
        String readableAmount = formattedAmount.getSymbol() + " " + formattedAmount.getAmount() + formattedAmount.getDecimals();
        tvAmount.setText(readableAmount);
        tvTransactionId.setText(String.valueOf(payTransaction.getId()));
        // Short date plus short time in the device's default locale, so the exact pattern changes
        // with the locale.
        String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(payTransaction.getCreationDate());
        tvTimestamp.setText(timestamp);


        // The thumb state passed in is ignored: any finished slide calls logic.pay.
        stpPay.setOnSlideFinishedListener(new SlideToPayView.OnSlideFinishedListener() {
            @Override
            public void onSlideFinished(View v, SlideToPayView.ThumbState state) {
                logic.pay();
            }
        });

        // One listener shared by both buttons, so adding a card and changing a card reach the same
        // logic call as the vChangeCard area.
        View.OnClickListener onClickChangeCard = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logic.changeCard();
            }
        };

        bChangeCard.setOnClickListener(onClickChangeCard);
        bInsertCard.setOnClickListener(onClickChangeCard);
    }


    @Override
    public void paymentStarted() {
        dialogListener.showDialog();
    }

    @Override
    public void refuseTransaction(boolean isRogue) {
        // For a rogue transaction no dialog is shown and no refusal choice is sent to logic.
        if (isRogue) {
            return;
        }

        RefuseTransactionDialog refuseTransactionDialog = new RefuseTransactionDialog(context);
        refuseTransactionDialog.show();
        // The RefuseType the user picks reaches the logic only through this listener.
        refuseTransactionDialog.setOnChoiceListener(new RefuseTransactionDialog.OnChoiceListener() {
            @Override
            public void dispatchChoiceEvent(RefuseType choice) {
                logic.refuseChoosen(choice);
            }
        });
    }

    /**
     * Picks the card in three cases. A null or empty list clears the selection. With no prior
     * selection, the first card flagged default wins, or else the list's first entry. An existing
     * selection is kept and redisplayed even if the list does not contain it. Afterwards the
     * selection is re-read from the database by id, and that result drives the slider and the card
     * and insert-card visibility.
     */
    @Override
    public void setCreditCardFromList(List<CreditCard> creditCardList) {
        if (creditCardList == null || creditCardList.size() <= 0) {
            logic.setSelectedCreditCard(null);
            tvAlias.setText(R.string.label_click_to_add_card);
            tvPan.setText("");
            ivCardIcon.setImageResource(R.drawable.cc_neutral_credit_card);
        } else {
            // Only when nothing is selected yet does the list decide; for example, with cards A
            // (not default) and B (default), B is chosen.
            if (logic.getSelectedCreditCard() == null) {
                boolean defaultFound = false;
                for (CreditCard cc : creditCardList) {
                    if (cc.isDefault()) {
                        tvAlias.setText(cc.getAlias());
                        tvPan.setText(cc.getPan());
                        String typeLogoUrl = cc.getTypeLogoUrl();
                        logic.setSelectedCreditCard(cc);
                        // A logo URL containing "generic" gets the neutral drawable with no
                        // network load; otherwise Picasso shows the neutral drawable while loading
                        // and on error.
                        if (!typeLogoUrl.contains("generic")) {
                            Picasso.get().load(typeLogoUrl)
                                    .placeholder(R.drawable.cc_neutral_credit_card)
                                    .error(R.drawable.cc_neutral_credit_card).into(ivCardIcon);
                        } else {
                            ivCardIcon.setImageResource(R.drawable.cc_neutral_credit_card);
                        }
                        defaultFound = true;
                        // Stopping here keeps the first default card when several are flagged.
                        break;
                    }
                }

                // no default card: fall back to the first one
                if (!defaultFound) {
                    tvAlias.setText(creditCardList.get(0).getAlias());
                    tvPan.setText(creditCardList.get(0).getPan());
                    String typeLogoUrl = creditCardList.get(0).getTypeLogoUrl();
                    logic.setSelectedCreditCard(creditCardList.get(0));
                    if (!typeLogoUrl.contains("generic")) {
                        Picasso.get().load(typeLogoUrl)
                                .placeholder(R.drawable.cc_neutral_credit_card)
                                .error(R.drawable.cc_neutral_credit_card).into(ivCardIcon);
                    } else {
                        ivCardIcon.setImageResource(R.drawable.cc_neutral_credit_card);
                    }
                }
            } else {
                // An earlier selection wins over the list's default.
                tvAlias.setText(logic.getSelectedCreditCard().getAlias());
                tvPan.setText(logic.getSelectedCreditCard().getPan());
                String typeLogoUrl = logic.getSelectedCreditCard().getTypeLogoUrl();
                if (!typeLogoUrl.contains("generic")) {
                    Picasso.get().load(typeLogoUrl)
                            .placeholder(R.drawable.cc_neutral_credit_card)
                            .error(R.drawable.cc_neutral_credit_card).into(ivCardIcon);
                } else {
                    ivCardIcon.setImageResource(R.drawable.cc_neutral_credit_card);
                }
            }
        }

        // With no selection the slider is disabled and the insert-card button is shown.
        if (logic.getSelectedCreditCard() == null) {
            stpPay.setEnabled(false);
            tvPan.setVisibility(View.GONE);
            bInsertCard.setVisibility(View.VISIBLE);
        } else {
            // check that the credit card still exists and hasn't been deleted
            CreditCard persistedCreditCard = Sparkling18.coreManager.dbAdapter.getCreditCard(logic.getSelectedCreditCard().getId());
            // A stored row replaces the held instance, so logic goes on with the database version
            // of the card.
            if (persistedCreditCard != null) {
                logic.setSelectedCreditCard(persistedCreditCard);
                // The thumb is reset to Active before enabling, so the slider starts from that
                // state whenever a valid card is shown.
                stpPay.setState(SlideToPayView.ThumbState.Active);
                stpPay.setEnabled(true);
                gCard.setVisibility(View.VISIBLE);
                bInsertCard.setVisibility(View.GONE);
            } else {
                // The selection held by logic is left as it is here; only the UI switches to the
                // insert-card state.
                stpPay.setEnabled(false);
                gCard.setVisibility(View.GONE);
                bInsertCard.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void paymentCompleted() {
        // The cast assumes the bundle holds a Boolean under this key; a missing key yields true.
        boolean masterpassbranded = (boolean) DataBundle.get(Sparkling18.get().getCustomizationBundle(), masterpassBranded, true);
        if (masterpassbranded) {
            TransactionDialog transactionDoneDialog = new TransactionDialog(context);
            transactionDoneDialog.setCanceledOnTouchOutside(true);
            // Dismissing, by tapping outside or on the payment_dialog view, closes the screen, so
            // the screen stays open until the user dismisses the result.
            transactionDoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    navigationController.close();
                }
            });
            // Android requires requestWindowFeature before setContentView; called later, it
            // throws.
            transactionDoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            transactionDoneDialog.setContentView(R.layout.dialog_masterpass_payment_success);
            transactionDoneDialog.show();
        } else {
            // Without branding the screen closes at once and no result is shown.
            navigationController.close();
        }
    }

    @Override
    public void paymentFailed(TransactionError error) {
        boolean masterpassbranded = (boolean) DataBundle.get(Sparkling18.get().getCustomizationBundle(), masterpassBranded, true);
        if (masterpassbranded) {
            TransactionDialog transactionDoneDialog = new TransactionDialog(context);
            // A null error falls back to the generic error string, so the dialog still has a
            // description to show.
            if (error != null) {
                transactionDoneDialog.setTransactionDescription(error.message);
            } else {
                transactionDoneDialog.setTransactionDescription(context.getString(R.string.generic_error));
            }
            transactionDoneDialog.setCanceledOnTouchOutside(true);
            transactionDoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    navigationController.close();
                }
            });
            transactionDoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            transactionDoneDialog.setContentView(R.layout.dialog_masterpass_payment_failed);
            transactionDoneDialog.show();
        } else {
            navigationController.close();
        }
    }

    /**
     * Inner, non-static dialog for the payment result. onCreate runs on the first show(), and it
     * reads transactionDescription and looks up views in the content view. So the caller must call
     * setTransactionDescription and setContentView before show() for them to take effect.
     */
    public class TransactionDialog extends Dialog {
        /**
         * The empty default keeps the description view hidden unless one is set, as in
         * paymentCompleted.
         */
        private String transactionDescription = "";

        public TransactionDialog(Context context)
        {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvTransactionDescription = findViewById(R.id.transaction_description);

            // Null or empty hides the view; for example, a failure whose error.message is empty
            // ends up with the view GONE.
            if(transactionDescription != null && !transactionDescription.isEmpty()) {
                tvTransactionDescription.setText(transactionDescription);
                tvTransactionDescription.setVisibility(View.VISIBLE);
            }
            else
                tvTransactionDescription.setVisibility(View.GONE);

            // A tap anywhere on the root view also dismisses, which fires the outer dismiss
            // listener and closes the screen.
            findViewById(R.id.payment_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        public void setTransactionDescription(String transactionDescription) {
            this.transactionDescription = transactionDescription;
        }
    }

    /**
     * Hooks supplied by the host; showDialog is invoked when the logic reports that payment has
     * started.
     */
    public interface DialogListener {
        void showDialog();
        void closeDialog();
    }

}
