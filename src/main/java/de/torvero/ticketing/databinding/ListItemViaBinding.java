/*
 * Wraps the list_item_via layout, whose root is a single RadioButton used both as the root and as
 * the title field. inflate inflates it, adds it to a parent only on request, and passes it to
 * bind, which checks for null and casts without looking anything up by id.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemViaBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton title;

  private ListItemViaBinding(@NonNull RadioButton rootView, @NonNull RadioButton title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's declared layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RadioButton itself, which bind casts;
    // attaching here would return the parent.
    View root = inflater.inflate(R.layout.list_item_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViaBinding bind(@NonNull View rootView) {
    // Catches a null root with a named message, since the annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root, so a layout root that is not a RadioButton throws a ClassCastException
    // here.
    RadioButton title = (RadioButton) rootView;

    return new ListItemViaBinding((RadioButton) rootView, title);
  }
}
