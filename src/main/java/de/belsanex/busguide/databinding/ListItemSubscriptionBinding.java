/*
 * Binds list_item_subscription, a LinearLayout row with an arrow image, a delete button and
 * subtitle and title text views. inflate creates the tree and bind looks up the four children in
 * the order arrow, delete, subtitle, title. bind throws a NullPointerException naming the first
 * one it cannot find, so callers never get a binding that is only partly filled.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemSubscriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final Button delete;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ListItemSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
                                        @NonNull Button delete, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.delete = delete;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not applied until the view is placed in a
     * container.
     */
    @NonNull
    public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; addView is called only on request and then needs a non-null
     * parent.
     */
    @NonNull
    public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionBinding bind(@NonNull View rootView) {
        // Updated ahead of each lookup so the error path reports the right view. If arrow resolves
        // but delete does not, id holds R.id.delete and subtitle and title are not searched at
        // all.
        int id;
        missingId:
        {
            id = R.id.arrow;
            ImageView arrow = (ImageView) rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.delete;
            Button delete = (Button) rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; another root type throws
            // ClassCastException rather than the missing-view error.
            return new ListItemSubscriptionBinding((LinearLayout) rootView, arrow, delete, subtitle,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
