package com.dravitro.wallet.gui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.navigation.InsertCreditCardNavigationFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;

/**
 * Aktivita pro pridani nove karty
 */

public class InsertCreditCardActivity extends LoggedActivity implements FragmentListener {

    /**
     * Tag under which the card navigation fragment is placed in layout_content.
     */
    private static final String TAG_MAIN_CONTENT = "com.dravitro.ppt.fragment.tag.maincontent";

    private InsertCreditCardNavigationFragment creditCardFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // pridame stranku pro pridani karty
        creditCardFragment = InsertCreditCardNavigationFragment.Companion.newInstance(this);
        creditCardFragment.setListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_content, creditCardFragment, TAG_MAIN_CONTENT)
                .commit();
    }


    @Override
    protected void onDestroy() {
        // Drops the fragment reference when the activity is destroyed.
        creditCardFragment = null;
        super.onDestroy();
    }


    /**
     * Volano pri kliknuti na tlacitko "i" u security code
     */
    public void showSecurityCodeInstruction(View view) {
        showToastForSecurityCodeInstructions();
    }


    /**
     * Pri stisku tlacitka zpet nechame navrat nejdrive zpracovat fragment, az potom se vracime na predchozi screen
     */
    @Override
    public void onBackPressed() {
        // The fragment gets back presses first only while the platform fragment manager's back
        // stack is empty. Otherwise the default back handling runs.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            if(!creditCardFragment.back()) {
                super.onBackPressed();  // volame zpet na predchozi screen pouze v pripade, ze navrat nezpracoval fragment
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Tlacitko zpet v ActionBaru ("<-") se chova stejne jako tlacitko zpet
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button follows the same rules as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                if(!creditCardFragment.back()) {
                    super.onBackPressed();  // volame zpet na predchozi screen pouze v pripade, ze navrat nezpracoval fragment
                }
            } else {
                super.onBackPressed();
            }
        }
        // Returns true for every menu item, so no item is passed on as unhandled.
        return true;
    }

    @Override
    public void onClose(DataBundle data) {
        // Finishes without a result. Messages from the fragment are ignored.
        finish();
    }

    @Override
    public void onMessage(int messageType, DataBundle data) { }
}
