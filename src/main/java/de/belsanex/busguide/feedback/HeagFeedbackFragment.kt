/*
 * Feedback screen that adds a row of social media buttons to the inherited FeedbackFragment. Each
 * button first tries to open the matching native app through an ACTION_VIEW intent. If that launch
 * fails, it falls back to openUrl with the equivalent web address.
 */
package de.belsanex.busguide.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.pm.PackageInfoCompat

import de.belsanex.busguide.utils.openUrl

class HeagFeedbackFragment : FeedbackFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The social media layout is shown only on this screen, and its four buttons are wired
        // here.
        binding.heagSocialMediaLayout.visibility = View.VISIBLE
        binding.facebookButton.setOnClickListener { openFacebook() }
        binding.youtubeButton.setOnClickListener { openYouTube() }
        binding.twitterButton.setOnClickListener { openTwitter() }
        binding.googlePlusButton.setOnClickListener { openGooglePlus() }
    }

    private fun openTwitter() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("twitter://user?screen_name=" + "SampleTransit")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://twitter.com/SampleTransit")
        }
    }

    private fun openGooglePlus() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://plus.google.com/+SampleTransitCompany/posts")
        try {
            // setPackage restricts resolution to that single app, so when it is not installed the
            // launch throws and the browser URL is used instead.
            intent.setPackage("com.google.android.apps.plus")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://plus.google.com/+SampleTransitCompany/posts")
        }
    }

    private fun openYouTube() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.youtube.com/user/SampleTransit")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // As with the other buttons, pinning the package means a missing YouTube app triggers
            // the web fallback rather than a chooser.
            intent.setPackage("com.google.android.youtube")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://www.youtube.com/user/SampleTransit")
        }
    }

    private fun openFacebook() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // and the catch on Throwable turns that, or any failed launch, into the web fallback.
            val pInfo = context?.packageManager?.getPackageInfo("com.facebook.katana", 0)
            val version = pInfo?.let(PackageInfoCompat::getLongVersionCode)
            if (version != null) {
                // The installed app's version picks the deep link: 3002850 or higher uses the
                // facewebmodal link to the page URL, while 3002849 falls back to the older page
                // scheme.
                intent.data = Uri.parse(
                    if (version >= 3002850L) {
                        "fb://facewebmodal/f?href=" + "https://www.facebook.com/sampletransit"
                    } else {
                        "fb://page/sampletransit"
                    }
                )
            }
            startActivity(intent)
        } catch (e: Throwable) {
            openUrl(context, "https://www.facebook.com/sampletransit")
        }
    }
}
