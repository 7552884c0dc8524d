/*
 * Shows a text as a standalone alert dialog: show() launches this activity with the text in the
 * "DATA" extra, and onCreate displays it under a notice title, finishing the activity when the
 * dialog is confirmed or dismissed. Finishing on dismiss keeps an empty activity from remaining
 * behind.
 */
package de.belsanex.busguide.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import de.belsanex.busguide.R

class PopupDialogActivity : AppCompatActivity() {
    companion object {

        fun show(context: Context, contentText: String) {
            val intent = Intent(context, PopupDialogActivity::class.java)
            // NEW_TASK allows starting it from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("DATA", contentText)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_notice)
                .setMessage(intent.getStringExtra("DATA"))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    finish()
                }
                .setOnDismissListener { finish() }
        builder.show()
    }
}
