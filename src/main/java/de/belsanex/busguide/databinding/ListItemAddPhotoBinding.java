/*
 * Binds the list_item_add_photo layout, a lone TextView root with no other view fields, so getRoot
 * is the only way to reach it. inflate builds the view, attaches it to a parent if asked, then
 * calls bind.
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

public final class ListItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemAddPhotoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddPhotoBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with the message "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ListItemAddPhotoBinding((TextView) rootView);
  }
}
