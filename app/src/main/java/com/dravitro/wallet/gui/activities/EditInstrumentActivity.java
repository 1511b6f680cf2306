/*
 * Opens a card-editing flow inside a navigation fragment. onCreate creates the navigation, makes
 * this activity its listener, puts the card from the intent into the navigation's data, and only
 * then commits it into layout_content. On its first run the navigation copies that card into a
 * fresh bundle and pushes EditCreditCardFragment with it. Back presses are offered to the
 * navigation first. The activity finishes, with no result set, when the navigation cannot go back
 * or when it closes.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.fragments.EditCreditCardFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;
import com.dravitro.wallet.gui.framework.NavigationFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent;
import com.dravitro.wallet.gui.logic.EmptyLogicInterface;

/**
 * Edits the card given under the VerifyCardActivity.EXTRA_INSTRUMENT extra. The edit screen runs
 * inside a navigation, which also hosts the authorization and verification it opens.
 */
public class EditInstrumentActivity extends LoggedActivity implements FragmentListener {

    private EditInstrumentNavigationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        fragment = new EditInstrumentNavigationFragment();
        fragment.setListener(this);
        // The card must be in the navigation data before the commit, because onFirstRun reads it
        // from there. A missing extra stores null, and the edit screen then receives a null card.
        fragment.getData().put(EditCreditCardFragment.CREDIT_CARD_KEY,
                getIntent().getSerializableExtra(VerifyCardActivity.EXTRA_INSTRUMENT));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, fragment, "EditCreditCardFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the navigation has no back step of its own.
        if (!fragment.back()) {
            finish();
        }
    }

    @Override
    public void onClose(DataBundle data) {
        // The bundle handed back by the navigation is ignored.
        finish();
    }

    @Override
    public void onMessage(int messageType, DataBundle data) {
    }

    /**
     * Navigation that opens the edit screen on the card in its data.
     */
    public static class EditInstrumentNavigationFragment extends NavigationFragment<EmptyLogicInterface, ViewInterface> {

        public EditInstrumentNavigationFragment() {
            setName("EditInstrument");
        }

        @Override
        protected void onFirstRun() {
            super.onFirstRun();
            DataBundle bundle = new DataBundle();
            // Only the card key is carried over; other entries in the navigation data do not reach
            // the edit screen.
            bundle.put(EditCreditCardFragment.CREDIT_CARD_KEY, (CreditCard) data.get(EditCreditCardFragment.CREDIT_CARD_KEY, null));
            push(EditCreditCardFragment.class, bundle);
        }

        @Override
        protected int getContainerId() {
            // Pushed screens go into fl_container, so the layout component set below must provide
            // a view with that id.
            return R.id.fl_container;
        }

        @Override
        protected void createLayoutComponent() {
            setLayoutComponent(new ContainerLayoutComponent());
        }

        @Override
        protected EmptyLogicInterface getLogicInterface() {
            // The navigation has no separate logic object, so it returns itself as its
            // EmptyLogicInterface.
            return this;
        }

        @Override
        protected void messageReceived(int messageId, DataBundle data) {
        }
    }
}
