/*
 * Wraps the list_item_dummy_place layout, exposing only its root View and no children. Callers
 * inflate a new copy or bind an existing view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemDummyPlaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDummyPlaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater set the parent's layout params on the
    // root while returning the root itself. The explicit addView attaches it. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dummy_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyPlaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or child lookup; any non-null view is accepted as the root.
    return new ListItemDummyPlaceBinding(rootView);
  }
}
