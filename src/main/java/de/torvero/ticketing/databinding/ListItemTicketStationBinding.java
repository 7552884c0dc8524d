/*
 * Binds the list_item_ticket_station layout, a LinearLayout root holding two TextViews found by
 * id. inflate inflates the layout, adds it to a parent only on request, and passes the root to
 * bind. bind returns a holder only when both children exist; otherwise it throws a
 * NullPointerException naming the missing one, so a renamed or removed id fails as soon as the row
 * is bound.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemTicketStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView title;

  private ListItemTicketStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distance, @NonNull TextView title) {
    this.rootView = rootView;
    this.distance = distance;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout itself reaches bind; it is joined to the parent
    // afterwards only if requested.
    View root = inflater.inflate(R.layout.list_item_ticket_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // distance is looked up first, so when both views are absent the message names R.id.distance;
    // if only title is absent, id has moved on to R.id.title when the break fires.
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ListItemTicketStationBinding((LinearLayout) rootView, distance, title);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
