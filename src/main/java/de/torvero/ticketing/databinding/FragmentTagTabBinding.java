/*
 * Binds the fragment_tag_tab layout to typed fields for a TabLayout, an included toolbar with
 * progress and a ViewPager under a LinearLayout root. inflate produces the tree and bind resolves
 * the three ids in the order tabs, toolbar, pager. The instance exists only if every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the id that failed.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.torvero.ticketing.R;

public final class FragmentTagTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarWithProgressBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTagTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ToolBarWithProgressBinding toolbarLayout, @NonNull ViewPager viewPager) {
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
  public static FragmentTagTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root comes back; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tag_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagTabBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the first missing one can be reported.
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
      // The toolbar is bound before viewPager is looked up, so an error inside the toolbar layout
      // is reported ahead of a missing pager.
      ToolBarWithProgressBinding binding_toolbarLayout = ToolBarWithProgressBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once the pager is found as well; the root cast fails if it is not a
      // LinearLayout.
      return new FragmentTagTabBinding((LinearLayout) rootView, tabLayout, binding_toolbarLayout,
          viewPager);
    }
    // If tabLayout and toolbarLayout are found but viewPager is not, id holds R.id.viewPager and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
