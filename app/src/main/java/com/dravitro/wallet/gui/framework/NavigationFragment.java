/*
 * Container fragment that implements NavigationController by hosting pages in its child
 * FragmentManager. It mirrors every back-stacked transaction on its own navigationStack of
 * FrameworkFragment instances. This lets it ask the top page whether it handles back, and deliver
 * messages to the page revealed by a pop. Pages are built from their class with a no-argument
 * constructor and receive this fragment as navigation controller, plus a data bundle, before being
 * committed. Subclasses only supply the container view id.
 */
package com.dravitro.wallet.gui.framework;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.logic.EmptyLogicInterface;

import java.util.Stack;

/**
 * Navigation fragment class.
 */
public abstract class NavigationFragment<ILogic extends LogicInterface, IView extends ViewInterface>
        extends FrameworkFragment<ILogic, IView>
        implements EmptyLogicInterface, NavigationController {

    /* Private data ******************************************************************************/

    /**
     * Navigation stack.
     */
    private Stack<FrameworkFragment> navigationStack;



    /* Constructors ******************************************************************************/

    public NavigationFragment() {
        // Gives this fragment its own empty data bundle; the stack starts empty and grows only
        // through back-stacked pushes.
        data = new DataBundle();
        navigationStack = new Stack<>();
    }



    /* NavigationController **********************************************************************/

    @Override
    public void push(Class<? extends FrameworkFragment> fragmentClass, DataBundle data, boolean backStack) {
        // Create fragment from given fragment class
        FrameworkFragment fragment = null;
        try {
            // Reflection needs an accessible no-argument constructor; if one of the caught
            // exceptions is thrown, fragment stays null and nothing is committed.
            fragment = fragmentClass.newInstance();
            // A null bundle is replaced, so pages never receive null data.
            if (data == null) {
                data = new DataBundle();
            }
            fragment.setNavigationController(this);
            fragment.setData(data);
        } catch (java.lang.InstantiationException | IllegalAccessException ignored) {}

        // If fragment instance is correctly created, replace
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Replace removes the current page from the container; when backStack is false the
            // transaction is not back-stacked and navigationStack is left unchanged.
            transaction.replace(getContainerId(), fragment);

            // Add to back stack if available
            if (backStack) {
                transaction.addToBackStack(fragment.getName());
                navigationStack.push(fragment);
            }

            transaction.commit();
        }
    }

    @Override
    public void push(Class<? extends FrameworkFragment> fragmentClass, DataBundle data) {
        push(fragmentClass, data, true);
    }

    @Override
    public void push(Class<? extends FrameworkFragment> fragmentClass) {
        push(fragmentClass, new DataBundle());
    }

    @Override
    public void pushAdd(Class<? extends FrameworkFragment> fragmentClass, DataBundle data) {
        // Create fragment from given fragment class
        FrameworkFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            if (data == null) {
                data = new DataBundle();
            }
            fragment.setNavigationController(this);
            fragment.setData(data);
        } catch (java.lang.InstantiationException | IllegalAccessException ignored) {}

        // If fragment instance is correctly created, add
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Unlike push, this adds the new page on top of the current one in the container and
            // is always back-stacked.
            transaction.add(getContainerId(), fragment);

            // Add to back stack
            transaction.addToBackStack(fragment.getName());
            navigationStack.push(fragment);

            transaction.commit();
        }
    }

    @Override
    public void pushAdd(Class<? extends FrameworkFragment> fragmentClass, DataBundle data, int enterAnimation, int exitAnimation, int popOutAnimation, int popInAnimation) {
        // Create fragment from given fragment class
        FrameworkFragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            if (data == null) {
                data = new DataBundle();
            }
            fragment.setNavigationController(this);
            fragment.setData(data);
        } catch (java.lang.InstantiationException | IllegalAccessException ignored) {}

        // If fragment instance is correctly created, add
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The order differs from the parameter list: popInAnimation fills the pop-enter slot
            // and popOutAnimation the pop-exit slot.
            transaction.setCustomAnimations(enterAnimation, exitAnimation, popInAnimation, popOutAnimation);
            transaction.add(getContainerId(), fragment);

            // Add to back stack
            transaction.addToBackStack(fragment.getName());
            navigationStack.push(fragment);

            transaction.commit();
        }
    }

    @Override
    public void sendStackTopMessage(int messageId) {
        sendStackTopMessage(messageId, new DataBundle());
    }

    @Override
    public void sendStackTopMessage(int messageId, DataBundle data) {
        // Requires a non-empty navigationStack, since peek on an empty Stack throws
        // EmptyStackException.
        navigationStack.peek().sendMessage(messageId, data);
    }

    @Override
    public void close() {
        dispatchClose();
    }

    @Override
    public void close(DataBundle data) {
        dispatchClose(data);
    }

    @Override
    public void cleanNavigationStack() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.getBackStackEntryCount() != 0) {
            FragmentManager.BackStackEntry first = childFragmentManager.getBackStackEntryAt(0);
            // Popping inclusively up to the first entry's id removes every back-stacked page;
            // navigationStack is then emptied to stay in step.
            childFragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            while (!navigationStack.isEmpty()) {
                navigationStack.pop();
            }
        }
    }

    @Override
    public boolean back() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // More than one entry is required, so the first page is never popped. If the top page's
        // onBack returns true, the event is consumed and both stacks stay untouched. Returns false
        // whenever nothing was popped.
        if (childFragmentManager.getBackStackEntryCount() > 1 && !navigationStack.isEmpty() && !navigationStack.peek().onBack()) {
            childFragmentManager.popBackStack();
            navigationStack.pop();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean back(int messageId) {
        return back(messageId, new DataBundle());
    }

    @Override
    public boolean back(int messageId, DataBundle data) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Needs at least two tracked pages, because after popping it peeks at the page underneath
        // to deliver the message. Example: with a stack of [wallet, verify], back(1007) pops
        // verify, sends 1007 to wallet through sendSafeMessage, then pops the fragment manager.
        if (childFragmentManager.getBackStackEntryCount() > 1 && navigationStack.size() > 1 && !navigationStack.peek().onBack()) {
            navigationStack.pop();
            navigationStack.peek().sendSafeMessage(messageId, data);

            childFragmentManager.popBackStack();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public Stack<FrameworkFragment> getNavigationStack() {
        // Returns the live stack itself, so callers that modify it change what back() and
        // sendStackTopMessage see.
        return navigationStack;
    }



    /* Framework *********************************************************************************/

    @Override
    protected void setLayoutComponentNavigationController(LayoutComponent layoutComponent) {
        // Layout components created for this fragment navigate through it as well.
        layoutComponent.setNavigationController(this);
    }



    /* Abstract **********************************************************************************/

    /**
     * Get container identifier for fragment containment.
     * @return Container identifier.
     */
    protected abstract @IdRes int getContainerId();
}
