package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.RegistrationBaseActivity;

/**
 * This activity is displayed to inform the user that no verification mode is available.
 */
public class NoVerificationModeActivity extends RegistrationBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Informational screen only: it shows the layout and sets no result here.
        setContentView(R.layout.activity_no_verification_mode);
    }
}
