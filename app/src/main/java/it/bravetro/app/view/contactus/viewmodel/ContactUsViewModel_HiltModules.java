/*
 * Makes ContactUsViewModel available to Hilt's ViewModel lookup through two Dagger modules:
 * KeyModule records its class in the key set, and BindsModule places the instance in the ViewModel
 * map under that key.
 */
package it.bravetro.app.view.contactus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only upcasts ContactUsViewModel to ViewModel, and Dagger builds the instance from
     * whatever binding exists for ContactUsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactUsViewModel vm);
  }
}
