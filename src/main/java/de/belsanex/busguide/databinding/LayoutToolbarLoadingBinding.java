/*
 * Holds typed references to the views of the toolbar-with-progress layout, whose root is an
 * AppBarLayout. Both inflate overloads build the view tree detached from any parent, add it to the
 * parent only on request, and then hand the root to bind. bind looks up each required child by ID
 * and throws as soon as one is absent. Once built, the binding holds nothing but these final view
 * references.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class LayoutToolbarLoadingBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatProgressBar progressLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarLoadingBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatProgressBar progressLoading, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false and is done by hand below, so the root is always the inflated view, never the
    // parent. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of the labeled block leaves
    // id naming the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.progressLoading;
      AppCompatProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast accepts only an AppBarLayout root; any other root type throws ClassCastException.
      return new LayoutToolbarLoadingBinding((AppBarLayout) rootView, progressLoading, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
