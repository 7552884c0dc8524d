/*
 * Binds the counter's decrease and increase buttons inside a parent that the caller supplies.
 * Unlike the other bindings, inflate needs a non-null parent, adds the layout's content to it, and
 * then binds against that parent. getRoot therefore returns the caller's view group, not a new
 * root.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.DevalueCounterButton;

public final class TicketCounterBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given, in the inflate path the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DevalueCounterButton decrease;

  @NonNull
  public final DevalueCounterButton increase;

  private TicketCounterBinding(@NonNull View rootView, @NonNull DevalueCounterButton decrease,
      @NonNull DevalueCounterButton increase) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the content has nowhere to go and bind would
    // have no view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the non-null parent. No separate
    // addView step is needed, and there is no way to inflate without attaching.
    inflater.inflate(R.layout.ticket_counter, parent);
    // Binding starts from the parent, so the lookups search all of its descendants, not just the
    // content just inflated.
    return bind(parent);
  }

  @NonNull
  public static TicketCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.decrease;
      DevalueCounterButton decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      DevalueCounterButton increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new TicketCounterBinding(rootView, decrease, increase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
