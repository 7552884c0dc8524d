/*
 * Lets only rows of one view type be swiped, and only to the left. It reports each swiped row's
 * adapter position to the supplied lambda and paints a red strip with a delete icon behind the row
 * as it slides. ItemTouchHelper drives the calls: onSelectedChanged when a swipe starts,
 * onChildDraw on every frame, then onSwiped, and clearView when the interaction ends. Selection
 * tints a swipeable row light grey, and clearView must restore white or the tint stays on the
 * recycled row.
 */
package de.torvero.ticketing.amcon.payment.view.ui.adapter.helper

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
    val viewType: Int = R.layout.list_item_payment_config,
    private val onSwiped: (position: Int) -> Unit,
) : ItemTouchHelper.Callback() {

    companion object {
        private const val ALPHA_FULL = 1.0f
    }


    private val paintRight = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }


    private fun swipeable(viewHolder: RecyclerView.ViewHolder) =
        viewHolder.itemViewType == viewType

    /**
     * Drag flags are 0, so no row can be dragged. Rows of other view types get no swipe flag
     * either, so touch gestures ignore them entirely.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(0, if (swipeable(viewHolder))
            ItemTouchHelper.LEFT
        else
            0
        )

    /**
     * The direction is ignored because LEFT is the only swipe direction ever enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        onSwiped(viewHolder.adapterPosition)

    /**
     * This is never reached for a real move, since getMovementFlags enables no drag direction.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) = false


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.let { viewHolder ->
                if (swipeable(viewHolder))
                    // This tint is undone in clearView, and only for swipeable rows, matching this
                    // check.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (swipeable(viewHolder)) {
            // This runs whether the swipe completed or was cancelled, so the row is white again
            // either way.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            with(viewHolder.itemView) {
                // A left swipe gives a negative dX, so the strip covers exactly the uncovered
                // area. For example, right=1080 and dX=-200 paints from x=880 to x=1080.
                c.drawRect(
                    RectF(
                        (right + dX),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                    ),
                    paintRight
                )
                // The icon is right-aligned inside the strip by the margin dimension and
                // vertically centred. For example, top=100, bottom=300 and a 48 px bitmap gives y
                // = 100 + 100 - 24 = 176.
                AppCompatResources.getDrawable(context, R.drawable.ic_delete_white_24dp)?.toBitmap()
                    ?.let { bitmap ->
                        c.drawBitmap(
                            bitmap,
                            right.toFloat() - resources.getDimensionPixelSize(
                                R.dimen.swipe_delete_button_margin_right
                            ) - bitmap.width,
                            top.toFloat() + ((bottom - top) / 2f - bitmap.height / 2f),
                            paintRight
                        )
                    }
                // The row fades as it travels: dX=-540 on a width of 1080 gives alpha 0.5. The
                // translation is set here because super.onChildDraw is skipped for swipes.
                alpha = ALPHA_FULL - abs(dX) / width.toFloat()
                translationX = dX
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
