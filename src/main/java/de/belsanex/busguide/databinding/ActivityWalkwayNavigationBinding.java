/*
 * Holds typed references to the back button and segmented control of the walkway navigation
 * layout, whose root must be a LinearLayout. Both inflate overloads lead into bind, which looks up
 * each child by id. It builds the binding only once every lookup succeeds; otherwise it throws,
 * naming the first missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.belsanex.bearing.ui.SegmentedGroup;
import de.belsanex.busguide.R;

/**
 * View binding for R.layout.activity_walkway_navigation.
 */
public final class ActivityWalkwayNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SegmentedGroup segmentedControl;

  private ActivityWalkwayNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull SegmentedGroup segmentedControl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkwayNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkwayNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML attributes. The
    // false flag makes inflate return the root itself rather than the parent, so bind gets the
    // right view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_walkway_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkwayNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.segmentedControl;
      SegmentedGroup segmentedControl = rootView.findViewById(id);
      if (segmentedControl == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new ActivityWalkwayNavigationBinding((LinearLayout) rootView, backButton, segmentedControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
