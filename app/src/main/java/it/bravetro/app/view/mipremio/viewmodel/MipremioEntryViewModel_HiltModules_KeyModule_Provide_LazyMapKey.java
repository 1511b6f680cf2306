package it.bravetro.app.view.mipremio.viewmodel;

/**
 * Must equal MipremioEntryViewModel's fully qualified class name, so keep it in step with renames
 * or moves.
 */
public final class MipremioEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MipremioEntryViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MipremioEntryViewModel";

  // Keeps a reference to the view model type.
  static MipremioEntryViewModel keepFieldType;
}
