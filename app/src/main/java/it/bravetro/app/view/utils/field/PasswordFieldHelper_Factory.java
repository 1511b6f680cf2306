/*
 * Creates PasswordFieldHelper objects from a RemoteTextRepository, read from a provider, plus five
 * caller values. Among those values is isValidPassword, a function from the entered String to a
 * String. It is not a Dagger Factory because get needs those runtime arguments.
 * PasswordFieldHelper_Factory_Impl exposes it as PasswordFieldHelper.Factory.
 */
package it.bravetro.app.view.utils.field;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class PasswordFieldHelper_Factory {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public PasswordFieldHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  public PasswordFieldHelper get(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, String textVariable,
      Function1<? super String, String> isValidPassword) {
    // The repository comes first; textVariable precedes isValidPassword, matching the
    // constructor's parameter order.
    return newInstance(remoteTextRepositoryProvider.get(), hintCode, fieldHasFocus, showFieldError, textVariable, isValidPassword);
  }

  public static PasswordFieldHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new PasswordFieldHelper_Factory(remoteTextRepositoryProvider);
  }

  public static PasswordFieldHelper newInstance(RemoteTextRepository remoteTextRepository, String hintCode,
      StateFlow<Boolean> fieldHasFocus, StateFlow<Boolean> showFieldError, String textVariable,
      Function1<? super String, String> isValidPassword) {
    return new PasswordFieldHelper(remoteTextRepository, hintCode, fieldHasFocus, showFieldError, textVariable, isValidPassword);
  }
}
