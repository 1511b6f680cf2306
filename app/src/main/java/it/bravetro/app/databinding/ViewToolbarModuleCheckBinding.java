/*
 * Binds the check layout, whose root view is itself a CheckBox, so getRoot hands back the checkbox
 * directly and no child lookup is needed. inflate builds the view and passes it to bind, which
 * casts it.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewToolbarModuleCheckBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    private ViewToolbarModuleCheckBinding(@NonNull CheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Adding the view is left to the addView call,
        // which runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_toolbar_module_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleCheckBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // Any root other than a CheckBox fails this cast with a ClassCastException.
            return new ViewToolbarModuleCheckBinding((CheckBox) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
