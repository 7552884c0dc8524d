/*
 * Base for activities: on creation it pulls its dependencies from the application's root component
 * and registers itself as the view of a message-of-the-day presenter, which it destroys on
 * shutdown. When the presenter asks, it opens the message screen with a URL. Subclasses get a
 * per-activity component that is built lazily and fragment transitions without animation.
 */
package de.belsanex.busguide.core.baseclasses

import android.content.Intent
import android.os.Bundle
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.di.ActivityComponent
import de.belsanex.busguide.core.di.ActivityModule
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class BaseActivity : SupportActivity(), MessageOfTheDayPresenter.View {

    /**
     * Set by the inject call in onCreate; because it is lateinit, reading it before then throws.
     */
    @Inject lateinit var messageOfTheDayPresenter : MessageOfTheDayPresenter

    val activityComponent: ActivityComponent by lazy {
        (application as AppController)
                .rootComponent
                .activityComponent(ActivityModule(this@BaseActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppController).rootComponent.inject(this)
        messageOfTheDayPresenter.attachView(this)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultNoAnimator()

    override fun onDestroy() {
        messageOfTheDayPresenter.destroy()
        super.onDestroy()
    }

    override fun showMessageOfTheDay(url: String) {
        val messageOfTheDayIntent = Intent(this, MessageOfTheDayActivity::class.java)
        messageOfTheDayIntent.putExtra("DATA", url)
        startActivity(messageOfTheDayIntent)
    }
}
