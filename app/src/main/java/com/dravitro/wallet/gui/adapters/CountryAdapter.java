/*
 * Lists every ISO country code from Locale.getISOCountries, and relabels each row after the base
 * ArrayAdapter has bound it. showName replaces the code with the country name in the default
 * locale, both in the closed spinner and in its drop-down. getItem still returns the code, so a
 * selection yields a code such as "IT".
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

/**
 * Spinner adapter over the ISO country codes: the items are the codes (for example "IT"), the rows
 * show the country names.
 */
public class CountryAdapter extends ArrayAdapter<String> {

    public CountryAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, Arrays.asList(Locale.getISOCountries()));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    private View showName(View view, int position) {
        // The standard spinner layouts are single TextViews; any other view is returned with the
        // code text left as it is.
        if (view instanceof TextView) {
            ((TextView) view).setText(new Locale("", getItem(position)).getDisplayCountry());
        }
        return view;
    }
}
