/*
 * Pages through the container's credit cards in a ViewPager, one page per card, or a single
 * placeholder page when the card list is empty. instantiateItem picks the layout through
 * getItemViewType, inflates it, binds it through onBindView and uses the view itself as the page
 * key. Binding fills a fresh holder with alias, logo, card layout, formatted number and HCE
 * status, and wires taps to container.performInstrumentAction with numeric action codes. Because
 * getItemPosition returns POSITION_NONE, every data change rebuilds all pages from the container's
 * current list.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.interfaces.InstrumentListContainer;
import com.dravitro.wallet.gui.views.CreditCardView;
import com.dravitro.wallet.gui.views.CreditCardViewSupport;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a view pager of credit cards
 */
public class HorizontalInstrumentPagerAdapter extends PagerAdapter {
    /**
     * Joins two values with a space; it is used with an empty first value, so after trim only the
     * card number remains.
     */
    private static final String CARD_FORMAT = "%s %s";
    /**
     * Page types returned by getItemViewType, where -1 means neither applies.
     */
    private final static int TYPE_CREDIT_CARD_ITEM = 1;
    private final static int TYPE_NO_CREDIT_CARD = 201;

    private LayoutInflater layoutInflater;
    /**
     * Cards are read from this container on every call, not copied, so the page count follows its
     * current list.
     */
    private InstrumentListContainer container;
    /**
     * When false, the card view is hidden on every card page.
     */
    private boolean renderCards;
    private AuthorizationHandlerInterface handler;

    public HorizontalInstrumentPagerAdapter(Context context, InstrumentListContainer container, AuthorizationHandlerInterface handler) {
        this.container = container;
        this.renderCards = true;
        layoutInflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public HorizontalInstrumentPagerAdapter(Context context, InstrumentListContainer container, boolean renderCards, AuthorizationHandlerInterface handler) {
        // Runs the other constructor, then replaces its default renderCards of true.
        this(context, container, handler);
        this.renderCards = renderCards;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages, an empty one gives 1 placeholder page, otherwise one page per
        // card, e.g. 3 cards give 3 pages.
        List<CreditCard> items = container.getCreditCards();
        int count = 0;
        if (items != null) {
            count = items.size();
            // This is needed to set up the title in case of no CreditCards
            if (count < 1) {
                count = 1;
            }
        }

        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int type = getItemViewType(position);
        View view = null;
        switch (type) {
            case TYPE_CREDIT_CARD_ITEM:
                view = layoutInflater.inflate(R.layout.horizontal_list_item_credit_card, container, false);
                break;
            case TYPE_NO_CREDIT_CARD: {
                view = layoutInflater.inflate(R.layout.horizontal_list_no_credit_card, container, false);
                break;
            }
        }

        // A type of -1, e.g. when the card list is null, leaves view null, and an empty View is
        // added so the pager still gets a page object.
        if (view != null) {
            // For the placeholder page getItem returns null, so onBindView binds nothing.
            onBindView(view, getItem(position), position);
        } else {
            view = new View(container.getContext());
        }
        // The page must be added to the pager here, and destroyItem removes the same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the card at position, or null for the placeholder page, positions past the end or a
     * null list.
     */
    public Instrument getItem(int position) {
        Instrument instrument = null;

        List<CreditCard> items = this.container.getCreditCards();
        if (items != null) {
            int itemCount = items.size();
            if (itemCount > 0) {
                if (position < itemCount) {
                    instrument = items.get(position);
                } else {
                    position -= itemCount;
                }
            }
        }
        return instrument;
    }

    /**
     * With 2 cards, positions 0 and 1 are card pages; with none, only position 0 is the
     * placeholder; everything else gets -1.
     */
    private int getItemViewType(int position) {
        List<CreditCard> items = container.getCreditCards();
        if (items != null) {
            int itemCount = items.size();
            if (itemCount > 0) {
                if (position < itemCount) {
                    return TYPE_CREDIT_CARD_ITEM;
                } else {
                    position -= itemCount;
                }
            } else {
                if (position < 1) {
                    return TYPE_NO_CREDIT_CARD;
                }
            }
        }
        return -1;
    }

    private void onBindView(View view, Instrument instrument, int position) {
        // Only CreditCard items are bound, so a null item leaves the inflated view as it is.
        if (instrument instanceof CreditCard) {
            onBindCreditCardView(view, ((CreditCard) instrument), position);
        }
    }

    private void onBindCreditCardView(View view, final CreditCard item, int position) {
        // A new holder is built per bind, which fits because instantiateItem always inflates a
        // fresh view.
        final CreditCardViewHolder viewHolder = new CreditCardViewHolder(view);

        if (!renderCards) {
            // card is used without null checks here and below, so every card page layout must
            // contain it.
            viewHolder.card.setVisibility(View.GONE);
        }

        boolean compactMode = container.isCompactMode();

        // Compact mode shows smallAlias instead of alias; each is optional in the layout.
        if (viewHolder.alias != null) {
            viewHolder.alias.setText(item.getAlias());
            viewHolder.alias.setVisibility(compactMode ? View.GONE : View.VISIBLE);
        }

        if (viewHolder.smallAlias != null) {
            viewHolder.smallAlias.setText(item.getAlias());
            viewHolder.smallAlias.setVisibility(compactMode ? View.VISIBLE : View.GONE);
        }

        String typeLogoUrl = item.getTypeLogoUrl();
        // Swaps the logo file suffix, e.g. "logo.png" becomes "logo_b.png"; a URL without ".png"
        // passes unchanged.
        typeLogoUrl = typeLogoUrl.replace(".png", "_b.png");
        viewHolder.card.setTypeLogoUrl(typeLogoUrl);
        if (viewHolder.unverifiedLayout != null) {
            // Shown for unverified cards, where a null verified flag counts as unverified; the
            // second call then forces it hidden in compact mode.
            viewHolder.unverifiedLayout.setVisibility((item.getIsVerified() != null && item.getIsVerified()) ? View.GONE : View.VISIBLE);
            viewHolder.unverifiedLayout.setVisibility(compactMode ? View.GONE : viewHolder.unverifiedLayout.getVisibility());
        }

        if (viewHolder.verifyButton != null) {
            viewHolder.verifyButton.setVisibility((item.getIsVerified() != null && item.getIsVerified()) ? View.GONE : View.VISIBLE);
            viewHolder.verifyButton.setVisibility(compactMode ? View.GONE : viewHolder.verifyButton.getVisibility());
            // A tap hands the card to the container with action code 3.
            viewHolder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container.performInstrumentAction(item, 3);
                }
            });
        }

