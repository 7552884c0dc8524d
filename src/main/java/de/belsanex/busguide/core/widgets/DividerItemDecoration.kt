/*
 * Draws a drawable divider between the items of a RecyclerView that uses a LinearLayoutManager, in
 * either orientation. getItemOffsets reserves a gap the size of the divider before every item
 * except the first, and onDrawOver paints the divider into that gap after the items are drawn.
 * When the context is null or the drawable can't be loaded, neither callback adds anything.
 */
package de.belsanex.busguide.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.belsanex.busguide.R

class DividerItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    /**
     * Null when no context is given; both callbacks check this before doing any work.
     */
    private val mDivider: Drawable? = context?.let { ContextCompat.getDrawable(it, R.drawable.divider) }

    private fun getOrientation(parent: RecyclerView): Int {
        // Any layout manager that isn't a LinearLayoutManager makes both callbacks throw, because
        // there would be no orientation to read.
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
        return (parent.layoutManager as LinearLayoutManager).orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val divider = mDivider ?: return
        // no divider in front of the first item
        if (parent.getChildAdapterPosition(view) < 1) return
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // A vertical list gets the gap above the item and a horizontal one gets it to the
            // left; for example, a divider 2px high pushes the item down by 2px.
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider
        if (divider == null) {
            super.onDrawOver(c, parent, state)
            return
        }
        val left: Int
        val right: Int
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            // Starts at index 1, so the first child currently attached gets no divider drawn above
            // it.
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider sits just above the child's top margin and fills the space reserved
                // in getItemOffsets. For example, top 200 and margin 8 give a divider drawn from
                // 192 minus its height to 192.
                val bottom = child.top - params.topMargin
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        } else {
            // In the horizontal case left and right hold the vertical extent, from the top padding
            // down to the height minus the bottom padding.
            left = parent.paddingTop
            right = parent.height - parent.paddingBottom
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider ends at the child's left margin and reaches back by its intrinsic
                // width, so top and bottom here are x coordinates and setBounds takes them as left
                // and right.
                val bottom = child.left - params.leftMargin
                val top = bottom - divider.intrinsicWidth
                divider.setBounds(top, left, bottom, right)
                divider.draw(c)
            }
        }
    }
}
