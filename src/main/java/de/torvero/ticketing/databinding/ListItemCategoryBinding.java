/*
 * Wraps the list_item_category layout, a lone TextView that serves both as root and as title.
 * Callers inflate a new copy or bind an existing view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ListItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // are not applied until a parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's layout params while returning
    // the root. The explicit addView attaches it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Direct cast of the root; a root that is not a TextView throws ClassCastException. title and
    // getRoot() are the same view.
    TextView title = (TextView) rootView;

    return new ListItemCategoryBinding((TextView) rootView, title);
  }
}
