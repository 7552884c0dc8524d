/*
 * Binds the date_selection layout: a date picker and three buttons named for now, plus 15 minutes
 * and plus 30 minutes. As in CounterBinding, inflate needs a parent, adds the layout's views into
 * it and binds the parent as root. bind checks dateView, nowButton, plus15MinsButton and
 * plus30MinsButton in that order and throws on the first one absent, so a failure reports just one
 * missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.date.DatePickerView;

public final class DateSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DatePickerView dateView;

  @NonNull
  public final Button nowButton;

  @NonNull
  public final Button plus15MinsButton;

  @NonNull
  public final Button plus30MinsButton;

  private DateSelectionBinding(@NonNull View rootView, @NonNull DatePickerView dateView,
      @NonNull Button nowButton, @NonNull Button plus15MinsButton,
      @NonNull Button plus30MinsButton) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.nowButton = nowButton;
    this.plus15MinsButton = plus15MinsButton;
    this.plus30MinsButton = plus30MinsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views would have nowhere to go and the binding
    // would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.date_selection, parent);
    // Binding the parent works because the inflate call above attached the layout's children to
    // it.
    return bind(parent);
  }

  @NonNull
  public static DateSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id holds exactly the id that
      // failed; for example, if only plus30MinsButton is absent, the first three lookups succeed
      // and the message names plus30MinsButton.
      id = R.id.dateView;
      DatePickerView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.nowButton;
      Button nowButton = rootView.findViewById(id);
      if (nowButton == null) {
        break missingId;
      }

      id = R.id.plus15MinsButton;
      Button plus15MinsButton = rootView.findViewById(id);
      if (plus15MinsButton == null) {
        break missingId;
      }

      id = R.id.plus30MinsButton;
      Button plus30MinsButton = rootView.findViewById(id);
      if (plus30MinsButton == null) {
        break missingId;
      }

      return new DateSelectionBinding(rootView, dateView, nowButton, plus15MinsButton,
          plus30MinsButton);
    }
    // The resource name, not the raw integer, goes into the message so the missing layout entry
    // can be recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
