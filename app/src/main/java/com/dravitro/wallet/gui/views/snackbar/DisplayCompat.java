/*
 * Static facade that forwards display size queries to one fixed Impl, here the one calling
 * Display.getSize and getRealSize. getWidthFromPercentage reads the real size of the activity's
 * default display and scales its width by a fraction.
 */
package com.dravitro.wallet.gui.views.snackbar;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

class DisplayCompat {
    private static final Impl IMPL = new DisplayCompatImplJBMR1();

    public static void getSize(Display display, Point outSize) {
        IMPL.getSize(display, outSize);
    }

    public static void getRealSize(Display display, Point outSize) {
        IMPL.getRealSize(display, outSize);
    }

    public static int getWidthFromPercentage(Activity fragmentActivity, Float widthPercent) {
        Display display = fragmentActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        DisplayCompat.getRealSize(display, size);
        // The argument is a fraction, not a percent: a 1080 px real width with 0.5f gives 540, and
        // the cast drops any fractional pixel.
        return (int) (size.x * widthPercent);
    }

    abstract static class Impl {
        abstract void getSize(Display display, Point outSize);

        abstract void getRealSize(Display display, Point outSize);
    }
}
