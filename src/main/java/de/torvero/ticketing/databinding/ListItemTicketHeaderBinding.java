/*
 * Wraps the list_item_ticket_header layout, whose root is a TextView that serves both as the root
 * and as the header field. inflate inflates it, optionally adds it to a parent, and calls bind,
 * which needs no id lookup because the header is the root itself.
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

public final class ListItemTicketHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ListItemTicketHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's declared layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the header view itself, which is what bind must cast;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_ticket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketHeaderBinding bind(@NonNull View rootView) {
    // The non-null annotation is not checked at runtime, so a null root is reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and rootView end up as the same object; a root of any other type throws a
    // ClassCastException.
    TextView header = (TextView) rootView;

    return new ListItemTicketHeaderBinding((TextView) rootView, header);
  }
}
