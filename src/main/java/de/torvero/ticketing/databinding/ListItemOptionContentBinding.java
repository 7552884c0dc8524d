/*
 * Wraps the list_item_option_content layout, a single TextView that serves both as root and as
 * content. Instances come from either inflate overload or from bind on an existing view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemOptionContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private ListItemOptionContentBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params, so the root's layout_ attributes
    // are not applied until a parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params while
    // returning the root. The manual addView attaches it. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a non-TextView root throws ClassCastException. content and
    // getRoot() are the same object.
    TextView content = (TextView) rootView;

    return new ListItemOptionContentBinding((TextView) rootView, content);
  }
}
