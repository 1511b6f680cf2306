package io.telvilix.inputcomponents.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for code that only cares about the text after a change.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable editable);
}
