/*
 * Wraps the list_item_bike_box_button layout, whose root view is itself the Button, so the binding
 * holds one view under two names. Callers either inflate a new copy or bind an existing view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ListItemBikeBoxButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root the parent's layout params
    // while still returning the root itself. The manual addView then attaches it. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here; the root is cast directly, so a root of any other type throws
    // ClassCastException. button and getRoot() return the same object.
    Button button = (Button) rootView;

    return new ListItemBikeBoxButtonBinding((Button) rootView, button);
  }
}
