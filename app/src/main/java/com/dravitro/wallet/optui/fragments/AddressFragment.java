/*
 * A form for creating or editing a shipping or billing address. The arguments bundle carries an
 * optional address and a type filter; onCreate turns a non-null address into edit mode and lets
 * the address's class fix the type. onCreateView inflates the default or a custom layout,
 * pre-fills the fields, then binds listeners for type choice, fiscal code, country, province,
 * profile import, save, favourite and VAT lookup. Saving validates the visible fields, asks the
 * authorization handler for a code, copies the fields into the address and calls the matching add
 * or update API. closeWithResult ends the flow, either finishing an AddressActivity host with
 * result extras or notifying an AddressCallback.
 */
package com.dravitro.wallet.optui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dravitro.utils.data.DataCheck;
import com.dravitro.utils.ui.DelayedTextWatcher;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserBillingAddress;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.AddBillingAddress;
import com.dravitro.wallet.api.messages.requests.AddShippingAddress;
import com.dravitro.wallet.api.messages.requests.CheckVatCodeGetYourBill;
import com.dravitro.wallet.api.messages.requests.SetDefaultBillingAddress;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserAddress;
import com.dravitro.wallet.api.messages.requests.UpdateBillingAddress;
import com.dravitro.wallet.api.messages.requests.UpdateShippingAddress;
import com.dravitro.wallet.api.messages.requests.ValidateSsn;
import com.dravitro.wallet.api.messages.responses.ResponseAddBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseAddShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseCheckVatCodeGetYourBill;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseValidateSsn;
import com.dravitro.wallet.api.v02.AddBillingAddressApiCall;
import com.dravitro.wallet.api.v02.AddShippingAddressApiCall;
import com.dravitro.wallet.api.v02.CheckVatCodeGetYourBillApiCall;
import com.dravitro.wallet.api.v02.SetDefaultBillingAddressApiCall;
import com.dravitro.wallet.api.v02.SetDefaultUserAddressApiCall;
import com.dravitro.wallet.api.v02.UpdateBillingAddressApiCall;
import com.dravitro.wallet.api.v02.UpdateShippingAddressApiCall;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.BillingAddressMarketplace;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;
import com.dravitro.wallet.domain.base.BaseAddress;
import com.dravitro.wallet.gui.fragments.base.AbstractFragment;
import com.dravitro.wallet.gui.interfaces.FragmentCustomizationInterface;
import com.dravitro.wallet.gui.views.CountrySpinner;
import com.dravitro.wallet.gui.views.ProvinceSpinner;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.activities.AddressActivity;

/**
 * Deprecated
 */
@Deprecated
public class AddressFragment extends AbstractFragment {

    /**
     * Keys for the result Intent extras that closeWithResult hands to an AddressActivity host.
     * Update results carry the edited local address plus the id from the server response. Save
     * results carry the address object returned by the server.
     */
    public static final String EXTRA_BILLING_ADDRESS_UPDATED = "com.dravitro.ppt.extra.billingaddressupdated";
    public static final String EXTRA_BILLING_ADDRESS_UPDATED_NEW_ID = "com.dravitro.ppt.extra.shippingaddressupdatednewid";
    public static final String EXTRA_SHIPPING_ADDRESS_UPDATED_NEW_ID = "com.dravitro.ppt.extra.shippingaddressupdatednewid";
    public static final String EXTRA_SHIPPING_ADDRESS_UPDATED = "com.dravitro.ppt.extra.shippingaddressupdated";
    public static final String EXTRA_SHIPPING_ADDRESS_SELECTED = "com.dravitro.ppt.extra.shippingaddressselected";
    public static final String EXTRA_BILLING_ADDRESS_SELECTED = "com.dravitro.ppt.extra.billingaddressselected";

    /**
     * Gets the outcome of onSave when the host is not an AddressActivity, or gets errors in any
     * host. onAddressAvailable receives the fragment's own address after a successful add or
     * update. onError receives an ErrorCode and message when validation, authorization or an API
     * call fails.
     */
    public interface AddressCallback {

        void onAddressAvailable(final BaseAddress address);

        void onError(final ErrorCode errorCode, final String message);
    }

    /**
     * When set before onCreateView, supplies the layout resource to inflate instead of
     * R.layout.fragment_address. Binding looks up the same view ids in either layout.
     */
    private FragmentCustomizationInterface customizationInterface;
    /**
     * In edit mode this is the object from the arguments, and fillAddressFromFields overwrites it
     * in place. In add mode it stays null until fillAddressFromFields creates an instance of the
     * selected type.
     */
    private BaseAddress address;
    /**
     * Supplies authorization codes before any save. newInstance sets it, and onSave falls back to
     * the hosting activity when it is null.
     */
    private AuthorizationHandlerInterface handler;
    /**
     * Replaced on every onSave call. The fragment's own save button passes null, so that path
     * reports success only through the AddressActivity result.
     */
    private AddressCallback callback;

    /**
     * Mirrors the favourite toggle. fillAddressFromFields copies it into the address's default
     * flag.
     */
    private boolean favourite;
    /**
     * True when the arguments carried an address. It decides between the update and add APIs and
     * enables pre-filling and immediate default-setting.
     */
    private boolean editMode;

    /**
     * Which address types the form may offer; BOTH shows the shipping/billing radio choice.
     * bindAddressTypeSelection can replace it from the customization bundle.
     */
    private TypeFilter typeFilter;
    /**
     * The type currently shown, which picks the validation rules and the class created in add
     * mode. The shown code only ever assigns SHIPPING or BILLING here.
     */
    private TypeFilter selectedType;

    /**
     * View references, null until onCreateView runs.
     */
    private Binding layout;

