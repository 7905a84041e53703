/*
 * Shows the box tab as a RecyclerView with one card for each entry in inflaters, and each card
 * type appears once. Cards that implement ViewLifecycleCallbacks are collected when they are
 * created. Binding a card attaches it to this fragment and marks it shown. refreshBox attaches all
 * collected cards again, and onResume and onPause are passed on to each of them.
 */
package com.health.luna.ui.main.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.health.luna.databinding.FragmentBoxBinding
import com.health.luna.databinding.ItemBoxBookBinding
import com.health.luna.databinding.ItemBoxConstellationBinding
import com.health.luna.databinding.ItemBoxHeadBinding
import com.health.luna.databinding.ItemBoxMeditationBinding
import com.health.luna.databinding.ItemBoxRecipeBinding
import com.health.luna.databinding.ItemBoxTrainBinding
import com.health.luna.databinding.ItemBoxVideoBinding
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import lifecycle.ViewLifecycleCallbacks

/**
 * The box tab: a list of cards (the tools, courses, meditation, videos, recipes, horoscope and
 * books); each card loads itself with this fragment as its lifecycle owner.
 */
class BoxFragment : BaseFragment<BaseViewModel>() {

    companion object {
        /** Set once the tab has been opened, so the tab's red dot goes. */
        var hideBoxRedDot = false
    }

    lateinit var binding: FragmentBoxBinding

    /**
     * A set, so adding the same view twice changes nothing; entries are added only in
     * onCreateViewHolder.
     */
    private val cards = mutableSetOf<ViewLifecycleCallbacks>()

    /**
     * The list index is both the adapter position and the view type, so the order here is the
     * order on screen.
     */
    private val inflaters: List<(LayoutInflater, ViewGroup) -> ViewBinding> = listOf(
        { i, p -> ItemBoxHeadBinding.inflate(i, p, false) },
        { i, p -> ItemBoxTrainBinding.inflate(i, p, false) },
        { i, p -> ItemBoxMeditationBinding.inflate(i, p, false) },
        { i, p -> ItemBoxVideoBinding.inflate(i, p, false) },
        { i, p -> ItemBoxRecipeBinding.inflate(i, p, false) },
        { i, p -> ItemBoxConstellationBinding.inflate(i, p, false) },
        { i, p -> ItemBoxBookBinding.inflate(i, p, false) },
    )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        hideBoxRedDot = true
        binding.barView.alpha = 0f
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = inflaters.size

            // There is one view type per position, so a recycled holder is only bound again at its
            // own card's position and never gets another layout.
            override fun getItemViewType(position: Int) = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val card = inflaters[viewType](LayoutInflater.from(parent.context), parent).root
                (card as? ViewLifecycleCallbacks)?.let { cards.add(it) }
                return object : RecyclerView.ViewHolder(card) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as? ViewLifecycleCallbacks)?.apply {
                    // Runs on every bind, so a card that scrolls back into view is attached and
                    // marked shown again.
                    attachLifecycle(this@BoxFragment)
                    markShown()
                }
            }
        }
        // The threshold is 100 dp in pixels, for example 300 at density 3.
        binding.recyclerView.addOnScrollListener(BoxScrollListener(resources.displayMetrics.density * 100, this))
    }

    /** Lets every card load again (the tab was selected). */
    fun refreshBox() {
        // Does nothing before the view exists or after it has been destroyed.
        if (view != null) cards.forEach { it.attachLifecycle(this) }
    }

    override fun onResume() {
        super.onResume()
        // Passed on after super, to each collected card.
        cards.forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        cards.forEach { it.onPause() }
    }
}
