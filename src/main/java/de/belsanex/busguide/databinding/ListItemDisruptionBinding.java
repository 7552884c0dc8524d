/*
 * Binds list_item_disruption, a LinearLayout row with two TextViews, count and title, and a
 * TransportTypeImageView. Both inflate overloads create the row and hand it to bind. bind looks up
 * the three children in the order count, title, transportImage, and builds the holder only if all
 * three exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;

public final class ListItemDisruptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  @NonNull
  public final TransportTypeImageView transportImage;

  /**
   * Private so that every instance comes from bind, which guarantees the three references are
   * non-null.
   */
  private ListItemDisruptionBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView title, @NonNull TransportTypeImageView transportImage) {
    this.rootView = rootView;
    this.count = count;
    this.title = title;
    this.transportImage = transportImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching deferred to addView below,
    // so the value handed to bind is the row itself.
    View root = inflater.inflate(R.layout.list_item_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDisruptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves id pointing at the failed lookup. For example, with count and title
    // present but no transportImage, the error names transportImage.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transportImage;
      TransportTypeImageView transportImage = rootView.findViewById(id);
      if (transportImage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. A child found by id with another class would
      // already have failed on its assignment above.
      return new ListItemDisruptionBinding((LinearLayout) rootView, count, title, transportImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
