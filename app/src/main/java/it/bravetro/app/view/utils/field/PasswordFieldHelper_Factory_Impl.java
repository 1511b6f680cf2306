/*
 * Adapts PasswordFieldHelper_Factory to the PasswordFieldHelper.Factory interface, so callers
 * build a password field helper by passing only the per-field values. Each create call forwards
 * them to the delegate's get, which adds the repository.
 */
package it.bravetro.app.view.utils.field;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class PasswordFieldHelper_Factory_Impl implements PasswordFieldHelper.Factory {
  private final PasswordFieldHelper_Factory delegateFactory;

  PasswordFieldHelper_Factory_Impl(PasswordFieldHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordFieldHelper create(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, String textVariable,
      Function1<? super String, String> isValidPassword) {
    return delegateFactory.get(hintCode, fieldHasFocus, showFieldError, textVariable, isValidPassword);
  }

  public static Provider<PasswordFieldHelper.Factory> create(
      PasswordFieldHelper_Factory delegateFactory) {
    // The returned provider always yields this same adapter instance.
    return InstanceFactory.create(new PasswordFieldHelper_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PasswordFieldHelper.Factory> createFactoryProvider(
      PasswordFieldHelper_Factory delegateFactory) {
    // Same wrapping as create above, typed as Dagger's own Provider.
    return InstanceFactory.create(new PasswordFieldHelper_Factory_Impl(delegateFactory));
  }
}
