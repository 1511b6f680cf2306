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

import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.domain.InstrumentWithAmount;
import com.dravitro.wallet.gui.R;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Lists payment instruments and lets the user pick several until their amounts cover the total. It
 * also tracks what is left to pay.
 */
public class InstrumentListAdapter extends ArrayAdapter<Instrument> {
    private final LayoutInflater inflater;

    // The ones that are selected
    private final ArrayList<Instrument> selectedInstruments;

    private boolean canSelect;

    // Total amount to be paid
    private final BigDecimal amount;

    // Amount left to be paid
    private BigDecimal amountLeft;

    // Is multiple selection enabled?
    private final boolean multiple;

    // Is header displayed?
    private final boolean showHeader;

    public InstrumentListAdapter(Context context, List<Instrument> instruments, BigDecimal amount, boolean multiple, boolean showHeader) {
        super(context, 0, instruments);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedInstruments = new ArrayList<>();
        // Starts true whatever the amount. It only reflects amountLeft after the first
        // setSelectedPosition call.
        canSelect = true;
        this.amount = amount;
        this.amountLeft = amount;
        this.multiple = multiple;
        this.showHeader = showHeader;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder lview;
        View rowView;
        // Reuse views
        if (converView == null) {
            rowView = inflater.inflate(R.layout.list_item_instrument_pay, null);
            rowView.setBackgroundColor(rowView.getResources().getColor(android.R.color.transparent));
            // configure view holder
            lview = new ViewHolder();
            lview.tvCellHeader = (TextView) rowView.findViewById(R.id.cell_header);
            lview.llDetailContainer = (LinearLayout) rowView.findViewById(R.id.detail_container);
            lview.tvAlias = (TextView) rowView.findViewById(R.id.label_alias);
            lview.tvAmount = (TextView) rowView.findViewById(R.id.label_amount);
            lview.ivIcon = (ImageView) rowView.findViewById(R.id.image_icon);
            lview.llContent = (LinearLayout) rowView.findViewById(R.id.layout_content);
            lview.ivSelected = (ImageView) rowView.findViewById(R.id.image_selected);
            rowView.setTag(lview);
        } else {
            rowView = converView;
            lview = (ViewHolder) rowView.getTag();
        }

        Instrument instrument = getItem(position);

        // Check if header should be displayed
        boolean header = false;
        // A header appears on the first row and wherever the runtime class differs from the
        // previous row. The list must be grouped by class to get one header per type.
        if (showHeader) {
            if (position == 0) {
                header = true;
            } else {
                Instrument prevInstrument = getItem(position - 1);
                if (!instrument.getClass().equals(prevInstrument.getClass())) {
                    header = true;
                }
            }
        }

        lview.tvCellHeader.setText(instrument.getTypeName());
        lview.tvCellHeader.setVisibility(header ? View.VISIBLE : View.GONE);

        lview.llDetailContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // Set up alias
        lview.tvAlias.setText(instrument.getAlias());

        // Set up color depending on the status
        if (selectedInstruments.contains(instrument)) {
            lview.tvAlias.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
            lview.tvAmount.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
        } else {
            lview.tvAlias.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
            lview.tvAmount.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
        }

        // Only instruments that carry an amount show one. Otherwise the view is hidden, so a
        // recycled row does not keep an old amount.
        if (instrument instanceof InstrumentWithAmount) {
            InstrumentWithAmount instrumentWithAmount = (InstrumentWithAmount) instrument;
            BigDecimal amount = instrumentWithAmount.getAmount();
            Currency currency = instrumentWithAmount.getCurrency();
            lview.tvAmount.setText(CurrencyUtils.formatAmount(amount, currency).getFullAmount());
            lview.tvAmount.setVisibility(View.VISIBLE);
        } else {
            lview.tvAmount.setVisibility(View.GONE);
        }

        // Obtain the instrument logo
        String typeLogoUrl;
        if (instrument instanceof CreditCard) {
            CreditCard cc = (CreditCard) instrument;
            typeLogoUrl = cc.getTypeLogoUrl();
            Picasso.get().load(typeLogoUrl).placeholder(R.drawable.cc_neutral_credit_card).error(R.drawable.cc_neutral_credit_card).into(lview.ivIcon);
        } else {
            Picasso.get().cancelRequest(lview.ivIcon);
            lview.ivIcon.setImageDrawable(null);
        }

        // Check if visible or not
        if (selectedInstruments.contains(instrument)) {
            lview.llContent.setBackgroundResource(R.drawable.background_selector_list_item_selected);
            lview.ivSelected.setVisibility(View.VISIBLE);
        } else {
            lview.ivSelected.setVisibility(View.INVISIBLE);
            // Once nothing is left to pay, unselected rows get the disabled background.
            if (canSelect) {
                lview.llContent.setBackgroundResource(R.drawable.background_selector_list_item_unselected);
            } else {
                lview.llContent.setBackgroundResource(R.drawable.background_selector_list_item_disabled);
            }
        }

        return rowView;
    }

    /**
     * Sets the selected position, this method will add or remove elements to
     * the list of selections.
     * @param position the position to set
     */
    public void setSelectedPosition(int position) {
        Instrument i = getItem(position);
        // Deselecting is always allowed. Without multiple selection a tap replaces the current
        // choice; otherwise selecting is allowed only while canSelect is true. The check uses
        // canSelect from the previous update, and the amount is recomputed afterwards.
        if (selectedInstruments.contains(i)) {
            // Remove the selection
            selectedInstruments.remove(i);
        } else if (!multiple) {
            selectedInstruments.clear();
            selectedInstruments.add(i);
        } else {
            if (canSelect) {
                selectedInstruments.add(i);
            }
        }

        updateAmountLeft();
    }

    /**
     * Obtains the selected instruments set.
     * @return the selections
     */
    public ArrayList<Instrument> getSelectedInstruments() {
        // Returns the live list. Changes made by the caller are not reflected in amountLeft until
        // the next setSelectedPosition.
        return selectedInstruments;
    }

    /**
     * Update the amount left to pay
     */
    private void updateAmountLeft() {
        // Find out if there is something left to pay
        amountLeft = amount;
        // Recomputed from the whole selection each time, so removing an instrument restores its
        // amount. Instruments without an amount leave the total unchanged.
        BigDecimal diff;
        for (Instrument i : selectedInstruments) {
            if (i instanceof InstrumentWithAmount) {
                diff = ((InstrumentWithAmount) i).getAmount();
                amountLeft = amountLeft.subtract(diff);
            }
        }
        // Clamped at zero: a total of 50.00 with 30.00 and 25.00 selected gives -5.00, which is
        // stored as 0.
        amountLeft = amountLeft.max(new BigDecimal(0));

        // Selection stays possible while anything, including fractions, is left to pay
        canSelect = amountLeft.signum() > 0;
    }

    /**
     * Obtains the amount left to pay
     * @return the amount left to pay
     */
    public BigDecimal getAmountLeft() {
        // Never negative after the first selection change; before that it equals the total.
        return amountLeft;
    }

    /**
     * Returns if a user can still make a selection.
     * @return returns true if a selection can be made.
     */
    public boolean canSelect() {
        return canSelect;
    }

    static class ViewHolder {
        TextView tvCellHeader;
        LinearLayout llDetailContainer;
        TextView tvAlias;
        TextView tvAmount;
        ImageView ivIcon;
        LinearLayout llContent;
        ImageView ivSelected;
    }
}
