/*
 * Binds list_item_dummy_place, a layout with no child views the code needs, so the holder keeps
 * only its root as a plain View. inflate creates the view, and bind only checks it for null before
 * wrapping it. No id lookup or cast takes place, so any root view type is accepted.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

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
    View root = inflater.inflate(R.layout.list_item_dummy_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyPlaceBinding bind(@NonNull View rootView) {
    // Without this check a null root would be wrapped, and getRoot would later return null despite
    // its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDummyPlaceBinding(rootView);
  }
}
