package com.dravitro.utils.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports a change only once the text has stopped changing for the given
 * delay, on the main thread. Every new change restarts the wait, so typing a word gives one call.
 */
public abstract class DelayedTextWatcher implements TextWatcher {

    private final long delayMillis;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pending;

    public DelayedTextWatcher(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public abstract void afterTextChangedDelayed(Editable editable);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                afterTextChangedDelayed(editable);
            }
        };
        handler.postDelayed(pending, delayMillis);
    }
}
