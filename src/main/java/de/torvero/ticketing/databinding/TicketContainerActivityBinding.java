/*
 * Wraps a layout whose root is itself the FrameLayout container, so no child is looked up by ID.
 * bind only checks for null and casts, which means container and getRoot return the same object.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class TicketContainerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as rootView, exposed publicly under a name callers can host content in.
   */
  @NonNull
  public final FrameLayout container;

  private TicketContainerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach off returns the FrameLayout root itself. Attaching is done by hand below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ticket_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketContainerActivityBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null root would be stored quietly
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new TicketContainerActivityBinding((FrameLayout) rootView, container);
  }
}
