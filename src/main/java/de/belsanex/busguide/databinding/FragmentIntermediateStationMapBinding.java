/*
 * Binds the fragment_intermediate_station_map layout: a FrameLayout root with two text views, a
 * MapView and an included toolbar. bind finds each by id, wraps the toolbar's view in its own
 * LayoutToolbarBinding, and returns one immutable instance. inflate builds the tree and then calls
 * bind.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.R;

public final class FragmentIntermediateStationMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView mapSwitcher;

  @NonNull
  public final MapView mapView;

  /**
   * A nested binding rather than a view: it wraps the view found under R.id.toolbarLayout, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentIntermediateStationMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextView copyright, @NonNull TextView mapSwitcher, @NonNull MapView mapView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.mapSwitcher = mapSwitcher;
    this.mapView = mapView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntermediateStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntermediateStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; any attaching to parent is done by
    // hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intermediate_station_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntermediateStationMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only the nested binding needs its type; a null here is
      // reported like any other missing view.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's own bind, which runs only after this
      // view was found.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast expects the layout's root to be a FrameLayout.
      return new FragmentIntermediateStationMapBinding((FrameLayout) rootView, copyright,
          mapSwitcher, mapView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
