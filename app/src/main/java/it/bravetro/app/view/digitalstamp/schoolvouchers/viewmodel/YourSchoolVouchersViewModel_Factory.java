/*
 * Builds YourSchoolVouchersViewModel for Dagger from six providers: the saved state, remote
 * config, remote text and images repositories, the school vouchers repository and a tracking
 * helper. The constructor only stores the providers. get reads one value from each and hands all
 * six to newInstance, which calls the view-model constructor. create is the static entry point
 * that wraps the providers, and newInstance builds the view model from values the caller already
 * has.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SchoolVouchersRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.YourSchoolVouchersTrackingHelper;

import javax.inject.Provider;

public final class YourSchoolVouchersViewModel_Factory implements Factory<YourSchoolVouchersViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is resolved until get runs; building
   * the factory itself is cheap.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider;

  /**
   * The tracking helper comes from a provider like the other dependencies, so each view model gets
   * whichever helper instance the provider returns.
   */
  private final Provider<YourSchoolVouchersTrackingHelper> trackingHelperProvider;

  public YourSchoolVouchersViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<YourSchoolVouchersTrackingHelper> trackingHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.schoolVouchersRepositoryProvider = schoolVouchersRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public YourSchoolVouchersViewModel get() {
    // Java evaluates these arguments left to right, so the six dependencies are resolved in this
    // order on every call. All six types differ, so passing them in the wrong order would not
    // compile. Adding a constructor parameter means adding a field, a constructor argument and a
    // create argument here.
    return newInstance(savedStateHandleProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), schoolVouchersRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static YourSchoolVouchersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<SchoolVouchersRepository> schoolVouchersRepositoryProvider,
      Provider<YourSchoolVouchersTrackingHelper> trackingHelperProvider) {
    return new YourSchoolVouchersViewModel_Factory(savedStateHandleProvider, remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, schoolVouchersRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Does no caching or checks of its own: each call creates a new view model from exactly the
   * values passed in.
   */
  public static YourSchoolVouchersViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RemoteImagesRepository remoteImagesRepository,
      SchoolVouchersRepository schoolVouchersRepository,
      YourSchoolVouchersTrackingHelper trackingHelper) {
    return new YourSchoolVouchersViewModel(savedStateHandle, remoteConfig, remoteTextRepository, remoteImagesRepository, schoolVouchersRepository, trackingHelper);
  }
}
