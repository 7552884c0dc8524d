/*
 * Binds list_item_mrr_return_bike to typed fields: a LinearLayout containing an image view,
 * checkBox, and text views distance and title. inflate produces the root without attaching it,
 * optionally adds it to parent, and hands it to bind. bind resolves each child by ID and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ListItemMrrReturnBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView title;

  private ListItemMrrReturnBikeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkBox, @NonNull TextView distance, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.distance = distance;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMrrReturnBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMrrReturnBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent lends layout parameters only; attachment happens through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mrr_return_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMrrReturnBikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in the order checkBox, distance, title. If checkBox is absent, the message names
    // checkBox whatever else is also missing.
    missingId: {
      AppCompatImageView checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }

      TextView distance = rootView.findViewById(R.id.distance);
      if (distance == null) {
        id = R.id.distance;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout; all three
      // children are non-null here.
      return new ListItemMrrReturnBikeBinding((LinearLayout) rootView, checkBox, distance, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
