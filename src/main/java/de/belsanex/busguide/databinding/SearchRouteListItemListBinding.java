/*
 * Wraps the search route list layout, whose root is itself a RecyclerView, exposed both as the
 * root and as recyclerView. The inflate overloads create the view from the layout and pass it to
 * bind, which needs no child lookups because the root is the only view it binds.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchRouteListItemListBinding implements ViewBinding {
  @NotNull
  private final RecyclerView rootView;

  @NotNull
  public final RecyclerView recyclerView;

  private SearchRouteListItemListBinding(@NotNull RecyclerView rootView,
      @NotNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NotNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NotNull
  public static SearchRouteListItemListBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SearchRouteListItemListBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params matching that
    // parent; when attachToParent is true it is added afterwards by addView, so the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.search_route_list_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SearchRouteListItemListBinding bind(@NotNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Both fields end up holding the same object; a root that is not a RecyclerView throws a
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SearchRouteListItemListBinding((RecyclerView) rootView, recyclerView);
  }
}
