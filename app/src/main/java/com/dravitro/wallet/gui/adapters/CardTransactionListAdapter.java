/*
 * Shows a list of credit cards as rows with alias, card number and type logo, and keeps a list of
 * the cards the user has toggled on. getView builds or reuses a row, then paints it from the card
 * and from whether the selection list contains it: brand color and a visible check for selected
 * cards, gray text otherwise. setSelectedPosition only edits the selection list, so the caller
 * must have the list redraw before a change shows.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CardTransactionListAdapter extends ArrayAdapter<CreditCard> {
    private final LayoutInflater inflater;

    // The ones that are selected
    private final ArrayList<Instrument> selectedInstruments;

    /**
     * Starts true; setSelectedPosition adds a card only while it is true, but removing a selection
     * works either way.
     */
    private boolean canSelect;

    public CardTransactionListAdapter(Context context, List<CreditCard> cards) {
        super(context, 0, cards);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedInstruments = new ArrayList<>();
        canSelect = true;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder lview;
        View rowView;
        // Reuse views
        if (converView == null) {
            // Inflated with no parent, so the layout root's layout parameters are dropped and the
            // list assigns its own.
            rowView = inflater.inflate(R.layout.list_item_card_transaction_pay, null);
            rowView.setBackgroundColor(rowView.getResources().getColor(android.R.color.transparent));
            // configure view holder
            lview = new ViewHolder();
            lview.llDetailContainer = (LinearLayout) rowView.findViewById(R.id.detail_container);
            lview.tvAlias = (TextView) rowView.findViewById(R.id.label_alias);
            lview.tvCardType = (TextView) rowView.findViewById(R.id.label_card_type);
            lview.ivIcon = (ImageView) rowView.findViewById(R.id.image_icon);
            lview.llContent = (LinearLayout) rowView.findViewById(R.id.layout_content);
            lview.ivSelected = (ImageView) rowView.findViewById(R.id.image_selected);
            // The holder is stored in the tag so a recycled row skips the findViewById lookups.
            rowView.setTag(lview);
        } else {
            rowView = converView;
            lview = (ViewHolder) rowView.getTag();
        }

        Instrument instrument = getItem(position);

        lview.llDetailContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Set up alias
        lview.tvAlias.setText(instrument.getAlias());
        // The cast holds because the adapter is typed on CreditCard; the second line shows the
        // card number.
        lview.tvCardType.setText(((CreditCard) instrument).getPan());

        // Set up color depending on the status
        if (selectedInstruments.contains(instrument)) {
            lview.tvAlias.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
            lview.tvCardType.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
        } else {
            lview.tvAlias.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
            lview.tvCardType.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
        }

        // Obtain the instrument logo
        String typeLogoUrl = "";
        if (instrument instanceof CreditCard) {
            CreditCard cc = (CreditCard) instrument;
            typeLogoUrl = cc.getTypeLogoUrl();
        }
        // The neutral card drawable shows while the logo loads and stays if the load fails.
        Picasso.get().load(typeLogoUrl).placeholder(R.drawable.cc_neutral_credit_card).error(R.drawable.cc_neutral_credit_card).into(lview.ivIcon);

        // Check if visible or not
        if (selectedInstruments.contains(instrument)) {
            lview.ivSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so rows line up whether or not
            // they are selected.
            lview.ivSelected.setVisibility(View.INVISIBLE);
        }

        return rowView;
    }

    /**
     * Sets the selected position, this method will add or remove elements to
     * the list of selections.
     * @param position the position to set
     */
    public void setSelectedPosition(int position) {
        // Tapping a selected card removes it; tapping any other card adds it only while canSelect
        // is true, and nothing here notifies the list.
        Instrument i = getItem(position);
        if (selectedInstruments.contains(i)) {
            // Remove the selection
            selectedInstruments.remove(i);
        } else {
            if (canSelect) {
                selectedInstruments.add(i);
            }
        }
    }

    /**
     * Obtains the selected instruments set.
     *
     * @return the selections
     */
    public ArrayList<Instrument> getSelectedInstruments() {
        // Returns the live list, not a copy, so edits by the caller change what the rows show.
        return selectedInstruments;
    }


    /**
     * Returns if a user can still make a selection.
     * @return returns true if a selection can be made.
     */
    public boolean canSelect() {
        return canSelect;
    }

    /**
     * Child views of one row, found once when the row is inflated and kept in its tag.
     */
    static class ViewHolder {
        LinearLayout llDetailContainer;
        TextView tvAlias;
        TextView tvCardType;
        ImageView ivIcon;
        LinearLayout llContent;
        ImageView ivSelected;
    }
}
