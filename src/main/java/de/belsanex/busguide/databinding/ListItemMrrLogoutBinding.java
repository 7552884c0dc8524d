/*
 * Holds the list_item_mrr_logout layout, a single Button that serves as both the root and the
 * logout field. inflate creates it detached and attaches it to parent only when attachToParent is
 * true, then bind checks for null and casts.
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

public final class ListItemMrrLogoutBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button logout;

  private ListItemMrrLogoutBinding(@NonNull Button rootView, @NonNull Button logout) {
    this.rootView = rootView;
    this.logout = logout;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mrr_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrLogoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is the button, no child is searched for. The cast throws ClassCastException
    // if the layout's root is another view type.
    Button logout = (Button) rootView;

    return new ListItemMrrLogoutBinding((Button) rootView, logout);
  }
}
