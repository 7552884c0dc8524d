/*
 * Binds the taf_fragment_execute_sale layout: a LoadingButton, two RecyclerViews and an included
 * toolbar wrapped in ToolBarBinding. Both inflate overloads end in bind. bind resolves each id
 * under the root in turn and throws on the first missing one, so a returned binding always has
 * every field set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.kit.core.widget.LoadingButton;

public final class TafFragmentExecuteSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton buy;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final RecyclerView totalsList;

  private TafFragmentExecuteSaleBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton buy,
      @NonNull RecyclerView list, @NonNull ToolBarBinding toolbarLayout,
      @NonNull RecyclerView totalsList) {
    this.rootView = rootView;
    this.buy = buy;
    this.list = list;
    this.toolbarLayout = toolbarLayout;
    this.totalsList = totalsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafFragmentExecuteSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafFragmentExecuteSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached so the returned view is the layout root, which bind requires;
    // attachToParent true then adds it to parent.
    View root = inflater.inflate(R.layout.taf_fragment_execute_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafFragmentExecuteSaleBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.buy;
      LoadingButton buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include is bound only after its view is found; if ToolBarBinding.bind throws,
      // totalsList is never looked up.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.totalsList;
      RecyclerView totalsList = rootView.findViewById(id);
      if (totalsList == null) {
        break missingId;
      }

      // list and totalsList are separate RecyclerView fields from separate ids; rootView must be a
      // LinearLayout or the cast throws ClassCastException.
      return new TafFragmentExecuteSaleBinding((LinearLayout) rootView, buy, list,
          binding_toolbarLayout, totalsList);
    }
    // With buy missing, id is still R.id.buy, and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
