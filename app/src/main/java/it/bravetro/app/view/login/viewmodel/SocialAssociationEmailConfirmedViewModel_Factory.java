/*
 * Builds SocialAssociationEmailConfirmedViewModel objects for Dagger. The constructor stores six
 * providers. get() resolves one value from each provider and passes the values to newInstance,
 * which calls the view model constructor. create() is the static way to build this factory, and
 * newInstance serves callers that already hold the six resolved dependencies. Arguments are passed
 * by position in the constructor's order. Because all six types differ, a mismatch fails to
 * compile instead of silently swapping values.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialAssociationEmailConfirmedViewModel_Factory implements Factory<SocialAssociationEmailConfirmedViewModel> {
    // The fields hold providers rather than values, so dependencies are resolved on each get()
    // call, not when the factory is built; whether a call yields a fresh or a shared object is up
    // to each provider.
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<SessionRepository> sessionRepositoryProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

    private final Provider<AccessRepository> accessRepositoryProvider;

    public SocialAssociationEmailConfirmedViewModel_Factory(final Provider<UserRepository> userRepositoryProvider,
            final Provider<SavedStateHandle> savedStateHandleProvider,
            final Provider<SessionRepository> sessionRepositoryProvider,
            final Provider<RemoteConfig> remoteConfigProvider,
            final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
            final Provider<AccessRepository> accessRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
        this.accessRepositoryProvider = accessRepositoryProvider;
    }

    // Resolves all six providers left to right, then builds a new view model; nothing is cached
    // here, so two calls give two distinct instances.
    @Override
    public SocialAssociationEmailConfirmedViewModel get() {
        return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), sessionRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), accessRepositoryProvider.get());
    }

    // Static twin of the constructor with no checks: a null provider is accepted here and only
    // fails with a NullPointerException when get() calls it.
    public static SocialAssociationEmailConfirmedViewModel_Factory create(
            final Provider<UserRepository> userRepositoryProvider,
            final Provider<SavedStateHandle> savedStateHandleProvider,
            final Provider<SessionRepository> sessionRepositoryProvider,
            final Provider<RemoteConfig> remoteConfigProvider,
            final Provider<RemoteTextRepository> remoteTextRepositoryProvider,
            final Provider<AccessRepository> accessRepositoryProvider) {
        return new SocialAssociationEmailConfirmedViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, sessionRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, accessRepositoryProvider);
    }

    // Bypasses the providers and forwards the given values unchanged to the view model
    // constructor.
    public static SocialAssociationEmailConfirmedViewModel newInstance(
            final UserRepository userRepository, final SavedStateHandle savedStateHandle,
            final SessionRepository sessionRepository, final RemoteConfig remoteConfig,
            final RemoteTextRepository remoteTextRepository,
            final AccessRepository accessRepository) {
        return new SocialAssociationEmailConfirmedViewModel(userRepository, savedStateHandle, sessionRepository, remoteConfig, remoteTextRepository, accessRepository);
    }
}