    /**
     * Android recreates fragments through a public no-argument constructor, so state must come
     * from the arguments bundle. The string is handed to AbstractFragment.
     */
    public AddressFragment() {
        super("AddressFragment");
    }

    /**
     * Same as the four-argument factory, without a lifecycle listener.
     */
    public static AddressFragment newInstance(final BaseAddress address, final TypeFilter type,
            final AuthorizationHandlerInterface handler) {
        return newInstance(address, type, handler, null);
    }

    /**
     * A null type becomes BOTH. Address and type go into the arguments bundle, which Android
     * restores when it recreates the fragment. Handler and listener are plain fields, so after a
     * recreation onSave falls back to the activity as handler.
     */
    public static AddressFragment newInstance(final BaseAddress address, final TypeFilter type,
            final AuthorizationHandlerInterface handler,
            FragmentLifecycleListener fragmentLifecycleListener) {

        final AddressFragment fragment = new AddressFragment();

        TypeFilter filter;
        if (type != null) {
            filter = type;
        } else {
            filter = TypeFilter.BOTH;
        }

        final Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bundle.putSerializable("type", filter);

        fragment.setArguments(bundle);
        fragment.handler = handler;
        fragment.lifecycleListener = fragmentLifecycleListener;

        return fragment;
    }

    /**
     * Restores state from the arguments before any view exists. In edit mode the address's class
     * overrides the filter: a BillingAddressMarketplace passed with BOTH ends up as BILLING, so
     * the radio choice is hidden later.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {

            address = (BaseAddress) bundle.get("address");
            typeFilter = (TypeFilter) bundle.get("type");

            // Any non-null address means editing. Its id is used by the update and set-default
            // requests.
            editMode = address != null;
            if (editMode) {
                if (address instanceof ShippingAddressMarketplace) {
                    typeFilter = TypeFilter.SHIPPING;
                } else if (address instanceof BillingAddressMarketplace) {
                    typeFilter = TypeFilter.BILLING;
                }
            }
        }
    }

    /**
     * Fields are filled before the text watchers and the favourite listener are attached. As a
     * result, the initial setText calls do not start fiscal-code or VAT lookups, and the initial
     * toggle state sends no set-default request.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Without a customization interface the default layout is used; otherwise the interface
        // decides.
        final int layoutRes = customizationInterface == null ?
                R.layout.fragment_address : customizationInterface.onGetCustomLayoutRes();

        final View view = inflater.inflate(layoutRes, container, false);
        layout = new Binding(view);

        // Only in edit mode is there an address to copy into the fields. New addresses start
        // blank, apart from profile import or VAT lookup later.
        if (editMode) {
            fillFieldsFromAddress();
        }

        bindAddressTypeSelection();
        bindFiscalCode();
        bindCountry();
        bindProvince();
        bindImportFromProfile();
        bindSave();
        bindFavourite();
        bindVatCode();

        // The lifecycle listener is told only after every view is bound, so it can safely touch
        // the layout through getLayout.
        if (lifecycleListener != null) {
            lifecycleListener.onFragmentCreateView();
        }

        return view;
    }

    // Show 'shipping address' form
    public void onShippingAddressSelected() {
        selectedType = TypeFilter.SHIPPING;

        layout.tvDataHeader.setText(R.string.ppt_frg_title_edit_profile);
        layout.etDataName.setHint(R.string.data_hint_eg_address_name);

        layout.etDataPhone.setVisibility(View.VISIBLE);
        layout.etDataVat.setVisibility(View.GONE);
        layout.etDataFiscalCode.setVisibility(View.GONE);
        layout.etDataAddress2.setVisibility(View.GONE);
    }

    // Show 'billing address' form
    public void onBillingAddressSelected() {
        selectedType = TypeFilter.BILLING;

        layout.tvDataHeader.setText(R.string.header_add_billing_info);
        layout.etDataName.setHint(R.string.data_hint_billing_name);

        layout.etDataPhone.setVisibility(View.GONE);
        layout.etDataVat.setVisibility(View.VISIBLE);
        layout.etDataFiscalCode.setVisibility(View.VISIBLE);

        if (Sparkling18.get().getCustomizationBundle().getBoolean("address_enable_double_address_field", true)) {
            layout.etDataAddress2.setVisibility(View.VISIBLE);
        }
    }

    // When clicking the 'import from profile' button
    public void onImportFromProfile() {
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                "ImportFromProfile",
                "SPKAddressDetail",
                "Tapped the button to import address data from the user profile");

        Sparkling18.coreManager.userCore.getUserOrReload(new UserCore.UserResultListener() {
            @Override
            public void onUserAvailable(final UserJson userJson) {
                fillFieldsFromUser(userJson);
            }
        });
    }

    // When clicking the 'save' button
    public void onSave(final AddressCallback callback) {
        this.callback = callback;
        if (validateFields()) {

            // Falls back to the hosting activity as the authorization source when no handler was
            // injected, for example after the fragment was recreated.
            if (handler == null && getActivity() instanceof AuthorizationHandlerInterface) {
                handler = (AuthorizationHandlerInterface) getActivity();
            }
            handler.show(new AuthorizationListener() {
                @Override
                public void onComplete(final AuthorizationCode code) {
                    // The fields are copied only after authorization succeeds. In edit mode a
                    // failed or cancelled prompt therefore leaves the passed-in address object
                    // untouched.
                    fillAddressFromFields();

                    if (editMode) {
                        updateAddress(code);
                    } else {
                        saveAddress(code);
                    }
                }

                @Override
                public void onPinError(final String message) {
                    Toast.makeText(getContext(), "error", Toast.LENGTH_LONG).show();

                    if (callback != null) {
                        callback.onError(ErrorCode.PINCODE_VALIDATION_FAILED, message);
                    }
                }

                @Override
                public void onCancel() {
                    Toast.makeText(getContext(), "error", Toast.LENGTH_LONG).show();

                    if (callback != null) {
                        callback.onError(ErrorCode.GENERIC_ERROR, "Errore nella richiesta di autorizzazione.");
                    }
                }
            });

        } else if (callback != null) {
            callback.onError(ErrorCode.GENERIC_ERROR, "Compila i campi.");
        }
    }

    /**
     * Takes effect only if called before onCreateView, because the layout choice is made there
     * once.
     */
    public void setCustomizationInterface(final FragmentCustomizationInterface customizationInterface) {
        this.customizationInterface = customizationInterface;
    }

