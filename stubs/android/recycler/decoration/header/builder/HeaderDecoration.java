// Stand-in for a RecyclerView header/footer decoration library that no registry serves (the app
// names it `recycler.decoration.header.builder.HeaderDecoration` and, renamed, `d.c.b.a.a`): draws a
// drawable above the first item, one below the last item, and per view type a divider above items.
// Written from the app's calls.
package recycler.decoration.header.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderDecoration extends RecyclerView.ItemDecoration {

    private final Drawable header;
    private final Drawable footer;
    private final SparseArray<Drawable> dividers;

    private HeaderDecoration(Builder builder) {
        header = builder.header;
        footer = builder.footer;
        dividers = builder.dividers;
    }

    public static Builder from(Context context) {
        return new Builder(context);
    }

    private Drawable above(RecyclerView parent, int position) {
        if (position == 0) return header;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null ? null : dividers.get(adapter.getItemViewType(position));
    }

    private Drawable below(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1 ? footer : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        Drawable top = above(parent, position);
        Drawable bottom = below(parent, position);
        outRect.top = top == null ? 0 : top.getIntrinsicHeight();
        outRect.bottom = bottom == null ? 0 : bottom.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Drawable top = above(parent, position);
            if (top != null) {
                top.setBounds(left, child.getTop() - top.getIntrinsicHeight(), right, child.getTop());
                top.draw(c);
            }
            Drawable bottom = below(parent, position);
            if (bottom != null) {
                bottom.setBounds(left, child.getBottom(), right, child.getBottom() + bottom.getIntrinsicHeight());
                bottom.draw(c);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private Drawable header;
        private Drawable footer;
        private final SparseArray<Drawable> dividers = new SparseArray<>();

        Builder(Context context) {
            this.context = context;
        }

        /** Drawn above the first item. */
        public Builder drawable(int drawableRes) {
            header = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        /** Drawn below the last item. */
        public Builder footer(int drawableRes) {
            footer = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        /** Drawn above every item (but the first) of the given view type. */
        public Builder divider(int viewType, int drawableRes) {
            dividers.put(viewType, ContextCompat.getDrawable(context, drawableRes));
            return this;
        }

        public HeaderDecoration build() {
            return new HeaderDecoration(this);
        }
    }
}
