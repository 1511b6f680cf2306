package it.bravetro.app.view.mipremio.viewmodel;

/**
 * Must equal MiPremioCardDetailViewModel's fully qualified name. Update it together with any
 * rename or move.
 */
public final class MiPremioCardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MiPremioCardDetailViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MiPremioCardDetailViewModel";

  // Keeps a reference to the view model type.
  static MiPremioCardDetailViewModel keepFieldType;
}
