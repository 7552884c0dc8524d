/*
 * Typed wrapper for list_item_mrr_header, whose root is a TextView exposed as header; header and
 * rootView are one object. inflate inflates without attaching, adds the view to parent when
 * attachToParent is true, and calls bind.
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

public final class ListItemMrrHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ListItemMrrHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching is left to addView below.
    View root = inflater.inflate(R.layout.list_item_mrr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrHeaderBinding bind(@NonNull View rootView) {
    // The null case is checked before the cast so the exception names rootView. A root that is not
    // a TextView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView header = (TextView) rootView;

    return new ListItemMrrHeaderBinding((TextView) rootView, header);
  }
}
