/*
 * Lets the user choose between two app configurations. Each button stores a boolean through
 * ConfigPreferences.useEvagVersion, has AppController rebuild its dependencies, opens the main
 * activity and finishes this one. The preference is written before initDependencies runs, so
 * anything read during that call already sees the new choice.
 */
package de.belsanex.busguide.muelheim

import android.os.Bundle
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.databinding.SelectConfigBinding
import de.belsanex.busguide.utils.startMainActivity
import me.yokeyword.fragmentation.SupportActivity

class SelectConfigActivity : SupportActivity() {

    /**
     * Lazy without locking; it is first used in onCreate, on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SelectConfigBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.essen.setOnClickListener {
            ConfigPreferences.getInstance(applicationContext).useEvagVersion(true)
            AppController.instance.initDependencies()
            startMainActivity(this)
            finish()
        }

        binding.muelheim.setOnClickListener {
            ConfigPreferences.getInstance(applicationContext).useEvagVersion(false)
            AppController.instance.initDependencies()
            startMainActivity(this)
            finish()
        }

    }
}
