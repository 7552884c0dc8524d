package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentRouteDetailMapBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView copyright;

  public final TextView mapSwitcher;

  /**
   * Only a reference; this class forwards no lifecycle calls to the MapView.
   */
  public final com.google.android.gms.maps.MapView mapView;

  public final de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout;

  private FragmentRouteDetailMapBinding(LinearLayout rootView,
      TextView copyright, TextView mapSwitcher,
      com.google.android.gms.maps.MapView mapView,
      de.belsanex.busguide.databinding.LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.mapSwitcher = mapSwitcher;
    this.mapView = mapView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRouteDetailMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRouteDetailMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_route_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRouteDetailMapBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.mapSwitcher;
      TextView mapSwitcher = rootView.findViewById(id);
      if (mapSwitcher == null) {
        break missingId;
      }

      id = R.id.mapView;
      com.google.android.gms.maps.MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // If the first three views resolve but toolbarLayout does not, id is R.id.toolbarLayout at
      // the break, and the message names it.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      de.belsanex.busguide.databinding.LayoutToolbarBinding binding_toolbarLayout;
      if (toolbarLayout == null) {
        break missingId;
      }
      binding_toolbarLayout = de.belsanex.busguide.databinding.LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only when all four ids resolve; a root other than a LinearLayout throws
      // ClassCastException here.
      return new FragmentRouteDetailMapBinding((LinearLayout) rootView,
          copyright, mapSwitcher, mapView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
