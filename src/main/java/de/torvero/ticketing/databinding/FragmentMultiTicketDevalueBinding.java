/*
 * Inflates or binds fragment_multi_ticket_devalue under a LinearLayout root. It exposes two
 * TextViews, a DevalueCounter, a LoadingButton and two nested bindings, one for the included date
 * row and one for the toolbar. bind walks six IDs in the order count, counter, datePickerLayout,
 * devalue, name, toolbarLayout. Each nested binding is built right after its included view is
 * found, so it exists before later IDs are checked. A missing view anywhere ends the walk with a
 * NullPointerException naming it.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.DevalueCounter;
import de.torvero.ticketing.kit.core.widget.LoadingButton;

/**
 * Typed references for fragment_multi_ticket_devalue: ticket name, count and counter, the date picker row and the devalue button.
 */
public final class FragmentMultiTicketDevalueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final DevalueCounter counter;

  /**
   * Holds the ListItemDateConfigBinding made from the included view, giving access to that row's
   * own children rather than to the row view itself.
   */
  @NonNull
  public final ListItemDateConfigBinding datePickerLayout;

  @NonNull
  public final LoadingButton devalue;

  @NonNull
  public final TextView name;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentMultiTicketDevalueBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull DevalueCounter counter, @NonNull ListItemDateConfigBinding datePickerLayout, @NonNull LoadingButton devalue, @NonNull TextView name, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.count = count;
    this.counter = counter;
    this.datePickerLayout = datePickerLayout;
    this.devalue = devalue;
    this.name = name;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTicketDevalueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to produce parameters from,
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTicketDevalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_ticket_devalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTicketDevalueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.counter;
      DevalueCounter counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      View datePickerLayout = rootView.findViewById(id);
      if (datePickerLayout == null) {
        break missingId;
      }
      // Any exception from ListItemDateConfigBinding.bind propagates unchanged, before devalue,
      // name and toolbarLayout are looked up.
      ListItemDateConfigBinding binding_datePickerLayout = ListItemDateConfigBinding.bind(datePickerLayout);

      id = R.id.devalue;
      LoadingButton devalue = rootView.findViewById(id);
      if (devalue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentMultiTicketDevalueBinding((LinearLayout) rootView, count, counter, binding_datePickerLayout, devalue, name, binding_toolbarLayout);
    }
    // Example: with count, counter and the date row present but no devalue button, id still holds
    // R.id.devalue here. The message names devalue even if name and toolbarLayout are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
