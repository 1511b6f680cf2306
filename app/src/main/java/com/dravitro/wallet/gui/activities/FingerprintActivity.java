/*
 * Shows the activity_fingerprint layout as a LoggedActivity, with no behaviour of its own beyond
 * setting that layout.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;

/**
 * This activity represents the biometrics identification system.
 */
public class FingerprintActivity extends LoggedActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_fingerprint);

    }

}
