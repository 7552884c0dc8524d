/*
 * Inflates the bus radar fragment layout and collects eight of its child views into public final
 * fields, so callers reach them without their own lookups. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and either builds the binding or throws an
 * exception naming the first id it cannot find. The root view must be a LinearLayout, because bind
 * casts it to that type.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;
import de.belsanex.busguide.core.widgets.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.radar.BusServiceView;

public final class FragmentBusRadarBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. Its LinearLayout type lets getRoot return the concrete
   * class instead of plain View.
   */
  private final LinearLayout rootView;

  public final AppToolbar appToolbar;

  public final BusServiceView busFunction;

  public final TextView direction;

  public final EmptyView emptyView;

  public final FrameLayout loadingView;

  public final AppCompatProgressBar progressBar;

  public final LinearLayout radarEmptyView;

  public final RecyclerView recyclerView;

  private FragmentBusRadarBinding(LinearLayout rootView, AppToolbar appToolbar,
      BusServiceView busFunction, TextView direction,
      EmptyView emptyView, FrameLayout loadingView,
      AppCompatProgressBar progressBar, LinearLayout radarEmptyView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.busFunction = busFunction;
    this.direction = direction;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.radarEmptyView = radarEmptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must add getRoot() to a
   * container itself.
   */
  public static FragmentBusRadarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBusRadarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards. With false, the inflater returns the
    // layout's own root rather than the parent, so bind receives the right view. parent must be
    // non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_bus_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants for each id. rootView itself must be a
   * LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  public static FragmentBusRadarBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup jumps out of the labeled block to the error path, and only when all eight
    // views are found does control reach the return. Example: if direction and emptyView are both
    // absent, id still holds R.id.direction when the block is left, so the message names
    // direction.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.busFunction;
      BusServiceView busFunction = rootView.findViewById(id);
      if (busFunction == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = rootView.findViewById(id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppCompatProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radarEmptyView;
      LinearLayout radarEmptyView = rootView.findViewById(id);
      if (radarEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBusRadarBinding((LinearLayout) rootView, appToolbar, busFunction,
          direction, emptyView, loadingView, progressBar, radarEmptyView, recyclerView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
