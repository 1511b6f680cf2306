/*
 * Adapts ConfirmPasswordFieldHelper_Factory to the ConfirmPasswordFieldHelper.Factory interface,
 * so callers ask for that factory and pass the five per-field values to create. Each create call
 * forwards to the delegate's get, which adds the injected repository.
 */
package it.bravetro.app.view.utils.field;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class ConfirmPasswordFieldHelper_Factory_Impl implements ConfirmPasswordFieldHelper.Factory {
  private final ConfirmPasswordFieldHelper_Factory delegateFactory;

  ConfirmPasswordFieldHelper_Factory_Impl(ConfirmPasswordFieldHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmPasswordFieldHelper create(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, StateFlow<String> password, String textVariable) {
    return delegateFactory.get(hintCode, fieldHasFocus, showFieldError, password, textVariable);
  }

  public static Provider<ConfirmPasswordFieldHelper.Factory> create(
      ConfirmPasswordFieldHelper_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every get on the returned provider gives back
    // that same adapter.
    return InstanceFactory.create(new ConfirmPasswordFieldHelper_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConfirmPasswordFieldHelper.Factory> createFactoryProvider(
      ConfirmPasswordFieldHelper_Factory delegateFactory) {
    // Same wrapping as create above, but typed as Dagger's own Provider.
    return InstanceFactory.create(new ConfirmPasswordFieldHelper_Factory_Impl(delegateFactory));
  }
}
