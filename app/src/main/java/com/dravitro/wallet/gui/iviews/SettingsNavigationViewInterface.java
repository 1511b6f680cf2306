package com.dravitro.wallet.gui.iviews;

import androidx.appcompat.app.AppCompatActivity;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * @description The view interface to manage the settings navigation.
 */
public interface SettingsNavigationViewInterface extends ViewInterface {

    /**
     * Setup the toolbar.
     *
     * @param aca The activity.
     */
    public void setupToolbar(final AppCompatActivity aca);

}
