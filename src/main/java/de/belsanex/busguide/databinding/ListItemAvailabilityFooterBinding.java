/*
 * Binds the list_item_availability_footer layout: a LinearLayout root holding two Buttons, link
 * and priceList, exposed as public final fields. inflate produces the view tree and passes it to
 * bind. bind finds both buttons by ID and throws if either is absent, so callers can set listeners
 * on the fields without null checks.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemAvailabilityFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button link;

  @NonNull
  public final Button priceList;

  private ListItemAvailabilityFooterBinding(@NonNull LinearLayout rootView, @NonNull Button link,
      @NonNull Button priceList) {
    this.rootView = rootView;
    this.link = link;
    this.priceList = priceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabilityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabilityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below if requested, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_availability_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabilityFooterBinding bind(@NonNull View rootView) {
    int id;
    // Looks up link, then priceList. The first one not found leaves its ID in id and jumps past
    // the return to the throw.
    missingId: {
      id = R.id.link;
      Button link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.priceList;
      Button priceList = rootView.findViewById(id);
      if (priceList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ListItemAvailabilityFooterBinding((LinearLayout) rootView, link, priceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the button that was not found, not its raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
