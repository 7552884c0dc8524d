/*
 * Wraps a layout whose root is itself a Button and exposes it both as the root and as the button
 * field; both refer to the same object. inflate builds the view and bind only checks and casts it,
 * with no child lookups.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemSimpleButtonBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    @NonNull
    public final Button button;

    private ListItemSimpleButtonBinding(@NonNull Button rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSimpleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and false, the inflater uses parent only to build layout params, and attaching
     * is done by addView here. So attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ListItemSimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_simple_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException on a null view and ClassCastException if the root is not a
     * Button.
     */
    @NonNull
    public static ListItemSimpleButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Button button = (Button) rootView;

        return new ListItemSimpleButtonBinding((Button) rootView, button);
    }
}
