/*
 * Binds the list_item_dasdies_footer layout, whose root is a lone TextView. bind exposes that view
 * both as the root and as the title field. inflate builds it before binding.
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

public final class ListItemDasdiesFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ListItemDasdiesFooterBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDasdiesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDasdiesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dasdies_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDasdiesFooterBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException whose message is "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // title is the root itself cast to TextView, not a child found by ID. A different root type
    // throws ClassCastException.
    TextView title = (TextView) rootView;

    return new ListItemDasdiesFooterBinding((TextView) rootView, title);
  }
}
