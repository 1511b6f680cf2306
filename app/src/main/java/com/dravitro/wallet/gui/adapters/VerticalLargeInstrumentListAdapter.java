/*
 * Builds a vertical RecyclerView list of large credit card tiles from the cards that the
 * InstrumentListContainer returns. The list starts with a header row, and shows a placeholder row
 * when there are no cards. Row count, view type and item lookup each re-read
 * container.getCreditCards(), so the three agree only while that list stays the same between
 * calls. onCreateViewHolder inflates one layout per view type, and onBindViewHolder fills card
 * rows through onBindCreditCardViewHolder, which reads the container's compact mode and HCE state
 * on every bind. Taps on the row, card, verify, favorite and pay controls all go back to
 * container.performInstrumentAction with an int action code.
 */
package com.dravitro.wallet.gui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.interfaces.InstrumentListContainer;
import com.dravitro.wallet.gui.views.CreditCardView;
import com.dravitro.wallet.gui.views.CreditCardViewSupport;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerticalLargeInstrumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private InstrumentListContainer container;
    /**
     * Set to true in the constructor and read only in onBindCreditCardViewHolder, where false
     * hides the card view.
     */
    private boolean renderCards;

    /**
     * Always formatted with an empty first argument, so the result is one space followed by the
     * card number.
     */
    private static final String CARD_FORMAT = "%s %s";

    /**
     * View type ids: getItemViewType returns one of these three or -1, and onCreateViewHolder
     * switches on the same values.
     */
    private static final int TYPE_CREDIT_CARD_HEADER = 101;

    private static final int TYPE_CREDIT_CARD_ITEM = 1;

    private static final int TYPE_NO_CREDIT_CARD = 201;

    public VerticalLargeInstrumentListAdapter(InstrumentListContainer container) {
        this.container = container;
        renderCards = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and the no-card rows share EmptyViewHolder because they bind no data; only
        // TYPE_CREDIT_CARD_ITEM gets a holder whose views are filled on bind.
        switch (viewType) {
            case TYPE_CREDIT_CARD_HEADER:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_list_header_credit_card, parent, false));
            case TYPE_CREDIT_CARD_ITEM:
                return new CreditCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_large_list_item_credit_card, parent, false));
            case TYPE_NO_CREDIT_CARD:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_no_credit_card, parent, false));
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and placeholder rows are static layouts, so only card holders are bound. The row
        // click listener is replaced on every bind, so a recycled row reports the card it now
        // shows.
        if (holder instanceof CreditCardViewHolder) {
            Instrument instrument = getItem(position);

            // A non-CreditCard instrument leaves the holder as it was.
            if (instrument != null && instrument instanceof CreditCard) {
                holder.itemView.setOnClickListener(new OnItemClickAdapter(instrument));
                onBindCreditCardViewHolder((CreditCardViewHolder) holder, (CreditCard) instrument);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and positions 1..n map to cards 0..n-1. With an empty list,
        // position 1 is the placeholder. For example, with three cards positions 0,1,2,3 give
        // 101,1,1,1; with none, positions 0 and 1 give 101 and 201. A null list, or any other
        // position, falls through to -1.
        List<CreditCard> creditCards = container.getCreditCards();

        if (creditCards != null) {
            if (position < 1) {
                return TYPE_CREDIT_CARD_HEADER;
            } else {
                if (creditCards.size() > 0) {
                    if (position - 1 < creditCards.size()) {
                        return TYPE_CREDIT_CARD_ITEM;
                    } else {
                        int size = creditCards.size();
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
        // A null list gives no rows at all. Otherwise there is one header plus either every card
        // or a single placeholder, so 0 cards give 2 rows and 3 cards give 4.
        return creditCards != null ? Math.max(creditCards.size(), 1) + 1 : 0;
    }

    /**
     * Uses the same offset of one as getItemViewType. The header, the placeholder and positions
     * past the end all return null.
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
                    } else {
                        int size = creditCards.size();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Puts a space before every fourth character after the first, so "123456789" becomes "1234
     * 5678 9". Spaces already in rawPan are copied and counted like any other character, and an
     * empty string returns empty.
     */
    private String buildPan(String rawPan) {
        StringBuilder sb = new StringBuilder();
        char[] panChars = rawPan.toCharArray();

        for (int i = 0; i < rawPan.length(); i++) {
            if (i != 0 && i % 4 == 0)
                sb.append(" ");

            sb.append(panChars[i]);
        }

        return sb.toString();
    }

    /**
     * Optional views are null-checked because findViewById returns null for ids the layout lacks.
     * card, hceInfo, hceInfoLayout, hcePayButton and the replenish views are used without a check.
     * Most visibilities are set either way on each bind, so a recycled holder takes on the new
     * card's state.
     */
    private void onBindCreditCardViewHolder(CreditCardViewHolder viewHolder, CreditCard creditCard) {
        if (!renderCards) {
            viewHolder.card.setVisibility(View.GONE);
        }

        // Compact mode hides the full alias, header, verify, unverified and favorite views and the
        // HCE row, and shows smallAlias instead.
        boolean isCompactMode = container.isCompactMode();

        if (viewHolder.alias != null) {
            viewHolder.alias.setText(creditCard.getAlias());
            viewHolder.alias.setVisibility(isCompactMode ? View.GONE : View.VISIBLE);
        }

        if (viewHolder.smallAlias != null) {
            viewHolder.smallAlias.setText(creditCard.getAlias());
            viewHolder.smallAlias.setVisibility(isCompactMode ? View.VISIBLE : View.GONE);
        }

        // Swaps in the logo variant with a _b suffix, so "visa.png" becomes "visa_b.png". Every
        // ".png" in the URL is replaced, and a URL without one passes through unchanged.
        String typeUrl = creditCard.getTypeLogoUrl().replace(".png", "_b.png");
        viewHolder.card.setTypeLogoUrl(typeUrl);

        if (viewHolder.unverifiedLayout != null) {
            // This takes two steps. The first picks visibility from verification, where null
            // counts as unverified. The second forces GONE in compact mode and otherwise keeps
            // what the first step set. Swapping the order would let verification override compact
            // mode.
            viewHolder.unverifiedLayout.setVisibility(Boolean.TRUE.equals(creditCard.getIsVerified()) ? View.GONE : View.VISIBLE);
            viewHolder.unverifiedLayout.setVisibility(isCompactMode ? View.GONE : viewHolder.unverifiedLayout.getVisibility());
        }

        if (viewHolder.verifyButton != null) {
            viewHolder.verifyButton.setVisibility(Boolean.TRUE.equals(creditCard.getIsVerified()) ? View.GONE : View.VISIBLE);
            viewHolder.verifyButton.setVisibility(isCompactMode ? View.GONE : viewHolder.verifyButton.getVisibility());

            // Each bind makes a new listener that captures this card, so a recycled holder acts on
            // the card it currently shows.
            viewHolder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.performInstrumentAction(creditCard, 3);
                }
            });
        }

        if (viewHolder.headerLayout != null) {
            viewHolder.headerLayout.setVisibility(isCompactMode ? View.GONE : View.VISIBLE);
        }

        if (viewHolder.favoriteCheck != null) {
            // Null or false verification hides the favorite toggle. The null check runs first, so
            // unboxing getIsVerified cannot throw.
            viewHolder.favoriteCheck.setVisibility(creditCard.getIsVerified() != null && creditCard.getIsVerified() ? View.VISIBLE : View.GONE);
            viewHolder.favoriteCheck.setVisibility(isCompactMode ? View.GONE : viewHolder.favoriteCheck.getVisibility());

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

        // An empty or null layout clears the model. JSON that fails to parse is logged, and
        // the model is cleared as well.
        String layoutDataJson = creditCard.getCardLayout();
        if (!TextUtils.isEmpty(layoutDataJson)) {
            try {
                JSONObject layoutDataJsonObject = new JSONObject(layoutDataJson);
                viewHolder.card.setLayoutModel(CreditCardViewSupport.createLayoutModel(layoutDataJsonObject));
            } catch (JSONException e) {
                Log.d("EXAMPLE-WALLET-SDK-SLIM VerticalLargeInstrumentListAdapter", "No valid card layout: " + layoutDataJson);
                viewHolder.card.setLayoutModel(null);
                e.printStackTrace();
            }
        } else {
            viewHolder.card.setLayoutModel(null);
        }


        // The empty first argument adds a leading space, and trim() removes it before grouping. A
        // number "1234567812345678" is shown as "1234 5678 1234 5678".
        viewHolder.card.setValue("pan", buildPan(String.format(CARD_FORMAT, "", creditCard.getNumber()).trim()));
        // The card's "name" slot shows the card type name, not the alias.
        viewHolder.card.setValue("name", creditCard.getTypeName());


        // Every HCE status sets the info text and hides the pay button except READY. READY
        // clears and hides the info row and shows the pay button.
        if (container.isHceActive()) {
            // HCE support
            switch (creditCard.getHceStatus()) {
                case NOT_ELIGIBLE:
                case NOT_DIGITIZABLE:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_not_available);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;

                case ELIGIBLE:
                case ENABLED:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_not_enabled);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;

                case ACTIVE:
                case REQUIRE_FURTHER_AUTH:
                case DIGITIZING:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_enabling);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;

                case SUSPENDED:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_disabled);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;

                case LOCKED:
                    // The message comes from the first lock flag that is set, checked in the order
                    // mobile PIN, issuer, token requestor. If none is set, the generic disabled
                    // text is used.
                    if (creditCard.getMdesInfo().isMobilePinLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_mobile_pin_locked);
                    } else if (creditCard.getMdesInfo().isIssuerLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_issuer_locked);
                    } else if (creditCard.getMdesInfo().isTokenRequestorLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_token_requestor_locked);
                    } else {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_disabled);
                    }
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;

                case READY:
                    viewHolder.hceInfo.setText("");
                    viewHolder.hceInfoLayout.setVisibility(View.GONE);
                    viewHolder.hcePayButton.setVisibility(View.VISIBLE);
                    break;

                // Any status not listed above hides both the info row and the pay button.
                default:
                    viewHolder.hceInfo.setText("");
                    viewHolder.hceInfoLayout.setVisibility(View.GONE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;
            }
            // This runs after the switch so that compact mode overrides whatever the status chose,
            // including READY's visible pay button.
            if (isCompactMode) {
                viewHolder.hceInfo.setVisibility(View.GONE);
                viewHolder.hceInfoLayout.setVisibility(View.GONE);
                viewHolder.hcePayButton.setVisibility(View.GONE);
            }
        } else {
            // Without active HCE the status is not read at all, and the replenish icon and text
            // are hidden as well.
            viewHolder.hceInfo.setText("");
            viewHolder.hceInfoLayout.setVisibility(View.GONE);
            viewHolder.hcePayButton.setVisibility(View.GONE);

            viewHolder.needReplenishIcon.setVisibility(View.GONE);
            viewHolder.needReplenishInfo.setVisibility(View.GONE);
        }


        // Tapping the card view sends action 0, the same code the row click from onBindViewHolder
        // sends.
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.performInstrumentAction(creditCard, 0);
            }
        });


        // The pay listener is attached on every bind, but the button is visible only for READY
        // outside compact mode.
        viewHolder.hcePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.performInstrumentAction(creditCard, 5);
            }
        });
    }

    /**
     * Looks up every view once at creation so that binds skip findViewById. Ids the inflated
     * layout lacks leave their fields null.
     */
    private static class CreditCardViewHolder extends RecyclerView.ViewHolder {
        public View headerLayout;
        public View favoriteCheck;
        public TextView alias;
        public TextView smallAlias;
        public CreditCardView card;
        public View needReplenishIcon;
        public View needReplenishInfo;
        public View unverifiedLayout;
        public View verifyButton;
        public View hceInfoLayout;
        public View hceIcon;
        public TextView hceInfo;
        public View hcePayButton;

        public CreditCardViewHolder(View view) {
            super(view);
            this.headerLayout = view.findViewById(R.id.header_layout);
            this.favoriteCheck = view.findViewById(R.id.favorite_check);
            this.alias = (TextView) view.findViewById(R.id.alias);
            this.smallAlias = (TextView) view.findViewById(R.id.small_alias);
            this.card = (CreditCardView) view.findViewById(R.id.card);
            this.needReplenishIcon = view.findViewById(R.id.need_replenish_icon);
            this.needReplenishInfo = view.findViewById(R.id.need_replenish_info);
            this.unverifiedLayout = view.findViewById(R.id.unverified_layout);
            this.verifyButton = view.findViewById(R.id.verify_button);
            this.hceInfoLayout = view.findViewById(R.id.hce_info_layout);
            this.hceIcon = view.findViewById(R.id.hce_icon);
            this.hceInfo = (TextView) view.findViewById(R.id.hce_info);
            this.hcePayButton = view.findViewById(R.id.hce_pay_button);

            // card is dereferenced without a check, so the item layout needs R.id.card. The
            // loading view is handed to the card once per holder.
            card.setLoadingView(view.findViewById(R.id.card_loading));
        }
    }

    /**
     * Abstract base that looks up an image, a title and a subtitle by id.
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
     * Row-level listener tied to one instrument. onBindViewHolder creates a new one on every bind,
     * so a tap reports the card bound most recently.
     */
    public class OnItemClickAdapter implements View.OnClickListener {

        private Instrument instrument;

        public OnItemClickAdapter(Instrument instrument) {
            this.instrument = instrument;
        }

        @Override
        public void onClick(View v) {
            // Sends action 0 for a row tap.
            container.performInstrumentAction(instrument, 0);
        }
    }
}
