/*
 * Backs a selectable list of shipping addresses, each row showing the recipient and the full
 * address. Rows in the selection are drawn in the brand colour with a visible check image. The
 * adapter keeps the selection as a list: callers toggle entries with setSelectedPosition and read
 * them through getSelectedInstruments. Toggling does not redraw the list, so new colours appear
 * only when getView next runs for that row.
 */
package com.dravitro.wallet.optui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.optui.R;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressPickerListAdapter extends ArrayAdapter<ShippingAddressMarketplace> {
    private final ArrayList<ShippingAddressMarketplace> selectedAddress = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Starts true and gates only additions to the selection, never removals.
     */
    private boolean canSelect = true;

    public ShippingAddressPickerListAdapter(Context context, List<ShippingAddressMarketplace> objects) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_shipping_address_transaction_pay, null);

            // Applied only when the row is inflated; the background stays on the view when it is
            // recycled.
            convertView.setBackgroundColor(convertView.getResources().getColor(android.R.color.transparent));

            holder = new ViewHolder();
            holder.llDetailContainer = (LinearLayout) convertView.findViewById(R.id.detail_container);
            holder.tvAddressAlias = (TextView) convertView.findViewById(R.id.label_alias);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.label_address);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.layout_content);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.image_selected);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShippingAddressMarketplace shippingAddrMktplace = getItem(position);

        // Set on every bind, so a recycled row always has the same alignment.
        holder.llDetailContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        holder.tvAddressAlias.setText(shippingAddrMktplace.getRecipientName());
        holder.tvAddress.setText(shippingAddrMktplace.toFullAddress());


        // Both branches set colours, so a recycled row never keeps a previous item's colour.
        // Membership is decided by the item's equals.
        if (selectedAddress.contains(shippingAddrMktplace)) {
            holder.tvAddressAlias.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
            holder.tvAddress.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
        } else {
            holder.tvAddressAlias.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
            holder.tvAddress.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
        }

        if (selectedAddress.contains(shippingAddrMktplace)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the text stays in the same
            // place whether or not the row is selected.
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Toggles the item: a selected one is always removed, and an unselected one is added only
     * while canSelect is true. Example: calling this twice with position 2 first adds that
     * address, then removes it.
     */
    public void setSelectedPosition(int position) {
        ShippingAddressMarketplace shippingAddress = getItem(position);

        if (selectedAddress.contains(shippingAddress)) {
            selectedAddress.remove(shippingAddress);
        } else if (canSelect) {

            selectedAddress.add(shippingAddress);
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it change the
     * selection drawn on the next bind.
     */
    public ArrayList<ShippingAddressMarketplace> getSelectedInstruments() {
        return selectedAddress;
    }

    public boolean canSelect() {
        return canSelect;
    }

    static class ViewHolder {
        TextView tvAddressAlias;
        TextView tvAddress;
        LinearLayout llDetailContainer;
        LinearLayout llContent;
        ImageView ivSelected;
    }
}
