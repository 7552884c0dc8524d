/*
 * Binds the layout_info_window_ghelocation layout. It holds a close image; start, intermediate and
 * destination TextViews; a RecyclerView; and a title and subtitle. Either inflate overload ends in
 * bind, which resolves these seven views in order and returns a binding only when every one
 * exists. Callers then work through the public fields and getRoot.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutInfoWindowGhelocationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView close;

  public final TextView destinationButton;

  public final TextView intermediateButton;

  /**
   * Exposed exactly as found; this class sets neither an adapter nor a layout manager on it.
   */
  public final RecyclerView list;

  public final TextView startButton;

  public final TextView subtitle;

  public final TextView title;

  private LayoutInfoWindowGhelocationBinding(LinearLayout rootView,
      AppCompatImageView close, TextView destinationButton,
      TextView intermediateButton, RecyclerView list,
      TextView startButton, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.destinationButton = destinationButton;
    this.intermediateButton = intermediateButton;
    this.list = list;
    this.startButton = startButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInfoWindowGhelocationBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutInfoWindowGhelocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; attaching is the separate step below and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_info_window_ghelocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInfoWindowGhelocationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. If close, destinationButton and
    // intermediateButton resolve but list does not, the block exits with id equal to R.id.list and
    // the last three lookups never run.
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

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutInfoWindowGhelocationBinding((LinearLayout) rootView, close, destinationButton,
          intermediateButton, list, startButton, subtitle, title);
    }
    // The message carries the full resource name of the missing view, for example one ending in
    // id/subtitle when that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
