/*
 * Binds the trip dialog layout: a LinearLayout root holding a segmented control, arrival and
 * departure radio buttons and a DateSelectionView. inflate creates the tree detached, adds it to a
 * parent only on request, and passes the root to bind. bind resolves all four children and builds
 * the binding only if every one is present.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.bearing.ui.SegmentedGroup;
import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.date.DateSelectionView;

public final class LayoutTripDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton arrivalButton;

  @NonNull
  public final DateSelectionView dateSelectionView;

  @NonNull
  public final RadioButton departureButton;

  @NonNull
  public final SegmentedGroup segmentedControl;

  private LayoutTripDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton arrivalButton, @NonNull DateSelectionView dateSelectionView,
      @NonNull RadioButton departureButton, @NonNull SegmentedGroup segmentedControl) {
    this.rootView = rootView;
    this.arrivalButton = arrivalButton;
    this.dateSelectionView = dateSelectionView;
    this.departureButton = departureButton;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without attaching the root yet.
    View root = inflater.inflate(R.layout.layout_trip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrivalButton;
      // findViewById searches the root and all its descendants, so how deeply these views are
      // nested does not matter; only their IDs and types do.
      RadioButton arrivalButton = rootView.findViewById(id);
      if (arrivalButton == null) {
        break missingId;
      }

      id = R.id.dateSelectionView;
      DateSelectionView dateSelectionView = rootView.findViewById(id);
      if (dateSelectionView == null) {
        break missingId;
      }

      id = R.id.departureButton;
      RadioButton departureButton = rootView.findViewById(id);
      if (departureButton == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      SegmentedGroup segmentedControl = rootView.findViewById(id);
      if (segmentedControl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have already passed.
      return new LayoutTripDialogBinding((LinearLayout) rootView, arrivalButton, dateSelectionView,
          departureButton, segmentedControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
