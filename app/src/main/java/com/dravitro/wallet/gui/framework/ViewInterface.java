package com.dravitro.wallet.gui.framework;

/**
 * View side of a screen. The fragment drives these lifecycle callbacks on its layout component.
 */
public interface ViewInterface {

    void created();

    void started();

    void resumed();

    void paused();

    void stopped();

    void destroyed();

    /**
     * Back key hook.
     * @return True if the back press was consumed, false otherwise.
     */
    boolean onBack();
}
