/*
 * Adapts DatePickerFieldHelper_Factory to DatePickerFieldHelper.Factory, letting callers build a
 * date field helper by passing the hint code, validation function, two flags and text variable.
 * Each create call forwards to the delegate's get, which supplies the repository.
 */
package it.bravetro.app.view.utils.field;

import dagger.internal.InstanceFactory;

import it.bravetro.app.compose.widget.BravetroDatePicker;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class DatePickerFieldHelper_Factory_Impl implements DatePickerFieldHelper.Factory {
  private final DatePickerFieldHelper_Factory delegateFactory;

  DatePickerFieldHelper_Factory_Impl(DatePickerFieldHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DatePickerFieldHelper create(String hintCode,
      Function1<? super BravetroDatePicker.Timestamp, String> isValidDate,
      StateFlow<Boolean> showFieldError, StateFlow<Boolean> fieldHasFocus, String textVariable) {
    // Arguments pass through unchanged, keeping showFieldError ahead of fieldHasFocus.
    return delegateFactory.get(hintCode, isValidDate, showFieldError, fieldHasFocus, textVariable);
  }

  public static Provider<DatePickerFieldHelper.Factory> create(
      DatePickerFieldHelper_Factory delegateFactory) {
    // The provider returned here always hands back this one adapter instance.
    return InstanceFactory.create(new DatePickerFieldHelper_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DatePickerFieldHelper.Factory> createFactoryProvider(
      DatePickerFieldHelper_Factory delegateFactory) {
    return InstanceFactory.create(new DatePickerFieldHelper_Factory_Impl(delegateFactory));
  }
}
