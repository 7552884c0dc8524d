/*
 * Lets rows be swiped left where `isSwipeEnabled` allows it and reports the swiped position to
 * `onSwiped`. While a swipe is in progress, it draws a red strip with a delete icon in the
 * uncovered area and fades the row. In every other action state it falls back to the default
 * drawing.
 */
package de.torvero.ticketing.taf.basket.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import kotlin.math.abs

class SwipeHelperCallback(
    val onSwiped: (position: Int) -> Unit,
    val isSwipeEnabled: (position: Int) -> Boolean
) : ItemTouchHelper.Callback() {

    private val paintRight = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // No dragging; swiping to the left only where it is enabled for this position
        return makeMovementFlags(
            ItemTouchHelper.ACTION_STATE_IDLE,
            if (isSwipeEnabled(viewHolder.adapterPosition)) ItemTouchHelper.LEFT else 0
        )
    }

    /**
     * Mandatory override, not needed in swipe
     */
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // If the item changed during the swipe, `adapterPosition` can be `NO_POSITION` (-1), and
        // this value is passed on unchanged.
        onSwiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView

            // `dX` is negative on a left swipe, so the strip spans the uncovered part; for
            // example, right 1080 and dX -300 give x 780..1080.
            val background = RectF(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            c.drawRect(background, paintRight)

            // If the drawable cannot be loaded, only the icon is skipped.
            AppCompatResources.getDrawable(itemView.context, R.drawable.ic_delete_white_24dp)
                ?.toBitmap()
                ?.let {
                    // Centres the icon vertically: top 100, bottom 300 and icon height 48 give 100
                    // + (200 - 48) / 2 = 176.
                    val top = itemView.top + (itemView.bottom.toFloat() - itemView.top - it.height) / 2
                    // Places the icon's right edge the margin inside the row's right edge, so it
                    // appears only once the swipe passes the margin plus the icon width.
                    val left = itemView.right.toFloat() - itemView.resources.getDimensionPixelSize(R.dimen.swipe_delete_button_margin_right) - it.width
                    c.drawBitmap(it, left, top, paintRight)
                }

            // Alpha falls linearly with distance: dX -540 on a 1080-wide row gives 0.5, and a
            // full-width swipe gives 0.
            itemView.alpha = ALPHA_FULL - abs(dX) / itemView.width
            // The row is moved here rather than in super, because super is called only for other
            // action states.
            itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {
        private const val ALPHA_FULL = 1.0f
    }
}
