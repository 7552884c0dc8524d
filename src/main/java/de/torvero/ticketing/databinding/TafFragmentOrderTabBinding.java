/*
 * Binds the taf_fragment_order_tab layout: a TabLayout, a ViewPager2 and an included toolbar held
 * as a ToolBarBinding. Either inflate overload ends in bind. bind looks each id up under the root
 * and returns a binding only when all three are found; otherwise it throws with the missing id's
 * resource name.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import de.torvero.ticketing.R;

public final class TafFragmentOrderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TafFragmentOrderTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ToolBarBinding toolbarLayout, @NonNull ViewPager2 viewPager) {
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
  public static TafFragmentOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafFragmentOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the result is the layout root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.taf_fragment_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafFragmentOrderTabBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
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
      // The included toolbar view is wrapped in its own binding rather than stored as a plain
      // View.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; otherwise
      // ClassCastException is thrown after all lookups succeeded.
      return new TafFragmentOrderTabBinding((LinearLayout) rootView, tabLayout, binding_toolbarLayout,
          viewPager);
    }
    // If tabLayout is absent, id is R.id.tabLayout and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
