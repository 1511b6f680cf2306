/*
 * Feeds a spinner of telephone country prefixes from the country list in CountryUtils, shared by
 * all instances. The closed spinner shows only the prefix, such as "+44", while each dropdown row
 * shows the name with it, "Name (+44)". Items are country codes, and getPosition turns a code back
 * into its index so a stored code can preselect a row.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravitro.utils.data.CountryUtils;
import com.dravitro.wallet.gui.R;

import java.util.ArrayList;

public class CountryPrefixAdapter extends BaseAdapter {
    private final Context mContext;

    /**
     * Loaded once when the class loads; the position passed to every method indexes this list.
     */
    private static final ArrayList<CountryUtils.Country> countries = CountryUtils.getCountries();

    public CountryPrefixAdapter(Context cntxt) {
        mContext = cntxt;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the country's code string rather than the Country object.
        return countries.get(i).getCode();
    }

    public int getPosition(String country) {
        // indexOf gives -1 when the code's country is not found as an element of the list.
        return countries.indexOf(CountryUtils.countryFromCode(country));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The closed view has no holder, so it looks up the text view on each call.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinner_item_simple, viewgroup, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.text_view);
        tv.setText(String.format("+%d", countries.get(i).getPrefix()));

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        ViewHolder lview;
        // Reuse views
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);

            // configure view holder
            lview = new ViewHolder();
            lview.tvLabel = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(lview);
        } else {
            lview = (ViewHolder) view.getTag();
        }

        CountryUtils.Country country = countries.get(position);
        int prefix = country.getPrefix();
        String countryName = country.getName();

        lview.tvLabel.setText(String.format("%s (+%d)", countryName, prefix));

        return view;
    }

    static class ViewHolder {
        TextView tvLabel;
    }
}
