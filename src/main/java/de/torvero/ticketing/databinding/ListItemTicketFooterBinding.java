/*
 * Holds the list_item_ticket_footer layout, a single TextView root that is reachable only through
 * getRoot because there is no named child field. inflate inflates the layout, adds it to the
 * parent only on request, and passes the root to bind, which checks it for null and casts it.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemTicketFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemTicketFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the footer itself rather than the parent; addView
    // below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.list_item_ticket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketFooterBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check names the argument explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The footer layout's root must be a TextView, or this cast throws a ClassCastException.
    return new ListItemTicketFooterBinding((TextView) rootView);
  }
}
