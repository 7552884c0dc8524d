/*
 * Wraps list_item_mrr_empty, a layout made of a single TextView with no child IDs, so the binding
 * exposes nothing except the root through getRoot. inflate builds the view unattached, optionally
 * adds it to parent, then bind checks for null and casts.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemMrrEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemMrrEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mrr_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a TextView. There are no children to
    // look up, so this cast is the only check on the layout's shape.
    return new ListItemMrrEmptyBinding((TextView) rootView);
  }
}
