/*
 * Shows whether the email address and the mobile number are confirmed. The setters only record
 * flags, so refresh() must be called to apply them. refresh() hides the whole widget once both are
 * confirmed; otherwise each row shows its confirmed icon only when confirmed, plus the matching
 * message.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravitro.wallet.gui.R;

public class ContactValidationWidget extends FrameLayout {

    private boolean emailValidated = false;
    private boolean mobileValidated = false;
    private TextView txtEmail;
    private TextView txtMobile;

    public ContactValidationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_contact_validation, this, true);

        txtEmail = (TextView)findViewById(R.id.txtEmailStatus);
        txtMobile = (TextView)findViewById(R.id.txtMobileStatus);
    }

    public void setEmailValidated(boolean emailValidated) {
        this.emailValidated = emailValidated;
    }

    public void setMobileValidated(boolean mobileValidated) {
        this.mobileValidated = mobileValidated;
    }

    /**
     * The icon is shown only when validated, and the text switches between the positive and
     * negative message resources.
     */
    private void setValidated(boolean validated, int imageId, TextView txt, int positiveMessageId, int negativeMessageId) {
        int visibility = (validated ? View.VISIBLE : View.GONE);
        int messageId = (validated ? positiveMessageId : negativeMessageId);
        findViewById(imageId).setVisibility(visibility);
        txt.setText(messageId);
    }

    /**
     * When both are confirmed it returns early, leaving the rows unchanged and only hiding the
     * widget.
     */
    public void refresh() {
        if (emailValidated && mobileValidated) {
            setVisibility(View.GONE);
            return;
        }
        setValidated(emailValidated, R.id.icnEmailValidated, txtEmail, R.string.email_confirmed, R.string.email_not_confirmed);
        setValidated(mobileValidated, R.id.icnMobileValidated, txtMobile, R.string.mobile_confirmed, R.string.mobile_not_confirmed);
        setVisibility(View.VISIBLE);
    }
}
