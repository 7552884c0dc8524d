/*
 * Binds list_item_empty_search_footer, a layout with no child views the code needs, keeping only
 * its root as a plain View. Both inflate overloads end in bind, which rejects null and otherwise
 * wraps the view without any lookup or cast.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemEmptySearchFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemEmptySearchFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptySearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptySearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the footer view itself; attaching to the parent, if requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_empty_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptySearchFooterBinding bind(@NonNull View rootView) {
    // Guards the non-null contract of getRoot, since nothing else in bind would touch the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEmptySearchFooterBinding(rootView);
  }
}
