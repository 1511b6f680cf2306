package com.dravitro.wallet.gui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravitro.utils.data.CountryUtils;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Locale;

/**
 * View componente per la scelta di un numero di cellulare.
 * Include lo {@link CountryPrefixSpinner} per la selezione del prefisso
 */
public class PhonePickerView extends LinearLayout {

    private final EditText phoneEditText;
    public CountryPrefixSpinner countryPrefixSpinner;

    /**
     * Attributes are read and recycled before inflating. The values are applied only after the
     * child views exist.
     */
    public PhonePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PhonePickerView,
                0, 0);

        int editTextHintId;
        int labelColor;
        int textColor;
        int labelTextSize;
        String labelVisibility;

        try {
            editTextHintId = a.getResourceId(
                    R.styleable.PhonePickerView_hint, R.string.data_hint_phone);
            labelColor = a.getColor(
                    R.styleable.PhonePickerView_phoneLabelTextColor, ContextCompat.getColor(getContext(), R.color.spk_brand));
            textColor = a.getColor(
                    R.styleable.PhonePickerView_phoneTextColor, ContextCompat.getColor(getContext(), R.color.spk_brand));
            // 0 means "not set" and leaves the label at its layout size, so a 0px size cannot be
            // requested.
            labelTextSize = a.getDimensionPixelSize(
                    R.styleable.PhonePickerView_phoneLabelTextSize, 0);
            labelVisibility = a.getString(
                    R.styleable.PhonePickerView_phoneLabelTextVisibility);
        } finally {
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_phone_picker, this, true);

        phoneEditText = findViewById(R.id.edit_phone);
        phoneEditText.setHint(editTextHintId);
        countryPrefixSpinner = findViewById(R.id.spinner_prefix);

        TextView label = findViewById(R.id.prefix_label);
        // Values other than visible, invisible or gone, and a missing value, leave the label's
        // layout visibility unchanged.
        if (!TextUtils.isEmpty(labelVisibility)) {
            switch (labelVisibility) {
                case "visible":
                    label.setVisibility(View.VISIBLE);
                    break;
                case "invisible":
                    label.setVisibility(View.INVISIBLE);
                    break;
                case "gone":
                    label.setVisibility(View.GONE);
                    break;
            }
        }

        label.setTextColor(labelColor);
        phoneEditText.setTextColor(textColor);

        if (labelTextSize != 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }

        // Locale-based preselection is skipped in the layout preview.
        if (!isInEditMode()) {
            String countryCode = getCurrentLocale().getCountry();
            // A locale with no country part leaves the spinner on its default entry.
            if (!countryCode.isEmpty()) {
                countryPrefixSpinner.setSelection(countryCode);
            }
        }
    }

    /**
     * Ottiene lo {@link CountryPrefixSpinner} del picker
     *
     * @return the {@link CountryPrefixSpinner}
     */
    public CountryPrefixSpinner getCountryPrefixSpinner() {
        return countryPrefixSpinner;
    }

    /**
     * Ottiene lo {@link EditText} relativo al numero di cellulare
     *
     * @return the {@link EditText}
     */
    public EditText getEditText() {
        return phoneEditText;
    }

    /**
     * Imposta il paese di default.
     * Il default è recuperato dalle impostazioni del device
     */
    public void setDefaultCountry() {
        // Uses the primary configuration locale. Its country may be empty, and that value is still
        // passed on.
        String countryCode = getResources().getConfiguration().locale.getCountry();
        setCountry(countryCode);
    }

    /**
     * Imposta un paese specifico dalla stringa
     *
     * @param countryCode the 2 letter representation of a country (i.e "it")
     */
    void setCountry(@Nullable String countryCode) {
        countryPrefixSpinner.setSelection(countryCode);
    }

    /**
     * Imposta il numero di destinazione.
     *
     * @param phoneNumber the {@link PhoneNumber} to set on the view
     */
    public void setPhoneNumber(PhoneNumber phoneNumber) {
        // Null leaves the current country and text untouched.
        if (phoneNumber == null)
            return;

        countryPrefixSpinner.setSelection(phoneNumber.getCountry());
        phoneEditText.setText(phoneNumber.getNumber());
    }

    /**
     * Ottiene il {@link PhoneNumber} selezionato se è valido
     *
     * @return il {@link PhoneNumber} se stato correttamente selezionato, altrimenti null
     */
    public PhoneNumber getPhoneNumber() {
        PhoneNumber phoneNumber;

        // Empty text means no number. Any other text, including spaces only, goes to the parser.
        String inputNumber = phoneEditText.getText().toString();

        if (inputNumber.equals(""))
            phoneNumber = null;

        else {
            try {
                // The selected country is the default region for input without an international
                // prefix.
                Phonenumber.PhoneNumber number = CountryUtils
                        .getPhoneNumberUtilInstance()
                        .parse(inputNumber, countryPrefixSpinner.getSelectedCountry());

                // The country always comes from the spinner, not from the parsed number. The
                // national number is a long, so it carries no spaces or formatting.
                phoneNumber = new PhoneNumber(
                        countryPrefixSpinner.getSelectedCountry(),
                        String.valueOf(number.getNationalNumber()));
            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e.toString());
                // A parse failure returns null, the same as empty input.
                phoneNumber = null;
            }

        }
        return phoneNumber;
    }

    /**
     * Aggiunge un nuovo listener sul cambio testo nella editText
     *
     * @param watcher the watcher to add
     */
    public void addTextChangedListener(TextWatcher watcher) {
        phoneEditText.addTextChangedListener(watcher);
    }

    /**
     * Istruisce l'{@link PhonePickerView} di rimuove un TextWatcher aggiunto
     * con {@link #addTextChangedListener(TextWatcher)}
     *
     * @param watcher the watcher to remove
     */
    public void removeTextChangedListener(TextWatcher watcher) {
        phoneEditText.removeTextChangedListener(watcher);
    }

    /**
     * Nasconde la view di validazione
     */
    public void hideValidation() {
        setResultOk();
    }

    /**
     * Richiede il focus sullo {@link EditText}
     */
    public void requestFocusOnEdit() {
        phoneEditText.requestFocus();
    }

    /**
     * Mostra il messaggio di errore sul campo numero cellulare se non valido
     */
    public void showError() {
        phoneEditText.setError(getContext().getString(R.string.data_message_phone_validation));
    }

    /**
     * Auxiliary function to set the field error
     *
     * @param message The error message
     */
    public void setError(CharSequence message) {
        phoneEditText.setError(message);
    }

    /**
     * Auxiliary function to get the error
     *
     */
    public CharSequence getError() {

        return phoneEditText.getError();
    }

    public void setResultError() {
        // A non-null empty message still puts the field in the error state. Only null clears it,
        // as in setResultOk.
        phoneEditText.setError("");
    }

    public void setResultOk() {
        phoneEditText.setError(null);
    }

    public void removeError() {
        setResultOk();
    }

    public void removeErrorAndResult() {
        setResultOk();
    }

    @SuppressLint("NewApi")
    private Locale getCurrentLocale() {
        return getResources().getConfiguration().getLocales().get(0);
    }
}
