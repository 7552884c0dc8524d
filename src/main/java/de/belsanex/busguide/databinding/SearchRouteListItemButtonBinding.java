/*
 * Binds the search_route_list_item_button layout, whose root view is a single Button, so the
 * binding holds that one view twice: as the root returned by getRoot and as searchRouteButton.
 * bind makes no id lookups; it only checks for null and casts.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class SearchRouteListItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button searchRouteButton;

  private SearchRouteListItemButtonBinding(@NonNull Button rootView,
      @NonNull Button searchRouteButton) {
    this.rootView = rootView;
    this.searchRouteButton = searchRouteButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRouteListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the Button is inflated without parent
    // layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRouteListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_route_list_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRouteListItemButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a Button, this cast throws a ClassCastException.
    Button searchRouteButton = (Button) rootView;

    return new SearchRouteListItemButtonBinding((Button) rootView, searchRouteButton);
  }
}
