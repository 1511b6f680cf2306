/*
 * Dagger factory that builds a MobilePaymentProvider from a Context supplied through a Provider.
 */
package it.bravetro.app.mobilepayment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobilePaymentProvider_Factory implements Factory<MobilePaymentProvider> {
    private final Provider<Context> contextProvider;

    public MobilePaymentProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MobilePaymentProvider get() {
        // Reads the Context again on every call and returns a new provider each time, because this
        // factory keeps no instance.
        return newInstance(this.contextProvider.get());
    }

    public static MobilePaymentProvider_Factory create(Provider<Context> contextProvider) {
        return new MobilePaymentProvider_Factory(contextProvider);
    }

    /**
     * Builds directly from a given Context, bypassing the stored Provider.
     */
    public static MobilePaymentProvider newInstance(Context context) {
        return new MobilePaymentProvider(context);
    }
}
