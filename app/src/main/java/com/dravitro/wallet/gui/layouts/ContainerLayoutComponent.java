package com.dravitro.wallet.gui.layouts;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Container of a navigation fragment: only the navigation container layout, no views, data or logic of its own.
 */
public class ContainerLayoutComponent extends LayoutComponent {

    public ContainerLayoutComponent() {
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

    @Override
    public void setupViews(DataBundle savedInstanceState) {
    }
}
