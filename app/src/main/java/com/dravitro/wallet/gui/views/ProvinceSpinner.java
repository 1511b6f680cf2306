/*
 * Spinner that, outside the layout editor, is filled by a ProvinceAdapter and selects and reports
 * provinces by their string code.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dravitro.wallet.gui.adapters.ProvinceAdapter;

public class ProvinceSpinner extends AppCompatSpinner {

    private ProvinceAdapter adapter;

    public ProvinceSpinner(Context context) {
        this(context, null);
    }

    public ProvinceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            adapter = new ProvinceAdapter(context);
            setAdapter(adapter);
        }
    }

    /**
     * A null code selects position -1; otherwise the adapter's position for the code is selected.
     */
    public void setSelection(String iso2) {
        if (iso2 != null)
            setSelection(adapter.getPosition(iso2));
        else
            setSelection(-1);
    }

    /**
     * Returns the selected adapter item as a String, or null when nothing is selected.
     */
    public String getSelectedProvince() {
        return (String) getSelectedItem();
    }

}
