/*
 * Impl variant that fills both sizes from the older Display.getWidth and getHeight accessors, so
 * getSize and getRealSize always return identical values, written field by field.
 */
package com.dravitro.wallet.gui.views.snackbar;

import android.graphics.Point;
import android.view.Display;

class DisplayCompatImplPreHoneycombMR2 extends DisplayCompat.Impl {
    @Override
    void getSize(Display display, android.graphics.Point outSize) {
        outSize.x = display.getWidth();
        outSize.y = display.getHeight();
    }

    @Override
    void getRealSize(Display display, android.graphics.Point outSize) {
        outSize.x = display.getWidth();
        outSize.y = display.getHeight();
    }
}
