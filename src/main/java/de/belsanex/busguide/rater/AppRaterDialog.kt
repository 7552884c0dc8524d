/*
 * Builds the rating prompt as an AlertDialog with rate, never and not-now buttons. Rate opens the
 * store page for the set package name and tells ConditionManager not to show the dialog again;
 * never does the same and then calls the feedback listener; not now calls showLater. The handlers
 * read the package name and listener only when clicked, so the setters take effect if called
 * before then.
 */
package de.belsanex.busguide.rater

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.utils.openUrl

class AppRaterDialog {

    internal class Builder(context: Context) : AlertDialog.Builder(context) {

        private var packageName: String? = null
        /**
         * Does nothing until setFeedbackListener replaces it.
         */
        private var listener = {}

        private fun onPositiveClicked() {
            openPlayStore(packageName)
            ConditionManager(context).dontShowDialogAgain()
        }

        private fun openPlayStore(packageName: String?) {
            // Removes every ".dev" and ".test" substring, e.g. "a.b.dev" becomes "a.b", so the
            // link uses the release id.
            val cleanPackageName = packageName?.replace(".dev", "")?.replace(".test", "")
            // When no app handles market: links, the catch opens the web store page instead.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$cleanPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                openUrl(context, "https://play.google.com/store/apps/details?id=$cleanPackageName")
            }

        }

        internal fun setFeedbackListener(listener: () -> Unit) {
            this.listener = listener
        }

        internal fun setNegativeButton(neverButtonText: String) {
            setNegativeButton(neverButtonText) { _, _ ->
                ConditionManager(context).dontShowDialogAgain()
                listener()
            }
        }

        internal fun setNeutralButton(notNowButtonText: String) {
            setNeutralButton(notNowButtonText) { _, _ ->
                ConditionManager(context).showLater()
            }
        }

        internal fun setPackageName(packageName: String) {
            this.packageName = packageName
        }

        internal fun setPositiveButton(rateButtonText: String) {
            setPositiveButton(rateButtonText) { _, _ -> onPositiveClicked() }
        }
    }

}
