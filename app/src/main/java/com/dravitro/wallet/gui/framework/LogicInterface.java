package com.dravitro.wallet.gui.framework;

/**
 * Logic side of a screen, handed by the fragment to its layout component.
 */
public interface LogicInterface {
}
