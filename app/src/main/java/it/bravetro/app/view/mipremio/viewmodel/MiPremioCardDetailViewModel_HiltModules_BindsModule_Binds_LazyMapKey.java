package it.bravetro.app.view.mipremio.viewmodel;

/**
 * Must equal MiPremioCardDetailViewModel's fully qualified name exactly. Any rename or package
 * move of the class requires updating this string.
 */
public final class MiPremioCardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Returns the {@link String} to be used for
   * the {@link dagger.multibindings.LazyClassKey#value()}
   * with targets of the type {@link MiPremioCardDetailViewModel}.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MiPremioCardDetailViewModel";

  // Keeps a reference to the view model type.
  static MiPremioCardDetailViewModel keepFieldType;
}
