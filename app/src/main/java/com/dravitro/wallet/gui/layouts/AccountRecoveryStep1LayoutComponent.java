/*
 * Lets the user start account recovery by entering an e-mail address and a phone number, then
 * choosing whether the verification code goes by e-mail or by phone. setupViews reads the logic
 * object and the bound fields, so setLogicInterface and bindViews must run before it. The continue
 * button opens a three-button dialog. The e-mail and phone choices both hand the same trimmed
 * inputs to the logic's proceed method and differ only in the verification mode.
 */
package com.dravitro.wallet.gui.layouts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.api.messages.requests.AccountRecovery;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.logic.AccountRecoveryStep1LogicInterface;

/**
 * @description The layout component implementation for the account recovery step 1 fragment.
 */
public class AccountRecoveryStep1LayoutComponent extends LayoutComponent {

    protected EditText etEmailEdit;
    protected Button bContinue;
    protected EditText etPhoneEdit;
    /**
     * Null until setLogicInterface runs; setupViews and both dialog handlers dereference it.
     */
    protected AccountRecoveryStep1LogicInterface logic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_recovery_step_1;
    }

    @Override
    public void setLogicInterface(final LogicInterface li) {
        // The cast throws ClassCastException if a logic object of another interface type is
        // passed.
        this.logic = (AccountRecoveryStep1LogicInterface) li;
    }

    @Override
    public void bindViews() {
        etEmailEdit = (EditText) this.bind(R.id.et_email_edit);
        bContinue = (Button) this.bind(R.id.b_continue);
        etPhoneEdit = (EditText) this.bind(R.id.et_phone_edit);
    }

    @Override
    public void setupViews(final DataBundle data) {
        final String mail = this.logic.getEmail();
        // The field is prefilled only for a non-null, non-empty address, so an empty value leaves
        // whatever hint the layout shows.
        if (mail != null && !mail.isEmpty()) {
            this.etEmailEdit.setText(mail);

            // The field is locked only when the prefilled address passes DataCheck as VALID; an
            // invalid stored address stays editable so the user can correct it.
            if (DataCheck.checkMail(mail) == DataCheck.VALID) {
                this.etEmailEdit.setEnabled(false);
            }
        }

        this.bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AccountRecoveryStep1LayoutComponent.this.chooseVerificationMode();
            }
        });
    }

    /**
     * The dialog asks how to receive the code: neutral cancels, negative picks e-mail, positive
     * picks phone. The text fields are read when a button is clicked, not when the dialog is
     * built, so later edits count.
     */
    protected void chooseVerificationMode() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Invio Codice di Verifica")
                .setMessage("Per continuare, dovrai inserire il codice di verifica. Scegli tramite quale mezzo riceverlo.")
                .setNeutralButton("Annulla", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("E-mail", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Both the e-mail and the phone are always sent whichever mode is chosen;
                        // the phone text is wrapped with the fixed country "IT".
                        AccountRecoveryStep1LayoutComponent.this.logic.proceed(
                                AccountRecoveryStep1LayoutComponent.this.etEmailEdit.getText().toString().trim(),
                                new PhoneNumber("IT", AccountRecoveryStep1LayoutComponent.this.etPhoneEdit.getText().toString().trim()),
                                AccountRecovery.VerificationMode.MODE_MAIL
                        );
                        // Dismissed only after proceed returns, so the dialog stays up while the
                        // logic handles the request.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Cellulare", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        AccountRecoveryStep1LayoutComponent.this.logic.proceed(
                                AccountRecoveryStep1LayoutComponent.this.etEmailEdit.getText().toString().trim(),
                                new PhoneNumber("IT", AccountRecoveryStep1LayoutComponent.this.etPhoneEdit.getText().toString().trim()),
                                AccountRecovery.VerificationMode.MODE_PHONE
                        );
                        dialog.dismiss();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

}
