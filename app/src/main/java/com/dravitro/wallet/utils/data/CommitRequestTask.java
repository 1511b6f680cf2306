package com.dravitro.wallet.utils.data;

import android.os.AsyncTask;

import com.dravitro.utils.debug.Log;

/**
 * Run at login while a password change is flagged (UpdatePasswordUserPreference). The change is
 * already applied to the server and to the local key when it is made, so no request is left to
 * commit here.
 */
public class CommitRequestTask extends AsyncTask<Void, Void, Void> {

    public CommitRequestTask() {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.d("CommitRequestTask", "password change already committed");
        return null;
    }
}
