/*
 * Builds a compact vertical RecyclerView list of credit cards: a header row, a placeholder row
 * when there are no cards, and one small row per card showing its logo, alias and number. Row
 * count, view type and item lookup all re-read container.getCreditCards() and use the same offset
 * of one for the header. Rows alternate between two background colors supplied through the
 * setters. The hideActions flag, fixed at construction, hides the favorite, edit and delete
 * controls. Each control reports to container.performInstrumentAction with an int action code and
 * the card bound at that time.
 */
package com.dravitro.wallet.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.interfaces.InstrumentListContainer;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VerticalSmallInstrumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private InstrumentListContainer container;
    /**
     * Fixed at construction. When true, the favorite toggle and the edit and delete buttons are
     * hidden and the edit and delete buttons get no listeners.
     */
    private boolean hideActions;

    /**
     * Used untrimmed here, so the subtitle shows the number after one leading space.
     */
    private static final String CARD_FORMAT = "%s %s";

    private static final int TYPE_CREDIT_CARD_HEADER = 101;

    private static final int TYPE_CREDIT_CARD_ITEM = 1;

    private static final int TYPE_NO_CREDIT_CARD = 201;

    /**
     * Background for even positions, the header at 0 included. It stays 0 until setFirstColor is
     * called.
     */
    private int firstColor;

    /**
     * Background for odd positions. It stays 0 until setSecondColor is called.
     */
    private int secondColor;

    public VerticalSmallInstrumentListAdapter(InstrumentListContainer container, boolean hideActions) {
        this.container = container;
        this.hideActions = hideActions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and the placeholder use EmptyViewHolder because nothing is bound into them.
        switch (viewType) {
            case TYPE_CREDIT_CARD_HEADER:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_list_header_credit_card, parent, false));
            case TYPE_CREDIT_CARD_ITEM:
                return new CreditCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_small_list_item_credit_card, parent, false));
            case TYPE_NO_CREDIT_CARD:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_list_no_credit_card, parent, false));
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder gets a color before the type check, so positions 0,2,4 get firstColor and
        // 1,3,5 get secondColor. Setting it on every bind keeps a recycled row matched to its new
        // position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(firstColor);
        } else {
            holder.itemView.setBackgroundColor(secondColor);
        }

        // Only card rows get a click listener and data. The listener is replaced on each bind, so
        // it reports the card now shown.
        if (holder instanceof CreditCardViewHolder) {
            Instrument instrument = getItem(position);

            if (instrument != null && instrument instanceof CreditCard) {
                holder.itemView.setOnClickListener(new OnItemClickAdapter(instrument));
                onBindCreditCardViewHolder((CreditCardViewHolder) holder, (CreditCard) instrument);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and 1..n are cards 0..n-1. With an empty list, position 1 is
        // the placeholder. For example, two cards give 101,1,1 for positions 0 to 2. Anything
        // else, or a null list, gives -1.
        List<CreditCard> creditCards = container.getCreditCards();

        if (creditCards != null) {
            if (position < 1) {
                return TYPE_CREDIT_CARD_HEADER;
            } else {
                if (creditCards.size() > 0) {
                    if (position - 1 < creditCards.size()) {
                        return TYPE_CREDIT_CARD_ITEM;
                    }
                } else {
                    if (position - 1 < 1) {
                        return TYPE_NO_CREDIT_CARD;
                    }
                }
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        List<CreditCard> creditCards = container.getCreditCards();
        // A null list gives 0 rows. Otherwise there is the header plus every card or one
        // placeholder, so 0 cards give 2 rows and 2 cards give 3.
        return creditCards != null ? Math.max(creditCards.size(), 1) + 1 : 0;
    }

    /**
     * Shifts by one for the header. Position 0, the placeholder and positions past the end return
     * null.
     */
    public Instrument getItem(int position) {
        List<CreditCard> creditCards = container.getCreditCards();

        if (creditCards != null) {
            if (position < 1) {
                return null;
            } else {
                if (creditCards.size() > 0) {
                    if (position - 1 < creditCards.size()) {
                        return creditCards.get(position - 1);
                    }
                }
            }
        }

        return null;
    }

    private void onBindCreditCardViewHolder(CreditCardViewHolder viewHolder, CreditCard creditCard) {
        if (viewHolder.cardImage != null) {
            String url = creditCard.getTypeLogoUrl();

            // The neutral card drawable shows while the logo loads and replaces it if loading
            // fails.
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.cc_neutral_credit_card)
                    .error(R.drawable.cc_neutral_credit_card)
                    .into(viewHolder.cardImage);
        }

        if (viewHolder.title != null) {
            viewHolder.title.setText(creditCard.getAlias());
        }

        if (viewHolder.subtitle != null) {
            // The empty first argument gives one space plus the number, so "1234" is shown as "
            // 1234".
            viewHolder.subtitle.setText(String.format(CARD_FORMAT, "", creditCard.getNumber()));
        }

        if (viewHolder.unverifiedLayout != null) {
            // Null verification counts as unverified and shows the warning.
            viewHolder.unverifiedLayout.setVisibility(Boolean.TRUE.equals(creditCard.getIsVerified()) ? View.GONE : View.VISIBLE);
        }

        if (viewHolder.verifyButton != null) {
            viewHolder.verifyButton.setVisibility(Boolean.TRUE.equals(creditCard.getIsVerified()) ? View.GONE : View.VISIBLE);
            viewHolder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.performInstrumentAction(creditCard, 3);
                }
            });
        }

        if (viewHolder.favoriteCheck != null) {
            // Shown only when verification is TRUE and actions are not hidden. The null test comes
            // first, so unboxing getIsVerified cannot throw.
            viewHolder.favoriteCheck.setVisibility(creditCard.getIsVerified() == null || hideActions || !creditCard.getIsVerified() ? View.GONE : View.VISIBLE);

            // Checkable views take the default flag as their checked state; any other view gets it
            // as its selected state.
            if (viewHolder.favoriteCheck instanceof Checkable) {
                ((Checkable) viewHolder.favoriteCheck).setChecked(creditCard.isDefault());
            } else {
                viewHolder.favoriteCheck.setSelected(creditCard.isDefault());
            }

            viewHolder.favoriteCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.performInstrumentAction(creditCard, 4);
                }
            });
        }

        // With hideActions the button is hidden and gets no listener. Otherwise it keeps the
        // layout's visibility and sends action 1.
        if (viewHolder.editButton != null) {
            if (hideActions) {
                viewHolder.editButton.setVisibility(View.GONE);
            } else {
                viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.performInstrumentAction(creditCard, 1);
                    }
                });
            }
        }

        // Same rule as the edit button, but it sends action 2.
        if (viewHolder.deleteButton != null) {
            if (hideActions) {
                viewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.performInstrumentAction(creditCard, 2);
                    }
                });
            }
        }
    }

    /**
     * Adds the favorite, edit, delete, unverified and verify views to the shared fields. Ids the
     * layout lacks stay null, and the bind code checks for that.
     */
    public class CreditCardViewHolder extends ItemViewHolder {
        public View favoriteCheck;
        public View editButton;
        public View deleteButton;
        public View unverifiedLayout;
        public View verifyButton;

        public CreditCardViewHolder(View view) {
            super(view);
            this.favoriteCheck = view.findViewById(R.id.favorite_check);
            this.editButton = view.findViewById(R.id.edit_button);
            this.deleteButton = view.findViewById(R.id.delete_button);
            this.unverifiedLayout = view.findViewById(R.id.unverified_layout);
            this.verifyButton = view.findViewById(R.id.verify_button);
        }
    }

    /**
     * Adds only a delete button lookup to the shared image, title and subtitle fields.
     */
    public class FidelityCardViewHolder extends ItemViewHolder {
        public View deleteButton;

        public FidelityCardViewHolder(View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.delete_button);
        }
    }

    public class CouponViewHolder extends ItemViewHolder {

        public CouponViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Base for the row holders: it looks up image, title and subtitle once, and subclasses add
     * their own controls. Missing ids leave fields null, and onBindCreditCardViewHolder checks
     * each one.
     */
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView cardImage;
        public TextView title;
        public TextView subtitle;

        public ItemViewHolder(View view) {
            super(view);
            this.cardImage = (ImageView) view.findViewById(R.id.card_image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.subtitle = (TextView) view.findViewById(R.id.subtitle);
        }
    }

    /**
     * Holder for rows that bind no data: the header and the no-card placeholder.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Row-level listener tied to one instrument that sends action 0. A new one is made on each
     * bind.
     */
    public class OnItemClickAdapter implements View.OnClickListener {

        private Instrument instrument;

        public OnItemClickAdapter(Instrument instrument) {
            this.instrument = instrument;
        }

        @Override
        public void onClick(View v) {
            container.performInstrumentAction(instrument, 0);
        }
    }

    /**
     * Read on every bind, so a new color shows only on rows bound after this call.
     */
    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }
}
