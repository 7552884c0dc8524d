/*
 * Wraps the list_item_ticket_button layout, whose root is itself a TextView, so the root and the
 * button field refer to the same view. inflate creates the view and hands it to bind, which does
 * no id lookup: it only checks for null and casts the root.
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

public final class ListItemTicketButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView button;

  private ListItemTicketButtonBinding(@NonNull TextView rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's declared layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the TextView root, which bind requires;
    // the parent, if requested, is joined afterwards through addView.
    View root = inflater.inflate(R.layout.list_item_ticket_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketButtonBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this check reports a null root by
    // name instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the button, so a root that is not a TextView fails here with a
    // ClassCastException.
    TextView button = (TextView) rootView;

    return new ListItemTicketButtonBinding((TextView) rootView, button);
  }
}
