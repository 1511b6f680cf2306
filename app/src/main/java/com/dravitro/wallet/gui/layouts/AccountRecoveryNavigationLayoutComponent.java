/*
 * Fills the layout slot of the account recovery navigation fragment with the bare navigation
 * container. Every framework hook except getLayoutId is empty because the component owns no views
 * or logic.
 */
package com.dravitro.wallet.gui.layouts;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Container of the account recovery navigation: only the navigation container layout.
 */
public class AccountRecoveryNavigationLayoutComponent extends LayoutComponent {

    public AccountRecoveryNavigationLayoutComponent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_container;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
    }

    @Override
    public void bindViews() {
    }

    /**
     * FrameworkFragment passes its screen data here, not saved state; this component ignores it.
     */
    @Override
    public void setupViews(DataBundle savedInstanceState) {
    }
}
