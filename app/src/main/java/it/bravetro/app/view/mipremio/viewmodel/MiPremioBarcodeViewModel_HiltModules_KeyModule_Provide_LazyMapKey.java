package it.bravetro.app.view.mipremio.viewmodel;

/**
 * This string must match the view model's fully qualified class name. It changes whenever the
 * class is renamed or moved.
 */
public final class MiPremioBarcodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MiPremioBarcodeViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MiPremioBarcodeViewModel";

  // Keeps a reference to the view model type.
  static MiPremioBarcodeViewModel keepFieldType;
}
