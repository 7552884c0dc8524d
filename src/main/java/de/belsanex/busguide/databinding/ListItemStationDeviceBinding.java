/*
 * Wraps list_item_station_device, whose whole layout is a single TextView; getRoot and title
 * return that same view. No child lookups are done, so bind only rejects null and checks the type
 * through a cast.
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

public final class ListItemStationDeviceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ListItemStationDeviceBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStationDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when asked, so a null parent works only with attachToParent false.
     */
    @NonNull
    public static ListItemStationDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException("rootView"); a root that is not a TextView
     * throws ClassCastException.
     */
    @NonNull
    public static ListItemStationDeviceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView title = (TextView) rootView;

        return new ListItemStationDeviceBinding((TextView) rootView, title);
    }
}
