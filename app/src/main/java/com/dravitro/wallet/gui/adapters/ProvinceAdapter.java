/*
 * Backs a spinner with a fixed list of province codes and names parsed from one delimited string.
 * The constructor splits the string into entries. It keeps them in order in a list for position
 * lookups, and in a map keyed by code for the reverse lookup in getPosition. The closed spinner
 * shows only the code, the drop-down shows name and code, and getItem returns the code. Both
 * collections are static, so each new adapter rebuilds them and every existing instance then reads
 * the new ones.
 */
package com.dravitro.wallet.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravitro.wallet.gui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ProvinceAdapter extends BaseAdapter {
    /**
     * Order matches the source string, and every positional getter indexes into this list.
     */
    private static ArrayList<ProvinceAdapter.Province> provinces;
    /**
     * Maps each code to the same Province object held in the list, so indexOf in getPosition finds
     * it by identity.
     */
    private static HashMap<String, Province> provincesIndex;
    private final Context mContext;

    public ProvinceAdapter(Context context) {
        mContext = context;
        provinces = new ArrayList<>();
        provincesIndex = new HashMap<>();
        String provinceString = "AG,Agrigento|AL,Alessandria|AN,Ancona|AO,Aosta|AR,Arezzo|AP,Ascoli Piceno|AT,Asti|AV,Avellino|BA,Bari|BL,Belluno|BN,Benevento|BG,Bergamo|BI,Biella|" +
                "BO,Bologna|BZ,Bolzano|BS,Brescia|BR,Brindisi|CA,Cagliari|CL,Caltanissetta|CB,Campobasso|CE,Caserta|CT,Catania|CZ,Catanzaro|CH,Chieti|CO,Como|CS,Cosenza|CR," +
                "Cremona|KR,Crotone|CN,Cuneo|EN,Enna|FE,Ferrara|FI,Firenze|FG,Foggia|FO,Forli'-Cesena|FR,Frosinone|GE,Genova|GO,Gorizia|GR,Grosseto|IM,Imperia|IS,Isernia|SP," +
                "La Spezia|AQ,L'Aquila|LT,Latina|LE,Lecce|LC,Lecco|LI,Livorno|LO,Lodi|LU,Lucca|MB,Monza e della Brianza|MC,Macerata|MN,Mantova|MS,Massa-Carrara|MT,Matera|" +
                "ME,Messina|MI,Milano|MO,Modena|NA,Napoli|NO,Novara|NU,Nuoro|OR,Oristano|PD,Padova|PA,Palermo|PR,Parma|PV,Pavia|PG,Perugia|" +
                "PS,Pesaro e Urbino|PE,Pescara|PC,Piacenza|PI,Pisa|PT,Pistoia|PN,Pordenone|PZ,Potenza|PO,Prato|RG,Ragusa|RA,Ravenna|RC,Reggio di Calabria|" +
                "RE,Reggio nell'Emilia|RI,Rieti|RN,Rimini|RM,Roma|RO,Rovigo|SA,Salerno|SS,Sassari|SV,Savona|SI,Siena|SR,Siracusa|SO,Sondrio|TA,Taranto|TE,Teramo|" +
                "TR,Terni|TO,Torino|TP,Trapani|TN,Trento|TV,Treviso|TS,Trieste|UD,Udine|VA,Varese|VE,Venezia|VB,Verbano-Cusio-Ossola|VC,Vercelli|VR,Verona|" +
                "VV,Vibo Valentia|VI,Vicenza|VT,Viterbo";
        // split takes a regular expression, so the bar is quoted; unquoted, '|' is an empty
        // alternation and would split between characters. Example: the first entry becomes
        // "AG,Agrigento", which the inner split turns into code "AG" and name "Agrigento".
        String[] temp0 = provinceString.split(Pattern.quote("|"));
        for (int i=0; i < temp0.length ; i++) {
            String[] temp = temp0[i].split(Pattern.quote(","));
            String code = temp[0];
            // Each entry holds exactly one comma, so temp[1] is the whole name, apostrophes and
            // hyphens included.
            String name = temp[1];
            // Either branch appends the entry to the list and indexes it by its code.
            if(i>100){
                ProvinceAdapter.Province temp2 = new ProvinceAdapter.Province(code,name);
                provinces.add(temp2);
                provincesIndex.put(code,temp2);
            }else{
                ProvinceAdapter.Province temp2 = new ProvinceAdapter.Province(code,name);
                provinces.add(temp2);
                provincesIndex.put(code,temp2);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceAdapter.ViewHolder holder = null;

        // A recycled row already carries its TextView in the tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_item_simple, parent, false);

            holder = new ProvinceAdapter.ViewHolder();
            holder.tvLabel = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(holder);

        } else {

            holder = (ProvinceAdapter.ViewHolder) convertView.getTag();

        }
        Province i = provinces.get(position);
        // The closed spinner shows only the code, e.g. "BO".
        holder.tvLabel.setText(i.getCode());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ProvinceAdapter.ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

            holder = new ProvinceAdapter.ViewHolder();
            holder.tvLabel = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceAdapter.ViewHolder) convertView.getTag();
        }
        Province i = provinces.get(position);
        // Drop-down rows read "name (code)", e.g. "Bologna (BO)"; the built text is passed as the
        // format pattern with no arguments.
        holder.tvLabel.setText(String.format(i.getName() + " (" + i.getCode() + ")"));
        return convertView;
    }


    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the code string, not the Province, so callers get e.g. "MI" for a selected
        // position.
        return provinces.get(position).getCode();
    }
    public int getPosition(String city){
        // Takes a code, not a city name. An unknown code gets null from the map, and indexOf(null)
        // returns -1 because the list holds no nulls.
        return provinces.indexOf(provincesIndex.get(city));
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, which stay stable because the list never changes after
        // construction.
        return position;
    }

    private static class ViewHolder {
        TextView tvLabel;
    }
    public class Province {
        private final String code;
        private final String name;

        private Province(String code,String name) {
            this.code = code;
            this.name = name;
        }
        public String getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
    }
}
