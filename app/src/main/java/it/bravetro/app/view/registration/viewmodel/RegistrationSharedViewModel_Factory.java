/*
 * Creates RegistrationSharedViewModel, which takes no dependencies. create returns one lazily
 * built shared factory, and each get or newInstance call constructs a new view model.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationSharedViewModel_Factory implements Factory<RegistrationSharedViewModel> {
  @Override
  public RegistrationSharedViewModel get() {
    return newInstance();
  }

  public static RegistrationSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationSharedViewModel newInstance() {
    return new RegistrationSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final RegistrationSharedViewModel_Factory INSTANCE = new RegistrationSharedViewModel_Factory();
  }
}
