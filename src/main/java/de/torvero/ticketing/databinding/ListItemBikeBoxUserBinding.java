package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * Wraps the list_item_bike_box_user layout. bind looks up an arrow ImageView and a user Button by
 * id under a LinearLayout root, and throws with the resource name of whichever is missing first.
 * Both inflate overloads end in bind, so each instance has both views non-null.
 */
public final class ListItemBikeBoxUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A Button, not a TextView; the lookup result is assigned to this type, so a view with R.id.user
   * of an unrelated type would fail with ClassCastException.
   */
  @NonNull
  public final Button user;

  private ListItemBikeBoxUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull Button user) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take the parent's layout params
    // while still being the returned view. addView attaches it afterwards. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // arrow is resolved first. If both arrow and user are absent, the message names arrow.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.user;
      Button user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemBikeBoxUserBinding((LinearLayout) rootView, arrow, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
