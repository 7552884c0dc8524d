/*
 * Binds the list_item_button layout, whose root is itself a Button. bind exposes that same Button
 * both through getRoot and through the button field. inflate builds the view before calling bind.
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

public final class ListItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ListItemButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemButtonBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with the message "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // No child lookup happens: button is the root cast to Button. The cast throws
    // ClassCastException if the layout root is another view type.
    Button button = (Button) rootView;

    return new ListItemButtonBinding((Button) rootView, button);
  }
}