    /**
     * Lets a host adjust views directly. It returns null before onCreateView.
     */
    public Binding getLayout() {
        return layout;
    }

    /**
     * In edit mode, checking the toggle on a non-default address sends the set-default request
     * right away, independent of saving. Unchecking, or any change in add mode, only updates
     * favourite, which is applied at the next save.
     */
    private void onCheckFavourite(boolean checked) {

        // Set as favourite for shipping/billing
        favourite = checked;
        if (editMode && checked && !address.isDefault()) {

            if (address instanceof ShippingAddressMarketplace) {
                setDefaultShippingAddress();
            } else if (address instanceof BillingAddressMarketplace) {
                setDefaultBillingAddress();
            }
        }
    }

    // Fill the object from the input fields
    private void fillAddressFromFields() {

        if (!editMode) {
            switch (selectedType) {
                case SHIPPING:
                    address = new ShippingAddressMarketplace();
                    break;

                case BILLING:
                    address = new BillingAddressMarketplace();
                    break;

                default:
                    break;
            }
        }

        // Address Models
        address.setAddress(layout.etDataAddress.getText().toString());
        address.setCity(layout.etDataCity.getText().toString());
        // The province is read from the text field even when the Italian province spinner is
        // shown, because bindProvince mirrors the spinner choice into it.
        address.setStateProvince(layout.etDataProvince.getText().toString());
        address.setZipCode(layout.etDataZip.getText().toString());
        address.setCountry(layout.csDataCountry.getSelectedCountry());
        address.setDefault(favourite);

        // Shipping addresses take name and phone as recipient data. Billing addresses take name,
        // VAT, fiscal code and second line; the phone field is ignored for them.
        if (address instanceof ShippingAddressMarketplace) {
            ((ShippingAddressMarketplace) address).setRecipientName(layout.etDataName.getText().toString());
            ((ShippingAddressMarketplace) address).setRecipientPhone(layout.etDataPhone.getText().toString());
        } else if (address instanceof BillingAddressMarketplace) {
            ((BillingAddressMarketplace) address).setName(layout.etDataName.getText().toString());
            ((BillingAddressMarketplace) address).setVatCode(layout.etDataVat.getText().toString());
            ((BillingAddressMarketplace) address).setFiscalCode(layout.etDataFiscalCode.getText().toString());
            ((BillingAddressMarketplace) address).setAddress2(layout.etDataAddress2.getText().toString());
        }
    }

    // Fill the fields from the given address object
    private void fillFieldsFromAddress() {

        final String data_country = address.getCountry();
        final String data_address = address.getAddress();
        final String data_city = address.getCity();
        final String data_zip = address.getZipCode();
        final String data_province = address.getStateProvince();

        String data_fiscalCode, data_name, data_address2, data_vat, data_phone;
        // Chained assignment sets all five locals to "" before the class-specific branch fills
        // some of them.
        data_fiscalCode = data_name = data_address2 = data_vat = data_phone = "";

        if (address instanceof BillingAddressMarketplace) {
            data_fiscalCode = ((BillingAddressMarketplace) address).getFiscalCode();
            data_name       = ((BillingAddressMarketplace) address).getName();
            data_address2   = ((BillingAddressMarketplace) address).getAddress2();
            data_vat        = ((BillingAddressMarketplace) address).getVatCode();
        } else if (address instanceof ShippingAddressMarketplace) {
            data_name = ((ShippingAddressMarketplace) address).getRecipientName();
            data_phone = ((ShippingAddressMarketplace) address).getRecipientPhone();
        }

        // buildName(name, "") yields the name itself, or "" when it is null or empty.
        fillFields(
                data_country,
                data_address,
                data_address2,
                data_city,
                data_zip,
                data_province,
                data_fiscalCode,
                data_vat,
                buildName(data_name, ""),
                data_phone);
    }

    // Fill the fields from the given userJson
    private void fillFieldsFromUser(final UserJson userJson) {

        final String data_country = userJson.getCountry();
        final String data_address = userJson.getAddress();
        final String data_city = userJson.getCity();
        final String data_zip = userJson.getZipCode();
        final String data_province = userJson.getProvince();
        final String data_fiscalCode = userJson.getSsn();
        final String data_vat = "";
        final String data_address2 = "";
        final String data_name = buildName(userJson.getName(), userJson.getSurname());

        String data_phone = "";
        final PhoneNumber cellphone = userJson.getCellphone();
        if (cellphone != null) {
            // Strips every whitespace run from the formatted number, e.g. "333 123 4567" becomes
            // "3331234567", presumably so it reads as digits only for the phone check.
            data_phone = cellphone.getFormatted().replaceAll("\\s+","");
        }

        fillFields(data_country, data_address, data_address2, data_city, data_zip, data_province,
                data_fiscalCode, data_vat, data_name, data_phone);
    }

