/*
 * Shows a Verify3dsFragment in fl_content and hands it all extras of the launching intent as its
 * arguments, leaving the verification work to the fragment.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.impl.payment.Verify3dsFragment;

/**
 * Aktivita s fragmentem Verify3dsFragment.
 */

public class Verify3dsActivity extends LoggedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_3ds);

        Fragment fragment = new Verify3dsFragment();
        // Copies every extra of the launching intent into the fragment's arguments before the
        // transaction is committed, so the fragment sees the caller's inputs once it is attached.
        fragment.getArguments().putAll(getIntent().getExtras());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, fragment, "Verify3dsFragment");
        ft.commit();

    }
}
