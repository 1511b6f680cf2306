/*
 * Final screen of activation. The description depends on a "fingerprintEnabled" flag in the
 * incoming bundle. The end button closes the navigation flow. The add-card button pushes the
 * card-entry fragment, passing the same bundle marked with "skippedWallet". There is no logic
 * object; setLogicInterface ignores its argument.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * @description The layout component implementation for the activation completed fragment.
 */
public class ActivationCompletedLayoutComponent extends LayoutComponent {

    public TextView tvDescription;
    public Button bAddCard;
    public Button bEnd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activation_completed;
    }

    @Override
    public void bindViews() {
        tvDescription = (TextView) bind(R.id.tv_description);
        bAddCard = (Button) bind(R.id.b_add_card);
        bEnd = (Button) bind(R.id.b_end);
    }

    @Override
    public void setupViews(final DataBundle data) {
        // A missing key counts as false, so the non-fingerprint description is the default.
        final boolean fingerprintEnabled = data.getBoolean("fingerprintEnabled", false);

        if (fingerprintEnabled) {
            tvDescription.setText(R.string.activation_complete_fingerprint_description);
        } else {
            tvDescription.setText(R.string.activation_complete_description);
        }

        bEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigationController.close();
            }
        });

        bAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The flag is written into the incoming bundle itself before it is passed on, so
                // the next fragment also receives every entry this screen got, including
                // "fingerprintEnabled".
                data.put("skippedWallet", true);
                navigationController.push(InsertCreditCardFragment.class, data);
            }
        });
    }

    /**
     * Left empty because this screen has no logic to call.
     */
    @Override
    public void setLogicInterface(final LogicInterface li) {
    }


}
