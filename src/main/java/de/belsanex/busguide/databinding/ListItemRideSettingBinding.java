/*
 * Inflates the ride setting list item layout and exposes its check image, its transport type icon
 * and its title as typed fields. Construction goes through bind, whether reached from an inflate
 * overload or called on an existing view. bind requires all three children to be present under the
 * root.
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
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;

public final class ListItemRideSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final TransportTypeImageView icon;

  @NonNull
  public final TextView title;

  private ListItemRideSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView check, @NonNull TransportTypeImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ride_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      // The result of findViewById is cast to the declared type on assignment. A view with this ID
      // that is not a TransportTypeImageView therefore fails here with ClassCastException rather
      // than being treated as missing.
      TransportTypeImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemRideSettingBinding((LinearLayout) rootView, check, icon, title);
    }
    // Reached only after a break. id then holds the first child that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
