/*
 * Dagger Factory over KeyModule.provide(): get() boxes the result of the static provide(), which
 * always returns true. Because the factory has no fields, create() shares the single
 * InstanceHolder instance, which the JVM creates lazily on first access.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TooManyAttemptsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TooManyAttemptsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TooManyAttemptsBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TooManyAttemptsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TooManyAttemptsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