        if (viewHolder.headerLayout != null) {
            viewHolder.headerLayout.setVisibility(compactMode ? View.GONE : View.VISIBLE);
        }

        if (viewHolder.favoriteCheck != null) {
            // Opposite of the unverified views: shown only for verified cards, then hidden in
            // compact mode.
            viewHolder.favoriteCheck.setVisibility((item.getIsVerified() != null && item.getIsVerified()) ? View.VISIBLE : View.GONE);
            viewHolder.favoriteCheck.setVisibility(compactMode ? View.GONE : viewHolder.favoriteCheck.getVisibility());
            // Checkable views get setChecked and others setSelected, so either kind of view can
            // mark the default card.
            if (viewHolder.favoriteCheck instanceof Checkable) {
                ((Checkable)viewHolder.favoriteCheck).setChecked(item.isDefault());
            } else {
                viewHolder.favoriteCheck.setSelected(item.isDefault());
            }

            // Tapping it sends action code 4 for this card.
            viewHolder.favoriteCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container.performInstrumentAction(item, 4);
                }
            });
        }

        String cardLayout = item.getCardLayout();

        // A non-empty layout string is parsed as JSON into the card's layout model; a parse error
        // is only logged and leaves the model unchanged, while an empty or null string clears it
        // to null.
        if (!TextUtils.isEmpty(cardLayout)) {
            try {
                viewHolder.card.setLayoutModel(CreditCardViewSupport.createLayoutModel(new JSONObject(cardLayout)));
            } catch (JSONException e) {
                Log.d("NEXI-WALLET-SDK-SLIM HorizontalInstrumentPagerAdapter", "Error: " + e.getMessage());
            }
        } else {
            viewHolder.card.setLayoutModel(null);
        }

        String pan = String.format(CARD_FORMAT, "", item.getNumber()).trim();
        // buildPan inserts a space before every fourth character, e.g. "1234567812345678" becomes
        // "1234 5678 1234 5678".
        pan = buildPan(pan);

        viewHolder.card.setValue("pan", pan);
        viewHolder.card.setValue("name", item.getTypeName());

        // hceInfo, hceInfoLayout and hcePayButton are used without null checks in both branches,
        // so the layout must contain them; the else branch also needs the two replenish views.
        if (container.isHceActive()) {
            switch (item.getHceStatus()) {
                case LOCKED:
                    // Lock reasons are checked in a fixed order, mobile PIN first, then issuer,
                    // then token requestor; a locked card with none of them shows the generic
                    // disabled text.
                    if (item.getMdesInfo().isMobilePinLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_mobile_pin_locked);
                    } else if (item.getMdesInfo().isIssuerLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_issuer_locked);
                    } else if (item.getMdesInfo().isTokenRequestorLocked()) {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_token_requestor_locked);
                    } else {
                        viewHolder.hceInfo.setText(R.string.hce_card_info_disabled);
                    }
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;
                case SUSPENDED:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_disabled);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;
                // These three states share one message and hide the pay button.
                case ACTIVE:
                case REQUIRE_FURTHER_AUTH:
                case DIGITIZING:
                    viewHolder.hceInfo.setText(R.string.hce_card_info_enabling);
                    viewHolder.hceInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;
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
                // READY hides the info line and is the only case that leaves the pay button at its
                // layout visibility.
                case READY:
                    viewHolder.hceInfo.setText("");
                    viewHolder.hceInfoLayout.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.hceInfo.setText("");
                    viewHolder.hceInfoLayout.setVisibility(View.GONE);
                    viewHolder.hcePayButton.setVisibility(View.GONE);
                    break;
            }

            // Compact mode overrides the switch and hides all HCE views, including the pay button
            // of a READY card.
            if (compactMode) {
                viewHolder.hceInfo.setVisibility(View.GONE);
                viewHolder.hceInfoLayout.setVisibility(View.GONE);
                viewHolder.hcePayButton.setVisibility(View.GONE);
            }
        } else {
            viewHolder.hceInfo.setText("");
            viewHolder.hceInfoLayout.setVisibility(View.GONE);
            viewHolder.hcePayButton.setVisibility(View.GONE);
            viewHolder.needReplenishIcon.setVisibility(View.GONE);
            viewHolder.needReplenishInfo.setVisibility(View.GONE);
        }

        // A tap on the card sends action code 0, and a tap on the pay button sends action code 5.
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.performInstrumentAction(item, 0);
            }
        });

        viewHolder.hcePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.performInstrumentAction(item, 5);
            }
        });
    }

    /**
     * Format the pan with spaces to be more readable
     *
     * @param pan the pan to format
     * @return the string
     */
    private String buildPan(String pan) {
        StringBuilder sb = new StringBuilder();
        String visualizationPan = pan;
        char[] input = visualizationPan.toCharArray();

        for (int i = 0; i < visualizationPan.length(); i++) {
            // i == 0 is excluded so no leading space is added; i % 4 == 0 at 4, 8 and 12 puts a
            // space before those characters.
            if (i == 0 || i % 4 != 0) {
                sb.append("");
            } else {
                sb.append(" ");
            }
            sb.append(input[i]);
        }

        return sb.toString();
    }

    /**
     * Indicate to the PagerAdapter that {@link #instantiateItem(ViewGroup, int)} will always create
     * new views every time the data set changes.
     *
     * @param object ignored
     * @return {@link PagerAdapter#POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == o;
    }

    /**
     * Holds the page's views for one bind only; several fields are optional and null-checked by
     * onBindCreditCardView.
     */
    private static class CreditCardViewHolder {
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

        public CreditCardViewHolder(View itemView) {
            headerLayout = itemView.findViewById(R.id.header_layout);
            favoriteCheck = itemView.findViewById(R.id.favorite_check);
            alias = (TextView) itemView.findViewById(R.id.alias);
            smallAlias = (TextView) itemView.findViewById(R.id.small_alias);
            card = (CreditCardView) itemView.findViewById(R.id.card);
            needReplenishIcon = itemView.findViewById(R.id.need_replenish_icon);
            needReplenishInfo = itemView.findViewById(R.id.need_replenish_info);
            unverifiedLayout = itemView.findViewById(R.id.unverified_layout);
            verifyButton = itemView.findViewById(R.id.verify_button);
            hceInfoLayout = itemView.findViewById(R.id.hce_info_layout);
            hceIcon = itemView.findViewById(R.id.hce_icon);
            hceInfo = (TextView) itemView.findViewById(R.id.hce_info);
            hcePayButton = itemView.findViewById(R.id.hce_pay_button);
            // Runs in the constructor, so a page layout without the card view fails here.
            card.setLoadingView(itemView.findViewById(R.id.card_loading));
        }
    }
}
