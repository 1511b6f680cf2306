/*
 * Holds the view model class name used as the lazy map key for BindsModule's binding.
 */
package it.bravetro.app.view.inapprating.viewmodel;

public final class InAppRatingSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static InAppRatingSheetViewModel keepFieldType;

   public static String lazyClassKeyName =
       "it.bravetro.app.view.inapprating.viewmodel.InAppRatingSheetViewModel";
}
