/*
 * Binds list_item_subscription_line, a LinearLayout row with an agency and a line text view, a
 * check image, a delete button and an icon image. inflate builds the tree and bind finds the five
 * children in the order agency, check, delete, icon, line. bind throws a NullPointerException
 * naming the first one it cannot find, so a binding that is returned has every field set. The
 * check view is an AppCompatImageView while icon is a plain ImageView, and each cast expects that
 * type.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemSubscriptionLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agency;

    @NonNull
    public final AppCompatImageView check;

    @NonNull
    public final Button delete;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView line;

    private ListItemSubscriptionLineBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView agency, @NonNull AppCompatImageView check, @NonNull Button delete,
                                            @NonNull ImageView icon, @NonNull TextView line) {
        this.rootView = rootView;
        this.agency = agency;
        this.check = check;
        this.delete = delete;
        this.icon = icon;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's XML layout params are not applied until the view is added
     * somewhere.
     */
    @NonNull
    public static ListItemSubscriptionLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches on its own; attachToParent true adds the root with addView and
     * needs a non-null parent.
     */
    @NonNull
    public static ListItemSubscriptionLineBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionLineBinding bind(@NonNull View rootView) {
        // Set before each of the five lookups so a break leaves the failing id behind. If agency,
        // check and delete are found but icon is not, id is R.id.icon and line is never searched.
        int id;
        missingId:
        {
            id = R.id.agency;
            TextView agency = (TextView) rootView.findViewById(id);
            if (agency == null) {
                break missingId;
            }

            id = R.id.check;
            AppCompatImageView check = (AppCompatImageView) rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.delete;
            Button delete = (Button) rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = (TextView) rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Reached only when all five children were found; the cast still needs a LinearLayout
            // root, otherwise ClassCastException.
            return new ListItemSubscriptionLineBinding((LinearLayout) rootView, agency, check, delete,
                    icon, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
