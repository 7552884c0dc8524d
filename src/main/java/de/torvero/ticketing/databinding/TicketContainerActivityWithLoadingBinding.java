/*
 * Binds a FrameLayout root that serves as the content container and holds a
 * ContentLoadingProgressBar. bind casts the root to get container and then looks up loading by ID.
 * That is its only lookup, so loading is the only view whose absence produces the missing-ID
 * exception.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class TicketContainerActivityWithLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ContentLoadingProgressBar loading;

  private TicketContainerActivityWithLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketContainerActivityWithLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketContainerActivityWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout root is returned. An attach request then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.ticket_container_activity_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketContainerActivityWithLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits before any assignment to id but cannot reach the break, so id is set
      // whenever the error path runs. A root of the wrong type throws ClassCastException here,
      // before loading is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.loading;
      ContentLoadingProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new TicketContainerActivityWithLoadingBinding((FrameLayout) rootView, container,
          loading);
    }
    // Only R.id.loading can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
