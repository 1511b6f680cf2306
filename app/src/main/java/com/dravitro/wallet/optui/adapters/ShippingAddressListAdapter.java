/*
 * Binds shipping addresses to list rows, each showing the recipient, the full address and a star
 * button that makes the address the default through a server call. Only the two text views are
 * cached in the ViewHolder; the star and the thumbnail are looked up from the row on every bind. A
 * successful default call fills the star, flags the item and hands the id to the hosting
 * AddressListActivity's resetStarsShipping. For that reason the context must be that activity.
 */
package com.dravitro.wallet.optui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserAddress;
import com.dravitro.wallet.api.v02.SetDefaultUserAddressApiCall;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.activities.AddressListActivity;

import java.util.List;

public class ShippingAddressListAdapter extends ArrayAdapter<ShippingAddressMarketplace> {

    public ShippingAddressListAdapter(Context context, List<ShippingAddressMarketplace> shippingAddressList) {
        super(context, R.layout.list_item_address, shippingAddressList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // With no view to recycle, a row is inflated and its text views are cached in a holder
        // kept as the tag; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(
                            R.layout.list_item_address, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.list_item_shipping_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.list_item_shipping_address);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read after the holder is ready and kept final so the click listener and the callback can
        // capture it.
        final ShippingAddressMarketplace shippingAddressMarketplace = getItem(position);

        holder.tvName.setText(shippingAddressMarketplace.getRecipientName());
        String fullAddress = shippingAddressMarketplace.toFullAddress();
        holder.tvAddress.setText(fullAddress);
        // Looked up on every bind because the holder does not cache it; kept final so the callback
        // redraws this same view.
        final ImageView btnDeafaultAddress = (ImageView) convertView.findViewById(R.id.btn_default_address);

        // Both states set the image, so a recycled row never shows the previous item's star.
        if (shippingAddressMarketplace.isDefault()) {
            btnDeafaultAddress.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti_full));
        } else {
            btnDeafaultAddress.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti));
        }
        // The listener is replaced on every bind, so a recycled row always sends the id of the
        // address it currently shows.
        btnDeafaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                        "DefaultShippingAddress", "SPKAddressList", "Tap on the star button to make the shipping address the default one"
                );
                SetDefaultUserAddress request = new SetDefaultUserAddress(shippingAddressMarketplace.getId());
                SetDefaultUserAddressApiCall call = new SetDefaultUserAddressApiCall(request);
                Sparkling18.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
                    @Override
                    public void success(ApiResponse value) {
                        btnDeafaultAddress.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti_full));
                        shippingAddressMarketplace.setDefault(true);
                        ((AddressListActivity) getContext()).resetStarsShipping(shippingAddressMarketplace.getId());
                    }

                    // On failure the star and the item's default flag stay as they were, and the
                    // message is shown to the user.
                    @Override
                    public void failure(ErrorCode errorCode, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        ImageView thumbImage = (ImageView) convertView.findViewById(R.id.thumb_image);
        // Set on every bind, although it is the same drawable for every row.
        thumbImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_indirizzo_spedizione));

        return convertView;
    }


    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
    }
}
