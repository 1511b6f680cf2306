/*
 * Lists the user's shipping and billing addresses in two separate lists and opens the address
 * screen to view, edit or add one. Each onResume reloads both lists through the shared API
 * executor, refills the adapters, and resizes each ListView to fit its rows. When the address
 * screen returns a replaced address, the old and new ids are recorded, and the shipping map is
 * handed back to the caller as the result when the user leaves.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetBillingAddressList;
import com.dravitro.wallet.api.messages.requests.GetShippingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseBillingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;
import com.dravitro.wallet.api.v02.GetBillingAddressListApiCall;
import com.dravitro.wallet.api.v02.GetShippingAddressListApiCall;
import com.dravitro.wallet.domain.BillingAddressMarketplace;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.adapters.BillingAddressListAdapter;
import com.dravitro.wallet.optui.adapters.ShippingAddressListAdapter;
import com.dravitro.wallet.optui.fragments.AddressFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressListActivity extends LoggedActivity {

    public static final String EXTRA_SHIPPING_ADDRESS_LIST_UPDATED = "com.dravitro.ppt.extra.shippingaddressulistupdated";
    public static final String EXTRA_ENABLE_SHIPPING_ADDRESS = "com.dravitro.ppt.extra.wallet.enable.shippingaddress";
    public static final String EXTRA_ENABLE_BILLING_ADDRESS = "com.dravitro.ppt.extra.wallet.enable.billingaddress";


	public static final String EXTRA_ADDRESS = "com.dravitro.ppt.extra.address";

	/**
	 * Maps the id of a new address to the id of the address it replaced; filled in
	 * onActivityResult.
	 */
	private HashMap<Integer, Integer> updatedShippingAddressId = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> updatedBillingAddressId = new HashMap<Integer, Integer>();

	// LAYOUT
	private ListView listViewShipping;
	private ListView listViewBilling;
	private View layoutEmptyShipping;
	private View layoutEmptyBilling;
	private View layoutShipping;
	private View layoutBilling;

	private Button buttonAdd;
	private ShippingAddressListAdapter shippingAddressListAdapter;
	private BillingAddressListAdapter billingAddressListAdapter;
    /**
     * Both flags default to true when the caller passes nothing, and they decide which sections
     * are visible and which filter insertAddress sends.
     */
    private boolean enableShippingAddress;
    private boolean enableBillingAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address);

		listViewShipping = (ListView) this.findViewById(R.id.list_shipping_address);
		listViewBilling = (ListView) this.findViewById(R.id.list_billing_address);
		layoutEmptyShipping = findViewById(R.id.layout_empty_list);
		layoutEmptyBilling = findViewById(R.id.layout_empty_list_billing);
		layoutShipping = (LinearLayout) this.findViewById(R.id.layout_shipping_address);
		layoutBilling = (LinearLayout) this.findViewById(R.id.layout_billing_address);
		buttonAdd = (Button) this.findViewById(R.id.button_add);

		shippingAddressListAdapter = new ShippingAddressListAdapter(this, new ArrayList<ShippingAddressMarketplace>());
		billingAddressListAdapter = new BillingAddressListAdapter(this, new ArrayList<BillingAddressMarketplace>(),
				this);

        enableShippingAddress = getIntent().getBooleanExtra(EXTRA_ENABLE_SHIPPING_ADDRESS, true);
        enableBillingAddress = getIntent().getBooleanExtra(EXTRA_ENABLE_BILLING_ADDRESS, true);

        // Only one flag set shows just that section; both true or both false fall to the else
        // branch and show both sections.
        if(enableShippingAddress && !enableBillingAddress){
            layoutShipping.setVisibility(View.VISIBLE);
            layoutBilling.setVisibility(View.GONE);
        }else if(!enableShippingAddress && enableBillingAddress){
            layoutShipping.setVisibility(View.GONE);
            layoutBilling.setVisibility(View.VISIBLE);
        }else{
            layoutShipping.setVisibility(View.VISIBLE);
            layoutBilling.setVisibility(View.VISIBLE);
        }

	}

	@Override
	public void onResume() {
		super.onResume();

		// One dialog covers both requests, and each callback closes it, so it closes as soon as
		// the first request finishes.
		showProgressDialog(R.string.loading_address);

		// load data to adapter
		GetShippingAddressList request = new GetShippingAddressList();
		final GetShippingAddressListApiCall getShippingAddressList = new GetShippingAddressListApiCall(request);
		Sparkling18.coreManager.apiExecutor.execute(getShippingAddressList, new Callback<ResponseShippingAddressList>() {

			@Override
			public void success(ResponseShippingAddressList responseShippingAddressList) {

				// On success the dialog is closed only inside this check, so with a null adapter
				// it stays open until the other request closes it.
				if (shippingAddressListAdapter != null) {
					ArrayList<ShippingAddressMarketplace> list = responseShippingAddressList.getShippingAddresses();

					// The empty view is attached only when the list comes back empty; a list that
					// later becomes empty still has it, and the height drops to zero in
					// setListHeight.
					if (list.size() == 0) {
						listViewShipping.setEmptyView(layoutEmptyShipping);
					}

					refreshShippingAdapter(list);
					closeProgressDialog();
				}
			}

			@Override
			public void failure(ErrorCode errorCode, String message) {
				closeProgressDialog();
			}
		});

		// Listeners are set again on every resume, replacing the previous ones; only the shipping
		// list gets an item-click handler here.
		listViewShipping.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ShippingAddressMarketplace shippingAddress = shippingAddressListAdapter.getItem(position);
				showDetailShippingAddress(shippingAddress);
			}
		});

		// billing address
		GetBillingAddressList requestBilling = new GetBillingAddressList();
		final GetBillingAddressListApiCall getBillingAddressList = new GetBillingAddressListApiCall(requestBilling);
		Sparkling18.coreManager.apiExecutor.execute(getBillingAddressList, new Callback<ResponseBillingAddressList>() {

			@Override
			public void success(ResponseBillingAddressList billingAddressList) {

				if (billingAddressListAdapter != null) {
					ArrayList<BillingAddressMarketplace> list = billingAddressList.getBillingAddresses();

					if (list.size() == 0) {
						listViewBilling.setEmptyView(layoutEmptyBilling);
					}

					refreshBillingAdapter(list);
					closeProgressDialog();
				}
			}

			@Override
			public void failure(ErrorCode errorCode, String message) {
				closeProgressDialog();
			}
		});

		// Sends an analytics action before opening the add screen.
		buttonAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("AddAddress", "SPKAddressList",
						"Tap on the button to add a generic address");
				insertAddress();
			}
		});

	}

	/**
	 * Clears and refills the adapter, sets it on the list again, then sizes the list so it shows
	 * every row without scrolling on its own.
	 */
	private void refreshShippingAdapter(ArrayList<ShippingAddressMarketplace> list) {
		shippingAddressListAdapter.clear();
		shippingAddressListAdapter.addAll(list);
		shippingAddressListAdapter.notifyDataSetChanged();
		listViewShipping.setAdapter(shippingAddressListAdapter);
		setListHeight(listViewShipping, list.size());
	}

	private void refreshBillingAdapter(ArrayList<BillingAddressMarketplace> list) {
		billingAddressListAdapter.clear();
		billingAddressListAdapter.addAll(list);
		billingAddressListAdapter.notifyDataSetChanged();
		listViewBilling.setAdapter(billingAddressListAdapter);
		setListHeight(listViewBilling, list.size());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Uses request code 0, the same as the billing detail, so onActivityResult tells the two apart
	 * by the EXTRA_ADDRESS value, not by the request code.
	 */
	void showDetailShippingAddress(ShippingAddressMarketplace shippingAddress) {
		Intent intent = new Intent(this, AddressActivity.class);
		intent.putExtra(AddressActivity.EXTRA_SHIPPING_ADDRESS, shippingAddress);
		startActivityForResult(intent, 0);
	}

	void showDetailBillingAddress(BillingAddressMarketplace billingAddress) {
		Intent intent = new Intent(this, AddressActivity.class);
		intent.putExtra(AddressActivity.EXTRA_BILLING_ADDRESS, billingAddress);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Remember which address ids were replaced by new ones
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// The default -1 matches neither branch, so a result without this extra records
			// nothing.
			int address = data.getIntExtra(EXTRA_ADDRESS, -1);

			// A value of 0 marks a shipping result and 1 a billing result.
			if (address == 0) {
				ShippingAddressMarketplace updatedShippingAddress = (ShippingAddressMarketplace) data
						.getSerializableExtra("com.dravitro.ppt.extra.shippingaddressupdated");
				Integer newId = data.getIntExtra("com.dravitro.ppt.extra.shippingaddressupdatednewid", -1);

				if (updatedShippingAddressId == null)
					updatedShippingAddressId = new HashMap<Integer, Integer>();

				// Key is the new id and value is the old id; a repeated new id overwrites the
				// earlier entry, and a missing new id is stored under -1.
				updatedShippingAddressId.put(newId, updatedShippingAddress.getId());
			} else if (address == 1) {
				// The billing branch reads the new id from the same shipping-named extra as the
				// shipping branch.
				Integer newId = data.getIntExtra("com.dravitro.ppt.extra.shippingaddressupdatednewid", -1);
				BillingAddressMarketplace updatedBillingAddress = (BillingAddressMarketplace) data
						.getSerializableExtra("com.dravitro.ppt.extra.billingaddressupdated");
				if (updatedBillingAddressId == null)
					updatedBillingAddressId = new HashMap<Integer, Integer>();

				updatedBillingAddressId.put(newId, updatedBillingAddress.getId());
			}
		}
	}

	/**
	 * Started without a result, so adding an address never reaches onActivityResult; the list is
	 * reloaded in onResume when this screen returns.
	 */
	void insertAddress() {
		Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra(EXTRA_ENABLE_SHIPPING_ADDRESS, enableShippingAddress);
        intent.putExtra(EXTRA_ENABLE_BILLING_ADDRESS, enableBillingAddress);
        // The address screen reads only its type filter, so the enabled kinds are passed as one.
        intent.putExtra(AddressActivity.EXTRA_TYPE_FILTER, enableShippingAddress == enableBillingAddress ? AddressFragment.TypeFilter.BOTH
                : enableShippingAddress ? AddressFragment.TypeFilter.SHIPPING : AddressFragment.TypeFilter.BILLING);
		this.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Only the shipping replacement map is put in the result; the billing map is not sent
		// back.
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_SHIPPING_ADDRESS_LIST_UPDATED, updatedShippingAddressId));
		this.finish();
	}

	@Override
	public void onBackClick(View v) {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_SHIPPING_ADDRESS_LIST_UPDATED, updatedShippingAddressId));
		this.finish();
	}

	public void addShippingAddress(View v) {
		insertAddress();
	}

	/**
	 * Clears the default flag on every shipping item except the given id, then resets the adapter
	 * so the stars redraw.
	 */
	public void resetStarsShipping(int idAddressToIgnore) {
		for (int i = 0; i < shippingAddressListAdapter.getCount(); i++) {
			ShippingAddressMarketplace item = shippingAddressListAdapter.getItem(i);
			if (item.getId().intValue() != idAddressToIgnore)
				item.setDefault(false);
		}
		shippingAddressListAdapter.notifyDataSetChanged();
		listViewShipping.setAdapter(shippingAddressListAdapter);
	}
	
	public void resetStarsBilling(int idAddressToIgnore) {
		for (int i = 0; i < billingAddressListAdapter.getCount(); i++) {
			BillingAddressMarketplace item = billingAddressListAdapter.getItem(i);
			if (item.getId().intValue() != idAddressToIgnore)
				item.setDefault(false);
		}
		billingAddressListAdapter.notifyDataSetChanged();
		listViewBilling.setAdapter(billingAddressListAdapter);
	}
	
	/**
	 * Each row is 75 units scaled by densityDpi/160 with integer division, then multiplied by the
	 * row count; at 320 dpi with 3 rows this gives 75*320/160=150 per row and 450 px in all, and
	 * at 240 dpi 18000/160 truncates to 112 per row. A size of 0 sets the height to 0.
	 */
	private void setListHeight(ListView listView, int size){
        int sizeListViewBilling = 0;
        final int MAX_HEIGHT_SCALE_RATE = 160;
        final int ADDRESS_ITEM_HEIGHT = 75;
        if(size > 0){
	        int densityScale = getResources().getDisplayMetrics().densityDpi;
	        sizeListViewBilling = (ADDRESS_ITEM_HEIGHT * densityScale / MAX_HEIGHT_SCALE_RATE) * size;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = sizeListViewBilling;
        listView.setLayoutParams(params);
    }
}
