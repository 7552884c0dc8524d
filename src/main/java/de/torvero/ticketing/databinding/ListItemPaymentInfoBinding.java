/*
 * Wraps list_item_payment_info, a LinearLayout root with one Base64ImageView under the ID
 * imageView. inflate loads the layout and calls bind, which either returns the binding or throws a
 * NullPointerException naming imageView.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.taf.payment.view.ui.Base64ImageView;

import de.torvero.ticketing.R;

/**
 * The chosen payment method in the order summary: its logo.
 */
public final class ListItemPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Base64ImageView imageView;

  private ListItemPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull Base64ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout, so callers add or measure
    // this view and not a copy.
    return rootView;
  }

  @NonNull
  public static ListItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      Base64ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // This line is reached only when imageView was found, which is why the constructor can take
      // it as non-null. The root cast throws if the layout's root is not a LinearLayout.
      return new ListItemPaymentInfoBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
