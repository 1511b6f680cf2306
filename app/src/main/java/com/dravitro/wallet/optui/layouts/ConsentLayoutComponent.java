/*
 * Shows the consent screen. Once a user is bound, three check boxes are preset from that user's
 * optional authorisations. Pressing Next builds a consent object and hands it to the logic object.
 * That object keeps the user's required service consent unchanged and takes the optional values
 * from the boxes as they are at click time. setLogicInterface and bindViews must both run before
 * bindUserAvailable, because the click handler uses the logic and the bound views. setError shows
 * a message that the next click hides and clears.
 */
package com.dravitro.wallet.optui.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.models.UserConsentJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.optui.R;
import com.dravitro.wallet.optui.iviews.ConsentViewInterface;
import com.dravitro.wallet.optui.logic.ConsentLogicInterface;

public class ConsentLayoutComponent extends LayoutComponent implements ConsentViewInterface {

    private ConsentLogicInterface logic;

    public CheckBox cbOptionalConsentOne;
    public CheckBox cbOptionalConsentTwo;
    public CheckBox cbOptionalConsentThree;
    public TextView tvError;
    public Button bNext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consent;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        // The cast throws ClassCastException unless the logic implements ConsentLogicInterface,
        // and the click handler's updateUserConsent call depends on it.
        this.logic = (ConsentLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        cbOptionalConsentOne = bind(R.id.cb_optional_consent_one);
        cbOptionalConsentTwo = bind(R.id.cb_optional_consent_two);
        cbOptionalConsentThree = bind(R.id.cb_optional_consent_three);

        tvError = bind(R.id.tv_error);

        // The Next button id comes from the shared gui module's resources, not this module's R, so
        // the inflated layout must contain that id.
        bNext = bind(com.dravitro.wallet.gui.R.id.b_next);
    }

    @Override
    public void bindUserAvailable(final UserJson user) {
        // The boxes show the user's state at bind time; a later call resets them and replaces the
        // click listener with one that captures the new user.
        cbOptionalConsentOne.setChecked(user.isUserDataCommercialAuth());
        cbOptionalConsentTwo.setChecked(user.isUserDataTransferAuth());
        cbOptionalConsentThree.setChecked(user.isUserDataBehaviorAuth());

        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A previous error is hidden and emptied before each submission, so an old message
                // cannot linger; setError makes it visible again if the update fails.
                tvError.setVisibility(View.GONE);
                tvError.setText("");

                UserConsentJson userConsentJson = new UserConsentJson();
                // The required consent has no check box here, so it is always sent back exactly as
                // the captured user had it.
                userConsentJson.setUserDataServiceAuth(user.isUserDataServiceAuth()); //required consent
                userConsentJson.setUserDataCommercialAuth(cbOptionalConsentOne.isChecked()); //optional consent
                userConsentJson.setUserDataTransferAuth(cbOptionalConsentTwo.isChecked()); //optional consent
                userConsentJson.setUserDataBehaviorAuth(cbOptionalConsentThree.isChecked()); //optional consent

                logic.updateUserConsent(userConsentJson);
            }
        });
    }

    @Override
    public void setError(String error) {
        // Text is set before the view is shown, so the error never appears with stale content.
        tvError.setText(error);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupViews(DataBundle viewsData) {
        // nop
    }
}
