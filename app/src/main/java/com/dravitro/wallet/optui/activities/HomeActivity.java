/*
 * Home screen for a signed-in user: a pending-transactions button with a count badge, up to five
 * transactions from the last month, a contact-validation widget and a profile-completion entry.
 * While resumed it is a transaction-core listener, and dispatchTransactionModelUpdate rebuilds the
 * badge and list from the core's data. That method also runs directly in onCreate and onResume.
 * refreshContactValidationWidget reloads the user, hands it to the authentication core and keeps a
 * User copy in userDetails. The profile and verification handlers need that copy and do nothing
 * useful while it is null. Pull-to-refresh, allowed only at the top of the scroll view, reloads
 * the user and forces a transaction refresh.
 */
package com.dravitro.wallet.optui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.ValidateUserCellphone;
import com.dravitro.wallet.api.messages.requests.ValidateUserEmail;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.domain.enums.TransactionStateGroup;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.adapters.TransactionListAdapter;
import com.dravitro.wallet.gui.dialogs.NoticeDropCreditCardTable;
import com.dravitro.wallet.gui.views.ContactValidationWidget;
import com.dravitro.wallet.gui.views.HomeButton;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.managers.preferences.impl.DropCreditCardTablePreference;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.EmailDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity displaying the main menu of the application
 */
