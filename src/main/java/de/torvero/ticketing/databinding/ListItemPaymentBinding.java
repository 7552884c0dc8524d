/*
 * Holds the views of list_item_payment: a Base64ImageView, an ImageView named arrow and a TextView
 * named description, under a LinearLayout root. inflate parses the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves imageView, arrow and description in that
 * order and builds the binding only when all three exist.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.taf.payment.view.ui.Base64ImageView;

import de.torvero.ticketing.R;

/**
 * A payment method row: its logo, an arrow that expands the description, and the description.
 */
public final class ListItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Base64ImageView imageView;

  /**
   * Nothing here links arrow to description; any behaviour between them is set up by whoever uses
   * the binding.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  private ListItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull Base64ImageView imageView, @NonNull ImageView arrow, @NonNull TextView description) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.arrow = arrow;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      Base64ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new ListItemPaymentBinding((LinearLayout) rootView, imageView, arrow, description);
    }
    // Example: a layout with imageView and arrow but no description leaves id at R.id.description,
    // so the NullPointerException message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
