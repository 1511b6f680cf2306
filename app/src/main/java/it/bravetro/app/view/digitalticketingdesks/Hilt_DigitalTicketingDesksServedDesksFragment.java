/*
 * Both onAttach overloads call initializeComponentContext and then inject, and the injected flag
 * lets only the first of them run the injector. The component manager is created lazily under a
 * lock, and generatedComponent goes through it, so the component exists before the first
 * injection. getContext and onGetLayoutInflater hand out wrappers tied to this fragment. The
 * concrete subclass must be DigitalTicketingDesksServedDesksFragment, since inject casts this to
 * that type.
 */
package it.bravetro.app.view.digitalticketingdesks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.bravetro.app.view.abstracts.ABaseFragment;

/**
 * Hilt base of DigitalTicketingDesksServedDesksFragment.
 * It owns the fragment component, injects the fragment when it is attached and gives it the Hilt
 * view model factory.
 */
public abstract class Hilt_DigitalTicketingDesksServedDesksFragment extends ABaseFragment implements GeneratedComponentManagerHolder {
  /**
   * This wrapper is built once, the first time a host context is available, and then reused; this
   * class never clears it.
   */
  private ContextWrapper componentContext;

  /**
   * This flag is read from the host context when the wrapper is built. While it is false,
   * getContext returns null whenever the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * The field is volatile so that a thread which reads a non-null value also sees a fully built
   * manager in the double-checked locking below.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag becomes true on the first inject call and stays true, so the injector runs at most
   * once per instance.
   */
  private boolean injected = false;

  Hilt_DigitalTicketingDesksServedDesksFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must target the same activity. componentContext is never rebuilt, so it
    // would still wrap the earlier activity's context.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper's base is the host context, so views inflated with it reach the fragment's
      // component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment reports no context. With the flag true, the wrapper
    // from an earlier attach keeps being returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's own context is wrapped again on each call, so views inflated from it can
    // reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so the second onAttach callback injects nothing.
      injected = true;
      ((DigitalTicketingDesksServedDesksFragment_GeneratedInjector) this.generatedComponent()).injectDigitalTicketingDesksServedDesksFragment(UnsafeCasts.<DigitalTicketingDesksServedDesksFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate, so view models that the Hilt factory does
    // not handle are still created by it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
