/*
 * Wraps the list_item_ticket_info layout, a lone TextView root that is exposed both through
 * getRoot and as the info field. inflate inflates the layout, adds it to the parent only when
 * asked, and passes it to bind, which checks for null and casts without any id lookup.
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

public final class ListItemTicketInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView info;

  private ListItemTicketInfoBinding(@NonNull TextView rootView, @NonNull TextView info) {
    this.rootView = rootView;
    this.info = info;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated TextView, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.list_item_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketInfoBinding bind(@NonNull View rootView) {
    // Reports a null root explicitly, since the annotation alone does not prevent one at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // info is the root itself, so the layout root must be a TextView or this cast fails.
    TextView info = (TextView) rootView;

    return new ListItemTicketInfoBinding((TextView) rootView, info);
  }
}
