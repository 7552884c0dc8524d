/*
 * Wraps list_item_subscription_header, a layout that is only a TextView with no bound children.
 * The root view is reached only through getRoot, and bind just checks for null and casts.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemSubscriptionHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListItemSubscriptionHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ListItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException("rootView"); a root that is not a TextView throws
     * ClassCastException.
     */
    @NonNull
    public static ListItemSubscriptionHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemSubscriptionHeaderBinding((TextView) rootView);
    }
}
