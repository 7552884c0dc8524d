/*
 * View binding for fragment_check_purchase: bind looks up each required view by id once and keeps
 * typed references, wrapping included layouts in their own binding classes. Both inflate methods
 * hand the root to bind, which is the only place a missing view is detected, and it throws naming
 * the first absent id.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import de.torvero.ticketing.R;

public final class FragmentCheckPurchaseBinding implements ViewBinding {
  /**
   * The inflated root, also exposed as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPayment;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateHeader;

  /**
   * dateLayout, footerLayout, oderLayout and toolbarLayout are included layouts, held as their own
   * bindings rather than as views.
   */
  @NonNull
  public final ListItemDateConfigBinding dateLayout;

  @NonNull
  public final FooterSaleBinding footerLayout;

  @NonNull
  public final HeagListItemOrderBinding oderLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView travellerNames;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private FragmentCheckPurchaseBinding(@NonNull LinearLayout rootView, @NonNull Button addPayment,
      @NonNull LinearLayout container, @NonNull TextView dateHeader,
      @NonNull ListItemDateConfigBinding dateLayout, @NonNull FooterSaleBinding footerLayout,
      @NonNull HeagListItemOrderBinding oderLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView termsLink, @NonNull ToolBarBinding toolbarLayout,
      @NonNull TextView travellerNames, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addPayment = addPayment;
    this.container = container;
    this.dateHeader = dateHeader;
    this.dateLayout = dateLayout;
    this.footerLayout = footerLayout;
    this.oderLayout = oderLayout;
    this.tabLayout = tabLayout;
    this.termsLink = termsLink;
    this.toolbarLayout = toolbarLayout;
    this.travellerNames = travellerNames;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params; attaching is done by
    // hand, and attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup stores its id first, so a break leaves the id of the first
    // missing view for the error below.
    missingId: {
      id = R.id.addPayment;
      Button addPayment = rootView.findViewById(id);
      if (addPayment == null) {
        break missingId;
      }

      // container is the root view itself, not found by id; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dateHeader;
      TextView dateHeader = rootView.findViewById(id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      View dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }
      // The included view is only checked for presence here; its children are looked up by its own
      // binding's bind.
      ListItemDateConfigBinding binding_dateLayout = ListItemDateConfigBinding.bind(dateLayout);

      id = R.id.footerLayout;
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterSaleBinding binding_footerLayout = FooterSaleBinding.bind(footerLayout);

      id = R.id.oderLayout;
      View oderLayout = rootView.findViewById(id);
      if (oderLayout == null) {
        break missingId;
      }
      HeagListItemOrderBinding binding_oderLayout = HeagListItemOrderBinding.bind(oderLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.travellerNames;
      TextView travellerNames = rootView.findViewById(id);
      if (travellerNames == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every view was found.
      return new FragmentCheckPurchaseBinding((LinearLayout) rootView, addPayment, container,
          dateHeader, binding_dateLayout, binding_footerLayout, binding_oderLayout, tabLayout,
          termsLink, binding_toolbarLayout, travellerNames, viewPager);
    }
    // The message ends with the full resource name of the missing view, in package:id/termsLink
    // form for a missing termsLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
