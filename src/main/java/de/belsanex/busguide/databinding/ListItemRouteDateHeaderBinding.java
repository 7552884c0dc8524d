/*
 * Inflates the route date header list item, whose root is a single text view, and exposes that
 * view as dateHeader.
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

public final class ListItemRouteDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the root text view is the header itself.
   */
  @NonNull
  public final TextView dateHeader;

  private ListItemRouteDateHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRouteDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRouteDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_route_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRouteDateHeaderBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView dateHeader = (TextView) rootView;

    return new ListItemRouteDateHeaderBinding((TextView) rootView, dateHeader);
  }
}
