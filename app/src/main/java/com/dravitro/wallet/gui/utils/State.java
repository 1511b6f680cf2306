package com.dravitro.wallet.gui.utils;

/**
 * Steps of the PIN creation: the PIN is typed (PIN1), then typed again to confirm it (PIN2).
 */
public enum State {
    PIN1,
    PIN2
}
