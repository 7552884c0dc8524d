/*
 * Binds the single information text view of the route link layout. inflate places the layout into
 * a required parent and binds that parent. bind wraps the root it receives, or throws a
 * NullPointerException naming the id when that view is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import java.util.Objects;

public final class LayoutRouteLinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView information;

  private LayoutRouteLinkBinding(@NonNull View rootView, @NonNull TextView information) {
    this.rootView = rootView;
    this.information = information;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, the exception can only ever name R.id.information.
   */
  @NonNull
  public static LayoutRouteLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.information;
      TextView information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      return new LayoutRouteLinkBinding(rootView, information);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is attached to parent, and parent then becomes the root returned by getRoot.
   */
  @NonNull
  public static LayoutRouteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_route_link, parent);
    return LayoutRouteLinkBinding.bind(parent);
  }
}
