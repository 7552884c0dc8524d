/*
 * Binds the list_item_bike_box row to final fields: a LinearLayout root holding an
 * AppCompatImageView and two TextViews. inflate creates the layout and passes it to bind. bind
 * looks up check, subtitle and title in that order and throws on the first one missing, so a
 * returned binding always has all three.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and passes views it has already confirmed are non-null.
   */
  private ListItemBikeBoxBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView check,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.list_item_bike_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.check;
      // If check is absent, the later lookups never run, so a layout missing all three views
      // reports only check.
      AppCompatImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemBikeBoxBinding((LinearLayout) rootView, check, subtitle, title);
    }
    // Reports the ID of the first view not found, for example "de.torvero.ticketing:id/subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
