/*
 * Binds the loading layout, a FrameLayout root holding one progress bar; inflate creates the view,
 * and bind resolves the bar by id or throws naming the missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class WidgetLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressLoading;

  private WidgetLoadingBinding(FrameLayout rootView,
      ProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WidgetLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent adds it afterwards, and addView throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetLoadingBinding bind(View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type fails with ClassCastException
      // after the bar was found.
      return new WidgetLoadingBinding((FrameLayout) rootView, progressLoading);
    }
    // The progress bar is the only lookup, so this message always names progressLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
