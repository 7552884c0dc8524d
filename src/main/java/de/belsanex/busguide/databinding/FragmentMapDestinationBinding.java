/*
 * Binds the fragment_map_destination layout, a CoordinatorLayout root with a FrameLayout
 * container, two text views, a button and an included toolbar. The toolbar view, found under
 * R.id.toolbarLayout, is wrapped in LayoutToolbarLoadingBinding. bind returns one immutable
 * instance only after all five lookups succeed and otherwise throws with the first missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentMapDestinationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView mapSwitcher;

  /**
   * The id is toolbarLayout, but the view is wrapped in LayoutToolbarLoadingBinding, so its
   * children are reached through that type.
   */
  @NonNull
  public final LayoutToolbarLoadingBinding toolbarLayout;

  @NonNull
  public final Button zoomTooSmallButton;

  private FragmentMapDestinationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView copyright, @NonNull TextView mapSwitcher,
      @NonNull LayoutToolbarLoadingBinding toolbarLayout, @NonNull Button zoomTooSmallButton) {
    this.rootView = rootView;
    this.container = container;
    this.copyright = copyright;
    this.mapSwitcher = mapSwitcher;
    this.toolbarLayout = toolbarLayout;
    this.zoomTooSmallButton = zoomTooSmallButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the root passed to bind; a requested attach is
    // done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens before zoomTooSmallButton is checked, so the nested bind runs even if
      // that button is missing.
      LayoutToolbarLoadingBinding binding_toolbarLayout = LayoutToolbarLoadingBinding.bind(toolbarLayout);

      id = R.id.zoomTooSmallButton;
      Button zoomTooSmallButton = rootView.findViewById(id);
      if (zoomTooSmallButton == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root.
      return new FragmentMapDestinationBinding((CoordinatorLayout) rootView, container, copyright,
          mapSwitcher, binding_toolbarLayout, zoomTooSmallButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
