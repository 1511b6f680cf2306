/*
 * Wraps RefreshCampaignUpdateFormViewModel_HiltModules.KeyModule.provide(), which always returns
 * true, as a stateless Factory<Boolean> whose get() boxes that constant.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

public final class RefreshCampaignUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefreshCampaignUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefreshCampaignUpdateFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is made once, when create() first loads this holder, and JVM class initialization
   * keeps that single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final RefreshCampaignUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshCampaignUpdateFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