public class HomeActivity extends LoggedActivity implements TransactionCoreInterface.TransactionModelListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String INTENT_EXTRA_FROM_NOTIFICATION = "com.dravitro.ppt.gui.activities.FromNotification";
    public static final String INTENT_EXTRA_FROM_LOGIN = "com.dravitro.ppt.gui.activities.FromLogin";

    private RecyclerView listTransactions;
    private RelativeLayout layoutUpdateProfile;
    private HomeButton layoutPendingTransaction;
    private ScrollView scrollView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ContactValidationWidget contactValidationWidget;

    private TransactionListAdapter listAdapter;
    /**
     * Null until the first successful reload in refreshContactValidationWidget; a failed reload
     * keeps the previous value.
     */
    private User userDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Turns off the title and home affordances and puts a custom layout in their place;
        // skipped when the activity has no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            actionBar.setDisplayShowCustomEnabled(true);
            View customView = getLayoutInflater().inflate(R.layout.layout_home_actionbar, null);
            actionBar.setCustomView(customView);
        }

        contactValidationWidget = (ContactValidationWidget) findViewById(R.id.contactValidationWidget);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.spk_brand));

        layoutUpdateProfile = (RelativeLayout) findViewById(R.id.mnu_complete_profile);
        layoutPendingTransaction = (HomeButton) findViewById(R.id.layoutPendingTransactions);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Pull-to-refresh is only allowed while the content is scrolled to the top
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0)
                    swipeRefreshLayout.setEnabled(true);
                else
                    swipeRefreshLayout.setEnabled(false);
            }
        });

        listTransactions = (RecyclerView) findViewById(R.id.list_transactions);

        View emptyView = findViewById(R.id.label_empty_list);

        // The adapter starts empty and is given the empty-list label;
        // dispatchTransactionModelUpdate fills it.
        listAdapter = new TransactionListAdapter(new ArrayList<Transaction>());

        listAdapter.setEmptyView(emptyView);

        listAdapter.setOnItemClickListener(new TransactionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@SuppressWarnings("UnusedParameters") View view, int position, @SuppressWarnings("UnusedParameters") long id) {
                Transaction item = listAdapter.getItem(position);
                if (item != null) {
                    // Items waiting for authorization go to beginPayment; any other status opens
                    // the detail screen with the transaction id as an extra.
                    if (item.getStatus() == TransactionStatus.TO_BE_AUTHORIZED) {
                        beginPayment(item.getId());
                    } else {
                        Intent myIntent = new Intent(HomeActivity.this, TransactionDetailActivity.class);
                        myIntent.putExtra("com.dravitro.ppt.extra.transactionid", item.getId());
                        startActivity(myIntent);
                    }
                }
            }
        });

        listTransactions.setAdapter(listAdapter);

        // Fills the list from whatever the transaction core already holds, before any refresh has
        // been asked for.
        dispatchTransactionModelUpdate();

        // The notice is shown only when the stored preference is true; a missing value counts as
        // false.
        Boolean showDialog = Sparkling18.coreManager.preferencesManager.retrieveBoolean(new DropCreditCardTablePreference(), false);
        if (showDialog) {
            NoticeDropCreditCardTable dialog = new NoticeDropCreditCardTable(this);
            dialog.show();
        }
    }

    private void beginPayment(long transactionId) {
        showProgressDialog(R.string.frg_transaction_loading);
    }

    private void refreshContactValidationWidget() {
        Sparkling18.coreManager.userCore.reloadUser(new UserCore.ExtendedUserResultListener() {
            @Override
            public void onUserAvailable(UserJson user) {
                // Stores the fresh user in the authentication core, the same object
                // EditContactActivity later updates after a verification request.
                Sparkling18.coreManager.authenticationCore.setUser(user);
                userDetails = new User(user);

                contactValidationWidget.setEmailValidated(user.isEmailIsValidated());
                contactValidationWidget.setMobileValidated(user.isCellIsValidated());
                contactValidationWidget.refresh();

                if (user.isProfileComplete()) {
                    layoutUpdateProfile.setVisibility(View.GONE);
                } else {
                    layoutUpdateProfile.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ErrorCode error, String errorMessage) {
                // On failure the widget is redrawn with the flags it already had, and userDetails
                // keeps its old value.
                contactValidationWidget.refresh();
            }
        });
    }

    /**
     * Passes the last loaded user to the profile screen as an extra; before any successful reload
     * it only shows a toast.
     */
    public void updatePersonalData(View view) {
        if (userDetails != null) {
            Intent editProfileIntent = new Intent(HomeActivity.this, EditProfileActivity.class);

            editProfileIntent.putExtra("com.dravitro.ppt.extra.user", userDetails);
            startActivity(editProfileIntent);
        } else {
            showToast("cannot load user details");
        }
    }

    @Override
    protected void onResume() {
        // The listener is added before the refresh is requested, and the screen is redrawn at once
        // from data already held instead of waiting for it.
        Sparkling18.coreManager.transactionCore.addListener(this);
        Sparkling18.coreManager.transactionCore.refreshTransactions(false);
        refreshContactValidationWidget();
        dispatchTransactionModelUpdate();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removed here and again in onDestroy, so updates stop arriving once the screen leaves the
        // foreground.
        Sparkling18.coreManager.transactionCore.removeListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Sparkling18.coreManager.transactionCore.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void dispatchTransactionModelUpdate() {
        Integer pendingTransactions = Sparkling18.coreManager.transactionCore.countTransactionsByStateGroup(TransactionStateGroup.PENDING);

        // The badge text is set even when the button is hidden, for example "0" with zero pending
        // transactions.
        int pendingTransactionsVisibility = pendingTransactions > 0 ? View.VISIBLE : View.GONE;
        layoutPendingTransaction.setVisibility(pendingTransactionsVisibility);
        layoutPendingTransaction.setBadgeValue(String.valueOf(pendingTransactions));

        // Show at most the five latest transactions of the last month
        Calendar cal = Calendar.getInstance();
        // The range runs from one calendar month before now up to now.
        cal.add(Calendar.MONTH, -1);
        List<Transaction> transactions = Sparkling18.coreManager.transactionCore.getTransactions(TransactionStateGroup.ALL.states, cal.getTime(), new Date());
        // subList is a view over the list returned by the core and keeps the first five in that
        // list's order.
        if (transactions.size() > 5) {
            transactions = transactions.subList(0, 5);
        }
        listAdapter.clear();
        listAdapter.addAll(transactions);
        listAdapter.notifyDataSetChanged();

        // The RecyclerView sits inside a ScrollView, so its height is set by hand to fit every
        // row.
        setListHeight(listTransactions, listAdapter.getItemCount());

        // Stops the pull-to-refresh spinner after every update, whether or not a pull started it.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setListHeight(RecyclerView list, int itemsCount) {
        int height = 0;
        if (itemsCount > 0) {
            // Each row is 90 dp converted to pixels, and the multiplication comes before the
            // integer division. For example, at 420 dpi, 90 × 420 / 160 = 236 px, so five rows
            // give 1180 px; with no items the height is 0.
            height = (90 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * itemsCount;
        }

        ViewGroup.LayoutParams listParams = list.getLayoutParams();
        listParams.height = height;
        list.setLayoutParams(listParams);
    }

    public void onPromotionsClick(View view) {
    }

    public void onPendingTransactionsClick(View view) {
        startActivity(new Intent(HomeActivity.this, TransactionListActivity.class));
    }

    @Override
    public void onRefresh() {
        refreshContactValidationWidget();
        // forceTransactionsRefresh is used here, while onResume calls refreshTransactions(false).
        Sparkling18.coreManager.transactionCore.forceTransactionsRefresh();
    }

    public void onVerifyEmailClick(View view) {
        // Does nothing, with no message, unless a user is loaded whose email is unverified and not
        // blank. The request goes straight to ValidateUserEmail rather than through the user core.
        if (userDetails != null && !userDetails.isEmailVerified() && userDetails.getEmail() != null && !userDetails.getEmail().trim().equals("")) {
            String email = userDetails.getEmail();

            showProgressDialog(R.string.dlg_wait_text_verify_mail_send);
            new ValidateUserEmail(email).execute(HomeActivity.this, new Callback<ApiResponse>() {

                @Override
                public void success(ApiResponse httpResponse) {
                    closeProgressDialog();

                    // On success a dialog is shown instead of a toast, and the local user's flags
                    // are left as they are.
                    EmailDialogFragment dialog = new EmailDialogFragment();
                    dialog.show(getFragmentManager(), "");
                }

                @Override
                public void failure(ErrorCode errorCode, String errorMessage) {
                    closeProgressDialog();
                    showToast(errorMessage);
                }
            });
        }
    }

    public void onVerifyPhoneClick(View view) {
        // Does nothing unless a user with an unverified phone is loaded; success only shows a
        // toast and changes no local state.
        if (userDetails != null && !userDetails.isPhoneVerified() && userDetails.getPhone() != null) {
            PhoneNumber phone = userDetails.getPhone();

            if (phone != null) {
                showProgressDialog(R.string.dlg_wait_text_verify_phone_send);
                new ValidateUserCellphone(phone).execute(HomeActivity.this, new Callback<ApiResponse>() {

                    @Override
                    public void success(ApiResponse httpResponse) {
                        closeProgressDialog();
                        showToast(R.string.message_phone_validation_code_sent);
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        closeProgressDialog();
                        showToast(errorMessage);
                    }
                });
            }
        }
    }
}
