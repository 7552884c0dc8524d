/*
 * Binds the fragment_intermediate_station_tab layout: a LinearLayout root with a TabLayout, an
 * included toolbar wrapped in LayoutToolbarBinding, and a ViewPager. inflate builds the tree and
 * calls bind, which returns an immutable instance only when all three are found.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import de.belsanex.busguide.R;

public final class FragmentIntermediateStationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIntermediateStationTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntermediateStationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntermediateStationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_intermediate_station_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntermediateStationTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before viewPager is looked up, so it runs even when viewPager later
      // turns out to be missing and bind throws.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Checked last: a layout lacking both tabLayout and viewPager reports tabLayout.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and the toolbar argument is the nested binding, not
      // its view.
      return new FragmentIntermediateStationTabBinding((LinearLayout) rootView, tabLayout,
          binding_toolbarLayout, viewPager);
    }
    // Control gets here only through a break, with id on the lookup that failed; getResourceName
    // makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
