/*
 * Shows the account recovery flow inside a single fragment container and closes when that flow
 * ends or has no earlier step to go back to.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.BaseActivity;
import com.dravitro.wallet.gui.fragments.navigation.AccountRecoveryNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * Hosts the account recovery flow for the email given under the "email" extra.
 */
public class AccountRecoveryActivity extends BaseActivity implements FragmentListener {

    private AccountRecoveryNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // email.
        String email = getIntent().getStringExtra("email");
        // The activity passes itself as the fragment's FragmentListener, which is how onClose
        // reaches it.
        fragment = AccountRecoveryNavigationFragment.Companion.newInstance(email != null ? email : "", this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, fragment, "AccountRecoveryFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // back() returning false means the fragment had nothing to go back to, so the activity
        // closes.
        if (!fragment.back()) {
            finish();
        }
    }

    @Override
    public void onClose(DataBundle data) {
        finish();
    }

    /**
     * Messages from the fragment are ignored here.
     */
    @Override
    public void onMessage(int messageType, DataBundle data) {
    }
}
