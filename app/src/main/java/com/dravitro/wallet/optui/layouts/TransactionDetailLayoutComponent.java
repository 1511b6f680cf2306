/*
 * Fills a transaction detail screen from the logic's current Transaction. setupViews gives both
 * lists a layout manager and connects pull-to-refresh to the logic's listener. It also adds a
 * scroll listener that enables the swipe gesture only while the scroll view is at the top.
 * prepareView then reads the transaction and fills the status text and colour, amount, id, date,
 * combined card list, description, shipping cost, shipping address and bill button. The logic must
 * be set and bindViews run before setupViews, and setupViews should run before prepareView so the
 * card list has its layout manager. setRefreshing, setUpdating and the two shouldShow methods
 * toggle indicators and sections, and prepareView itself uses the shouldShow methods.
 */
package com.dravitro.wallet.optui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.TransactionDetailCard;
import com.dravitro.wallet.gui.adapters.RecyclerAdapter;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.interfaces.RecyclerViewListener;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.iviews.TransactionDetailViewInterface;
import com.dravitro.wallet.optui.logic.TransactionDetailLogicInterface;

import java.util.ArrayList;
import java.util.Currency;

public class TransactionDetailLayoutComponent extends LayoutComponent implements
        TransactionDetailViewInterface {
    private TransactionDetailLogicInterface logic;

    private ScrollView scrollView;
    private RecyclerView showcaseRecyclerView;
    private RecyclerView cardRecyclerView;
    private View layoutAddress;
    private View layoutPayment;
    private View layoutShippingAmount;
    private Button showBill;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View updateIndicator;


    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        // The cast throws ClassCastException for any other logic type; setupViews and prepareView
        // both call methods of this interface.
        this.logic = (TransactionDetailLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        // This list gets a layout manager in setupViews, but prepareView always hides it and shows
        // the description text instead.
        showcaseRecyclerView = bind(R.id.list_item_transaction);
        cardRecyclerView = bind(R.id.list_item_transaction_card);
        layoutPayment = bind(R.id.layout_payment);
        layoutAddress = bind(R.id.layout_address);
        layoutShippingAmount = bind(R.id.layout_shipping_amount);
        showBill = bind(R.id.show_bill);
        swipeRefreshLayout = bind(R.id.swipe_refresh_layout);
        scrollView = bind(R.id.scrollView);
        updateIndicator = bind(R.id.layout_update_indicator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_detail;
    }

    @Override
    public void setupViews(DataBundle viewsData) {

        //list di oggetti
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //list di carte
        final LinearLayoutManager cardLayoutManager = new LinearLayoutManager(context);

        showcaseRecyclerView.setNestedScrollingEnabled(true);
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // view's own size, so it can skip a full relayout.
        showcaseRecyclerView.setHasFixedSize(true);
        showcaseRecyclerView.setLayoutManager(layoutManager);

        cardRecyclerView.setNestedScrollingEnabled(true);
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setLayoutManager(cardLayoutManager);


        // Refresh behaviour belongs to the logic; this component only forwards the gesture.
        swipeRefreshLayout.setOnRefreshListener(logic.getOnRefreshListener());

        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The swipe gesture is allowed only when scrollY is exactly 0. For
                        // example, at scrollY 120 a downward pull scrolls the content back up
                        // instead of starting a refresh, and refresh is re-enabled once the view
                        // is back at 0.
                        if (scrollView.getScrollY() == 0) {
                            swipeRefreshLayout.setEnabled(true);
                        }
                        else {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    }
                }
        );
    }

    @Override
    public void prepareView() {
        // With no root the views were never inflated or bound, so the call does nothing and
        // nothing from the transaction is shown.
        if (root != null) {
            Transaction transaction = logic.getTransaction();

            ((TextView) bind(R.id.text_status)).setText(transaction.getStatus().toSingularString(context));

            int statusColorID;
            // CANCELLED, REFUSED and EXPIRED turn red and hide payment and address. EXECUTED turns
            // green, and every other status turns gray with both sections shown. The address
            // section's visibility is set again further down from the shipping address, so that
            // later check decides what is finally shown.
            switch (transaction.getStatus()) {
                case CANCELLED:
                case REFUSED:
                case EXPIRED:
                    statusColorID = R.color.spk_red;
                    shouldShowPayment(false);
                    shouldShowAddress(false);
                    break;
                case EXECUTED:
                    statusColorID = R.color.spk_green;
                    shouldShowPayment(true);
                    shouldShowAddress(true);
                    break;
                default:
                    statusColorID = R.color.spk_gray_action_bar_separator2;
                    shouldShowPayment(true);
                    shouldShowAddress(true);
                    break;
            }

            // The colour resource id is resolved to an actual colour value through the context's
            // resources before it is applied to the status bar.
            bind(R.id.layoutStatus).setBackgroundColor(context.getResources().getColor(statusColorID));

            ((TextView) bind(R.id.text_merchant)).setText(transaction.getMerchantName());

            // The formatted result splits the amount into an integer part, a decimal part and a
            // currency symbol, each placed in its own text view.
            CurrencyUtils.FormattedAmount formattedAmount = CurrencyUtils.formatAmount(
                    transaction.getAmount(), transaction.getCurrency());

            ((TextView) bind(R.id.text_amount)).setText(formattedAmount.getAmount());
            ((TextView) bind(R.id.text_amount_decimals)).setText(formattedAmount.getDecimals());
            ((TextView) bind(R.id.text_currency)).setText(formattedAmount.getSymbol());

            ((TextView) bind(R.id.text_transaction_id)).setText(String.valueOf(transaction.getId()));

            ((TextView) bind(R.id.text_timestamp)).setText(logic.getDateFormat().format(transaction.getCreationDate()));



            // CARTE

            ArrayList<TransactionDetailCard> ccList = transaction.getCreditCardList();
            // addAll throws NullPointerException if any of the three lists is null, so the
            // transaction must return non-null lists.
            final ArrayList<TransactionDetailCard> couponList = transaction.getCouponList();
            final ArrayList<TransactionDetailCard> loyaltyList = transaction.getLoyaltyList();

            // Credit cards come first, then coupons, then loyalty cards; adapter positions index
            // this combined list in that order.
            final ArrayList<TransactionDetailCard> allCardList = new ArrayList<>();
            allCardList.addAll(ccList);
            allCardList.addAll(couponList);
            allCardList.addAll(loyaltyList);

            // A new adapter is built on every prepareView call, and the listener below captures
            // this call's combined list.
            RecyclerAdapter adapter = new RecyclerAdapter(allCardList, cardRecyclerView, 0,
                    new RecyclerViewListener() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    RecyclerView.ViewHolder result = null;
                    // Only view type 1 produces a holder; for any other type the method returns
                    // null. The type reported for a row is decided inside RecyclerAdapter.
                    switch (viewType) {
                        // content row
                        case 1: {
                            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                            View view = inflater.inflate(R.layout.list_item_transaction_card, parent, false);
                            result = new CardViewHolder(view);
                            break;
                        }
                    }
                    return result;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    // The instanceof check skips holders of other types, and the size check avoids
                    // indexing an empty list; null entries in the list are skipped just below.
                    if (holder instanceof CardViewHolder && allCardList.size() > 0) {
                        TransactionDetailCard currentCreditCard = allCardList.get(position);
                        if (currentCreditCard != null) {

                            CardViewHolder creditCardHelder = (CardViewHolder) holder;

                            // TITOLO CARTA
                            creditCardHelder.tvAlias.setText(currentCreditCard.getAlias());

                            // PAN CARTA (OPZIONALE)
                            String pan = currentCreditCard.getPan();
                            // The PAN line is optional: a null PAN hides the view, and any other
                            // value shows it. The visibility is reset on every bind because
                            // holders are recycled between rows.
                            if (pan != null) {
                                creditCardHelder.tvPan.setVisibility(View.VISIBLE);
                                creditCardHelder.tvPan.setText(pan);
                            } else {
                                creditCardHelder.tvPan.setVisibility(View.GONE);
                            }

                            // IMPORTO CARTA
                            CurrencyUtils.FormattedAmount formattedTransactionAmount = CurrencyUtils.formatAmount(
                                    CurrencyUtils.parseAmount(currentCreditCard.getAmount(), currentCreditCard.getDecimalDigits()),
                                    Currency.getInstance(currentCreditCard.getCurrency()));

                            // The card amount comes from the card's raw amount and its decimal
                            // digit count through parseAmount. Its currency code goes through
                            // Currency.getInstance, which throws IllegalArgumentException for a
                            // code that is not a valid ISO 4217 code.
                            creditCardHelder.tvAmount.setText(formattedTransactionAmount.getAmount());
                            creditCardHelder.tvDecimal.setText(formattedTransactionAmount.getDecimals());
                            creditCardHelder.tvCurrency.setText(formattedTransactionAmount.getSymbol());
                        }
                    }
                }

                // The holder looks up the card row's views once when it is created, so binding a
                // row only sets text and visibility.
                class CardViewHolder extends RecyclerView.ViewHolder {
                    TextView tvAlias;
                    TextView tvPan;
                    TextView tvAmount;
                    ImageView tvImage;
                    TextView tvCurrency;
                    TextView tvDecimal;

                    public CardViewHolder(View view) {
                        super(view);
                        tvAlias = (TextView) view.findViewById(R.id.text_alias);
                        tvPan = (TextView) view.findViewById(R.id.text_pan);
                        tvAmount = (TextView) view.findViewById(R.id.text_amount_card);
                        tvCurrency = (TextView) view.findViewById(R.id.text_currency_card);
                        tvDecimal = (TextView) view.findViewById(R.id.text_amount_decimals_card);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                }

                @Override
                public void onLoadMore() {

                }
            }

            );

            // The adapter is attached before notifyDataSetChanged so the list draws the combined
            // cards from this call.
            cardRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            //FINE CARTE

            showcaseRecyclerView.setVisibility(View.GONE);
            // The description view is looked up again for setText; both lookups refer to the same
            // view.
            bind(R.id.text_description).setVisibility(View.VISIBLE);
            ((TextView) bind(R.id.text_description)).setText(transaction.getDescription());

            // SPESE DI SPEDIZIONE

            if (transaction.getShipAmount() != null) {
                // The cost is shown only when the transaction has a shipping amount; otherwise the
                // whole row is hidden.
                layoutShippingAmount.setVisibility(View.VISIBLE);
                CurrencyUtils.FormattedAmount formattedShippingAmount = CurrencyUtils.formatAmount(
                        transaction.getShipAmount().getAmount(), transaction.getShipAmount().getCurrency());

                // The symbol and a space come first, and the integer and decimal parts follow with
                // nothing inserted between them.
                final String priceString = formattedShippingAmount.getSymbol() + " " +
                        formattedShippingAmount.getAmount() + formattedShippingAmount.getDecimals();
                ((TextView) bind(R.id.text_price)).setText(priceString);
                ((TextView) bind(R.id.text_name)).setText("Costi di Spedizione");
            } else {
                layoutShippingAmount.setVisibility(View.GONE);
            }

            // DETTAGLI DI SPEDIZIONE

            if (transaction.getShippingAddressMarketplace() != null) {
                // This overrides the status switch above: a shipping address makes the section
                // visible even for a cancelled, refused or expired transaction, and a missing one
                // hides it for every status.
                layoutAddress.setVisibility(View.VISIBLE);
                ((TextView) bind(R.id.text_shipping_name))
                        .setText(transaction.getShippingAddressMarketplace().getRecipientName());
                ((TextView) bind(R.id.text_shipping_address))
                        .setText(transaction.getShippingAddressMarketplace().toFullAddress());
            } else {
                layoutAddress.setVisibility(View.GONE);
            }

            // With no bill URL the button is hidden. When a URL exists, the button is shown and
            // its click handler is set.
            if (transaction.getBillUrl() == null) {
                showBill.setVisibility(View.GONE);
            } else {
                showBill.setVisibility(View.VISIBLE);
                // Each call with a bill URL sets a new click listener, which replaces the earlier
                // one. When the URL is null the button is only hidden and keeps whatever listener
                // it already had.
                showBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logic.showBill();
                    }
                });
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // This only drives the spinner; starting the refresh is handled by the logic's listener.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setUpdating(boolean value) {
        if (value) {
            // The update indicator is a separate view from the swipe spinner, so both can be shown
            // at once.
            updateIndicator.setVisibility(View.VISIBLE);
        } else {
            updateIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void shouldShowPayment(boolean value) {
        // prepareView calls this from the transaction status; the logic can also call it directly.
        if(value){
            layoutPayment.setVisibility(View.VISIBLE);
        } else{
            layoutPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void shouldShowAddress(boolean value) {
        if(value){
            // prepareView can set this section's visibility twice, once from the status and once
            // from the shipping address, and the second setting wins.
            layoutAddress.setVisibility(View.VISIBLE);
        } else{
            layoutAddress.setVisibility(View.GONE);
        }
    }
}
