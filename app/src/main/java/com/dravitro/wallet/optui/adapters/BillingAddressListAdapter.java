/*
 * Binds billing addresses to list rows and turns each row's three buttons into actions. The star
 * button makes an address the default through a server call. The edit button opens the detail
 * screen, and the delete button asks for authorization before a server removal. Rows are recycled
 * through a tagged ViewHolder, and listeners are set again on every getView so they always act on
 * the row's current item. Several paths cast the context to AddressListActivity, so the adapter
 * must be built with that activity as its context.
 */
package com.dravitro.wallet.optui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.dravitro.wallet.api.messages.requests.RemoveBillingAddress;
import com.dravitro.wallet.api.messages.requests.SetDefaultBillingAddress;
import com.dravitro.wallet.api.v02.RemoveBillingAddressApiCall;
import com.dravitro.wallet.api.v02.SetDefaultBillingAddressApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.BillingAddressMarketplace;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.activities.AddressActivity;
import com.dravitro.wallet.optui.activities.AddressListActivity;

import java.util.List;

public class BillingAddressListAdapter extends ArrayAdapter<BillingAddressMarketplace> {

    /**
     * Shows the authorization prompt before a delete; its onComplete supplies the code the remove
     * request needs.
     */
    private AuthorizationHandlerInterface handler;

    public BillingAddressListAdapter(Context context, List<BillingAddressMarketplace> BillingAddressList, AuthorizationHandlerInterface handler) {
        super(context, R.layout.list_item_address, BillingAddressList);
        this.handler = handler;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Fetched before the branch and kept final so the click listeners below can capture it.
        final BillingAddressMarketplace billingAddress = getItem(position);
        Resources resources = getContext().getResources();


        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are cached in a ViewHolder stored as the view's tag; otherwise the cached holder is
        // reused.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(
                            R.layout.list_item_address, null);

            holder = new ViewHolder();
            holder.textName = (TextView) convertView.findViewById(R.id.list_item_shipping_name);
            holder.textAddress = (TextView) convertView.findViewById(R.id.list_item_shipping_address);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumb_image);
            holder.defaultAddress = (ImageView) convertView.findViewById(R.id.btn_default_address);
            holder.editAddress = convertView.findViewById(R.id.btn_edit_address);
            holder.deleteAddress = convertView.findViewById(R.id.btn_delete_address);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.textName.setText(billingAddress.getName());
        String fullAddress = billingAddress.toFullAddress();
        holder.textAddress.setText(fullAddress);
        // The star is set in both states on every bind, so a recycled row never keeps the previous
        // item's star.
        if (billingAddress.isDefault()) {
            holder.defaultAddress.setImageDrawable(resources.getDrawable(R.drawable.icn_preferiti_full));
        } else {
            holder.defaultAddress.setImageDrawable(resources.getDrawable(R.drawable.icn_preferiti));
        }
        holder.thumbImage.setImageDrawable(resources.getDrawable(R.drawable.icn_indirizzo_fatturazione));

        // Each listener is replaced on every bind and records an analytics action before running
        // its handler.
        holder.defaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                        "DefaultBillingAddress", "SPKAddressList", "Tap on the star button to make the billing address the default one"
                );
                setDefaultBillingAddress(holder, billingAddress);

            }
        });
        holder.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                        "OpenBillingAddressDetail", "SPKAddressList", "Tap on a billing address in the list"
                );
                showDetailBillingAddress(billingAddress);
            }
        });
        holder.deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                        "DeleteBillingAddress", "SPKAddressList", "Tap on the delete button for a billing address"
                );
                deleteBillingAddress(billingAddress);
            }
        });


        return convertView;
    }

    private void deleteBillingAddress(final BillingAddressMarketplace billingAddress) {
        // Nothing is sent until authorization completes. Cancelling drops the delete without any
        // message, and a PIN error only shows the message it carries.
        handler.show(new AuthorizationListener() {
            @Override
            public void onComplete(AuthorizationCode authorizationCode) {
                // The id is narrowed to int for this request, while the default-address call
                // passes getId() unchanged.
                RemoveBillingAddress request = new RemoveBillingAddress(billingAddress.getId().intValue(), authorizationCode);
                RemoveBillingAddressApiCall call = new RemoveBillingAddressApiCall(request);
                Sparkling18.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
                    @Override
                    public void success(ApiResponse value) {
                        // ArrayAdapter.remove drops the item from the backing list and, with the
                        // default notify setting, redraws the list.
                        remove(billingAddress);
                        Toast.makeText(getContext(), "L'indirizzo è stato rimosso con successo", Toast.LENGTH_SHORT).show();                    }

                    @Override
                    public void failure(ErrorCode errorCode, String message) {
                        // GENERIC_ERROR failures show nothing; every other code shows the message
                        // that came with it.
                        if (errorCode != ErrorCode.GENERIC_ERROR) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onPinError(String errorMessage) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDetailBillingAddress(BillingAddressMarketplace billingAddress) {
        Intent intent = new Intent(getContext(), AddressActivity.class);
        // The address reaches AddressActivity as an extra under this key, and the result returns
        // to AddressListActivity with request code 0.
        intent.putExtra("spk18-billing-address", billingAddress);
        ((AddressListActivity) getContext()).startActivityForResult(intent, 0);
    }

    /**
     * Unlike delete, this call runs with no authorization step. On success it fills this row's
     * star, marks the item as default and passes the id to the activity's resetStarsBilling. On
     * failure the star stays as it was and the message is shown.
     */
    private void setDefaultBillingAddress(final ViewHolder holder, final BillingAddressMarketplace billingAddress) {
        SetDefaultBillingAddress request = new SetDefaultBillingAddress(billingAddress.getId());
        SetDefaultBillingAddressApiCall call = new SetDefaultBillingAddressApiCall(request);
        Sparkling18.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse value) {
                holder.defaultAddress.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icn_preferiti_full));
                billingAddress.setDefault(true);
                ((AddressListActivity) getContext()).resetStarsBilling(billingAddress.getId());
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Holds the row's child views so a recycled row skips findViewById; it is built once per
     * inflated row.
     */
    static class ViewHolder {
        TextView textName;
        TextView textAddress;
        ImageView thumbImage;
        ImageView defaultAddress;
        View editAddress;
        View deleteAddress;
    }
}
