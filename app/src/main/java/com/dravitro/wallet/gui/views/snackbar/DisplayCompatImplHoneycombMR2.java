/*
 * Impl variant built on Display.getSize alone, so getRealSize gives the same area as getSize
 * rather than the full physical display.
 */
package com.dravitro.wallet.gui.views.snackbar;

import android.graphics.Point;
import android.view.Display;

class DisplayCompatImplHoneycombMR2 extends DisplayCompat.Impl {
    @Override
    void getSize(Display display, android.graphics.Point outSize) {
        display.getSize(outSize);
    }

    @Override
    void getRealSize(Display display, android.graphics.Point outSize) {
        // Reports the usable size as the real size.
        display.getSize(outSize);
    }
}
