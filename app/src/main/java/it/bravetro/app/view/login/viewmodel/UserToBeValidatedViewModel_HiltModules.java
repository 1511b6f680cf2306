/*
 * Puts UserToBeValidatedViewModel into Hilt's view model maps. BindsModule maps its lazy class key
 * to the view model as a ViewModel, and KeyModule maps the same key to true in the key set.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserToBeValidatedViewModel_HiltModules {
    /**
     * Private constructor: this class is only a container for the two nested modules.
     */
    private UserToBeValidatedViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(UserToBeValidatedViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(final UserToBeValidatedViewModel vm);

        private BindsModule() {}
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(UserToBeValidatedViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {}
    }
}
