/*
 * A spinner listing country prefixes from CountryPrefixAdapter, selected and read by string value.
 * Its background is tinted with the brand color. The selected value is saved in a SavedState
 * across instance-state changes and restored by value, not by position.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.adapters.CountryPrefixAdapter;

public class CountryPrefixSpinner extends AppCompatSpinner {

    private CountryPrefixAdapter adapter;

    public CountryPrefixSpinner(Context context) {
        this(context, null);
    }

    public CountryPrefixSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor no adapter is created, so the preview has no items.
        if (!isInEditMode()) {
            adapter = new CountryPrefixAdapter(context);
            setAdapter(adapter);
        }

        // SRC_ATOP draws the color over the background's opaque pixels.
        getBackground().setColorFilter(getResources().getColor(R.color.spk_brand_dark), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The adapter maps the value to its position.
     */
    public void setSelection(String value) {
        setSelection(adapter.getPosition(value));
    }

    /**
     * The selected item is cast to String.
     */
    public String getSelectedCountry() {
        return (String) getSelectedItem();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);
        savedState.country = getSelectedCountry();

        return(savedState);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state from elsewhere is passed through unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState)state;
        // The super state is restored first; the country is then reselected by value through the
        // adapter.
        super.onRestoreInstanceState(savedState.getSuperState());
        setSelection(savedState.country);
    }

    /**
     * Adds the selected country to the spinner's own saved state. writeToParcel and the Parcel
     * constructor must use the same order: super state first, then country.
     */
    static class SavedState extends BaseSavedState {

        String country;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            country = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(country);
        }

        /**
         * Parcelable needs this CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }
            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
