/*
 * Wraps the bottom_sheet_dialog_title layout, a lone TextView exposed both as the root and as tv.
 * The short inflate passes a null parent and false, and both overloads hand the inflated view to
 * bind for a null check and cast.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class BottomSheetDialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private BottomSheetDialogTitleBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. It receives the view on the next lines
    // when attachToParent is true, and that case fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done because the title text is the root; a root of another type fails
    // this cast with ClassCastException.
    TextView tv = (TextView) rootView;

    return new BottomSheetDialogTitleBinding((TextView) rootView, tv);
  }
}
