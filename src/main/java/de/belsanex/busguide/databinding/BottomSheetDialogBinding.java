/*
 * Wraps the bottom_sheet_dialog layout, whose root is itself a RecyclerView, so the root and the
 * list field refer to one and the same view. Both inflate overloads lead into bind, which rejects
 * null and casts the root.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private BottomSheetDialogBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view to it. Attachment
    // happens only on the next lines, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id because the root is the list itself; a root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new BottomSheetDialogBinding((RecyclerView) rootView, list);
  }
}
