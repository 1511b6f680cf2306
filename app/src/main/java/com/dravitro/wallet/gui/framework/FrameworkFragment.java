package com.dravitro.wallet.gui.framework;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dravitro.utils.data.DataBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Framework fragment class: a screen made of a layout component (the view) and a logic interface.
 */
public abstract class FrameworkFragment<ILogic extends LogicInterface, IView extends ViewInterface> extends Fragment {

    /* Properties ********************************************************************************/

    /**
     * Screen data, given by whoever opens the screen.
     */
    protected DataBundle data;

    /**
     * Screen name, used as back stack entry name.
     */
    protected String name;

    /**
     * Navigation controller of the hosting navigation fragment, null for a top level fragment.
     */
    protected NavigationController navigationController;

    /**
     * Host listener, set on top level fragments.
     */
    protected FragmentListener listener;

    /**
     * Layout component, created by createLayoutComponent.
     */
    protected LayoutComponent layoutComponent;

    /**
     * The layout component seen through the view interface.
     */
    protected IView view;



    /* Private ***********************************************************************************/

    private boolean firstRun = true;

    /**
     * Messages sent with sendSafeMessage while the fragment was not resumed.
     */
    private final List<PendingMessage> pendingMessages = new ArrayList<>();



    /* Constructors ******************************************************************************/

    public FrameworkFragment() {
        super();
        // An activity that hosts one screen hands it the intent's extras as arguments.
        setArguments(new Bundle());
    }



    /* Accessors *********************************************************************************/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataBundle getData() {
        return data;
    }

    public void setData(DataBundle data) {
        this.data = data;
    }

    public NavigationController getNavigationController() {
        return navigationController;
    }

    public void setNavigationController(NavigationController navigationController) {
        this.navigationController = navigationController;
    }

    public FragmentListener getListener() {
        return listener;
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public LayoutComponent getLayoutComponent() {
        return layoutComponent;
    }

    public void setLayoutComponent(LayoutComponent layoutComponent) {
        this.layoutComponent = layoutComponent;
    }



    /* Lifecycle *********************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen given arguments and no data (its activity's extras) takes the arguments as data.
        Bundle arguments = getArguments();
        if (data == null && arguments != null && !arguments.isEmpty()) {
            DataBundle bundle = new DataBundle();
            for (String key : arguments.keySet()) {
                bundle.put(key, arguments.get(key));
            }
            setData(bundle);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new layout component for every view, since a popped back screen gets a new view.
        createLayoutComponent();
        if (layoutComponent == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        layoutComponent.generate(getActivity(), layoutComponent.getLayoutId(), container);
        setLayoutComponentNavigationController(layoutComponent);
        layoutComponent.setLogicInterface(getLogicInterface());
        view = (IView) layoutComponent;

        layoutComponent.bindViews();
        layoutComponent.setupViews(data);
        layoutComponent.created();

        return layoutComponent.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstRun) {
            firstRun = false;
            onFirstRun();
        }
        onShow();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (layoutComponent != null) {
            layoutComponent.started();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (layoutComponent != null) {
            layoutComponent.resumed();
        }

        // Deliver the messages that arrived while the screen was not in front
        if (!pendingMessages.isEmpty()) {
            List<PendingMessage> messages = new ArrayList<>(pendingMessages);
            pendingMessages.clear();
            for (PendingMessage message : messages) {
                messageReceived(message.messageId, message.data);
            }
        }
    }

    @Override
    public void onPause() {
        if (layoutComponent != null) {
            layoutComponent.paused();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (layoutComponent != null) {
            layoutComponent.stopped();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (layoutComponent != null) {
            layoutComponent.closeLoading();
            layoutComponent.destroyed();
        }
        super.onDestroyView();
    }

    /**
     * Called once, when the view is created for the first time.
     */
    protected void onFirstRun() {
    }

    /**
     * Called every time the view of the screen is created.
     */
    protected void onShow() {
    }

    /**
     * Back key hook.
     * @return True if the back press was consumed, false otherwise.
     */
    public boolean onBack() {
        return layoutComponent != null && layoutComponent.onBack();
    }



    /* Messages **********************************************************************************/

    /**
     * Deliver a message to this fragment.
     * @param messageId Message identifier.
     * @param data Message data.
     */
    public void sendMessage(int messageId, DataBundle data) {
        messageReceived(messageId, data);
    }

    /**
     * Deliver a message without data to this fragment.
     * @param messageId Message identifier.
     */
    public void sendMessage(int messageId) {
        sendMessage(messageId, new DataBundle());
    }

    /**
     * Deliver a message to this fragment now if it is in front, otherwise once it is resumed.
     * @param messageId Message identifier.
     * @param data Message data.
     */
    public void sendSafeMessage(int messageId, DataBundle data) {
        if (isResumed()) {
            messageReceived(messageId, data);
        } else {
            pendingMessages.add(new PendingMessage(messageId, data));
        }
    }

    /**
     * Close this screen: a top level fragment tells its listener, a hosted one its navigation
     * controller.
     */
    public void dispatchClose() {
        dispatchClose(new DataBundle());
    }

    /**
     * Close this screen with result data.
     * @param data Result data.
     */
    public void dispatchClose(DataBundle data) {
        if (listener != null) {
            listener.onClose(data);
        } else if (navigationController != null) {
            navigationController.close(data);
        }
    }



    /* Progress **********************************************************************************/

    public void showLoading(String message) {
        if (layoutComponent != null && layoutComponent.context != null) {
            layoutComponent.showLoading(message);
        }
    }

    public void showLoading(@StringRes int messageResId) {
        showLoading(getStringExt(messageResId));
    }

    public void showCustomLoading(Dialog dialog) {
        if (layoutComponent != null) {
            layoutComponent.showCustomLoading(dialog);
        }
    }

    public void closeLoading() {
        if (layoutComponent != null) {
            layoutComponent.closeLoading();
        }
    }



    /* Utils *************************************************************************************/

    /**
     * String resource that can be read also when the fragment is not attached.
     * @param resId String resource.
     * @return The string, empty when no context is available.
     */
    public String getStringExt(@StringRes int resId) {
        Context context = getContext();
        return (context != null) ? context.getString(resId) : "";
    }

    public void showToast(String message) {
        Context context = getContext();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int messageResId) {
        showToast(getStringExt(messageResId));
    }



    /* Framework *********************************************************************************/

    /**
     * Give the layout component the controller it navigates with.
     * @param layoutComponent Layout component.
     */
    protected void setLayoutComponentNavigationController(LayoutComponent layoutComponent) {
        layoutComponent.setNavigationController(navigationController);
    }



    /* Abstract methods **************************************************************************/

    /**
     * Create the layout component and set it with setLayoutComponent.
     */
    protected abstract void createLayoutComponent();

    /**
     * Get the logic interface given to the layout component.
     * @return Logic interface.
     */
    protected abstract ILogic getLogicInterface();

    /**
     * Message received callback.
     * @param messageId Message identifier.
     * @param data Message data.
     */
    protected abstract void messageReceived(int messageId, DataBundle data);



    /* Implementation ****************************************************************************/

    private static class PendingMessage {
        final int messageId;
        final DataBundle data;

        PendingMessage(int messageId, DataBundle data) {
            this.messageId = messageId;
            this.data = data;
        }
    }
}
