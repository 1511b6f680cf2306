/*
 * Lists credit cards in a compact vertical RecyclerView, with rows alternating between two
 * background colors. setCreditCards replaces the data and redraws every row. onBindViewHolder
 * colors the row and wires the row tap, then onBindCreditCardViewHolder fills each optional child
 * view and routes its taps to the Listener. The hideActions flag, fixed at construction, hides the
 * edit, delete and default-card controls.
 */
package com.dravitro.wallet.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VerticalCompactCreditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setCreditCards swaps in the caller's list itself rather than a copy.
     */
    private List<CreditCard> creditCards;
    private boolean hideActions;
    private Listener listener;
    private final static String CARD_FORMAT = "%s %s";

    /**
     * Both colors stay 0 until their setters run, and the setters do not redraw, so set them
     * before rows are bound.
     */
    private int firstColor;
    private int secondColor;



    public VerticalCompactCreditCardsAdapter(boolean hideActions, Listener listener) {

        this.hideActions = hideActions;

        this.listener = listener;
        this.creditCards = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            // Every view type gets the same row layout.
            holder = new CreditCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_small_list_item_credit_card, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Set background color
            if (holder.getAdapterPosition() % 2 == 0) {
                holder.itemView.setBackgroundColor(this.firstColor);
            }else
                holder.itemView.setBackgroundColor(this.secondColor);

            if (holder instanceof CreditCardViewHolder) {
                // The card is captured at bind time, and the row tap handler reports that card.
                final CreditCard creditCard = creditCards.get(holder.getAdapterPosition());

                ((CreditCardViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener must be non-null, since every tap handler here calls it without
                        // a check.
                        listener.onTapCreditCardRow(creditCard);
                    }
                });

                onBindCreditCardViewHolder((CreditCardViewHolder) holder, creditCard);
            }


    }

    @Override
    public int getItemCount() {
        return creditCards.size();
    }

    public void setCreditCards(List<CreditCard> creditCards) {

        this.creditCards = creditCards;

        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    public Listener getListener() {
        return this.listener;
    }

    public List<CreditCard> getCreditCards(){return this.creditCards;}

    public int getFirstColor () {return firstColor;}

    public int getSecondColor () {return secondColor;}

    public void setFirstColor (int firstColor) {
        this.firstColor = firstColor;
    }

    public void setSecondColor (int secondColor) {
        this.secondColor = secondColor;
    }


    protected void onBindCreditCardViewHolder (final CreditCardViewHolder viewHolder, final CreditCard item) {

        // Each child view is null-checked, so layouts lacking some of them still bind.
        if (viewHolder.cardImage != null) {

            String imgUrl = item.getTypeLogoUrl();
            // Shows the neutral card drawable while the logo loads and when it fails to load.
            Picasso.get().load(imgUrl)
                    .placeholder(R.drawable.cc_neutral_credit_card)
                    .error(R.drawable.cc_neutral_credit_card)
                    .into(viewHolder.cardImage);

        }

        if (viewHolder.title != null) {

            viewHolder.title.setText(item.getAlias());
        }

        if (viewHolder.subtitle != null) {
            // CARD_FORMAT with an empty first value yields a leading space, e.g. number "1234"
            // becomes " 1234".
            viewHolder.subtitle.setText(String.format(CARD_FORMAT, "", item.getNumber()));
        }

        if (viewHolder.unverifiedLayout != null) {
            // Only Boolean.TRUE counts as verified, so null or false shows the unverified notice.
            viewHolder.unverifiedLayout.setVisibility(Boolean.TRUE.equals(item.getIsVerified())?View.GONE:View.VISIBLE);
        }

        if (viewHolder.verifyButton != null) {


            viewHolder.verifyButton.setVisibility(Boolean.TRUE.equals(item.getIsVerified())?View.GONE:View.VISIBLE);

            viewHolder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTapCreditCardVerify(item);
                }
            });

        }

        if (viewHolder.favoriteCheck!= null) {
            // The default-card control appears only for a card verified as true when actions are
            // allowed; null verification hides it.
            viewHolder.favoriteCheck.setVisibility(item.getIsVerified() != null && !hideActions && item.getIsVerified()?View.VISIBLE:View.GONE);
            // Checkable views get the checked state; other views fall back to the selected state.
            if (viewHolder.favoriteCheck instanceof Checkable)
                ((Checkable) viewHolder.favoriteCheck).setChecked(item.isDefault());
            else
                viewHolder.favoriteCheck.setSelected(item.isDefault());

            viewHolder.favoriteCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTapCreditCardDefault(item);
                }
            });
        }





        if (viewHolder.editButton != null) {

            // hideActions is set only in the constructor, so a hidden button never needs to be
            // made visible again on a recycled row.
            if (this.hideActions) {
                viewHolder.editButton.setVisibility(View.GONE);
            }
            else {
                viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTapCreditCardEdit(item);
                    }
                });
            }
        }



        if (viewHolder.deleteButton != null) {

            if (this.hideActions) {
                viewHolder.deleteButton.setVisibility(View.GONE);
            }
            else {
                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTapCreditCardDelete(item);
                    }
                });
            }
        }
    }


    public interface Listener {

        void onTapCreditCardRow (CreditCard item);
        void onTapCreditCardEdit (CreditCard item);
        void onTapCreditCardDelete (CreditCard item);
        void onTapCreditCardUpdate (CreditCard item);
        void onTapCreditCardDefault(CreditCard item);
        void onTapCreditCardVerify(CreditCard item);

    }




}
