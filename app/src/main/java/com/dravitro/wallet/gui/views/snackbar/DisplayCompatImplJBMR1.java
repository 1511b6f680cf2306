/*
 * The Impl that DisplayCompat uses: getSize maps to Display.getSize, the app's usable area, and
 * getRealSize to Display.getRealSize, the full display.
 */
package com.dravitro.wallet.gui.views.snackbar;

import android.graphics.Point;
import android.view.Display;

class DisplayCompatImplJBMR1 extends DisplayCompat.Impl {
    @Override
    void getSize(Display display, android.graphics.Point outSize) {
        display.getSize(outSize);
    }

    @Override
    void getRealSize(Display display, android.graphics.Point outSize) {
        display.getRealSize(outSize);
    }
}