    /**
     * Sets each input only when its value is non-empty. Null or "" leaves the field as it was, so
     * an import adds to a partly filled form instead of blanking it.
     */
    private void fillFields(final String data_country, final String data_address,
            final String data_address2, final String data_city, final String data_zip,
            final String data_province, final String data_fiscalCode, final String data_vat,
            final String data_name, final String data_phone) {

        if (!TextUtils.isEmpty(data_country)) {
            layout.csDataCountry.setSelection(data_country);
        }
        if (!TextUtils.isEmpty(data_address)) {
            layout.etDataAddress.setText(data_address);
        }
        if (!TextUtils.isEmpty(data_address2)) {
            layout.etDataAddress2.setText(data_address2);
        }
        if (!TextUtils.isEmpty(data_city)) {
            layout.etDataCity.setText(data_city);
        }
        if (!TextUtils.isEmpty(data_zip)) {
            layout.etDataZip.setText(data_zip);
        }
        if (!TextUtils.isEmpty(data_province)) {
            // The province goes to both the spinner and the text field, so it appears whichever of
            // the two the current country shows.
            layout.csDataProvince.setSelection(data_province);
            layout.etDataProvince.setText(data_province);
        }
        if (!TextUtils.isEmpty(data_fiscalCode)) {
            layout.etDataFiscalCode.setText(data_fiscalCode);
        }
        if (!TextUtils.isEmpty(data_vat)) {
            layout.etDataVat.setText(data_vat);
        }
        if (!TextUtils.isEmpty(data_name)) {
            layout.etDataName.setText(data_name);
        }
        if (!TextUtils.isEmpty(data_phone)) {
            layout.etDataPhone.setText(data_phone);
        }
    }

    // Call the validateSsn API, then display the result
    private void validateSsn(final String ssn) {
        final ValidateSsn validateSsn = new ValidateSsn(ssn);

        validateSsn.execute(getContext(), new Callback<ResponseValidateSsn>() {
            @Override
            public void success(final ResponseValidateSsn response) {

                if (response.isValid()) {
                    layout.etDataFiscalCode.setError(null);
                } else {
                    String message = getString(R.string.data_message_national_id_number_validation);
                    layout.etDataFiscalCode.setError(message);
                    layout.etDataFiscalCode.requestFocus();
                }

            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                //Nothing to do
            }
        });
    }

    // Set the address as the user's default (shipping)
    private void setDefaultShippingAddress() {

        final SetDefaultUserAddress request = new SetDefaultUserAddress(address.getId());
        final ApiCall apiCall = new SetDefaultUserAddressApiCall(request);

        setDefaultAddress(apiCall);
    }

    // Set the address as the user's default (billing)
    private void setDefaultBillingAddress() {

        final SetDefaultBillingAddress request = new SetDefaultBillingAddress(address.getId());
        final ApiCall apiCall = new SetDefaultBillingAddressApiCall(request);

        setDefaultAddress(apiCall);
    }

