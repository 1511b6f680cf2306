/*
 * Builds CardDematerializedViewModel objects for Dagger from seven dependency providers. The
 * constructor or create stores the providers. Then get pulls one value from each provider, in the
 * constructor's parameter order, and hands them to newInstance, which calls the view model
 * constructor directly. Nothing is cached here, so each get yields a new view model, and only the
 * providers decide whether the dependencies inside it are shared.
 */
package it.bravetro.app.view.card.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;

import javax.inject.Provider;

public final class CardDematerializedViewModel_Factory implements Factory<CardDematerializedViewModel> {
  /**
   * Providers are stored rather than resolved values, so no dependency is fetched until get runs.
   * The fields are final and set once in the constructor.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  public CardDematerializedViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
  }

  @Override
  public CardDematerializedViewModel get() {
    // Every call asks each provider again, so an unscoped provider gives this view model its own
    // dependency, while a scoped one hands back the same shared object.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), couponingRepositoryProvider.get(), inAppRatingTriggerPageHelperProvider.get());
  }

  /**
   * Wraps the given providers without checking them. A null provider is stored as is and throws a
   * NullPointerException only when get calls it.
   */
  public static CardDematerializedViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    return new CardDematerializedViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, couponingRepositoryProvider, inAppRatingTriggerPageHelperProvider);
  }

  /**
   * Builds the view model from already resolved values and skips the providers. Because get goes
   * through this method, both paths construct the view model the same way.
   */
  public static CardDematerializedViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      RemoteImagesRepository remoteImagesRepository, RemoteConfig remoteConfig,
      CouponingRepository couponingRepository,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper) {
    return new CardDematerializedViewModel(userRepository, savedStateHandle, remoteTextRepository, remoteImagesRepository, remoteConfig, couponingRepository, inAppRatingTriggerPageHelper);
  }
}
