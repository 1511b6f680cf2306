/*
 * Keeps the shared view model's fully qualified class name as the map key string, next to a field
 * of that type.
 */
package it.bravetro.app.view.login.viewmodel;

@SuppressWarnings("unchecked")
public final class SocialAssociationSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.SocialAssociationSharedViewModel";

    static SocialAssociationSharedViewModel keepFieldType;
}
