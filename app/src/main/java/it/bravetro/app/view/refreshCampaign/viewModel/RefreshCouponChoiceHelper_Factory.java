/*
 * Builds RefreshCouponChoiceHelper from text and image repository providers. Each get() resolves
 * both and passes them to newInstance, so every call gives a new helper. The update-form factory
 * receives these helpers through its own provider.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

public final class RefreshCouponChoiceHelper_Factory implements Factory<RefreshCouponChoiceHelper> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public RefreshCouponChoiceHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public RefreshCouponChoiceHelper get() {
    // Passes the text repository first and the images repository second, matching the helper
    // constructor; nothing is cached between calls.
    return newInstance(remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static RefreshCouponChoiceHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    return new RefreshCouponChoiceHelper_Factory(remoteTextRepositoryProvider, remoteImagesRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold both repositories.
   */
  public static RefreshCouponChoiceHelper newInstance(RemoteTextRepository remoteTextRepository,
      RemoteImagesRepository remoteImagesRepository) {
    return new RefreshCouponChoiceHelper(remoteTextRepository, remoteImagesRepository);
  }
}
