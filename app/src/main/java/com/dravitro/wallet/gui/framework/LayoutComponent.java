package com.dravitro.wallet.gui.framework;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;

/**
 * Layout component class.
 */
public abstract class LayoutComponent implements ViewInterface {

    /* Properties ********************************************************************************/

    public Context context;

    /**
     * Null until generate runs. bind dereferences root, so calling it before generate throws
     * NullPointerException.
     */
    public View root;

    protected NavigationController navigationController;



    /* Private ***********************************************************************************/

    private Dialog progressDialog;

    private Toolbar toolbar;



    /* Methods ***********************************************************************************/

    /**
     * Generate view
     * @param context Context.
     * @param layoutId Layout identifier.
     * @param container Parent view.
     */
    public void generate(Context context, @LayoutRes int layoutId, ViewGroup container) {
        // Inflated with the container's layout params but not attached to it; attaching is left to
        // the caller.
        root = LayoutInflater.from(context).inflate(layoutId, container, false);
        // showLoading and the toolbar helpers use this context, so they must not run before
        // generate.
        this.context = context;
    }

    /**
     * Set navigation controller interface.
     * @param navigationController Navigation controller.
     */
    public void setNavigationController(NavigationController navigationController) {
        this.navigationController = navigationController;
    }



    /* Progress **********************************************************************************/

    /**
     * Show loading dialog with given message.
     * @param message Message.
     */
    public void showLoading(String message) {
        // Close previous progress dialog
        closeLoading();

        // Create new progress dialog
        progressDialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);

        // Set message if available
        TextView messageTextView = (TextView) progressDialog.findViewById(R.id.tw_loading);
        // With a null message the layout's own text stays.
        if (message != null) {
            messageTextView.setText(message);
        }

        // Show loading dialog
        progressDialog.setCancelable(false);
        // Not cancelable, so the back key cannot dismiss it; only closeLoading removes it.
        progressDialog.show();
    }

    /**
     * Show custom loading dialog.
     * @param dialog Dialog.
     */
    public void showCustomLoading(Dialog dialog) {
        // Close previous progress dialog
        closeLoading();

        // Set new progress dialog
        progressDialog = dialog;

        // Show loading dialog
        progressDialog.setCancelable(false);
        // The supplied dialog is taken over: its cancelable flag is forced to false and
        // closeLoading later dismisses it.
        progressDialog.show();
    }

    /**
     * Close opened progress dialog if available.
     */
    public void closeLoading() {
        // Clearing the field makes repeated calls no-ops, so the show methods can always call this
        // first and at most one dialog is open.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }



    /* Toolbar ***********************************************************************************/

    /**
     * Get toolbar identifier.
     * @return Toolbar identifier.
     */
    protected @IdRes  int getToolbarId() {
        // 0 means no toolbar, and getToolbar then returns null.
        return 0;
    }

    /**
     * Get toolbar.
     * @return Toolbar.
     */
    public Toolbar getToolbar() {
        // Try to bind the toolbar
        int toolbarId = getToolbarId();
        // Looked up once and cached. If bind finds nothing, the lookup is retried on the next
        // call.
        if (toolbar == null && toolbarId != 0) {
            toolbar = bind(toolbarId);
        }

        return toolbar;
    }

    /**
     * Get options menu.
     * @return Options menu.
     */
    public Menu getMenu() {
        // Reads the cached field rather than calling getToolbar, so this is null until getToolbar
        // has bound the toolbar at least once.
        return (toolbar != null) ? toolbar.getMenu() : null;
    }

    /**
     * Create options menu callback.
     * @param menu Menu.
     * @param inflater Menu inflater.
     */
    public void optionsMenuCreated(Menu menu, MenuInflater inflater) {}

    /**
     * Options item selected callback.
     * @param item Selected menu item.
     * @return True if the event has been handled, false otherwise.
     */
    public boolean optionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Set menu item visible.
     * @param id Menu item identifier.
     */
    protected void showMenuItem(@IdRes int id) {
        setMenuItemVisibility(id, true);
    }

    /**
     * Set menu item hidden.
     * @param id Menu item identifier.
     */
    protected void hideMenuItem(@IdRes int id) {
        setMenuItemVisibility(id, false);
    }

    /**
     * Set toolbar home visible.
     * @param show Visible flag, true if want to display the home button, false otherwise.
     */
    protected void setShowToolbarHome(boolean show) {
        // context must be an AppCompatActivity; any other type throws ClassCastException here. The
        // null check covers only a null context.
        AppCompatActivity activity = (AppCompatActivity)context;
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(show);
            }
        }
    }

    /**
     * Set toolbar up visible.
     * @param show Visible flag, true if want to display the up button, false otherwise.
     */
    protected void setShowToolbarUp(boolean show) {
        AppCompatActivity activity = (AppCompatActivity)context;
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(show);
            }
        }
    }



    /* ViewInterface *****************************************************************************/

    public void created() {}

    public void started() {}

    public void resumed() {}

    public void paused() {}

    public void stopped() {}

    public void destroyed() {}

    public boolean onBack() {
        // false means the back press is not consumed here.
        return false;
    }



    /* Binders ***********************************************************************************/

    /**
     * Get view given an identifier, internally it uses findViewById in the current inflated view.
     * @param id Identifier.
     * @param <T> Return type.
     * @return View, null if given identifier is not found.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T bind(@IdRes int id) {
        View v = root.findViewById(id);
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (v != null) ? (T)v : null;
    }



    /* Implementation ****************************************************************************/

    private void setMenuItemVisibility(int itemId, boolean visible) {
        // A missing menu or item is silently ignored.
        Menu menu = getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(itemId);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }



    /* Abstract methods **************************************************************************/

    /**
     * Get layout resource.
     * @return Layout resource.
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * Get menu resource.
     * @return Menu resource.
     */
    public @MenuRes int getMenuId() {
        // 0 means no menu.
        return 0;
    }

    /**
     * Bind views to member variables.
     */
    public abstract void bindViews();

    /**
     * Setup views.
     */
    public abstract void setupViews(DataBundle savedInstanceState);

    /**
     * Set logic interface.
     * @param logicInterface Logic interface.
     */
    public abstract void setLogicInterface(LogicInterface logicInterface);
}
