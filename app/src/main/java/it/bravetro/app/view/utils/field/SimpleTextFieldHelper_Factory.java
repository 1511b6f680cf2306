/*
 * Creates SimpleTextFieldHelper objects from a RemoteTextRepository, taken from a provider,
 * together with five values given by the caller. Among those values is isValidText, a function
 * from the entered String to a String. get reads the repository on every call; newInstance builds
 * the helper directly. SimpleTextFieldHelper_Factory_Impl wraps this class to serve
 * SimpleTextFieldHelper.Factory.
 */
package it.bravetro.app.view.utils.field;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class SimpleTextFieldHelper_Factory {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public SimpleTextFieldHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  public SimpleTextFieldHelper get(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, Function1<? super String, String> isValidText,
      String textVariable) {
    // Here isValidText precedes textVariable, the reverse of the password helper's order of its
    // function and text variable.
    return newInstance(remoteTextRepositoryProvider.get(), hintCode, fieldHasFocus, showFieldError, isValidText, textVariable);
  }

  public static SimpleTextFieldHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new SimpleTextFieldHelper_Factory(remoteTextRepositoryProvider);
  }

  public static SimpleTextFieldHelper newInstance(RemoteTextRepository remoteTextRepository, String hintCode,
      StateFlow<Boolean> fieldHasFocus, StateFlow<Boolean> showFieldError,
      Function1<? super String, String> isValidText, String textVariable) {
    return new SimpleTextFieldHelper(remoteTextRepository, hintCode, fieldHasFocus, showFieldError, isValidText, textVariable);
  }
}
