/*
 * Binds the date-selection layout: arrival and departure radio buttons, a segmented group, a
 * date-selection view and a nested toolbar binding. `inflate` builds the tree and calls `bind`.
 * `bind` looks up each child by id in a fixed order and wraps the toolbar sub-tree through
 * `LayoutToolbarBinding.bind`. It passes everything, with the LinearLayout root, to the private
 * constructor. Because `bind` throws on the first missing id, every field of a returned binding is
 * non-null.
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

public final class FragmentSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a separate field from departureButton and segmentedControl; this class does nothing to
   * link the buttons to the group or to each other.
   */
  @NonNull
  public final RadioButton arrivalButton;

  @NonNull
  public final DateSelectionView dateSelectionView;

  @NonNull
  public final RadioButton departureButton;

  @NonNull
  public final SegmentedGroup segmentedControl;

  /**
   * A nested binding built from the view under the toolbarLayout id, rather than that View itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton arrivalButton, @NonNull DateSelectionView dateSelectionView,
      @NonNull RadioButton departureButton, @NonNull SegmentedGroup segmentedControl,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.arrivalButton = arrivalButton;
    this.dateSelectionView = dateSelectionView;
    this.departureButton = departureButton;
    this.segmentedControl = segmentedControl;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached root and must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the explicit `addView` attaches the root, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is arrivalButton, dateSelectionView, departureButton, segmentedControl,
    // toolbarLayout, and the first id not found is the one reported.
    missingId: {
      id = R.id.arrivalButton;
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

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar's own binding is built only after its root view is confirmed present, so
      // `LayoutToolbarBinding.bind` never receives null from this method.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentSelectDateBinding((LinearLayout) rootView, arrivalButton,
          dateSelectionView, departureButton, segmentedControl, binding_toolbarLayout);
    }
    // Example: with both buttons and the date view found but segmentedControl absent, id still
    // holds R.id.segmentedControl, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
