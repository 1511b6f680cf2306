package com.dravitro.wallet.gui.interfaces;

/**
 * View holder of a screen: bind looks the views up once the content is set.
 */
public interface LayoutBinding {

    void bind();
}
