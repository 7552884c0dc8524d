/*
 * Inflates the reset list item, whose layout root is itself a button, and wraps that button.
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

public final class ListItemRideSettingResetBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Refers to the same object as rootView, since the button is the layout root.
   */
  @NonNull
  public final Button button;

  private ListItemRideSettingResetBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideSettingResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideSettingResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ride_setting_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideSettingResetBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding with null fields,
    // since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Button. No child lookup happens.
    Button button = (Button) rootView;

    return new ListItemRideSettingResetBinding((Button) rootView, button);
  }
}
