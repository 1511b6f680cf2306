package com.dravitro.wallet.gui.enums;

import android.graphics.Color;

import com.dravitro.wallet.gui.R;

import java.io.Serializable;

/**
 * Look of the Masterpass footer: the logo drawn and the footer background. It travels in the
 * customization bundle under "generic_masterpass_brand_style".
 */
public class MasterpassBrandStyle implements Serializable {

    /**
     * Light logo on a dark footer.
     */
    public static final MasterpassBrandStyle LightContent = new MasterpassBrandStyle(R.drawable.masterpass_slide_to_pay_very_small, Color.BLACK);

    public final int resId;

    public final int backgroundColor;

    public MasterpassBrandStyle(int resId, int backgroundColor) {
        this.resId = resId;
        this.backgroundColor = backgroundColor;
    }
}
