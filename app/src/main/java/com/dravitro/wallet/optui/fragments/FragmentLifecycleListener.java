package com.dravitro.wallet.optui.fragments;

/**
 * Told about the lifecycle of a fragment it was given to.
 */
public interface FragmentLifecycleListener {

    /**
     * The fragment has created its view.
     */
    void onFragmentCreateView();
}
