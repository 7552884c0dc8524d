/*
 * Binds the layout_info_window_mobil_station layout. It holds seven views: a close image; start,
 * intermediate and destination TextViews; an icon; a RecyclerView; and a title. It matches the
 * ghelocation info window binding except that an ImageView icon takes the place of the subtitle.
 * inflate creates the tree, attaches it if asked and delegates to bind, which builds the instance
 * only when all seven views are found.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutInfoWindowMobilStationBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * These ids are shared with the ghelocation info window layout, but each binding searches only
   * the tree it was given, so the two never mix views.
   */
  public final AppCompatImageView close;

  public final TextView destinationButton;

  public final ImageView icon;

  public final TextView intermediateButton;

  /**
   * Returned as found; configuring its adapter and items is left to the caller.
   */
  public final RecyclerView list;

  public final TextView startButton;

  public final TextView title;

  private LayoutInfoWindowMobilStationBinding(LinearLayout rootView,
      AppCompatImageView close, TextView destinationButton,
      ImageView icon, TextView intermediateButton, RecyclerView list,
      TextView startButton, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.destinationButton = destinationButton;
    this.icon = icon;
    this.intermediateButton = intermediateButton;
    this.list = list;
    this.startButton = startButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInfoWindowMobilStationBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); with no parent, attaching is impossible.
    return inflate(inflater, null, false);
  }

  public static LayoutInfoWindowMobilStationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attachment below happens only when requested; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_info_window_mobil_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInfoWindowMobilStationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search stops at the first null result. With both icon and title missing, id is R.id.icon
    // when control leaves the block, so the message names icon.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.destinationButton;
      TextView destinationButton = rootView.findViewById(id);
      if (destinationButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.intermediateButton;
      TextView intermediateButton = rootView.findViewById(id);
      if (intermediateButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked at runtime; a different root type throws a
      // ClassCastException instead of the missing-view error.
      return new LayoutInfoWindowMobilStationBinding((LinearLayout) rootView, close, destinationButton,
          icon, intermediateButton, list, startButton, title);
    }
    // Reached only via a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
