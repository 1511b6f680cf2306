/*
 * Shows the user's wallet: it inflates the layout through an inner binding class, puts a wallet
 * list fragment into the list frame and wires the add-card and address buttons. Fields such as
 * type, showBillingAddressButton, isMasterpass and masterpassBrandStyle are not declared here and
 * come from the parent activity; they must be set before this onCreate reads them. The parent's
 * addCreditCard and showAddress do the work behind the buttons.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.activities.base.AbstractWalletActivity;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerticalWalletFragment;
import com.dravitro.wallet.gui.interfaces.ActivityLayoutBinding;
import com.dravitro.wallet.optui.R;

public class DefaultWalletActivity extends AbstractWalletActivity {

    //--------------------------------------------------------------------------------------------//
    //	VARIABLES.
    //--------------------------------------------------------------------------------------------//

    // LAYOUT
    private DefaultWalletLayout layout;

    // FRAGMENT
    private AbsWalletFragment walletFragment;

    //--------------------------------------------------------------------------------------------//
    //	INNER CLASSES.
    //--------------------------------------------------------------------------------------------//

    public class DefaultWalletLayout extends ActivityLayoutBinding {

        public Button bAddress;
        public Button bAdd;
        public FrameLayout flListFragment;
        public RelativeLayout rlMasterpassFooter;
        public ImageView ivMasterpassImage;

        /**
         * Sets the content view before any lookup, so that every findViewById call below can find
         * its view in the new layout.
         */
        public DefaultWalletLayout() {
            setContentView(R.layout.activity_default_wallet);

            // Layout
            bAddress = (Button) findViewById(R.id.b_address);
            bAdd = (Button) findViewById(R.id.b_add);
            flListFragment = (FrameLayout) findViewById(R.id.fl_list_fragment);
            rlMasterpassFooter = (RelativeLayout) findViewById(R.id.rl_masterpass_footer);
            ivMasterpassImage = (ImageView) findViewById(R.id.iv_masterpass_image);
        }
    }


    //--------------------------------------------------------------------------------------------//
    //	LIFECYCLE.
    //--------------------------------------------------------------------------------------------//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, which is where the inherited fields read below come
        // from.
        super.onCreate(savedInstanceState);

        // Layout
        layout = new DefaultWalletLayout();

        // Fragment
        switch (type) {
            case VERTICAL:
                walletFragment = VerticalWalletFragment.newInstance();
                break;

            default:
                break;
        }

        Instrument selectedInstrument = (Instrument) getIntent().getSerializableExtra(
                "com.dravitro.screens.extra.SELECTED_INSTRUMENT");

        // On recreation the fragment manager restores the list fragment, so it is added only on
        // the first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list_fragment, walletFragment).commit();
        }

        layout.bAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addCreditCard();
            }
        });

        // The click listener is attached only when the button is shown, so a hidden address button
        // has no handler.
        layout.bAddress.setVisibility((showBillingAddressButton) ? View.VISIBLE : View.GONE);
        if (layout.bAddress.getVisibility() == View.VISIBLE) {
            layout.bAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAddress();
                }
            });
        }

        // findViewById returns null when the layout has no footer, so these checks let a layout
        // leave out the footer and its image.
        if (layout.rlMasterpassFooter != null) {
            layout.rlMasterpassFooter.setVisibility((isMasterpass) ? View.VISIBLE : View.GONE);

            // The brand image and background colour come from masterpassBrandStyle and are applied
            // only when isMasterpass is set.
            if (layout.ivMasterpassImage != null && isMasterpass) {
                layout.ivMasterpassImage.setImageResource(masterpassBrandStyle.resId);
                layout.rlMasterpassFooter.setBackgroundColor(masterpassBrandStyle.backgroundColor);
            }
        }
    }

}
