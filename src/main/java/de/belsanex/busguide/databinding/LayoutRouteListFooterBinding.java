/*
 * Binds the route list footer, whose root is a LinearLayout holding text views under the ids
 * button and infoTv. Unlike the parent-bound layouts, inflate creates the layout as its own root,
 * optionally adds it to a parent, and then binds that root. As a result getRoot returns the
 * footer's LinearLayout.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutRouteListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView infoTv;

  private LayoutRouteListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.button = button;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and stays detached.
   */
  @NonNull
  public static LayoutRouteListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it. Passing
   * false to the inflater lets parent supply layout parameters without attaching, and the explicit
   * addView then does the attaching.
   */
  @NonNull
  public static LayoutRouteListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_route_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteListFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with
      // ClassCastException after both children have been found.
      return new LayoutRouteListFooterBinding((LinearLayout) rootView, button, infoTv);
    }
    // Names the first missing id: button is checked before infoTv, so if both are absent, only
    // button is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
