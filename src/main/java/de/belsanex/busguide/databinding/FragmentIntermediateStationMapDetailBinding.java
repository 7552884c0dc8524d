package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentIntermediateStationMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final TextView mapSwitcher;

  @NonNull
  public final MapView mapView;

  /**
   * Holds the nested binding built from the view with id toolbarLayout, not that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentIntermediateStationMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyright, @NonNull AppCompatProgressBar loading,
      @NonNull TextView mapSwitcher, @NonNull MapView mapView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.loading = loading;
    this.mapSwitcher = mapSwitcher;
    this.mapView = mapView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntermediateStationMapDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntermediateStationMapDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand afterwards keeps the returned root
    // the inflated view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intermediate_station_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntermediateStationMapDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      // loading is checked before mapView, so a layout missing both reports loading.
      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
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
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind is the last step before construction, so it runs only once every other
      // view here has been found.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast expects a LinearLayout root; the view passed to bind becomes getRoot's result.
      return new FragmentIntermediateStationMapDetailBinding((LinearLayout) rootView, copyright,
          loading, mapSwitcher, mapView, binding_toolbarLayout);
    }
    // The break leaves id on the failed lookup, so this name is always that of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
