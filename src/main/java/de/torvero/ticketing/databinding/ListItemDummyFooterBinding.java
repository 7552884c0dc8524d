/*
 * Wraps the list_item_dummy_footer layout, exposing only its root View with no child fields.
 * Instances come from either inflate overload or from bind.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemDummyFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDummyFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params while
    // returning the root. addView then attaches it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dummy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View with no cast or lookup, so any non-null view is accepted.
    return new ListItemDummyFooterBinding(rootView);
  }
}
