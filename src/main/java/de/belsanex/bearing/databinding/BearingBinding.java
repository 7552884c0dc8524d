/*
 * Holds typed references to the LinearLayout root of the bearing layout and its four required
 * child views. inflate builds the view tree and passes it to bind, which looks up each child by id
 * and either returns a complete binding or throws. Callers keep the binding and read its public
 * fields instead of calling findViewById themselves.
 */
package de.belsanex.bearing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.belsanex.bearing.ui.BearingArrow;
import de.belsanex.bearing.ui.SegmentedGroup;
import de.belsanex.busguide.R;

/**
 * View binding for R.layout.bearing.
 */
public final class BearingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BearingArrow bearingArrow;

  @NonNull
  public final TextView distance;

  @NonNull
  public final SegmentedGroup feedbackGroup;

  @NonNull
  public final TextView noCompass;

  private BearingBinding(@NonNull LinearLayout rootView, @NonNull BearingArrow bearingArrow, @NonNull TextView distance, @NonNull SegmentedGroup feedbackGroup, @NonNull TextView noCompass) {
    this.rootView = rootView;
    this.bearingArrow = bearingArrow;
    this.distance = distance;
    this.feedbackGroup = feedbackGroup;
    this.noCompass = noCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached so that it, not the parent, is returned. It is then
    // added by hand, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bearing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump to one shared error path. id holds the last id
    // tried, so the message names exactly the view that was not found.
    missingId: {
      id = R.id.bearingArrow;
      BearingArrow bearingArrow = rootView.findViewById(id);
      if (bearingArrow == null) {
        break missingId;
      }
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }
      id = R.id.feedbackGroup;
      SegmentedGroup feedbackGroup = rootView.findViewById(id);
      if (feedbackGroup == null) {
        break missingId;
      }
      id = R.id.noCompass;
      TextView noCompass = rootView.findViewById(id);
      if (noCompass == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BearingBinding((LinearLayout) rootView, bearingArrow, distance, feedbackGroup, noCompass);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
