/*
 * Creates AddCardPlusSharedViewModel, which takes no dependencies. One stateless factory from the
 * holder serves every caller, while each get still returns a new view model.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusSharedViewModel_Factory implements Factory<AddCardPlusSharedViewModel> {
  @Override
  public AddCardPlusSharedViewModel get() {
    return newInstance();
  }

  public static AddCardPlusSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCardPlusSharedViewModel newInstance() {
    return new AddCardPlusSharedViewModel();
  }

  /**
   * The JVM creates INSTANCE once, when create is first called.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusSharedViewModel_Factory INSTANCE = new AddCardPlusSharedViewModel_Factory();
  }
}
