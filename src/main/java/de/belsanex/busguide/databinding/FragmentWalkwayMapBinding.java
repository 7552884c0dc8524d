/*
 * Binds the fragment_walkway_map layout: a MapView, a progress indicator, two text views and the
 * nested toolbar binding. inflate builds the tree, optionally attaches it, and then calls bind.
 * bind looks up each child in a fixed order and wraps the toolbar in LayoutToolbarBinding. It
 * either returns a fully populated instance or throws, naming the first absent ID.
 */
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

public final class FragmentWalkwayMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final TextView mapSwitcher;

  /**
   * The MapView is only located here; this class calls none of its lifecycle methods, so the owner
   * must forward them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentWalkwayMapBinding(@NonNull LinearLayout rootView, @NonNull TextView copyright,
      @NonNull AppCompatProgressBar loading, @NonNull TextView mapSwitcher,
      @NonNull MapView mapView, @NonNull LayoutToolbarBinding toolbarLayout) {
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
  public static FragmentWalkwayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkwayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it; attachment happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkway_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkwayMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the constructor call to the throw, with id holding the ID that
    // was just searched.
    missingId: {
      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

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
      // The nested bind receives the toolbar's own view, so its lookups are confined to that
      // subtree.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The LinearLayout cast is reached only once all five children are found.
      return new FragmentWalkwayMapBinding((LinearLayout) rootView, copyright, loading, mapSwitcher,
          mapView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
