/*
 * Holds the view model class name used as the lazy map key for KeyModule's marker binding.
 */
package it.bravetro.app.view.inapprating.viewmodel;

public final class InAppRatingSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static InAppRatingSheetViewModel keepFieldType;

   public static String lazyClassKeyName =
       "it.bravetro.app.view.inapprating.viewmodel.InAppRatingSheetViewModel";
}
