/*
 * Binds list_item_station_with_delete: a LinearLayout row with a delete button and a nested
 * station layout. The nested part is exposed as a ListItemStationBinding built by calling that
 * class's bind, so callers reach its distance, icon, info and title through stationLayout.
 * Failures come from two places. This bind names stationDelete or stationLayout if either is
 * absent, while a missing child inside the nested layout is reported by
 * ListItemStationBinding.bind.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemStationWithDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button stationDelete;

    @NonNull
    public final ListItemStationBinding stationLayout;

    private ListItemStationWithDeleteBinding(@NonNull LinearLayout rootView,
                                             @NonNull Button stationDelete, @NonNull ListItemStationBinding stationLayout) {
        this.rootView = rootView;
        this.stationDelete = stationDelete;
        this.stationLayout = stationLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStationWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static ListItemStationWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_station_with_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStationWithDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.stationDelete;
            Button stationDelete = (Button) rootView.findViewById(id);
            if (stationDelete == null) {
                break missingId;
            }

            id = R.id.stationLayout;
            // Found as a plain View, because its type check and child lookups are left to
            // ListItemStationBinding.bind, which also casts it to LinearLayout.
            View stationLayout = rootView.findViewById(id);
            if (stationLayout == null) {
                break missingId;
            }
            // Runs only after both ids in this layout were found. Any exception from the nested
            // bind passes through unchanged and never reaches the missing-id message below.
            ListItemStationBinding binding_stationLayout = ListItemStationBinding.bind(stationLayout);

            return new ListItemStationWithDeleteBinding((LinearLayout) rootView, stationDelete,
                    binding_stationLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
