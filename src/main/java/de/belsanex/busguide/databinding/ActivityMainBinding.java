/*
 * Binds the main screen's layout: a FrameLayout root holding the tab fragment container, the
 * bottom navigation bar and the loading overlay. inflate hands the fresh root to bind. bind looks
 * up the three views in turn and either returns the binding or throws, naming the first one
 * absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.belsanex.busguide.R;

/**
 * Binding for activity_main: the container of the tab fragments above the bottom navigation bar,
 * and a loading overlay.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loading;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, after inflation, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early at the first null lookup, with id naming that view.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationView, container, loading);
    }
    // Only reached through a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
