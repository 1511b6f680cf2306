/*
 * Drives the fingerprint step of an activation flow: bindViews looks up a back icon and two
 * buttons, and setupViews, which needs those views bound first, attaches their listeners and sends
 * a State analytics event. The enable button records analytics and hands control to the logic
 * object from setLogicInterface, which must be set before it is pressed. The decline button writes
 * fingerprintEnabled=false into the shared DataBundle, then closes the flow, refreshes the card
 * list first, or pushes the activation-completed fragment, depending on card availability and the
 * user status in that bundle.
 */
package com.dravitro.bravetro_plugin.gui.layouts.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravitro.bravetro_plugin.BravetroAnalytics;
import com.dravitro.bravetro_plugin.BravetroAnalyticsKt;
import com.dravitro.bravetro_plugin.R;
import com.dravitro.bravetro_plugin.gui.fragments.login.BravetroActivationCompletedFragment;
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.EnableFingerprintViewInterface;
import com.dravitro.wallet.gui.logic.FingerprintLogicInterface;
import com.dravitro.wallet.gui.utils.AuthorizationHandler;
import com.dravitro.wallet.interfaces.Callback;

import java.util.HashMap;
import java.util.Map;

public class BravetroFingerprintLayoutComponent extends LayoutComponent implements EnableFingerprintViewInterface {

    /**
     * Only read by closeFingerprintRequest, which dismisses it when set; null means there is no
     * dialog to dismiss.
     */
    protected AuthorizationHandler.FingerprintDialog fingerprintDialog;
    /**
     * Set only by setLogicInterface; the enable button calls into it, so it must be assigned
     * before that button is pressed.
     */
    protected FingerprintLogicInterface logic;
    private Button bYes;
    private Button bNotNow;
    private ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.bravetro_fragment_fingerprint;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        // The cast throws ClassCastException if the framework passes a logic object of any other
        // type.
        logic = (FingerprintLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        bNotNow = (Button) bind(R.id.b_not_now);
        bYes = (Button) bind(R.id.b_yes);
        // The back control is the view with id b_cancel, held as an ImageView.
        ivBack = (ImageView) bind(R.id.b_cancel);
    }

    @Override
    public void setupViews(final DataBundle data) {

        // Back delegates to the hosting activity's onBackPressed, so context must be an
        // AppCompatActivity or the cast fails.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity) BravetroFingerprintLayoutComponent.this.context).onBackPressed();
            }
        });

        bYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable sends one event through the core analytics and another through the plugin
                // analytics with flow name, step and step-event keys, then lets the logic object
                // start fingerprint setup.
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("Enable","EATRegistrationStep3Fingerprint","Pressed the 'enable' button");
                Map<BravetroAnalytics.KeyPath,String> keyPathMap = new HashMap<>();
                keyPathMap.put(BravetroAnalytics.KeyPath.NomeFlusso,"Attivazione MP");
                keyPathMap.put(BravetroAnalytics.KeyPath.StepFlusso,"Step.5 Attivazione fingerprint");
                keyPathMap.put(BravetroAnalytics.KeyPath.EvStepFlusso,"1");
                BravetroAnalyticsKt.sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTAAttivaFingerprintMP,keyPathMap);
                BravetroFingerprintLayoutComponent.this.logic.setupFingerprintHandler();
            }
        });

        bNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the same bundle that close or push receives below, so the next screen
                // or caller sees that fingerprint was declined.
                data.put("fingerprintEnabled", false);

                Map<BravetroAnalytics.KeyPath,String> keyPathMap = new HashMap<>();
                keyPathMap.put(BravetroAnalytics.KeyPath.NomeFlusso,"Attivazione MP");

                BravetroAnalyticsKt.sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.CTANonOraFingerprintMP,keyPathMap);
                // With a credit card already usable for payment the flow just closes with the
                // bundle; otherwise the next screen depends on userStatus.
                if(Sparkling18.get().isCreditCardAvailableForPayment()){
                    BravetroFingerprintLayoutComponent.this.navigationController.close(data);
                }else{
                    // A value of another type makes this cast throw; a missing value takes the
                    // else branch like any status other than ACTIVE_WEB.
                    UserStatus userStatus = (UserStatus) data.get("userStatus");
                    if(userStatus!=null && userStatus==UserStatus.ACTIVE_WEB){
                        BravetroFingerprintLayoutComponent.this.showCustomLoading(new BravetroProgressLoader(BravetroFingerprintLayoutComponent.this.context));
                        // For ACTIVE_WEB users a loader is shown while the card list is refreshed;
                        // success and failure both hide it and call redirectUser, so the
                        // availability check is repeated once the request ends, whatever its
                        // outcome.
                        Sparkling18.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {

                            @Override
                            public void success(ResponseCardList response) {
                                BravetroFingerprintLayoutComponent.this.closeLoading();
                                BravetroFingerprintLayoutComponent.this.redirectUser(data);
                            }

                            @Override
                            public void failure(ErrorCode errorCode, String message) {
                                BravetroFingerprintLayoutComponent.this.closeLoading();
                                BravetroFingerprintLayoutComponent.this.redirectUser(data);
                            }
                        });
                    }else{
                        // Users who are not ACTIVE_WEB and have no usable card go straight to the
                        // activation-completed screen without a refresh.
                        BravetroFingerprintLayoutComponent.this.navigationController.push(BravetroActivationCompletedFragment.class, data, false);
                    }
                }

            }
        });

        // Sent once per setupViews call, before any button is pressed, to track that the screen
        // was shown.
        Map<BravetroAnalytics.KeyPath,String> keyPathMap = new HashMap<>();
        keyPathMap.put(BravetroAnalytics.KeyPath.NomeFlusso,"Attivazione MP");
        BravetroAnalyticsKt.sendAnalyticsWithTrackingType(BravetroAnalytics.analyticsBravetro, BravetroAnalytics.TrackingType.State, BravetroAnalytics.TrackingName.OptionFingerprintMP,keyPathMap);
    }

    /**
     * Repeats the decline button's decision: close the flow if a card is now usable for payment,
     * else push the activation-completed fragment with the same bundle.
     */
    private void redirectUser(final DataBundle data){
        if (Sparkling18.get().isCreditCardAvailableForPayment()) {
            navigationController.close(data);
        } else {
            navigationController.push(BravetroActivationCompletedFragment.class, data, false);
        }
    }

    @Override
    public void closeFingerprintRequest() {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
    }

}
