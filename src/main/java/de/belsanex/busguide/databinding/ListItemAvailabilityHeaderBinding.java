/*
 * Binds the list_item_availability_header layout, which exposes only its LinearLayout root and no
 * child views. inflate creates the view, and bind wraps it after a null check.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemAvailabilityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemAvailabilityHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. Attaching depends on attachToParent and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_availability_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabilityHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The cast needs the layout root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ListItemAvailabilityHeaderBinding((LinearLayout) rootView);
  }
}
