/*
 * Shows the authorization flow in a fragment and turns the way the flow ends into an activity
 * result. Back presses go to the fragment first. The activity closes as cancelled only when the
 * fragment cannot go back. When the fragment closes, the result depends on whether its data holds
 * an authorization code.
 */
package com.dravitro.wallet.gui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.AuthorizationNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * Runs the authorization flow. A code obtained is returned with RESULT_OK under
 * AuthorizationNavigationFragment's AUTHORIZATION_CODE key; a cancel returns RESULT_CANCELED.
 */
public class AuthorizationActivity extends LoggedActivity implements FragmentListener {

    private AuthorizationNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);

        // Passing itself as the FragmentListener is what lets onClose here receive the fragment's
        // result data.
        fragment = AuthorizationNavigationFragment.Companion.newInstance(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_frame, fragment, "AuthorizationFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // When the fragment has no earlier step, leaving counts as a cancel, not an error.
        if (!fragment.back()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClose(DataBundle data) {
        // The same key is used to read the code from the fragment's data and to write it into the
        // result intent.
        String key = AuthorizationNavigationFragment.Companion.getAUTHORIZATION_CODE();
        // Null data or a missing code both lead to a cancelled result; the cast expects whatever
        // is stored under the key to be an AuthorizationCode.
        AuthorizationCode authorizationCode = (data != null) ? (AuthorizationCode) data.get(key, null) : null;
        if (authorizationCode != null) {
            Intent intent = new Intent();
            intent.putExtra(key, authorizationCode);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        // The result is set before finish() so the calling activity receives it.
        finish();
    }

    @Override
    public void onMessage(int messageType, DataBundle data) {
    }
}
