package it.bravetro.app.view.mipremio.viewmodel;

/**
 * The string must equal the view model's fully qualified name exactly. Renaming or moving the
 * class requires updating it.
 */
public final class MiPremioBarcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MiPremioBarcodeViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MiPremioBarcodeViewModel";

  // Keeps a reference to the view model type.
  static MiPremioBarcodeViewModel keepFieldType;
}
