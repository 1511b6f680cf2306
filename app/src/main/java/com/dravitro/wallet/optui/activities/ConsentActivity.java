/*
 * Hosts a ConsentFragment and closes itself once that fragment reports the result of its
 * user-details request, whether it succeeded or failed.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.fragments.ConsentFragment;

public class ConsentActivity extends LoggedActivity implements Callback<ResponseUserDetails> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        // Passes this activity as the fragment's callback, so success or failure below is how the
        // fragment ends the screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, ConsentFragment.newInstance(this))
                .commit();
    }

    /**
     * Success and failure both just finish; errors get no handling here.
     */
    @Override
    public void success(ResponseUserDetails responseUserDetails) {
        finish();
    }

    @Override
    public void failure(ErrorCode errorCode, String message) {
        finish();
    }
}
