/*
 * An ItemTouchHelper callback that allows only left swipes and no dragging. The button list is
 * rebuilt from instantiateUnderlayButton on every draw frame and every completed swipe, so that
 * callback must fill the list the same way each time. Drawing splits the revealed strip evenly
 * among the buttons, and a finished swipe fires every button's listener with the row's position.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-left on the rows of [recyclerView]: while a row is swiped its underlay buttons (from
 * [instantiateUnderlayButton]) show behind it, and a completed swipe clicks them for that row.
 * [onSwipeEnabled] gets false while a row is being swiped and true afterwards.
 */
class SwipeHelper(
    context: Context,
    recyclerView: RecyclerView,
    private val onSwipeEnabled: (Boolean) -> Unit,
    private val instantiateUnderlayButton: (MutableList<UnderlayButton>) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    init {
        // Attaching here means that constructing the helper is enough to enable swiping.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val buttons = mutableListOf<UnderlayButton>()
        instantiateUnderlayButton(buttons)
        // Every listener fires, not just one; the position can be RecyclerView.NO_POSITION if the
        // row is no longer bound.
        buttons.forEach { it.listener.onClick(viewHolder.bindingAdapterPosition) }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Passes true again once the state returns to idle after the swipe ends.
        onSwipeEnabled(actionState != ItemTouchHelper.ACTION_STATE_SWIPE)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val item = viewHolder.itemView
            val buttons = mutableListOf<UnderlayButton>()
            instantiateUnderlayButton(buttons)
            // For example, dX -300 with two buttons gives 150 px each: index 0 covers
            // right-150..right and index 1 covers right-300..right-150, which is exactly the strip
            // the row uncovers. coerceAtLeast(1) avoids dividing by zero.
            val width = -dX / buttons.size.coerceAtLeast(1)
            buttons.forEachIndexed { index, button ->
                val right = item.right - index * width
                button.draw(c, RectF(right - width, item.top.toFloat(), right, item.bottom.toFloat()))
            }
        }
        // Called after the buttons are drawn, so the row is painted on top of them.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    interface UnderlayButtonClickListener {
        fun onClick(position: Int)
    }

    /**
     * A coloured area with [title] written in [textSize] pixels.
     */
    class UnderlayButton(
        resources: Resources,
        private val title: String,
        private val textSize: Float,
        private val color: Int,
        val listener: UnderlayButtonClickListener
    ) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun draw(canvas: Canvas, rect: RectF) {
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER
            // Using the centre line plus half the text size as the baseline places the text
            // roughly at mid-height.
            canvas.drawText(title, rect.centerX(), rect.centerY() + textSize / 2, paint)
        }
    }
}
