/*
 * Shows a VerifyCardFragment in fl_content and hands it all extras of the launching intent as its
 * arguments, so the fragment itself performs the card verification.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerifyCardFragment;

/**
 * Aktivita s fragmentem VerifyCardFragment.
 */

public class VerifyCardActivity extends LoggedActivity {

    /**
     * Public extra key; it reaches the fragment only through the bulk copy of extras in onCreate
     * and is not read by this activity.
     */
    public static final String EXTRA_INSTRUMENT = "com.dravitro.ppt.gui.activities.instrument";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_card);

        Fragment fragment = new VerifyCardFragment();
        // All launching extras, including any EXTRA_INSTRUMENT value, are copied into the
        // fragment's arguments before commit so the fragment can read them once attached.
        fragment.getArguments().putAll(getIntent().getExtras());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, fragment, "Verify3dsFragment");
        ft.commit();

    }

}
