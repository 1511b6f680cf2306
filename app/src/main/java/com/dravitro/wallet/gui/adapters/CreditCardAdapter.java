/*
 * Keeps its own copy of the card list, which setCreditCards replaces as a whole, and binds each
 * card's logo URL, alias, PAN and holder into a CreditCardView. A recycled view is reused only
 * when it is already a CreditCardView.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.views.CreditCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the card stack: one CreditCardView per card.
 */
public class CreditCardAdapter extends BaseAdapter {

    private final Context context;

    private final List<CreditCard> creditCards = new ArrayList<>();

    public CreditCardAdapter(Context context) {
        this.context = context;
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards.clear();
        // A null list leaves the adapter empty instead of failing. The list passed in is copied,
        // so later changes to it are not seen until the next call.
        if (creditCards != null) {
            this.creditCards.addAll(creditCards);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return creditCards.size();
    }

    @Override
    public CreditCard getItem(int position) {
        return creditCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the card's own id, not its position.
        return creditCards.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other kind is discarded, and a new CreditCardView is made.
        CreditCardView cardView = (convertView instanceof CreditCardView)
                ? (CreditCardView) convertView : new CreditCardView(context);
        CreditCard creditCard = getItem(position);
        cardView.setTypeLogoUrl(creditCard.getTypeLogoUrl());
        cardView.setValue(CreditCardView.KEY_NAME, creditCard.getAlias());
        cardView.setValue(CreditCardView.KEY_PAN, creditCard.getPan());
        cardView.setValue(CreditCardView.KEY_HOLDER, creditCard.getHolder());
        return cardView;
    }
}