    /**
     * Executes a set-default call. On success it marks the local address default, so
     * onCheckFavourite skips the request if the toggle is checked again. On failure it only toasts
     * the message; the toggle and favourite stay checked.
     */
    private void setDefaultAddress(final ApiCall apiCall) {

        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ApiResponse>() {
            @Override
            public void success(final ApiResponse response) {
                address.setDefault(true);
            }

            @Override
            public void failure(final ErrorCode errorCode, final String message) {
                showToast(message);
            }
        });
    }

    /**
     * Decides which form to show from typeFilter. The radio group appears only for BOTH, which
     * starts on the shipping form without checking a radio button. A type stored under
     * "address_type_filter" in the customization bundle replaces typeFilter, even one derived from
     * an edited address.
     */
    private void bindAddressTypeSelection() {

        // Hide form by default
        layout.llAddressTypeForm.setVisibility(View.GONE);

        // Address type forced by the customization bundle
        TypeFilter customSelectedType = (TypeFilter) Sparkling18.get().getCustomizationBundle().get("address_type_filter", null);
        if (customSelectedType != null) {
            typeFilter = customSelectedType;
        }

        switch (typeFilter) {
            case SHIPPING:
                selectedType = TypeFilter.SHIPPING;
                layout.rbAddressTypeShipping.setChecked(true);
                onShippingAddressSelected();
                break;

            case BILLING:
                selectedType = TypeFilter.BILLING;
                layout.rbAddressTypeBilling.setChecked(true);
                onBillingAddressSelected();
                break;

            case BOTH:
                layout.llAddressTypeForm.setVisibility(View.VISIBLE);
                onShippingAddressSelected();
                break;

            default:
                break;
        }

        // Any checked id other than the shipping button's is treated as billing.
        layout.rgAddressTypeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                if (layout.rbAddressTypeShipping.getId() == checkedId) {
                    onShippingAddressSelected();
                } else {
                    onBillingAddressSelected();
                }
            }
        });
    }

    /**
     * Forces the fiscal code to uppercase and at most 16 characters. The server check runs only at
     * exactly 16 characters, both when text changes and when focus leaves. Shorter input just
     * clears the error, so typing the 16th character checks once and leaving the field checks
     * again.
     */
    private void bindFiscalCode() {

        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new InputFilter.AllCaps();
        filterArray[1] = new InputFilter.LengthFilter(16);
        layout.etDataFiscalCode.setFilters(filterArray);

        layout.etDataFiscalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (!hasFocus) {
                    if (layout.etDataFiscalCode.getText().length() == 16) {
                        validateSsn(layout.etDataFiscalCode.getText().toString());
                    } else {
                        layout.etDataFiscalCode.setError(null);
                    }
                }
            }
        });

        layout.etDataFiscalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing here, either
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing needs to be done here
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layout.etDataFiscalCode.getText().length() == 16) {
                    validateSsn(layout.etDataFiscalCode.getText().toString());
                } else {
                    layout.etDataFiscalCode.setError(null);
                }
            }
        });
    }

    /**
     * Validates the VAT code in afterTextChangedDelayed instead of on every keystroke. A valid
     * code clears the error and starts a lookup whose result overwrites name, address, city,
     * province and zip. An empty code clears the error, and an invalid one shows an error and
     * takes focus.
     */
    private void bindVatCode() {

        layout.etDataVat.addTextChangedListener(new DelayedTextWatcher(2000) {
            @Override
            public void afterTextChangedDelayed(final Editable editable) {
                // Validate when the text changes
                int vatCheck = DataCheck.checkVat(editable.toString(), true);
                switch (vatCheck) {
                    case DataCheck.VALID:
                        // Valid VAT code: autocomplete the billing data
                        layout.etDataVat.setError(null);

                        final CheckVatCodeGetYourBill request = new CheckVatCodeGetYourBill(editable.toString());
                        final ApiCall apiCall = new CheckVatCodeGetYourBillApiCall(request);

                        // The progress dialog is closed in both callbacks, so a failed lookup
                        // leaves the form as it was without a message.
                        showProgressDialog(R.string.dlg_msg_wait_vat_autocompletion);
                        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseCheckVatCodeGetYourBill>() {
                            @Override
                            public void success(final ResponseCheckVatCodeGetYourBill response) {
                                final UserBillingAddress addressResponse = response.getUserBillingAddress();
                                layout.etDataName.setText(addressResponse.getName());
                                layout.etDataAddress.setText(addressResponse.getAddress());
                                layout.etDataCity.setText(addressResponse.getCity());
                                layout.csDataProvince.setSelection(addressResponse.getStateProvince());
                                layout.etDataProvince.setText(addressResponse.getStateProvince());
                                layout.etDataZip.setText(addressResponse.getZipCode());

                                closeProgressDialog();
                            }

                            @Override
                            public void failure(final ErrorCode errorCode, final String message) {
                                closeProgressDialog();
                            }
                        });
                        break;
                    case DataCheck.EMPTY:
                        layout.etDataVat.setError(null);
                        break;
                    case DataCheck.INVALID:
                        layout.etDataVat.setError(getString(R.string.data_message_vat_validation));
                        layout.etDataVat.requestFocus();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Runs whenever a country is chosen and rebuilds the length filters for province, zip and VAT.
     * The defaults are 10, 5 and 15 characters; Italy uses 2, 5 and 13 and swaps the province text
     * field for the province spinner.
     */
    private void bindCountry() {

        layout.csDataCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                // A zip error from an earlier country may not apply to the new one, so it is
                // cleared before the new limits are set.
                layout.etDataZip.setError(null);

                String country = layout.csDataCountry.getSelectedCountry();

                InputFilter[] provinceFilterArray = {new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)};
                InputFilter[] zipFilterArray = {new InputFilter.AllCaps(), new InputFilter.LengthFilter(5)};
                InputFilter[] vatFilterArray = {new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)};

                // Maxlength for each country's fields
                if (country != null && country.contentEquals("IT")) { // Italy
                    layout.csDataProvince.setVisibility(View.VISIBLE);
                    layout.etDataProvince.setVisibility(View.GONE);

                    // Filters apply only to later edits, so text that is already too long is dealt
                    // with here. A province longer than 2 characters is cleared along with the
                    // spinner, while exactly 2 characters such as "ab" selects "AB" in the
                    // spinner.
                    final String provinceText = layout.etDataProvince.getText().toString();
                    if (provinceText.length() > 2) {
                        layout.etDataProvince.setText("");
                        layout.csDataProvince.setSelection((String) null);
                    } else if (provinceText.length() == 2) {
                        layout.csDataProvince.setSelection(provinceText.toUpperCase());
                    }

                    // The same applies to the zip code: anything over 5 characters is cleared
                    // instead of being truncated.
                    final String zipText = layout.etDataZip.getText().toString();
                    if (zipText.length() > 5) {
                        layout.etDataZip.setText("");
                    }

                    // Replaces the default entries with the Italian limits before the arrays are
                    // installed below.
                    provinceFilterArray[0] = new InputFilter.AllCaps();
                    provinceFilterArray[1] = new InputFilter.LengthFilter(2);

                    zipFilterArray[0] = new InputFilter.AllCaps();
                    zipFilterArray[1] = new InputFilter.LengthFilter(5);

                    vatFilterArray[0] = new InputFilter.AllCaps();
                    vatFilterArray[1] = new InputFilter.LengthFilter(13);
                } else {
                    layout.csDataProvince.setVisibility(View.GONE);
                    layout.etDataProvince.setVisibility(View.VISIBLE);
                }

                // The arrays are installed for every country, so switching away from Italy
                // restores the 10/5/15 defaults.
                layout.etDataProvince.setFilters(provinceFilterArray);
                layout.etDataZip.setFilters(zipFilterArray);
                layout.etDataVat.setFilters(vatFilterArray);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Nothing to do here
            }
        });
    }

    /**
     * Copies the spinner's choice into the province text field, which validation and
     * fillAddressFromFields read. An empty selection clears the text.
     */
    private void bindProvince() {
        layout.csDataProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final String selectedProvince = layout.csDataProvince.getSelectedProvince();
                if (TextUtils.isEmpty(selectedProvince)) {
                    layout.etDataProvince.setText("");
                } else {
                    layout.etDataProvince.setText(selectedProvince);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Nothing to do here
            }
        });
    }

    /**
     * Connects the import button to onImportFromProfile.
     */
    private void bindImportFromProfile() {
        layout.bAddressFromProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onImportFromProfile();
            }
        });
    }

    /**
     * Saves without a callback, so success is reported only when the host is an AddressActivity.
     */
    private void bindSave() {
        layout.bSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onSave(null);
            }
        });
    }

    /**
     * Sets the initial checked state before the listener is attached, so an already-default
     * address does not trigger a set-default request. In add mode the toggle starts unchanged and
     * favourite stays false.
     */
    private void bindFavourite() {
        if (editMode && address.isDefault()) {
            favourite = true;
            layout.tbDataFavourite.setChecked(true);
        }

        layout.tbDataFavourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                onCheckFavourite(isChecked);
            }
        });
    }

    // Update an existing address by calling the correct API (shipping/billing)
    private void updateAddress(final AuthorizationCode code) {
        if (address instanceof ShippingAddressMarketplace) {
            updateShippingAddress(code);
        } else if (address instanceof BillingAddressMarketplace) {
            updateBillingAddress(code);
        }
    }

    // Save a new address by calling the correct API (shipping/billing)
    private void saveAddress(final AuthorizationCode code) {
        if (address instanceof ShippingAddressMarketplace) {
            saveShippingAddress(code);
        } else if (address instanceof BillingAddressMarketplace) {
            saveBillingAddress(code);
        }
    }

    /**
     * Sends the edited shipping address with the authorization code. On success the result holds
     * the local address and the id the server returns for it. Failures close with a cancelled
     * result and the server message.
     */
    private void updateShippingAddress(final AuthorizationCode code) {

        final UpdateShippingAddress request = new UpdateShippingAddress((ShippingAddressMarketplace) address, code);
        final ApiCall apiCall = new UpdateShippingAddressApiCall(request);

        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseUpdateShippingAddress>() {
            @Override
            public void success(final ResponseUpdateShippingAddress response) {
                final Intent data = new Intent();
                data.putExtra(EXTRA_SHIPPING_ADDRESS_UPDATED, address);
                data.putExtra(EXTRA_SHIPPING_ADDRESS_UPDATED_NEW_ID, response.getShippingAddress().getId());

                closeWithResult(
                        Activity.RESULT_OK,
                        getString(R.string.toast_address_modified),
                        data,
                        true);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeWithResult(Activity.RESULT_CANCELED, message, null, false);
            }
        });
    }

    /**
     * The billing counterpart of updateShippingAddress. The success extras carry the local billing
     * address and the id from the response's billing address.
     */
    private void updateBillingAddress(final AuthorizationCode code) {

        final UpdateBillingAddress request = new UpdateBillingAddress((BillingAddressMarketplace) address, code);
        final ApiCall apiCall = new UpdateBillingAddressApiCall(request);

        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseUpdateBillingAddress>() {
            @Override
            public void success(final ResponseUpdateBillingAddress response) {
                final Intent data = new Intent();
                data.putExtra(EXTRA_BILLING_ADDRESS_UPDATED, address);
                data.putExtra(EXTRA_SHIPPING_ADDRESS_UPDATED_NEW_ID, response.getBillingAddress().getId());
                closeWithResult(
                        Activity.RESULT_OK,
                        getString(R.string.toast_address_modified),
                        data,
                        true);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeWithResult(Activity.RESULT_CANCELED, message, null, false);
            }
        });
    }

    /**
     * Adds a new shipping address. On success the result carries the server's address object
     * rather than the local one, under the selected-address key.
     */
    private void saveShippingAddress(final AuthorizationCode code) {

        final AddShippingAddress request = new AddShippingAddress((ShippingAddressMarketplace) address, code);
        final AddShippingAddressApiCall apiCall = new AddShippingAddressApiCall(request);

        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseAddShippingAddress>() {
            @Override
            public void success(final ResponseAddShippingAddress response) {
                final Intent data = new Intent();
                data.putExtra(EXTRA_SHIPPING_ADDRESS_SELECTED, response.getShippingAddressForResult());

                closeWithResult(
                        Activity.RESULT_OK,
                        getString(R.string.toast_address_saved),
                        data,
                        true);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeWithResult(Activity.RESULT_CANCELED, message, null, false);
            }
        });
    }

    /**
     * Adds a new billing address. On success the returned address is put under the billing
     * selected-address key.
     */
    private void saveBillingAddress(final AuthorizationCode code) {

        final AddBillingAddress request = new AddBillingAddress((BillingAddressMarketplace) address, code);
        final AddBillingAddressApiCall apiCall = new AddBillingAddressApiCall(request);

        Sparkling18.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseAddBillingAddress>() {
            @Override
            public void success(final ResponseAddBillingAddress response) {
                final Intent data = new Intent();
                data.putExtra(EXTRA_BILLING_ADDRESS_SELECTED, response.getBillingAddressForResult());

                closeWithResult(
                        Activity.RESULT_OK,
                        getString(R.string.toast_address_saved),
                        data,
                        true);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeWithResult(Activity.RESULT_CANCELED, message, null, false);
            }
        });
    }

    /**
     * Closes any progress dialog and toasts the message in every case. On success an
     * AddressActivity host gets the result code and data and is finished; any other host's
     * callback gets the local address. On failure only the callback hears about it, with a generic
     * error code, so the result argument is used only on success.
     */
    private void closeWithResult(final int result, final String message, final Intent data, boolean success) {

        closeProgressDialog();
        showToast(message);

        if (success) {

            if (getActivity() instanceof AddressActivity) {
                getActivity().setResult(result, data);
                getActivity().finish();
            } else {
                if (callback != null) {
                    callback.onAddressAvailable(address);
                }
            }

        } else {

            if (callback != null) {
                callback.onError(ErrorCode.GENERIC_ERROR, message);
            }
        }
    }

    /**
     * Checks every relevant field without stopping at the first problem, so all errors appear at
     * once. Each failing field requests focus in turn, and the last one checked keeps it. For
     * example, an empty city and an empty name both show errors, but focus ends on the name.
     */
    private boolean validateFields() {
        boolean valid = true;
        int fieldValid;

        final String data_province = layout.etDataProvince.getText().toString().trim();
        final String data_zip = layout.etDataZip.getText().toString().trim();
        final String data_city = layout.etDataCity.getText().toString().trim();
        final String data_address = layout.etDataAddress.getText().toString().trim();
        final String data_name = layout.etDataName.getText().toString().trim();

        // Type-specific checks come first: the phone for shipping, and fiscal code, VAT and second
        // line for billing.
        switch (selectedType) {
            case SHIPPING:
                final String data_phone = layout.etDataPhone.getText().toString().trim();

                fieldValid = DataCheck.checkPhoneNumber(data_phone);
                if (fieldValid == DataCheck.VALID) {
                    layout.etDataPhone.setError(null);
                } else if (fieldValid == DataCheck.EMPTY) {
                    layout.etDataPhone.setError(getString(R.string.data_message_phone_empty));
                    layout.etDataPhone.requestFocus();
                    valid = false;
                } else if (fieldValid == DataCheck.NOT_A_NUMBER) {
                    layout.etDataPhone.setError(getString(R.string.data_message_phone_wrong));
                    layout.etDataPhone.requestFocus();
                    valid = false;
                } else if (fieldValid == DataCheck.PHONE_TOO_SHORT || fieldValid == DataCheck.PHONE_TOO_LONG) {
                    layout.etDataPhone.setError(getString(R.string.data_message_phone_validation));
                    layout.etDataPhone.requestFocus();
                    valid = false;
                }
                break;
            case BILLING:
                final String data_fiscalCode = layout.etDataFiscalCode.getText().toString().trim();
                final String data_vat = layout.etDataVat.getText().toString().trim();
                final String data_address2 = layout.etDataAddress2.getText().toString().trim();

                int fiscalCodeValid = DataCheck.checkFiscalCode(data_fiscalCode);
                int vatValid = DataCheck.checkVat(data_vat, true);
                int address2Valid = DataCheck.checkAddress(data_address2);

                // Either the VAT code or the fiscal code is required
                if (data_fiscalCode.isEmpty() && vatValid == DataCheck.EMPTY) {
                    layout.etDataVat.setError(getString(R.string.data_message_vat_or_fiscal_code));
                    layout.etDataFiscalCode.setError(getString(R.string.data_message_vat_or_fiscal_code));
                    layout.etDataVat.requestFocus();
                    valid = false;
                } else if (!data_fiscalCode.isEmpty() && fiscalCodeValid == DataCheck.INVALID) {
                    layout.etDataFiscalCode.setError(getString(R.string.data_message_national_id_number_validation));
                    layout.etDataFiscalCode.requestFocus();
                    valid = false;
                } else if (vatValid != DataCheck.INVALID) {
                    layout.etDataVat.setError(null);
                    layout.etDataFiscalCode.setError(null);
                } else {
                    layout.etDataVat.setError(getString(R.string.data_message_vat_validation));
                    layout.etDataVat.requestFocus();
                    valid = false;
                }
                // The second line is optional: only INVALID_ADDRESS fails. An empty value is
                // accepted without touching the field's error.
                if (address2Valid == DataCheck.VALID) {
                    layout.etDataAddress2.setError(null);
                } else if (address2Valid == DataCheck.INVALID_ADDRESS) {
                    layout.etDataAddress2.setError(getString(R.string.data_message_address_validation));
                    layout.etDataAddress2.requestFocus();
                    valid = false;
                }
                break;
            default:
                break;
        }

        // The common checks below run for both types. The city must be non-empty and letters only.
        fieldValid = DataCheck.checkCity(data_city);
        if (fieldValid == DataCheck.VALID) {
            layout.etDataCity.setError(null);
        } else if (fieldValid == DataCheck.EMPTY) {
            layout.etDataCity.setError(getString(R.string.data_message_city_empty));
            layout.etDataCity.requestFocus();
            valid = false;
        } else if (fieldValid == DataCheck.NOT_ONLY_LETTERS) {
            layout.etDataCity.setError(getString(R.string.data_message_only_letters));
            layout.etDataCity.requestFocus();
            valid = false;
        }

        fieldValid = DataCheck.checkAddress(data_address);
        if (fieldValid == DataCheck.VALID) {
            layout.etDataAddress.setError(null);
        } else if (fieldValid == DataCheck.EMPTY) {
            layout.etDataAddress.setError(getString(R.string.data_message_address_empty));
            layout.etDataAddress.requestFocus();
            valid = false;
        } else if (fieldValid == DataCheck.INVALID_ADDRESS) {
            layout.etDataAddress.setError(getString(R.string.data_message_address_validation));
            layout.etDataAddress.requestFocus();
            valid = false;
        }

        // The zip code is checked with checkCap. Each result code DataCheck returns has its own
        // error message.
        fieldValid = DataCheck.checkCap(data_zip, true);
        if (fieldValid == DataCheck.VALID) {
            layout.etDataZip.setError(null);
        } else if (fieldValid == DataCheck.EMPTY) {
            layout.etDataZip.setError(getString(R.string.data_message_cap_empty));
            layout.etDataZip.requestFocus();
            valid = false;
        } else if (fieldValid == 2) {
            layout.etDataZip.setError(getString(R.string.data_message_cap_size));
            layout.etDataZip.requestFocus();
            valid = false;
        } else if (fieldValid == DataCheck.INVALID) {
            layout.etDataZip.setError(getString(R.string.data_message_cap_validation));
            layout.etDataZip.requestFocus();
            valid = false;
        }

        // The province must be non-empty and letters only. This is checked on the text field,
        // which the spinner keeps in sync.
        fieldValid = DataCheck.checkOnlyLetters(data_province);
        if (fieldValid == DataCheck.VALID) {
            layout.etDataProvince.setError(null);
        } else if (fieldValid == DataCheck.EMPTY) {
            layout.etDataProvince.setError(getString(R.string.data_message_province_empty));
            layout.etDataProvince.requestFocus();
            valid = false;
        } else if (fieldValid == DataCheck.NOT_ONLY_LETTERS) {
            layout.etDataProvince.setError(getString(R.string.data_message_only_letters));
            layout.etDataProvince.requestFocus();
            valid = false;
        }

        // The name field holds the recipient name for shipping and the billing name for billing;
        // both use the same check.
        fieldValid = DataCheck.checkName(data_name);
        if (fieldValid == DataCheck.VALID) {
            layout.etDataName.setError(null);
        } else if (fieldValid == DataCheck.EMPTY) {
            layout.etDataName.setError(getString(R.string.data_message_name_empty));
            layout.etDataName.requestFocus();
            valid = false;
        } else if (fieldValid == DataCheck.INVALID_NAME) {
            layout.etDataName.setError(getString(R.string.data_message_name_validation));
            layout.etDataName.requestFocus();
            valid = false;
        }

        return valid;
    }

    /**
     * Joins two name parts with one space and skips empty or null ones. ("first", "last") gives
     * "first last", ("", "last") gives "last", and (null, null) gives "".
     */
    private String buildName(final String string1, final String string2) {
        final boolean isFirstNameEmpty = TextUtils.isEmpty(string1);
        final boolean isLastNameEmpty = TextUtils.isEmpty(string2);

        String name = "";
        if (isFirstNameEmpty && isLastNameEmpty) {
            name = "";
        } else if (isFirstNameEmpty && !isLastNameEmpty) {
            name = string2;
        } else if (!isFirstNameEmpty && isLastNameEmpty) {
            name = string1;
        } else if (!isFirstNameEmpty) {
            name = string1 + " " + string2;
        }

        return name;
    }

    /**
     * Holds references to the form's views, looked up once by id from the inflated view. The
     * fields are public so hosts can reach them through getLayout. The layout must contain each id
     * with a compatible view type, or the cast fails.
     */
    public class Binding {

        public Button bAddressFromProfile;
        public Button bSave;
        public CountrySpinner csDataCountry;
        public ProvinceSpinner csDataProvince;
        public EditText etDataAddress;
        public EditText etDataAddress2;
        public EditText etDataCity;
        public EditText etDataFiscalCode;
        public EditText etDataName;
        public EditText etDataPhone;
        public EditText etDataProvince;
        public EditText etDataVat;
        public EditText etDataZip;
        public LinearLayout llAddressActionsForm;
        public RelativeLayout llAddressDataForm;
        public LinearLayout llAddressSaveForm;
        public LinearLayout llAddressTypeForm;
        public LinearLayout llDataProvinceLayout;
        public RadioButton rbAddressTypeBilling;
        public RadioButton rbAddressTypeShipping;
        public RadioGroup rgAddressTypeRadio;
        public RelativeLayout rlRoot;
        public ToggleButton tbDataFavourite;
        public TextView tvAddressTypeHeader;
        public TextView tvDataHeader;

        public Binding(View view) {
            bind(view);
        }

        /**
         * Looks up every view from the given root. It can be called again to rebind to another
         * inflated view.
         */
        public void bind(View view) {
            bAddressFromProfile = (Button) view.findViewById(R.id.b_address_from_profile);
            bSave = (Button) view.findViewById(R.id.b_save);
            csDataCountry = (CountrySpinner) view.findViewById(R.id.cs_data_country);
            csDataProvince = (ProvinceSpinner) view.findViewById(R.id.cs_data_province);
            etDataAddress = (EditText) view.findViewById(R.id.et_data_address);
            etDataAddress2 = (EditText) view.findViewById(R.id.et_data_address2);
            etDataCity = (EditText) view.findViewById(R.id.et_data_city);
            etDataFiscalCode = (EditText) view.findViewById(R.id.et_data_fiscal_code);
            etDataName = (EditText) view.findViewById(R.id.et_data_name);
            etDataPhone = (EditText) view.findViewById(R.id.et_data_phone);
            etDataProvince = (EditText) view.findViewById(R.id.et_data_province);
            etDataVat = (EditText) view.findViewById(R.id.et_data_vat);
            etDataZip = (EditText) view.findViewById(R.id.et_data_zip);
            llAddressActionsForm = (LinearLayout) view.findViewById(R.id.ll_address_actions_form);
            llAddressDataForm = (RelativeLayout) view.findViewById(R.id.ll_address_data_form);
            llAddressSaveForm = (LinearLayout) view.findViewById(R.id.ll_address_save_form);
            llAddressTypeForm = (LinearLayout) view.findViewById(R.id.ll_address_type_form);
            llDataProvinceLayout = (LinearLayout) view.findViewById(R.id.ll_data_province_layout);
            rbAddressTypeBilling = (RadioButton) view.findViewById(R.id.rb_address_type_billing);
            rbAddressTypeShipping = (RadioButton) view.findViewById(R.id.rb_address_type_shipping);
            rgAddressTypeRadio = (RadioGroup) view.findViewById(R.id.rg_address_type_radio);
            rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
            tbDataFavourite = (ToggleButton) view.findViewById(R.id.tb_data_favourite);
            tvAddressTypeHeader = (TextView) view.findViewById(R.id.tv_address_type_header);
            tvDataHeader = (TextView) view.findViewById(R.id.tv_data_header);
        }
    }

    /**
     * SHIPPING and BILLING fix the form to one type; BOTH lets the user pick with the radio group.
     * Only typeFilter can hold BOTH, because selectedType is always set to one concrete type.
     */
    public enum TypeFilter {
        SHIPPING,
        BILLING,
        BOTH
    }

}
