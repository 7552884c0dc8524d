/*
 * Binds the list_with_reload layout, whose root is a SwipeRefreshLayout containing a TextView and
 * a RecyclerView found by id. inflate inflates the layout, optionally adds it to a parent, and
 * calls bind. bind returns a holder only when both children exist and otherwise throws a
 * NullPointerException naming the first missing id. The swipeRefreshLayout field and the root are
 * the same object, so either can be used to drive the refresh indicator.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListWithReloadBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ListWithReloadBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithReloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the SwipeRefreshLayout root rather than the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.list_with_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithReloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // empty is checked before list; for example, if empty is found but list is not, id holds
    // R.id.list when the block is left, and that id is named in the exception.
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no id lookup, and a root of another
      // type throws a ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ListWithReloadBinding((SwipeRefreshLayout) rootView, empty, list,
          swipeRefreshLayout);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
