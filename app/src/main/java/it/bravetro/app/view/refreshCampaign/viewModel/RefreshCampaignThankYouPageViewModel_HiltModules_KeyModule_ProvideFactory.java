/*
 * Wraps the static KeyModule.provide() of RefreshCampaignThankYouPageViewModel_HiltModules as a
 * Factory<Boolean> whose get() boxes that result; the factory keeps no state.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

public final class RefreshCampaignThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefreshCampaignThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefreshCampaignThankYouPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only once, when create() first touches this holder, and JVM class
   * initialization makes that single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final RefreshCampaignThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshCampaignThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
