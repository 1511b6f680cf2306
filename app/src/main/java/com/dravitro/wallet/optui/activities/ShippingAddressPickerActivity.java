/*
 * Lets the user pick a shipping address and returns it to the caller under the
 * "shippingaddressselected" extra. On create and again on every resume, the list is fetched, per
 * transaction when a Transaction extra was passed or as the general list otherwise. Each fetch
 * builds a fresh adapter with a preselected row. The preselection matches the address passed in by
 * id, or through the id map that the address management screen returns in onActivityResult; that
 * map is kept for later refreshes. Tapping a row returns RESULT_OK, while back, home and the back
 * click return RESULT_CANCELED with whatever address is currently held.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetShippingAddressList;
import com.dravitro.wallet.api.messages.requests.GetShippingAddressListForTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.adapters.ShippingTransactionListAdapter;

import java.util.HashMap;
import java.util.List;

public class ShippingAddressPickerActivity extends LoggedActivity {

    public CreditCard selectedCard;

    /**
     * When non-null, the refresh uses the transaction-specific request instead of the general
     * list.
     */
    private Transaction transaction;

    /**
     * The address handed back on every exit; it is null until a row is tapped or a refresh stores
     * one, so a canceled result can carry null.
     */
    private ShippingAddressMarketplace selectedShippingAddressMarketplace;

    private ShippingTransactionListAdapter adapterInstruments;

    /**
     * Keyed by the id of a listed address, with the value compared against the id of the address
     * passed in; it is set only after the management screen returns RESULT_OK and is kept until
     * replaced.
     */
    private HashMap<Integer, Integer> addressListUpdated;

    private ListView listAddress;

    private Button manageShippingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shipping_address_picker);

        TextView textNoPaymentMethod = (TextView) findViewById(R.id.text_no_shipping_address);
        listAddress = (ListView) findViewById(R.id.list_shipping_address);

        manageShippingAddress = (Button) findViewById(R.id.button_manage_shipping_address);
        manageShippingAddress.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent i = new Intent(ShippingAddressPickerActivity.this, AddressListActivity.class);
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(i, 0);
            }
        });

        transaction = (Transaction) getIntent().getSerializableExtra("com.dravitro.ppt.extra.transaction");
        selectedCard = (CreditCard) getIntent().getSerializableExtra("com.dravitro.ppt.extra.cardselected");

        // The no-address text is shown while the list has no adapter or the adapter is empty.
        listAddress.setEmptyView(textNoPaymentMethod);

        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row can only exist once a refresh has set adapterInstruments, so the adapter
                // is never null here.
                selectedShippingAddressMarketplace = adapterInstruments.getItem(position);
                setResult(RESULT_OK, new Intent().putExtra("com.dravitro.ppt.extra.shippingaddressselected", selectedShippingAddressMarketplace));
                finish();
            }
        });

        // onResume also refreshes, so first display runs two fetches; each successful one replaces
        // the adapter.
        updateShippingAddressList();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only stores the map; onResume, which runs after onActivityResult, refetches and applies
        // it.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            addressListUpdated = (HashMap<Integer, Integer>) data.getSerializableExtra("com.dravitro.ppt.extra.shippingaddressulistupdated");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Even a canceled result includes the held address, so a preselected address reaches the
        // caller although no row was tapped.
        setResult(RESULT_CANCELED, new Intent().putExtra("com.dravitro.ppt.extra.shippingaddressselected", selectedShippingAddressMarketplace));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateShippingAddressList();
    }

    private void updateShippingAddressList() {
        if (transaction != null) {
            new GetShippingAddressListForTransaction(transaction.getId()).execute(this, new Callback<ResponseShippingAddressList>() {

                @SuppressWarnings("unchecked")
                @Override
                public void success(ResponseShippingAddressList responseSelfCare) {
                    List<ShippingAddressMarketplace> instruments = responseSelfCare.getShippingAddresses();
                    // A new adapter on each success drops any earlier marked position, which is
                    // then recomputed below.
                    adapterInstruments = new ShippingTransactionListAdapter(ShippingAddressPickerActivity.this, instruments);
                    if (instruments != null && instruments.size() > 0) {
                        if (getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected") != null) {
                            for (int i = 0; i < instruments.size(); i++) {
                                // A direct id match only marks the row; the held address keeps
                                // whatever value it had.
                                if (instruments.get(i).getId().equals(((ShippingAddressMarketplace) getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected")).getId())) {
                                    adapterInstruments.setSelectedPosition(i);
                                    // The first match in list order ends the scan; since both
                                    // checks run on each row, an earlier mapped row wins over a
                                    // later direct match.
                                    break;
                                }
                                // also match an address whose id is mapped to the selected one in the updated list
                                else if (addressListUpdated != null && addressListUpdated.get(instruments.get(i).getId()) != null && addressListUpdated.get(instruments.get(i).getId()).equals(((ShippingAddressMarketplace) getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected")).getId())) {
                                    // Example: the passed-in address has id 7 and the map holds 12
                                    // to 7, so the row with id 12 is marked and becomes the held
                                    // address.
                                    adapterInstruments.setSelectedPosition(i);
                                    selectedShippingAddressMarketplace = adapterInstruments.getItem(i);
                                    break;
                                }
                            }
                        } else {
                            // With no address passed in, the first row is both marked and held, so
                            // even Back returns it.
                            adapterInstruments.setSelectedPosition(0);
                            selectedShippingAddressMarketplace = adapterInstruments.getItem(0);
                        }
                    }

                    // The adapter is attached only after the preselection is set, so rows are
                    // first drawn with it in place.
                    listAddress.setAdapter(adapterInstruments);
                }

                @Override
                public void failure(ErrorCode code, String message) {
                    // On failure, any earlier adapter stays attached and only the server message
                    // is shown.
                    Toast.makeText(ShippingAddressPickerActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            new GetShippingAddressList().execute(this, new Callback<ResponseShippingAddressList>() {

                @SuppressWarnings("unchecked")
                @Override
                public void success(ResponseShippingAddressList responseSelfCare) {
                    List<ShippingAddressMarketplace> instruments = responseSelfCare.getShippingAddresses();
                    adapterInstruments = new ShippingTransactionListAdapter(ShippingAddressPickerActivity.this, instruments);
                    // Uses the same matching as the transaction branch, but with no fallback to
                    // the first row when no address was passed in.
                    if (instruments != null && instruments.size() > 0) {
                        if (getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected") != null) {
                            for (int i = 0; i < instruments.size(); i++) {
                                if (instruments.get(i).getId().equals(((ShippingAddressMarketplace) getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected")).getId())) {
                                    adapterInstruments.setSelectedPosition(i);
                                    break;
                                }
                                // also match an address whose id is mapped to the selected one in the updated list
                                else if (addressListUpdated != null && addressListUpdated.get(instruments.get(i).getId()) != null && addressListUpdated.get(instruments.get(i).getId()).equals(((ShippingAddressMarketplace) getIntent().getSerializableExtra("com.dravitro.ppt.extra.shippingaddressselected")).getId())) {
                                    adapterInstruments.setSelectedPosition(i);
                                    selectedShippingAddressMarketplace = adapterInstruments.getItem(i);
                                    break;
                                }
                            }
                        }
                    }
                    listAddress.setAdapter(adapterInstruments);
                }

                @Override
                public void failure(ErrorCode code, String message) {
                    Toast.makeText(ShippingAddressPickerActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button gives the same canceled result as Back.
            case android.R.id.home:
                setResult(RESULT_CANCELED, new Intent().putExtra("com.dravitro.ppt.extra.shippingaddressselected", selectedShippingAddressMarketplace));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackClick(View v) {
        // Same canceled result as onBackPressed, for the base class's back control.
        setResult(RESULT_CANCELED, new Intent().putExtra("com.dravitro.ppt.extra.shippingaddressselected", selectedShippingAddressMarketplace));
        finish();
    }
}
