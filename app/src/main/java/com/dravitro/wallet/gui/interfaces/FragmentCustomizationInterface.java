package com.dravitro.wallet.gui.interfaces;

import androidx.annotation.LayoutRes;

/**
 * Lets the host replace the layout of a screen.
 */
public interface FragmentCustomizationInterface {

    @LayoutRes
    int onGetCustomLayoutRes();
}
