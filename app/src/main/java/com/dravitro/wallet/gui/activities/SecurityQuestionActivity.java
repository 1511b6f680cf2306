/*
 * Hosts the security-question navigation fragment in fl_content and passes back presses to it,
 * finishing the activity only when the fragment has nothing left to go back to. A close request
 * from the fragment finishes the activity, and its messages are ignored.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.SecurityQuestionNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * This activity holds Security question setting functionality
 */

public class SecurityQuestionActivity extends LoggedActivity implements FragmentListener {

    /**
     * Created in onCreate and used by onBackPressed to decide whether a back press stays inside
     * the fragment.
     */
    private SecurityQuestionNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);

        fragment = SecurityQuestionNavigationFragment.Companion.newInstance(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Not added to the back stack, so back handling relies on onBackPressed below.
        fragmentTransaction.replace(R.id.fl_content, fragment, "SecurityQuestionFragment");
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        // false from back() means the fragment is at its first step, so the activity itself
        // closes.
        if(!fragment.back()) {
            finish();
        }
    }


    @Override
    public void onClose(DataBundle data) {
        // The data bundle is ignored; no result is set before finishing.
        finish();
    }

    /**
     * Messages from the fragment have no effect here.
     */
    @Override
    public void onMessage(int messageType, DataBundle data) {

    }
}
