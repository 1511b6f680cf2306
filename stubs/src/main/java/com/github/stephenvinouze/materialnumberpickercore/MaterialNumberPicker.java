/*
 * Stand-in for MaterialNumberPicker (a JitPack-only library, not served here): a plain
 * android.widget.NumberPicker under that name. The callers use only NumberPicker's own members.
 */
package com.github.stephenvinouze.materialnumberpickercore;

import android.content.Context;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }
}
