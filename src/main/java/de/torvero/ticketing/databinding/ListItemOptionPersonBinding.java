/*
 * Binds the list_item_option_person row, a LinearLayout root with a single CheckedTextView.
 * inflate builds the row and passes it to bind, which fails with a NullPointerException naming
 * R.id.person if that view is absent.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * A person-count option row: one checkable line per number of persons.
 */
public final class ListItemOptionPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckedTextView keeps its own checked state, so whoever fills the row sets that state on
   * this view directly.
   */
  @NonNull
  public final CheckedTextView person;

  private ListItemOptionPersonBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView person) {
    this.rootView = rootView;
    this.person = person;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_option_person, parent, false);
    if (attachToParent) {
      // With attachToParent true the row is added to parent at once, so parent must not be null in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.person;
      CheckedTextView person = rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }

      return new ListItemOptionPersonBinding((LinearLayout) rootView, person);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
