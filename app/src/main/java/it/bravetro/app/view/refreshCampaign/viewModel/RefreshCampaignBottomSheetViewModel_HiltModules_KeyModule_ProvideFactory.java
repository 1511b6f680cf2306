/*
 * Wraps KeyModule.provide() of RefreshCampaignBottomSheetViewModel_HiltModules as a Factory of
 * Boolean, so get() returns a boxed true.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RefreshCampaignBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single shared instance; the factory has no fields, so one object serves every
  // caller.
  public static RefreshCampaignBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefreshCampaignBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until create() first touches it.
  private static final class InstanceHolder {
    private static final RefreshCampaignBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshCampaignBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
