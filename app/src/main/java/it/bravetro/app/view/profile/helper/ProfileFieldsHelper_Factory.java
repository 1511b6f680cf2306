/*
 * Supplies ProfileFieldsHelper objects to Dagger by pairing a stored Provider of
 * RemoteTextRepository with the helper's constructor; create() builds the factory and
 * newInstance() calls the constructor directly.
 */
package it.bravetro.app.view.profile.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFieldsHelper_Factory implements Factory<ProfileFieldsHelper> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public ProfileFieldsHelper_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public ProfileFieldsHelper get() {
    // Fetches a repository from the provider on every call and wraps it in a brand-new helper each
    // time.
    return newInstance(remoteTextRepositoryProvider.get());
  }

  public static ProfileFieldsHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new ProfileFieldsHelper_Factory(remoteTextRepositoryProvider);
  }

  public static ProfileFieldsHelper newInstance(RemoteTextRepository remoteTextRepository) {
    return new ProfileFieldsHelper(remoteTextRepository);
  }
}
