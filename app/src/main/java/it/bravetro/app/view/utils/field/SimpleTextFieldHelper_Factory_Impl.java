/*
 * Adapts SimpleTextFieldHelper_Factory to the SimpleTextFieldHelper.Factory interface, letting
 * callers create a text field helper from per-field values only. Each create call forwards to the
 * delegate's get, which fills in the repository.
 */
package it.bravetro.app.view.utils.field;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class SimpleTextFieldHelper_Factory_Impl implements SimpleTextFieldHelper.Factory {
  private final SimpleTextFieldHelper_Factory delegateFactory;

  SimpleTextFieldHelper_Factory_Impl(SimpleTextFieldHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SimpleTextFieldHelper create(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, Function1<? super String, String> isValidText,
      String textVariable) {
    return delegateFactory.get(hintCode, fieldHasFocus, showFieldError, isValidText, textVariable);
  }

  public static Provider<SimpleTextFieldHelper.Factory> create(
      SimpleTextFieldHelper_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every get on the result returns that same
    // adapter.
    return InstanceFactory.create(new SimpleTextFieldHelper_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SimpleTextFieldHelper.Factory> createFactoryProvider(
      SimpleTextFieldHelper_Factory delegateFactory) {
    // Same as create above, but returned as Dagger's own Provider type.
    return InstanceFactory.create(new SimpleTextFieldHelper_Factory_Impl(delegateFactory));
  }
}
