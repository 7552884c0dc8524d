/*
 * Binds the list_item_station layout: a LinearLayout root holding distance and title text views, a
 * StationImageView icon and an info image. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up the four children by id in a fixed order and throws on the first one
 * missing. ListItemStationWithDeleteBinding reuses the same bind for its nested station layout, so
 * a change here affects that binding too.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.StationImageView;

public final class ListItemStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final StationImageView icon;

    @NonNull
    public final AppCompatImageView info;

    @NonNull
    public final TextView title;

    private ListItemStationBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
                                   @NonNull StationImageView icon, @NonNull AppCompatImageView info, @NonNull TextView title) {
        this.rootView = rootView;
        this.distance = distance;
        this.icon = icon;
        this.info = info;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params the XML sets on the root are not applied until
     * the view is added to some parent.
     */
    @NonNull
    public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so attaching is decided only here. attachToParent
     * true with a null parent fails at addView.
     */
    @NonNull
    public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the error path can report exactly which view is absent.
        // If distance and icon are found but info is not, the exception names info's resource and
        // title is never searched.
        int id;
        missingId:
        {
            id = R.id.distance;
            TextView distance = (TextView) rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.icon;
            StationImageView icon = (StationImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.info;
            AppCompatImageView info = (AppCompatImageView) rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type throws ClassCastException
            // here rather than the missing-view NullPointerException.
            return new ListItemStationBinding((LinearLayout) rootView, distance, icon, info, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
