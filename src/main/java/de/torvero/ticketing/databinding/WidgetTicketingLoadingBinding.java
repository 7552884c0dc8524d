/*
 * Binds the widget_ticketing_loading layout, whose FrameLayout root holds a single required
 * ProgressBar. inflate creates the layout and calls bind, which throws with the resource name if
 * the progressLoading ID is absent.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class WidgetTicketingLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  private WidgetTicketingLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTicketingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTicketingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens only through addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_ticketing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTicketingLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(R.id.progressLoading);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WidgetTicketingLoadingBinding((FrameLayout) rootView, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
