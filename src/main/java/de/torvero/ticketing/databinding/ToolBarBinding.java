/*
 * Binds the app bar layout: an AppBarLayout root containing a Toolbar. bind casts the root to get
 * appBarLayout and finds the toolbar by ID. The same bind is used by bindings that embed this
 * layout, such as the ticket-detail web view binding, which passes it the included view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.torvero.ticketing.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView; this public field and getRoot both return it.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private ToolBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach off returns the AppBarLayout root. An attach request relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not an AppBarLayout throws ClassCastException here, before the toolbar
      // lookup; an embedding binding sees that exception too.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolBarBinding((AppBarLayout) rootView, appBarLayout, toolbar);
    }
    // Only the toolbar lookup can break to here, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
