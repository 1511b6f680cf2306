/*
 * A spinner filled from CountryAdapter (only outside the layout editor) whose country is selected
 * and read as a string.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dravitro.wallet.gui.adapters.CountryAdapter;

public class CountrySpinner extends AppCompatSpinner {

    private CountryAdapter adapter;

    public CountrySpinner(Context context) {
        this(context, null);
    }

    public CountrySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            adapter = new CountryAdapter(context);
            setAdapter(adapter);
        }
    }

    /**
     * The adapter maps the value to a position.
     */
    public void setSelection(String value) {
        setSelection(adapter.getPosition(value));
    }

    public String getSelectedCountry() {
        // The selected item is cast to String.
        return (String) getSelectedItem();
    }
}
