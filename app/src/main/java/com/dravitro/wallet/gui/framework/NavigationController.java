package com.dravitro.wallet.gui.framework;

import androidx.fragment.app.FragmentManager;

import com.dravitro.utils.data.DataBundle;

import java.util.Stack;

/**
 * Navigation operations a navigation fragment offers to the screens it hosts.
 */
public interface NavigationController {

    void push(Class<? extends FrameworkFragment> fragmentClass, DataBundle data, boolean backStack);

    void push(Class<? extends FrameworkFragment> fragmentClass, DataBundle data);

    void push(Class<? extends FrameworkFragment> fragmentClass);

    void pushAdd(Class<? extends FrameworkFragment> fragmentClass, DataBundle data);

    void pushAdd(Class<? extends FrameworkFragment> fragmentClass, DataBundle data, int enterAnimation, int exitAnimation, int popOutAnimation, int popInAnimation);

    void sendStackTopMessage(int messageId);

    void sendStackTopMessage(int messageId, DataBundle data);

    /**
     * Deliver a message to the navigation fragment itself.
     */
    void sendMessage(int messageId, DataBundle data);

    void sendMessage(int messageId);

    void close();

    void close(DataBundle data);

    void cleanNavigationStack();

    boolean back();

    boolean back(int messageId);

    boolean back(int messageId, DataBundle data);

    Stack<FrameworkFragment> getNavigationStack();

    /**
     * Data bundle of the navigation fragment, shared by the screens it hosts.
     */
    DataBundle getData();

    FragmentManager getChildFragmentManager();
}
