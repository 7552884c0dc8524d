/*
 * Binds list_item_station_with_arrow, a LinearLayout row with distance and title text views, a
 * StationImageView icon and an info image. Its fields match ListItemStationBinding in name and
 * type, but bind searches this layout's own resource, and the two binding classes cannot be used
 * in place of each other. inflate creates the tree and bind fills the fields, failing on the first
 * child id it cannot find.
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

public final class ListItemStationWithArrowBinding implements ViewBinding {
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

    private ListItemStationWithArrowBinding(@NonNull LinearLayout rootView,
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
     * Inflates with no parent, so the XML's root layout params are not applied until the caller
     * adds the view somewhere.
     */
    @NonNull
    public static ListItemStationWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attachToParent true adds the root through addView and
     * needs a non-null parent.
     */
    @NonNull
    public static ListItemStationWithArrowBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station_with_arrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationWithArrowBinding bind(@NonNull View rootView) {
        // Set before every lookup so the catch-all error path knows which id failed. The order is
        // distance, icon, info, title. With distance missing, the exception names distance even if
        // the other three are also absent.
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

            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // instead of a missing-view error.
            return new ListItemStationWithArrowBinding((LinearLayout) rootView, distance, icon, info,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
