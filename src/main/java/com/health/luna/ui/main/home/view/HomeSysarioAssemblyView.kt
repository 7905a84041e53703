/*
 * Groups a topic view and an articles list on the home screen. refresh() reloads both. A VIP state
 * event reloads only the articles, starting again from the first page, and only while this panel
 * is visible. The event subscription is made only when the context is an AppCompatActivity and
 * follows that activity's lifecycle.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.LayoutHomeSysarioAssemblyBinding
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers

class HomeSysarioAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val binding = LayoutHomeSysarioAssemblyBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        (context as? AppCompatActivity)?.apply {
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // Events arrive on the immediate main dispatcher while the activity is resumed. A
            // hidden panel ignores them, so its articles are not reloaded.
            core.observeEvent(this, VipStateEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false) { _: VipStateEvent ->
                if (visibility == View.VISIBLE) {
                    val articlesView = binding.articlesView
                    articlesView.pageIndex = 1
                    articlesView.loadArticles()
                }
            }
        }
    }

    fun refresh() {
        binding.topicView.setData(Dispatchers.IO)
        val articlesView = binding.articlesView
        // Setting pageIndex to 1 before loadArticles makes the list load from its first page
        // again.
        articlesView.pageIndex = 1
        articlesView.loadArticles()
    }
}
