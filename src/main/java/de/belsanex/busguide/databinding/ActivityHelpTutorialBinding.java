/*
 * Binds the tutorial screen's layout to typed fields: a ViewPager of pages, a DotsIndicator and
 * three buttons. inflate always goes through bind. bind finds the five views by id in alphabetical
 * order and builds the binding only once all of them are present. Otherwise it throws with the
 * missing view's resource name.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.belsanex.busguide.R;

/**
 * Binding for activity_help_tutorial: the tutorial pager, its dots and the skip, next and done
 * buttons under a LinearLayout root.
 */
public final class ActivityHelpTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHelpTutorialBinding(@NonNull LinearLayout rootView, @NonNull Button done,
      @NonNull DotsIndicator dotsIndicator, @NonNull Button next, @NonNull Button skip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.done = done;
    this.dotsIndicator = dotsIndicator;
    this.next = next;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater attaching, so the returned root is the layout itself.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_help_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpTutorialBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving its id in id for the message that follows.
    missingId: {
      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      // findViewById takes its type from the variable. A view of another class under this id fails
      // with a cast error rather than the missing-view exception.
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHelpTutorialBinding((LinearLayout) rootView, done, dotsIndicator, next,
          skip, viewPager);
    }
    // getResourceName turns the id into its package:type/entry name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
