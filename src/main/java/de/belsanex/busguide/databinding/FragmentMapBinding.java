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

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView mapSwitcher;

  /**
   * Nested binding built from the view with id toolbarMapLayout; it uses LayoutToolbarMapBinding,
   * not the LayoutToolbarBinding of the other layouts here.
   */
  @NonNull
  public final LayoutToolbarMapBinding toolbarMapLayout;

  @NonNull
  public final Button zoomTooSmallButton;

  private FragmentMapBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView copyright, @NonNull TextView mapSwitcher,
      @NonNull LayoutToolbarMapBinding toolbarMapLayout, @NonNull Button zoomTooSmallButton) {
    this.rootView = rootView;
    this.container = container;
    this.copyright = copyright;
    this.mapSwitcher = mapSwitcher;
    this.toolbarMapLayout = toolbarMapLayout;
    this.zoomTooSmallButton = zoomTooSmallButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the root handed to bind is
    // always the inflated view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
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

      id = R.id.toolbarMapLayout;
      View toolbarMapLayout = rootView.findViewById(id);
      if (toolbarMapLayout == null) {
        break missingId;
      }
      // The nested bind runs before zoomTooSmallButton is looked up, so it still runs when that
      // button is missing and bind throws.
      LayoutToolbarMapBinding binding_toolbarMapLayout = LayoutToolbarMapBinding.bind(toolbarMapLayout);

      id = R.id.zoomTooSmallButton;
      Button zoomTooSmallButton = rootView.findViewById(id);
      if (zoomTooSmallButton == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root, matching getRoot's return type.
      return new FragmentMapBinding((CoordinatorLayout) rootView, container, copyright, mapSwitcher,
          binding_toolbarMapLayout, zoomTooSmallButton);
    }
    // Reached only by a break, with id on the first lookup that failed; for example, a layout
    // lacking mapSwitcher and zoomTooSmallButton reports mapSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
