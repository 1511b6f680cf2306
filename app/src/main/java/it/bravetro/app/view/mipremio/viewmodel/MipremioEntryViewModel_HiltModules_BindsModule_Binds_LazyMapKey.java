package it.bravetro.app.view.mipremio.viewmodel;

/**
 * The string must match MipremioEntryViewModel's fully qualified name exactly. Update it on any
 * rename or move.
 */
public final class MipremioEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MipremioEntryViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MipremioEntryViewModel";

  // Keeps a reference to the view model type.
  static MipremioEntryViewModel keepFieldType;
}
