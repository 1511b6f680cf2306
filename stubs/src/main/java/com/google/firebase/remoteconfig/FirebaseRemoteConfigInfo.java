/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config, not served
 * here): the state of the last fetch of the local replacement (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {

    private final int lastFetchStatus;
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(int lastFetchStatus, long fetchTimeMillis) {
        this.lastFetchStatus = lastFetchStatus;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /** LAST_FETCH_STATUS_SUCCESS after a successful fetch. */
    public int getLastFetchStatus() {
        return lastFetchStatus;
    }

    /** Time of the last successful fetch, -1 when none has completed. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
