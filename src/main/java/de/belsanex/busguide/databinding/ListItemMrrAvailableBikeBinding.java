/*
 * Binds the list_item_mrr_available_bike layout to public fields: a LinearLayout root holding an
 * image view, checkBox, and two text views, subtitle and title. inflate creates the tree without
 * attaching it and passes it to bind. bind looks up each child by ID in a fixed order and fails on
 * the first one it does not find.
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

public final class ListItemMrrAvailableBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemMrrAvailableBikeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkBox, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrAvailableBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrAvailableBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; addView attaches the view when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mrr_available_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrAvailableBikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks run in the order checkBox, subtitle, title. If both subtitle and title are absent,
    // the exception names only subtitle.
    missingId: {
      AppCompatImageView checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }

      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. All three children
      // are non-null by this point.
      return new ListItemMrrAvailableBikeBinding((LinearLayout) rootView, checkBox, subtitle,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. A
    // missing view therefore surfaces as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
