/*
 * Binds list_item_subscription_footer, a LinearLayout holding an add text view, a save button and
 * a WeekdayView. Both inflate overloads go through bind. bind finds add, then save, then
 * weekdayView, and throws on the first one missing, so a binding that is returned has all three
 * set. The WeekdayView lookup is cast to that exact type, so the layout must declare that view
 * class for this id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.subscription.widget.WeekdayView;

public final class ListItemSubscriptionFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView add;

    @NonNull
    public final Button save;

    @NonNull
    public final WeekdayView weekdayView;

    private ListItemSubscriptionFooterBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView add, @NonNull Button save, @NonNull WeekdayView weekdayView) {
        this.rootView = rootView;
        this.add = add;
        this.save = save;
        this.weekdayView = weekdayView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on parent directly and needs it non-null. With false,
     * parent only affects layout params.
     */
    @NonNull
    public static ListItemSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionFooterBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup so the shared error path can name it. For example,
        // with add and save present but weekdayView absent, the exception names weekdayView.
        int id;
        missingId:
        {
            id = R.id.add;
            TextView add = (TextView) rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = (Button) rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.weekdayView;
            WeekdayView weekdayView = (WeekdayView) rootView.findViewById(id);
            if (weekdayView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; any other root type throws
            // ClassCastException.
            return new ListItemSubscriptionFooterBinding((LinearLayout) rootView, add, save,
                    weekdayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
