/*
 * Builds AddCardSharedViewModel, which needs no dependencies, so get simply forwards to
 * newInstance and the stateless factory is shared through a lazily loaded holder.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardSharedViewModel_Factory implements Factory<AddCardSharedViewModel> {
  @Override
  public AddCardSharedViewModel get() {
    return newInstance();
  }

  public static AddCardSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Returns a new view model on every call; only the factory itself is shared.
  public static AddCardSharedViewModel newInstance() {
    return new AddCardSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final AddCardSharedViewModel_Factory INSTANCE = new AddCardSharedViewModel_Factory();
  }
}
