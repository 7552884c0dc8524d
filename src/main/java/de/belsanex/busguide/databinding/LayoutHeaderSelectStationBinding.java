/*
 * Binds the station selection header, a LinearLayout-rooted layout that exposes an arrow image and
 * four LinearLayout containers as fields. inflate creates the tree, attaches it if asked, and
 * passes the root to bind. bind resolves the five views and constructs the binding only when none
 * of them is missing.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutHeaderSelectStationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView arrow;

  public final LinearLayout currentLocationButton;

  public final LinearLayout infoButton;

  public final LinearLayout mapButton;

  public final LinearLayout mapButtonLayout;

  private LayoutHeaderSelectStationBinding(LinearLayout rootView,
      AppCompatImageView arrow, LinearLayout currentLocationButton,
      LinearLayout infoButton, LinearLayout mapButton,
      LinearLayout mapButtonLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.currentLocationButton = currentLocationButton;
    this.infoButton = infoButton;
    this.mapButton = mapButton;
    this.mapButtonLayout = mapButtonLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHeaderSelectStationBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static LayoutHeaderSelectStationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_select_station, parent, false);
    // Attaching happens only after inflation, so a false flag leaves parent untouched, while a
    // true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHeaderSelectStationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups run in a fixed order. If currentLocationButton is missing, id holds
    // R.id.currentLocationButton when control leaves the block, and infoButton and the views after
    // it are never searched.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.currentLocationButton;
      LinearLayout currentLocationButton = rootView.findViewById(id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      LinearLayout infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      LinearLayout mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.mapButtonLayout;
      LinearLayout mapButtonLayout = rootView.findViewById(id);
      if (mapButtonLayout == null) {
        break missingId;
      }

      // The root cast is checked only at runtime; a root other than a LinearLayout throws a
      // ClassCastException here.
      return new LayoutHeaderSelectStationBinding((LinearLayout) rootView, arrow,
          currentLocationButton, infoButton, mapButton, mapButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
