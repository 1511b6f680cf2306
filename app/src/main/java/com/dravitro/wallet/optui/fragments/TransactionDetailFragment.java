package com.dravitro.wallet.optui.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RefuseType;
import com.dravitro.wallet.api.messages.requests.ReportAbuse;
import com.dravitro.wallet.api.messages.responses.ResponseGetTableTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.activities.PayActivity;
import com.dravitro.wallet.gui.dialogs.PincodeDialog;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.iviews.TransactionDetailViewInterface;
import com.dravitro.wallet.optui.layouts.TransactionDetailLayoutComponent;
import com.dravitro.wallet.optui.logic.TransactionDetailLogicInterface;

import java.text.DateFormat;

/**
 * Transaction details fragment.
 */
public class TransactionDetailFragment extends FrameworkFragment<TransactionDetailLogicInterface,
                                                                 TransactionDetailViewInterface>
    implements TransactionDetailLogicInterface, TransactionCoreInterface.TransactionModelListener,
               SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key. When true, the detail is loaded through the table API with a locale. When
     * absent, it defaults to false.
     */
    public static final String EXTRA_USE_NEW_TRANSACTION_API = "useNewTransactionApi";
    /**
     * Argument key for the locale sent to the table detail API. It falls back to "IT" when absent.
     */
    public static final String EXTRA_LOCALE = "locale";
    // List of properties
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance(
                                              DateFormat.SHORT, DateFormat.SHORT);
    /**
     * Null until the first detail request succeeds. The refresh receiver checks for null before
     * reading the status.
     */
    private Transaction transaction;
    /**
     * Only newInstance sets this. It lives in this field, not in the arguments bundle, and
     * confirmReportTransaction dereferences it.
     */
    private AuthorizationHandlerInterface handler;
    /**
     * Receiver for refresh broadcasts.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        /**
         * Called when a message is received.
         *
         * @param context The context.
         * @param intent The intent.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get the extra
            String entity = intent.getStringExtra("com.dravitro.ppt.extra.entity");

            // Check if the broadcast is for the transaction entity and the transaction is not in a
            // final state
            if (entity.equals("com.dravitro.ppt.entity.transaction") && transaction != null &&
                !transaction.getStatus().finalState) {
                // Update the view
                dispatchTransactionModelUpdate();
            }
        }
    };
    // Flag and properties for loading views
    private boolean loading;
    private boolean useNewTransactionDetailApi;

    public TransactionDetailFragment() {
        // Set the fragment name
        this.setName("TransactionDetail");
    }

    @Override
    protected void createLayoutComponent() {
        this.setLayoutComponent(new TransactionDetailLayoutComponent());
    }

    /**
     * Creates the fragment with the authorization handler used to obtain a code before reporting a
     * transaction.
     */
    public static TransactionDetailFragment newInstance(AuthorizationHandlerInterface handler) {
        // Create a new instance of the fragment
        TransactionDetailFragment fragment = new TransactionDetailFragment();

        // Save the handler
        fragment.handler = handler;

        return fragment;
    }

    @Override
    protected TransactionDetailLogicInterface getLogicInterface() {
        return this;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment registers with the core here, so model changes trigger a detail reload.
        super.onViewCreated(view, savedInstanceState);

        // Add a listener to the transaction core
        Sparkling18.coreManager.transactionCore.addListener(this);
    }

    @Override
    protected void messageReceived(int messageCode, DataBundle responseData) {
    }

    /**
     * Reloads the detail, then starts listening for refresh broadcasts. RECEIVER_NOT_EXPORTED
     * limits delivery to broadcasts from this app. Registration here must stay paired with the
     * unregister in onPause.
     */
    @Override
    public void onResume() {
        // Update the view
        dispatchTransactionModelUpdate();

        // Register the refresh receiver
        ContextCompat.registerReceiver(requireContext(), mMessageReceiver,
                                       new IntentFilter("com.dravitro.ppt.intent.refresh"),
                                       ContextCompat.RECEIVER_NOT_EXPORTED);

        // Call the superclass
        super.onResume();
    }

    /**
     * Mirrors the registration in onResume. Unregistering a receiver that was never registered
     * throws, so the two must stay in step.
     */
    @Override
    public void onPause() {
        // Unregister the refresh receiver
        getContext().unregisterReceiver(this.mMessageReceiver);

        // Call the superclass
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Remove the listener from the transaction core
        Sparkling18.coreManager.transactionCore.removeListener(this);

        // Call the superclass
        super.onDestroyView();
    }

    /**
     * The swipe spinner is cleared at once and the updating state is shown instead. After a fixed
     * 2000 ms the detail is reloaded, whether or not the forced refresh has finished by then.
     */
    @Override
    public void onRefresh() {
        // Stop the refresh indicator and show the updating state
        view.setRefreshing(false);
        view.setUpdating(true);

        // Force an update of transactions
        Sparkling18.coreManager.transactionCore.forceTransactionsRefresh();

        // Update the view
        new Handler().postDelayed(new Runnable() {
            // Runs 2000 ms after the swipe and clears the updating state set above.
            @Override
            public void run() {
                // Dispatch a model update
                dispatchTransactionModelUpdate();

                // Clear loading
                view.setUpdating(false);
            }
        }, 2000);
    }

    /**
     * Reloads the transaction detail from the core. The loading flag allows one outstanding
     * request, and only the success or failure callbacks clear it.
     */
    @Override
    public void dispatchTransactionModelUpdate() {
        // Clear loading indicator
        closeLoading();

        // Check if already updating
        if (loading) {
            // A request is already in flight, so this call is dropped. The pending response will
            // prepare the view.
            return;
        } else {
            // Set loading flag
            loading = true;
        }

        // Get extras
        long transactionId = (Long) getArguments().get("com.dravitro.ppt.extra.transactionid");
        // Both values are re-read from the arguments on every update, so the chosen API stays the
        // one set at creation.
        useNewTransactionDetailApi = getArguments().getBoolean(EXTRA_USE_NEW_TRANSACTION_API, false);
        String locale = getArguments().getString(EXTRA_LOCALE, "IT");
        // Get transaction details
        if (useNewTransactionDetailApi) {
            // The table API builds the Transaction from the response's transaction alone. The
            // other branch also passes the credit card.
            Sparkling18.coreManager.transactionCore.getTableTransactionDetail(transactionId, locale,
                    new Callback<ResponseGetTableTransaction>() {
                        @Override
                        public void success(ResponseGetTableTransaction dResponse) {
                            // Close loading dialog and pending-request loading flag
                            closeLoading();
                            // The flag is cleared before prepareView, so a model update raised
                            // while the view is being prepared is not dropped.
                            loading = false;

                            // Save the transaction
                            transaction = new Transaction(dResponse.getTransaction());

                            // Prepare the view
                            view.prepareView();
                        }

                        @Override
                        public void failure(ErrorCode code, String message) {
                            // Close loading dialog and pending-request loading flag
                            closeLoading();
                            loading = false;

                            // Show message
                            showToast(message);

                            // If there is an activity, finish it
                            if (getActivity() != null) {
                                // Any load failure closes the host activity. This includes reloads
                                // started by the refresh broadcast or a swipe, not only the first
                                // load.
                                getActivity().finish();
                            }
                        }
                    });
        } else {
            // The detail API's response also carries the credit card, which goes into the
            // Transaction.
            Sparkling18.coreManager.transactionCore.getTransactionDetail(transactionId,
                    new Callback<ResponseTransactionDetail>() {
                        @Override
                        public void success(ResponseTransactionDetail dResponse) {
                            // Close loading dialog and pending-request loading flag
                            closeLoading();
                            loading = false;

                            // Save the transaction
                            transaction = new Transaction(dResponse.getTransaction(), dResponse.getCreditCard());

                            // Prepare the view
                            view.prepareView();
                        }

                        @Override
                        public void failure(ErrorCode code, String message) {
                            // Close loading dialog and pending-request loading flag
                            closeLoading();
                            loading = false;

                            // Show message
                            showToast(message);

                            // If there is an activity, finish it
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    /**
     * Returns null until the first successful load.
     */
    @Override
    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * Opens the bill URL with ACTION_VIEW, so the system picks the viewer. This needs a loaded
     * transaction.
     */
    @Override
    public void showBill() {
        // Analytics
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
            "ShowBill", "SPKTransactionDetail", "Tapped the button to show the bill pdf");
        // Open the bill
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(transaction.getBillUrl())));
    }

    /**
     * Start the payment of the transaction, confirming recurring payments first.
     */
    private void approveTransaction() {
        // Check if this is a recurring payment
        if (transaction.isStartRecurringPayment()) {
            // Confirm recurring payment
            confirmRecurringPayment();
        } else {
            // Transition to the payment activity
            beginPayment();
        }
    }

    /**
     * Show a confirmation for a recurring payment.
     */
    private void confirmRecurringPayment() {
        // Check if there is an activity
        if (getActivity() != null) {
            // Create dialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Inflate dialog
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm, null);

            // The title, message and buttons are only wired when inflation returns a view.
            // Otherwise no dialog is shown.
            if (dialogView != null) {
                // Set message and title
                ((TextView) dialogView.findViewById(R.id.text_title)).setText(
                    getResources().getString(R.string.dlg_title_recurring));
                ((TextView) dialogView.findViewById(R.id.text_message)).setText(
                    getResources().getString(R.string.dlg_text_recurring));

                // Add the view
                builder.setView(dialogView);

                // Create dialog
                final AlertDialog dialog = builder.create();

                // Add a listener to the ok button
                ((Button) dialogView.findViewById(R.id.button_ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss the dialog
                        dialog.dismiss();

                        // Transition to the payment activity
                        beginPayment();
                    }
                });

                // Add a listener to the cancel button
                ((Button) dialogView.findViewById(R.id.button_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss the dialog
                        dialog.dismiss();
                    }
                });

                // Show the dialog
                dialog.show();
            }
        }
    }

    /**
     * Proceed to the payment activity.
     */
    private void beginPayment() {
        // Check the activity
        if (getActivity() != null) {
            // Create intent
            Intent intent = new Intent(getActivity(), PayActivity.class);

            // Set transaction to pay
            intent.putExtra("com.dravitro.ppt.extra.transaction", transaction);

            // Start pay activity
            startActivity(intent);
        }
    }

    /**
     * Begin a transaction report by requesting an authorization code, then show the pin picker.
     */
    private void confirmReportTransaction(final RefuseType refuseType) {
        if (handler == null && getActivity() instanceof AuthorizationHandlerInterface) {
            handler = (AuthorizationHandlerInterface) getActivity();
        }
        // Request an authorization code by asking for a pin
        handler.show(new AuthorizationListener() {
            // The report is sent only after the handler yields an authorization code.
            @Override
            public void onComplete(AuthorizationCode code) {
                // Execute the query
                executeReportTransaction(refuseType, code);
            }

            @Override
            public void onPinError(String message) {
                // A pin error shows the message and sends no report.
                showToast(message);
            }

            @Override
            public void onCancel() {
                // Ignore
            }
        });

        // Show the pin picker dialog
        PincodeDialog pinDialog = new PincodeDialog(getActivity(), R.string.frg_picker_title_pin,
                new PincodeDialog.PincodeDialogListener() {
                    // The pin from this dialog is not used. The report goes ahead only through the
                    // handler's onComplete.
                    @Override
                    public void onPincode(Pin pin) {
                    }
                });

        pinDialog.show();
    }

    /**
     * Execute the report transaction query.
     *
     * @param refuseType The refuse type.
     * @param authorizationCode The authorization code.
     */
    private void executeReportTransaction(RefuseType refuseType, AuthorizationCode authorizationCode) {
        // Show loading
        showLoading(R.string.dlg_wait_text_transaction_refuse);

        // Build the request
        ReportAbuse request = new ReportAbuse(transaction.getId(), refuseType.code, "GENERIC",
                authorizationCode);

        // Execute the request
        request.execute(this.getContext(), new Callback<ApiResponse>() {
            // On success the core marks the transaction as canceling, so listeners see the new
            // state.
            @Override
            public void success(ApiResponse dResponse) {
                // Close loading
                closeLoading();

                // Show message
                showToast(R.string.frg_transaction_message_report_success);

                // Cancel the transaction
                Sparkling18.coreManager.transactionCore.setTransationCanceling(transaction);
            }

            // On failure the transaction's state in the core is left unchanged.
            @Override
            public void failure(ErrorCode code, String message) {
                // Close loading
                closeLoading();

                // Show message
                showToast(message);
            }
        });
    }

    /**
     * Short date plus short time, formatted in the default locale.
     */
    @Override
    public DateFormat getDateFormat() {
        return dateFormat;
    }
}
