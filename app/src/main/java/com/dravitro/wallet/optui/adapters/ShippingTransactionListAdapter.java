/*
 * Presents shipping addresses for selection with the same toggle model as the picker adapter: a
 * selection list owned by the adapter, changed through setSelectedPosition and read through
 * getSelectedInstruments. In addition, each row's background shows whether it is selected,
 * selectable or disabled. The address line is built here from the separate fields instead of
 * toFullAddress. As with the picker, toggling does not redraw the list, so the caller must refresh
 * it for the new look to appear.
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

import com.dravitro.utils.data.CountryUtils;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.optui.R;

import java.util.ArrayList;
import java.util.List;

public class ShippingTransactionListAdapter extends ArrayAdapter<ShippingAddressMarketplace> {
    private final ArrayList<ShippingAddressMarketplace> selectedAddress = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Decides whether unselected rows get the selectable or the disabled background, and whether
     * new items may be added.
     */
    private boolean canSelect = true;

    public ShippingTransactionListAdapter(Context context, List<ShippingAddressMarketplace> objects) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_shipping_address_transaction_pay, null);

            // Set only when the row is inflated; the transparent background stays on the view
            // through recycling.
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

        holder.llDetailContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        holder.tvAddressAlias.setText(shippingAddrMktplace.getRecipientName());

        //Indirizzo
        String fullAdress = shippingAddrMktplace.getAddress() + ", " + shippingAddrMktplace.getCity();
        if(shippingAddrMktplace.getStateProvince() != null && !shippingAddrMktplace.getStateProvince().equals("")){
            fullAdress += ", " + shippingAddrMktplace.getStateProvince();
        }
        if(shippingAddrMktplace.getZipCode() != null && !shippingAddrMktplace.getZipCode().equals("")){
            fullAdress += ", " + shippingAddrMktplace.getZipCode();
        }
        //nazione
        fullAdress += ", " + CountryUtils.countryFromCode(shippingAddrMktplace.getCountry()).getName();

        holder.tvAddress.setText(fullAdress);

        // Both branches set the text colours, so a recycled row never keeps a previous item's
        // colour. Membership is decided by the item's equals.
        if (selectedAddress.contains(shippingAddrMktplace)) {
            holder.tvAddressAlias.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
            holder.tvAddress.setTextColor(getContext().getResources().getColor(R.color.spk_brand));
        } else {
            holder.tvAddressAlias.setTextColor(getContext().getResources().getColor(R.color.spk_gray_text));
            holder.tvAddress.setTextColor(getContext().getResources().getColor(R.color.spk_gray));
        }

        // Every path sets both the background and the check image, so a recycled row shows only
        // the current item's state. Unselected rows show the disabled background while canSelect
        // is false.
        if (selectedAddress.contains(shippingAddrMktplace)) {
            holder.llContent.setBackgroundResource(R.drawable.background_selector_list_item_selected);
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.INVISIBLE);
            if (canSelect) {
                holder.llContent.setBackgroundResource(R.drawable.background_selector_list_item_unselected);
            } else {
                holder.llContent.setBackgroundResource(R.drawable.background_selector_list_item_disabled);
            }
        }


        return convertView;
    }

    /**
     * Toggles the item: a selected one is always removed, and an unselected one is added only
     * while canSelect is true.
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
     * Returns the adapter's own list rather than a copy, so changes made through it change what
     * the rows show on the next bind.
     */
    public ArrayList<ShippingAddressMarketplace> getSelectedInstruments() {
        return selectedAddress;
    }

    public boolean canSelect() {
        return canSelect;
    }

    /**
     * Caches the row's child views once per inflated row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvAddressAlias;
        TextView tvAddress;
        LinearLayout llDetailContainer;
        LinearLayout llContent;
        ImageView ivSelected;
    }
}
