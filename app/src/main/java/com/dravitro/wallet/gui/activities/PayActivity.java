package com.dravitro.wallet.gui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.PaymentNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

/**
 * Tato aktivita zobrazuje jenom jeden navigation fragment s prislusnou platbou.
 * Zpravy via onMessage nastavuji vysledek pro volajici aktivitu, pripadne ji predavaji chybu.
 * Tato aktivita slouzi pouze jako "kontejner" pro danou platbu.
 */
public class PayActivity extends LoggedActivity implements FragmentListener {

    /**
     * Extra key for the Serializable Transaction to be paid. It must be present, because its id is
     * read without a null check.
     */
    public static final String EXTRA_TRANSACTION = "com.dravitro.ppt.extra.transaction";

    private PaymentNavigationFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay);
        allowRoot = false;

        Transaction transaction = (Transaction) getIntent().getSerializableExtra(EXTRA_TRANSACTION);

        // Only the transaction id is given to the fragment, not the Transaction object.
        fragment = PaymentNavigationFragment.Companion.newInstance(transaction.getId(), this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment, "DefaultPayFragment");
        fragmentTransaction.commit();
    }


    /**
     * We have pressed the back button. If the navigation fragment wasn't previously able to handle it, we close the activity.
     */
    @Override
    public void onBackPressed() {
        if (!fragment.back()) {
            finish();
        }
    }


    /**
     * The navigation fragment asked to close - finish the activity.
     */
    @Override
    public void onClose(DataBundle data) {
        // Keeps whatever result the last message set. If none was set, the caller gets the
        // default.
        finish();
    }


    /**
     * We received a message from the navigation fragment - set the result for the calling activity.
     * Errors are only passed on to the calling activity.
     */
    @Override
    public void onMessage(int messageType, DataBundle data) {
        // The result Intent carries "transaction" only when the message supplied one.
        Transaction transaction = (Transaction) data.get("transaction", null);
        Intent intent = new Intent();

        if (transaction != null) {
            intent.putExtra("transaction", transaction);
        }

        // 1000 and 1001 only record a result and leave the screen open, while 1002 records success
        // and closes. Each message overwrites the earlier result, so the last one before finishing
        // wins. Unknown types change nothing.
        switch (messageType) {
            case 1000:
                setResult(Activity.RESULT_OK, intent);
                break;

            case 1002:
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case 1001:
                // For 1001 the "transactionError" is attached when present and the result becomes
                // RESULT_CANCELED.
                TransactionError transactionError = (TransactionError) data.get("transactionError", null);
                if(transactionError != null) {
                    intent.putExtra("transactionError", transactionError);
                }
                setResult(Activity.RESULT_CANCELED, intent);
                break;
        }
    }

}
