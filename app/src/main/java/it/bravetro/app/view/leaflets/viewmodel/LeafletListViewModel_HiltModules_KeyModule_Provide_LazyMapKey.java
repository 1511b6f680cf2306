package it.bravetro.app.view.leaflets.viewmodel;

/**
 * A generated key that can be used inside a {@link dagger.multibindings.LazyClassKey}.
 */
public final class LeafletListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.leaflets.viewmodel.LeafletListViewModel";

  /**
   * Keeps a reference to the type so that shrinking still retains the named class.
   */
  @SuppressWarnings("unused")
  static LeafletListViewModel keepFieldType;
}
