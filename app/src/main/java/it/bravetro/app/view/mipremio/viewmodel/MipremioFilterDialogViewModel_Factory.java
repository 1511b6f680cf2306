/*
 * Builds MipremioFilterDialogViewModel for Dagger from a single MipremioRewardsHelper provider.
 * get() asks the provider for a helper and passes it to newInstance(). Nothing is cached, so each
 * get() yields a new view model.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.view.mipremio.helper.MipremioRewardsHelper;

import javax.inject.Provider;

public final class MipremioFilterDialogViewModel_Factory implements Factory<MipremioFilterDialogViewModel> {
  private final Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider;

  public MipremioFilterDialogViewModel_Factory(
      Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider) {
    this.mipremioRewardsHelperProvider = mipremioRewardsHelperProvider;
  }

  @Override
  public MipremioFilterDialogViewModel get() {
    // Whether successive view models share one rewards helper depends on the provider's scoping,
    // not on this factory.
    return newInstance(mipremioRewardsHelperProvider.get());
  }

  public static MipremioFilterDialogViewModel_Factory create(
      Provider<MipremioRewardsHelper> mipremioRewardsHelperProvider) {
    return new MipremioFilterDialogViewModel_Factory(mipremioRewardsHelperProvider);
  }

  public static MipremioFilterDialogViewModel newInstance(
      MipremioRewardsHelper mipremioRewardsHelper) {
    return new MipremioFilterDialogViewModel(mipremioRewardsHelper);
  }
}
