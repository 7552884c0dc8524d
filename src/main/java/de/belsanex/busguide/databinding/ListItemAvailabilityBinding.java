/*
 * Holds the count and title TextViews of the list_item_availability layout, which sit under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind finds count first
 * and then title, and builds the binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class ListItemAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  private ListItemAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets matching layout params. Attaching is left to addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabilityBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup, so the exception raised after the block names the view that was
    // absent.
    int id;
    // A null result breaks to the code after this block. If count is missing, title is never
    // looked up and the message names count.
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

      return new ListItemAvailabilityBinding((LinearLayout) rootView, count, title);
    }
    // getResourceName turns the int ID into a readable name, such as package:id/title, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
