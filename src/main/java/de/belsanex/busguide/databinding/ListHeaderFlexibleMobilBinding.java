/*
 * Binds a list header whose layout is a single TextView, so the root and the title are the same
 * view. bind does no lookups and only casts the root, so it never reports a missing ID.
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

public final class ListHeaderFlexibleMobilBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ListHeaderFlexibleMobilBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderFlexibleMobilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderFlexibleMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_flexible_mobil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderFlexibleMobilBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    // title and rootView refer to the same TextView, so a change made through either field affects
    // that one view.
    return new ListHeaderFlexibleMobilBinding((TextView) rootView, title);
  }
}
