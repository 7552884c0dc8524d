/*
 * Binds the taf_fragment_multi_ticket_devalue_tab layout, which holds a LoadingButton, a Material
 * TabLayout, a ViewPager from the androidx viewpager library and an included toolbar bound through
 * ToolBarBinding. inflate creates the tree and bind fills the fields. bind checks the ids in the
 * order devalue, tabLayout, toolbarLayout, viewPager and throws NullPointerException at the first
 * one it does not find.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import de.torvero.ticketing.R;
import de.torvero.ticketing.kit.core.widget.LoadingButton;

public final class TafFragmentMultiTicketDevalueTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton devalue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private TafFragmentMultiTicketDevalueTabBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton devalue, @NonNull TabLayout tabLayout,
      @NonNull ToolBarBinding toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.devalue = devalue;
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
  public static TafFragmentMultiTicketDevalueTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafFragmentMultiTicketDevalueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns the layout root itself; parent is used only
    // for layout params and, when attachToParent is true, must be non-null for addView below.
    View root = inflater.inflate(R.layout.taf_fragment_multi_ticket_devalue_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafFragmentMultiTicketDevalueTabBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.devalue;
      // A matching id on a view that is not a LoadingButton throws ClassCastException from the
      // generic findViewById assignment rather than reaching this check.
      LoadingButton devalue = rootView.findViewById(id);
      if (devalue == null) {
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
      // Nested binding for the included toolbar; it is created before viewPager is checked, so a
      // later missing view discards it.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TafFragmentMultiTicketDevalueTabBinding((LinearLayout) rootView, devalue, tabLayout,
          binding_toolbarLayout, viewPager);
    }
    // id holds whichever lookup broke out; getResourceName turns it into the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
