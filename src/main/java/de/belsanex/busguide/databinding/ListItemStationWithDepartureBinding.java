/*
 * Binds list_item_station_with_departure, a LinearLayout row whose distance, icon, info and title
 * fields have the same names and types as ListItemStationBinding. bind searches this layout's own
 * resource, so the ids must exist here too. Both inflate overloads build the view tree and go
 * through bind. bind either returns a fully filled binding or throws on the first child id it
 * cannot find.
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

public final class ListItemStationWithDepartureBinding implements ViewBinding {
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

    private ListItemStationWithDepartureBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView distance, @NonNull StationImageView icon, @NonNull AppCompatImageView info,
                                                @NonNull TextView title) {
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
     * No parent is given, so layout params declared on the XML root are dropped until the view is
     * added to a container.
     */
    @NonNull
    public static ListItemStationWithDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; only attachToParent true adds the root, and that step needs a
     * non-null parent.
     */
    @NonNull
    public static ListItemStationWithDepartureBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station_with_departure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationWithDepartureBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that breaking out leaves it on the failing id. If
        // distance, icon and info are found but title is not, id is R.id.title and the message
        // names that resource.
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

            // All four children were found when this line runs; the cast still needs the root
            // itself to be a LinearLayout, otherwise ClassCastException.
            return new ListItemStationWithDepartureBinding((LinearLayout) rootView, distance, icon,
                    info, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
