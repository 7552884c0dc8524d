/*
 * Binds the map view pager layout to typed fields, so a screen can reach its dots indicator, map
 * view, toolbar and view pager without further lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind checks each required view in turn and stops at the first missing one with a
 * NullPointerException that names its resource ID, so a partly bound object is never returned.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.belsanex.busguide.R;

public final class FragmentMapViewPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DotsIndicator dotsIndicator;

  public final MapView mapView;

  public final LayoutToolbarBinding toolbarLayout;

  public final ViewPager viewPager;

  private FragmentMapViewPagerBinding(LinearLayout rootView,
      DotsIndicator dotsIndicator, MapView mapView,
      LayoutToolbarBinding toolbarLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.mapView = mapView;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMapViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. attachToRoot stays false, so
    // the inflater returns the new layout itself rather than the parent, and attaching is done as
    // a separate step below.
    View root = inflater.inflate(R.layout.fragment_map_view_pager, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapViewPagerBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMapViewPagerBinding((LinearLayout) rootView, dotsIndicator, mapView,
          binding_toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
