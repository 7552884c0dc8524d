/*
 * Gives typed access to fragment_multi_ticket_detail: a LoadingButton, a RecyclerView, a
 * SwipeRefreshLayout and the nested plain toolbar binding, all under a LinearLayout root. The two
 * inflate overloads build the tree and delegate to bind, and bind can also wrap a tree inflated
 * elsewhere. Lookups run devalue, list, swipeRefreshLayout, toolbarLayout, and the first null ends
 * them with an exception naming that ID.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;
import de.torvero.ticketing.kit.core.widget.LoadingButton;

/**
 * Typed references for fragment_multi_ticket_detail: the toolbar, the reloadable list of the ticket's parts and the devalue button.
 */
public final class FragmentMultiTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton devalue;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as ToolBarBinding, unlike the list screens that use ToolBarWithProgressBinding, so the
   * included toolbar here is bound with ToolBarBinding.bind.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentMultiTicketDetailBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton devalue, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.devalue = devalue;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_ticket_detail, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attachToRoot false. The inflated view is
      // therefore the layout's own root, and bind below receives that root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.devalue;
      LoadingButton devalue = rootView.findViewById(id);
      if (devalue == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is created only once toolbarLayout is known to exist, so
      // ToolBarBinding.bind never receives null from here.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentMultiTicketDetailBinding((LinearLayout) rootView, devalue, list, swipeRefreshLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
