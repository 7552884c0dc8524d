/*
 * Holds typed references to the activity_region layout: a PhotoView and an included toolbar
 * wrapped in a ToolBarBinding. Both inflate overloads end in bind, which looks each view up by id
 * in a fixed order and builds the binding only when all are present; otherwise it throws naming
 * the first id not found.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.torvero.ticketing.R;

/**
 * Diese Klasse assoziiert die Views aus res/layout/activity_region.xml mit ihren Namen und Typen.
 */
public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private ActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView photoView, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // parent. Attachment is left to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id just tried.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityRegionBinding((LinearLayout) rootView, photoView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
