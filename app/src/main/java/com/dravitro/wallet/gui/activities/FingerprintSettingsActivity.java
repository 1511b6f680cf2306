/*
 * Hosts the settings navigation fragment in the fl_frame container of the activity_authorization
 * layout and lets it handle back presses before the activity finishes. Any close request from the
 * fragment simply finishes the activity, and messages from it are ignored.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.SettingsNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * This activity is used to access the settings screen of the biometrics identification feature
 */
public class FingerprintSettingsActivity extends LoggedActivity implements FragmentListener {

    /**
     * Set in onCreate before anything else can use it; onBackPressed asks it first.
     */
    private SettingsNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authorization);

        // instantiate the settings screen
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment = SettingsNavigationFragment.Companion.newInstance(this);
        // The replace is recorded on the back stack under "createPinCode", but because
        // onBackPressed is overridden without calling super, back presses go to fragment.back()
        // and not to the fragment manager.
        fragmentTransaction.replace(R.id.fl_frame, fragment)
                .addToBackStack("createPinCode");
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        if(!fragment.back()) {
            finish();
        }
    }


    @Override
    public void onClose(DataBundle data) {
        // The data bundle is not read; each close ends the activity without setting a result.
        finish();

    }


    /**
     * Messages from the fragment are accepted but not acted on.
     */
    @Override
    public void onMessage(int messageType, DataBundle data) {

    }
}
