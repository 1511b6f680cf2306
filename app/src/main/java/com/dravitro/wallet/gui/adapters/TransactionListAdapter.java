/*
 * Shows transactions in a RecyclerView, one row each with merchant, formatted amount, status icon
 * and text, and creation date. The adapter keeps its own copy of the items, filled by the
 * constructor, addAll and clear. After each of these it shows or hides an optional empty view. Row
 * clicks are forwarded to an OnItemClickListener along with the position and the transaction id.
 * The date style is a static field shared by every instance and read each time a row is bound.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.ViewHolder> {

    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list are not seen here.
     */
    private final List<Transaction> transactions = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    /**
     * Static, so a change applies to every adapter, but only to rows bound afterwards.
     */
    public static int dateFormatStyle = DateFormat.MEDIUM;

    public TransactionListAdapter(List<Transaction> transactionList) {
        if (transactionList != null)
            this.transactions.addAll(transactionList);

        // emptyView is still null at this point, so this call changes nothing; visibility is first
        // set by clear or addAll after setEmptyView.
        toggleEmptyView();
    }

    /**
     * Sets the listener to listen to every item's OnClick event
     *
     * @param listener The listener to set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get a click handler; rows already on screen keep what
        // they had.
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's layout params but without attaching, since RecyclerView adds
        // the view itself.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.list_item_transaction, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Transaction transaction = getItem(position);
        String merchant = transaction.getMerchantNameOrShortDescription();
        // An empty merchant string is shown as a fixed placeholder instead of a blank row.
        merchant = (merchant.isEmpty()) ? "MISSING MERCHANT NAME" : merchant;
        holder.tvMerchant.setText(merchant);
        // The handler is set only when a listener exists, so with no listener rows are not
        // clickable.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects later inserts and
                    // removals. A click is ignored while it is RecyclerView.NO_POSITION (-1).
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), transaction.getId());
                }
            });
        }
        // The amount is split into whole part, decimals and symbol, each placed in its own view.
        CurrencyUtils.FormattedAmount formattedAmount = CurrencyUtils.formatAmount(transaction.getAmount(), transaction.getCurrency());
        holder.tvAmount.setText(formattedAmount.getAmount());
        holder.tvDecimals.setText(formattedAmount.getDecimals());
        holder.tvCurrency.setText(formattedAmount.getSymbol());

        int stateIcon;
        // TO_BE_AUTHORIZED and any unlisted status share the pending icon, while the three failure
        // states share the error icon.
        switch (transaction.getStatus()) {
            case TO_BE_AUTHORIZED:
                stateIcon = R.drawable.icn_da_autorizzare;
                break;
            case EXECUTED:
                stateIcon = R.drawable.icn_ok;
                break;
            case REFUSED:
            case CANCELLED:
            case EXPIRED:
                stateIcon = R.drawable.icn_error;
                break;
            default:
                stateIcon = R.drawable.icn_da_autorizzare;
                break;
        }
        // A formatter is built on every bind, so a changed dateFormatStyle shows up on the next
        // bind.
        DateFormat dateFormat = DateFormat.getDateInstance(dateFormatStyle);
        holder.icnState.setImageResource(stateIcon);
        holder.tvStatus.setText(transaction.getStatus().toSingularString(holder.itemView.getContext()));
        holder.tvTimestamp.setText(dateFormat.format(transaction.getCreationDate()));
    }

    public Transaction getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return transactions.get(position);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void clear() {
        transactions.clear();
        toggleEmptyView();
    }

    public void addAll(List<Transaction> transactionList) {
        transactions.addAll(transactionList);
        toggleEmptyView();

    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private void toggleEmptyView() {
        if (null != emptyView) {
            // The empty view is shown when the list is empty and hidden otherwise; with no empty
            // view set, nothing happens.
            if (null != transactions && transactions.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * Called when an item is clicked.
         *
         * @param view     The clicked view.
         * @param position The item's position in the adapter.
         * @param id       The id of the clicked item.
         */
        void onItemClick(View view, int position, long id);
    }

    /**
     * Looks up each child view once at creation, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMerchant;
        TextView tvAmount;
        TextView tvDecimals;
        TextView tvCurrency;
        TextView tvStatus;
        TextView tvTimestamp;
        ImageView icnState;

        public ViewHolder(View view) {
            super(view);
            tvMerchant = view.findViewById(R.id.text_merchant);
            tvAmount = view.findViewById(R.id.text_amount);
            tvDecimals = view.findViewById(R.id.text_amount_decimals);
            tvCurrency = view.findViewById(R.id.text_currency);
            tvStatus = view.findViewById(R.id.text_status);
            icnState = view.findViewById(R.id.image_state);
            tvTimestamp = view.findViewById(R.id.text_timestamp);
        }

    }
}
