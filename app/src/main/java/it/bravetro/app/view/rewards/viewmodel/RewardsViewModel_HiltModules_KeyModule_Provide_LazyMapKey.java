/*
 * Spells out RewardsViewModel's class name for KeyModule's lazy map key, keeping the type
 * referenced.
 */
package it.bravetro.app.view.rewards.viewmodel;

public final class RewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.rewards.viewmodel.RewardsViewModel";

  static RewardsViewModel keepFieldType;
}
