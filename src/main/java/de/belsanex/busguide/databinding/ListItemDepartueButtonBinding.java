/*
 * Wraps the list_item_departue_button layout, whose root is a LinearLayout, and gives direct
 * references to its icon image and its title text. Both inflate overloads create the views and
 * pass the result to bind, and bind is also the entry point for a view that is already inflated.
 * bind looks up each child by id and fails at once if one is absent, so a holder exists only when
 * every field is non-null.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemDepartueButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ListItemDepartueButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDepartueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDepartueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens in the next
    // step, so bind receives the layout root and not the parent, and a true flag with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.list_item_departue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDepartueButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iconIv;
      AppCompatImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ListItemDepartueButtonBinding((LinearLayout) rootView, iconIv, titleTv);
    }
    // After a break, id still holds the lookup that failed, so its resource name goes into the
    // message; for example, if iconIv is found but titleTv is not, titleTv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
