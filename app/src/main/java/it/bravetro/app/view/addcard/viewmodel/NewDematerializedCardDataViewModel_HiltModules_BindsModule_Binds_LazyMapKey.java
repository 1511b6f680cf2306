/*
 * Stores NewDematerializedCardDataViewModel's fully qualified class name as the lazy key for the
 * BindsModule entry. keepFieldType keeps the class referenced.
 */
package it.bravetro.app.view.addcard.viewmodel;

public final class NewDematerializedCardDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel";

    static NewDematerializedCardDataViewModel keepFieldType;}
