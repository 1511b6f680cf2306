/*
 * Bare container screen: it supplies only the fragment_navigation_container layout, and every
 * lifecycle hook is empty, so it binds no views, keeps no logic and leaves the toolbar untouched.
 */
package com.dravitro.wallet.gui.layouts;

import androidx.appcompat.app.AppCompatActivity;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.SettingsNavigationViewInterface;

public class SettingsNavigationLayoutComponent extends LayoutComponent implements SettingsNavigationViewInterface {

    public SettingsNavigationLayoutComponent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_container;
    }

    /**
     * Any logic passed in is dropped, since nothing here calls back into it.
     */
    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setupViews(DataBundle savedInstanceState) {
    }

    @Override
    public void setupToolbar(AppCompatActivity activity) {
    }
}
