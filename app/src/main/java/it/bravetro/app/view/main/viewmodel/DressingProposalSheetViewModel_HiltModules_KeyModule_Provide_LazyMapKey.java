package it.bravetro.app.view.main.viewmodel;

public final class DressingProposalSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal DressingProposalSheetViewModel's fully qualified name. A rename must update it.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.main.viewmodel.DressingProposalSheetViewModel";

  // Keeps a reference to the keyed class type
  static DressingProposalSheetViewModel keepFieldType;
}
