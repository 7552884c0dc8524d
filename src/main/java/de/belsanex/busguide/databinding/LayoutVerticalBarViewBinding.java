/*
 * Binds a BarViewVerticalBackgroundView and a transport ImageView that are inflated directly into
 * a parent container, which serves as the root. inflate needs that parent, adds the layout's
 * children to it and binds it; bind alone works on a container that already holds the views.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.list.vertical.BarViewVerticalBackgroundView;

public final class LayoutVerticalBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarViewVerticalBackgroundView bar;

  @NonNull
  public final ImageView transportImageView;

  private LayoutVerticalBarViewBinding(@NonNull View rootView,
      @NonNull BarViewVerticalBackgroundView bar, @NonNull ImageView transportImageView) {
    this.rootView = rootView;
    this.bar = bar;
    this.transportImageView = transportImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The value inflate returns is ignored because, when a parent is given, it is that same
    // parent, which is already in hand.
    inflater.inflate(R.layout.layout_vertical_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerticalBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      BarViewVerticalBackgroundView bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.transportImageView;
      ImageView transportImageView = rootView.findViewById(id);
      if (transportImageView == null) {
        break missingId;
      }

      return new LayoutVerticalBarViewBinding(rootView, bar, transportImageView);
    }
    // id still holds the ID that failed; for example, it is the transportImageView ID when only
    // the bar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
