/*
 * Binds list_item_escooter, a ConstraintLayout row with six required children: four TextViews and
 * two ImageViews. Both inflate overloads create the row and hand it to bind. bind resolves each
 * child by id in a fixed order and builds the holder only once all six are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemEscooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * Private so that instances come only from bind, after all six references have been checked to
   * be non-null.
   */
  private ListItemEscooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull ImageView imageView2,
      @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.distance = distance;
    this.headline = headline;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEscooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEscooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the row, not the parent; the parent only
    // contributes layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.list_item_escooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEscooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookup order is distance, headline, icon, imageView2, name, subtitle, and a break at any
    // step skips the remaining lookups.
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // A view found by id but not assignable to ImageView throws ClassCastException on this
      // assignment.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ListItemEscooterBinding((ConstraintLayout) rootView, distance, headline, icon,
          imageView2, name, subtitle);
    }
    // id holds whichever lookup failed; for example, with the first three found and imageView2
    // absent, the message names imageView2 and not a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
