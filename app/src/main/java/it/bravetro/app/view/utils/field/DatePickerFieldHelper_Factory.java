/*
 * Creates DatePickerFieldHelper objects by joining a RemoteTextRepository from a provider with
 * five values chosen by the caller. Among those values is isValidDate, a function from a date
 * picker Timestamp to a String. get is the instance path and newInstance the static one. The _Impl
 * class calls get to back DatePickerFieldHelper.Factory.
 */
package it.bravetro.app.view.utils.field;

import it.bravetro.app.compose.widget.BravetroDatePicker;
import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class DatePickerFieldHelper_Factory {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public DatePickerFieldHelper_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  public DatePickerFieldHelper get(String hintCode,
      Function1<? super BravetroDatePicker.Timestamp, String> isValidDate,
      StateFlow<Boolean> showFieldError, StateFlow<Boolean> fieldHasFocus, String textVariable) {
    // showFieldError comes before fieldHasFocus here, the reverse of the password and text
    // helpers. Both are StateFlow<Boolean>, so a swapped call still compiles.
    return newInstance(remoteTextRepositoryProvider.get(), hintCode, isValidDate, showFieldError, fieldHasFocus, textVariable);
  }

  public static DatePickerFieldHelper_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new DatePickerFieldHelper_Factory(remoteTextRepositoryProvider);
  }

  public static DatePickerFieldHelper newInstance(RemoteTextRepository remoteTextRepository, String hintCode,
      Function1<? super BravetroDatePicker.Timestamp, String> isValidDate,
      StateFlow<Boolean> showFieldError, StateFlow<Boolean> fieldHasFocus, String textVariable) {
    return new DatePickerFieldHelper(remoteTextRepository, hintCode, isValidDate, showFieldError, fieldHasFocus, textVariable);
  }
}
