/*
 * Binds list_item_escooter_button, whose root is itself a Button. bind casts the root once and
 * stores it as both the root and the button field, so both refer to the same view and no child
 * lookup is done.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemEscooterButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ListItemEscooterButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEscooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEscooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_escooter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEscooterButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is the only thing stopping a null root from reaching
    // the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    Button button = (Button) rootView;

    return new ListItemEscooterButtonBinding((Button) rootView, button);
  }
}
