/*
 * Provides typed fields for fragment_order_tab: a SwipeRefreshLayout, a TabLayout, the nested
 * toolbar binding and a ViewPager, under a LinearLayout root. inflate creates the tree from the
 * layout and hands it to bind, which looks the views up in the order swipeRefreshLayout,
 * tabLayout, toolbarLayout, viewPager. The instance is built only if all four are found; otherwise
 * the first missing ID is reported in a NullPointerException.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import de.torvero.ticketing.R;

/**
 * Typed references for fragment_order_tab: the toolbar, the tabs and the reloadable pager below them.
 */
public final class FragmentOrderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2. The binding only holds it and does not connect
   * it to tabLayout; any pairing is left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentOrderTabBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout, @NonNull ToolBarBinding toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
  public static FragmentOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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
      // The included view is turned into its binding before viewPager is checked, so a layout
      // lacking the pager still runs ToolBarBinding.bind once before the exception.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast relies on fragment_order_tab having a LinearLayout root. The stored root is the
      // same object the caller passed in, so getRoot returns it unchanged.
      return new FragmentOrderTabBinding((LinearLayout) rootView, swipeRefreshLayout, tabLayout, binding_toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
