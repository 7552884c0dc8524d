/*
 * Shows one image, whose repository id and toolbar title arrive as intent extras set by showImage.
 * onCreate sets up the toolbar and loads the resource for that id. The Base64 payload is decoded
 * into a Bitmap off the state stream and shown in photoView. The subscription is held in
 * disposables until onDestroy clears it.
 */
package de.torvero.ticketing.taf.option.view.option.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.ActivityRegionBinding
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.taf.resource.ResourceRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class RegionDetailActivity : AppCompatActivity() {

    /**
     * NONE skips locking because the binding is only touched from UI callbacks; setContentView
     * performs the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegionBinding.inflate(layoutInflater)
    }

    private val resourceRepository: ResourceRepository by inject()

    /**
     * Collects the image-loading subscription so onDestroy can drop it in one call.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { onBackPressed() }

            title = intent.getStringExtra(TITLE)
        }

        // Without an id extra nothing is requested and photoView stays empty.
        intent.getStringExtra(ID)?.let { resourceId ->
            resourceRepository.loadResource(resourceId)
                .map { state ->
                    state.mapDataIfPresent { imageData ->
                        val decodedString = Base64.decode(imageData, Base64.DEFAULT)
                        // BitmapFactory yields null when the decoded bytes are not a readable
                        // image, so the mapped data can be a null bitmap.
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    }
                }
                .subscribe { state ->
                    when (state) {
                        is State.Idle -> {
                            // Only Idle states with data change the image; all other states are
                            // ignored.
                            state.data.ifPresent { imageData ->
                                binding.photoView.setImageBitmap(imageData)
                            }
                        }
                        else -> {}
                    }
                }
                .addTo(disposables)
        }
    }

    override fun onDestroy() {
        // Clearing before super stops the subscriber from touching binding after the activity is
        // gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object {

        private const val TITLE = "title"
        private const val ID = "id"

        /**
         * The extra keys are the same constants onCreate reads back, so both sides must keep using
         * TITLE and ID.
         */
        fun showImage(context: Context, title: String, id: String) {
            val intent = Intent(context, RegionDetailActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(ID, id)
            }
            context.startActivity(intent)
        }
    }
}
