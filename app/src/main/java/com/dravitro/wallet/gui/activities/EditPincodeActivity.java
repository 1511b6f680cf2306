/*
 * Hosts the PIN-change navigation fragment, starting it only when the launching intent carries a
 * non-empty "passwordToken" extra; otherwise the activity finishes at once with a generic error
 * result. The fragment reports back through onClose and onMessage, which turn its outcome into
 * RESULT_OK on success or RESULT_CANCELED, with "ErrorCode" and "ErrorMessage" extras added
 * through finishWithError when an error code is known. Back presses go to the fragment first and
 * only finish the activity when it declines them.
 */
package com.dravitro.wallet.gui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.EditPinCodeNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * This activity is used for editing the PinCode.
 */
public class EditPincodeActivity extends LoggedActivity implements FragmentListener {

    /**
     * Assigned in onCreate only on the token path, then consulted by onBackPressed for every back
     * press.
     */
    private EditPinCodeNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_edit_pincode);

        Intent i = getIntent();
        if(i != null) {
            // The token is passed to the fragment's factory; TextUtils.isEmpty treats both null
            // and "" as missing, so either one leads to the error exit below.
            String token = i.getStringExtra("passwordToken");
            if (!TextUtils.isEmpty(token)) {
                fragment = EditPinCodeNavigationFragment.Companion.newInstance(this, token);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The replace swaps out whatever fl_content holds under the tag
                // "EditPinCodeFragment" and is not added to the back stack, so back navigation
                // depends entirely on onBackPressed below.
                fragmentTransaction.replace(R.id.fl_content, fragment, "EditPinCodeFragment");
                fragmentTransaction.commit();

            } else {
                ErrorCode errorCode = ErrorCode.GENERIC_ERROR;
                String errorMessage = getString(R.string.generic_error);
                // No fragment is created on this path, so the activity closes right after setting
                // its layout, returning RESULT_CANCELED with a generic error code and message.
                finishWithError(errorCode, errorMessage);
            }

        } else {
            ErrorCode errorCode = ErrorCode.GENERIC_ERROR;
            String errorMessage = getString(R.string.generic_error);
            finishWithError(errorCode, errorMessage);
        }

    }

    @Override
    public void onBackPressed(){
        // back() returning true means the fragment consumed the press; false means it has no
        // earlier step, and the activity finishes without setting a result, which leaves the
        // default RESULT_CANCELED.
        if (!fragment.back()) {
            finish();
        }
    }

    @Override
    public void onClose(DataBundle data) {
        // An "ErrorCode" key marks a failure; its value is cast to ErrorCode, and the message
        // falls back to "" when absent. Without the key the close is treated as a plain cancel
        // with no extras.
        if (data.containsKey("ErrorCode")) {
            finishWithError((ErrorCode) data.get("ErrorCode"), data.getString("ErrorMessage", ""));
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }


    /**
     * We received a message from one of the navigation fragments. Determine which message type it was and act accordingly.
     *
     * @param messageType Type indicates which type of message it was
     * @param data        Provides additional data
     */
    @Override
    public void onMessage(int messageType, DataBundle data) {

        // Only message types 1009 and 1010 are handled; any other value is ignored and the
        // activity stays open.
        switch (messageType) {

            // Everything finished without problems.
            case 1009:
                setResult(Activity.RESULT_OK);
                finish();
                break;

            // There was a problem which prevented successful update of the PinCode. We exit accordingly.
            case 1010:
                if (data.containsKey("ErrorCode")) {
                    // Unlike onClose, a missing "ErrorMessage" is passed on here as null rather
                    // than "".
                    finishWithError((ErrorCode) data.get("ErrorCode", null), data.getString("ErrorMessage", null));
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;
        }

    }

    /**
     * Puts the code and message on a fresh intent, sets RESULT_CANCELED with it and finishes. It
     * is shared by both missing-token branches in onCreate and by the error branches of onClose
     * and onMessage.
     */
    private void finishWithError(ErrorCode errorCode, String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("ErrorCode", errorCode);
        intent.putExtra("ErrorMessage", errorMessage);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
