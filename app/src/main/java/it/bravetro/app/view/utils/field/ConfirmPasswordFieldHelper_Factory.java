/*
 * Creates ConfirmPasswordFieldHelper objects that combine one injected dependency, a
 * RemoteTextRepository taken from a provider, with five values the caller gives at creation time.
 * It does not implement Dagger's Factory, because get needs those caller arguments. The _Impl
 * class wraps it to serve ConfirmPasswordFieldHelper.Factory.
 */
package it.bravetro.app.view.utils.field;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class ConfirmPasswordFieldHelper_Factory {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public ConfirmPasswordFieldHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  public ConfirmPasswordFieldHelper get(String hintCode, StateFlow<Boolean> fieldHasFocus,
      StateFlow<Boolean> showFieldError, StateFlow<String> password, String textVariable) {
    // The repository is read from the provider on each call and placed first, followed by the
    // caller's five arguments in their given order.
    return newInstance(remoteTextRepositoryProvider.get(), hintCode, fieldHasFocus, showFieldError, password, textVariable);
  }

  public static ConfirmPasswordFieldHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new ConfirmPasswordFieldHelper_Factory(remoteTextRepositoryProvider);
  }

  public static ConfirmPasswordFieldHelper newInstance(RemoteTextRepository remoteTextRepository,
      String hintCode, StateFlow<Boolean> fieldHasFocus, StateFlow<Boolean> showFieldError,
      StateFlow<String> password, String textVariable) {
    return new ConfirmPasswordFieldHelper(remoteTextRepository, hintCode, fieldHasFocus, showFieldError, password, textVariable);
  }
}
