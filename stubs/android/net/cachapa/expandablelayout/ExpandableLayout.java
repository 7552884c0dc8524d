// Stand-in for the ExpandableLayout widget (net.cachapa.expandablelayout, which no registry serves):
// a FrameLayout whose children show only while it is expanded; toggle() flips it and tells the
// listener the new fraction (0 collapsed, 1 expanded) without animating. Written from the app's calls.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public static final int COLLAPSED = 0;
    public static final int EXPANDED = 3;

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
        // Only the end state is reported here; the library, while it animates, also sends
        // in-between fractions with the EXPANDING or COLLAPSING state.
        if (listener != null) listener.onExpansionUpdate(expanded ? 1f : 0f, expanded ? EXPANDED : COLLAPSED);
    }
}
