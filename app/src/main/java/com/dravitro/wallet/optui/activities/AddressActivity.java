/*
 * Shows the screen for creating or editing one shipping or billing address. It reads an optional
 * address and a type filter from the intent extras and hands both to an AddressFragment, which
 * does the editing; this activity only supplies the frame and the toolbar title.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;

import com.dravitro.wallet.domain.BillingAddressMarketplace;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.domain.base.BaseAddress;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.AddressFragment;

public class AddressActivity extends LoggedActivity{

	public static final String EXTRA_BILLING_ADDRESS = "spk18-billing-address";
	public static final String EXTRA_SHIPPING_ADDRESS = "spk18-shipping-address";
    public static final String EXTRA_TYPE_FILTER = "spk18-type-filter";

    private BaseAddress address;
    private AddressFragment.TypeFilter type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_opt);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Shipping is checked first, so when both address extras are present the shipping
            // address is the one edited.
            if(extras.getSerializable(EXTRA_SHIPPING_ADDRESS) != null){
                address = (ShippingAddressMarketplace) extras.getSerializable(EXTRA_SHIPPING_ADDRESS);
            }else if(extras.getSerializable(EXTRA_BILLING_ADDRESS) != null){
                address = (BillingAddressMarketplace) extras.getSerializable(EXTRA_BILLING_ADDRESS);
            }
            type = (AddressFragment.TypeFilter) extras.getSerializable(EXTRA_TYPE_FILTER);
        }

        // The edit-shipping title is set whenever any address was passed, including a billing one;
        // with no address the default title stays.
        if(address != null && getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.btn_edit_shipping_address);
        }

        // With no filter extra, or no extras at all, the fragment gets BOTH.
        if(type == null){
            type = AddressFragment.TypeFilter.BOTH;
        }

        // After a configuration change the fragment manager restores the existing fragment, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            AddressFragment fragment = AddressFragment.newInstance(address, type, this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment, "AddressFragment")
                    .commit();
        }
	}

}
