/*
 * Binds the dialog_mrr_register layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the tree, optionally attaches it, and bind checks for null and casts the root.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class DialogMrrRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogMrrRegisterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMrrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMrrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it receives the view only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.dialog_mrr_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMrrRegisterBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is how bind rejects a null view;
    // a root that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogMrrRegisterBinding((LinearLayout) rootView);
  }
}
