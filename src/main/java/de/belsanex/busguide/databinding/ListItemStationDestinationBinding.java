/*
 * Binds list_item_station_destination, a ConstraintLayout row with one image and one title. Both
 * inflate overloads go to bind, which finds image first and title second. The first one missing is
 * named in the thrown NullPointerException, so a binding that is returned has both fields set.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemStationDestinationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    private ListItemStationDestinationBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStationDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the new root to parent after inflation and needs a non-null parent.
     * With false, parent only supplies layout params.
     */
    @NonNull
    public static ListItemStationDestinationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station_destination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationDestinationBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup jump straight to the shared error path. If
        // image is present and title is absent, id is R.id.title when the break happens.
        int id;
        missingId:
        {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root, otherwise this cast throws ClassCastException.
            return new ListItemStationDestinationBinding((ConstraintLayout) rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
