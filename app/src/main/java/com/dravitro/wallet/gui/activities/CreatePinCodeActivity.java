/*
 * Hosts the PIN creation navigation in a fragment container and turns how it ends into the
 * activity result. onCreate builds the navigation with this activity passed in and places it in
 * layout_content. Back presses go to the navigation first, and onClose turns the bundle it hands
 * back into RESULT_OK carrying the PIN, or into RESULT_CANCELED.
 */
package com.dravitro.wallet.gui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.CreatePinCodeNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * Runs the PIN creation flow. The new PIN is returned with RESULT_OK under
 * CreatePinCodeNavigationFragment's PIN key; a cancel returns RESULT_CANCELED.
 */
public class CreatePinCodeActivity extends LoggedActivity implements FragmentListener {

    private CreatePinCodeNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        fragment = CreatePinCodeNavigationFragment.Companion.newInstance(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, fragment, "CreatePinCodeFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // When the navigation does not handle the back press, meaning back() returned false, the
        // whole flow ends as a cancel.
        if (!fragment.back()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClose(DataBundle data) {
        String key = CreatePinCodeNavigationFragment.Companion.getPIN();
        // A null bundle and a bundle without the PIN key both end as RESULT_CANCELED below, the
        // same as a user cancel.
        Pin pin = (data != null) ? (Pin) data.get(key, null) : null;
        if (pin != null) {
            Intent intent = new Intent();
            intent.putExtra(key, pin);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onMessage(int messageType, DataBundle data) {
    }
}
