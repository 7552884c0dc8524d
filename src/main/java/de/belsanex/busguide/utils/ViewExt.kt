/*
 * Kotlin extensions for common view setup: inflating a child layout, preparing a toolbar back
 * button, observing EditText changes and showing HTML in a TextView. Each acts only on its
 * receiver and keeps no state.
 */
package de.belsanex.busguide.utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import de.belsanex.busguide.R

/**
 * Passing the parent with attachToRoot false gives the view the parent's layout params, while
 * adding it to the parent is left to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

@SuppressLint("RestrictedApi")
fun Toolbar.init(onBackClick: () -> Unit) {
    val upArrow = ContextCompat.getDrawable(this.context!!, R.drawable.ic_arrow_back)
    val drawable = DrawableCompat.wrap(upArrow!!)
    DrawableCompat.setTint(drawable, ContextCompat.getColor(this.context!!, R.color.toolbar_item_color_normal))
    this.navigationIcon = drawable
    this.setNavigationContentDescription(R.string.content_description_navigation_back)
    this.setNavigationOnClickListener { onBackClick() }
}

/**
 * Reports the full text after every change, including changes made by setText; each call adds
 * another watcher.
 */
fun EditText.onChange(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            cb(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Null content leaves the current text untouched; links in the HTML become clickable through
 * LinkMovementMethod.
 */
fun TextView.setHtml(content: String?) {
    if (content == null) {
        return
    }
    text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    movementMethod = LinkMovementMethod.getInstance();
}
