/*
 * Wraps the search route list header layout, whose root is a single TextView that is exposed both
 * as the root and as title. Both inflate overloads build the view and pass it to bind, which only
 * checks for a non-null root and casts it.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable holder; the two fields are set once in the private constructor and refer to the same
 * TextView instance.
 */
public final class SearchRouteListItemHeaderBinding implements ViewBinding {
  @NotNull
  private final TextView rootView;

  @NotNull
  public final TextView title;

  private SearchRouteListItemHeaderBinding(@NotNull TextView rootView, @NotNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NotNull
  public TextView getRoot() {
    return rootView;
  }

  @NotNull
  public static SearchRouteListItemHeaderBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SearchRouteListItemHeaderBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false still gives the root layout params sized
    // for that parent. Attaching is then done separately by addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_route_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SearchRouteListItemHeaderBinding bind(@NotNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root itself is the title view, so no child lookup happens here; a root that is not a
    // TextView fails this cast with a ClassCastException.
    TextView title = (TextView) rootView;

    return new SearchRouteListItemHeaderBinding((TextView) rootView, title);
  }
}
