/*
 * Extensions for ViewPager2: one triples the inner RecyclerView's drag threshold through
 * reflection, and the others attach a FragmentStateAdapter over a fixed fragment list and set
 * whether swiping is allowed.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scaleTouchSlop() {
    try {
        // 反射获取 RecyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        // 反射获取原始的 mTouchSlop
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        // A drag must now travel three times as far before paging starts, e.g. 8 px becomes 24; a
        // second call makes it nine times.
        touchSlopField.isAccessible = true

        // 获取原始 Slop
        val originalTouchSlop = touchSlopField.get(recyclerView) as Int

        // 设置为 3 倍
        touchSlopField.set(recyclerView, originalTouchSlop * 3)
    } catch (e: Exception) {
        // 忽略异常
    }
}

fun ViewPager2.initFragmentPager(
     activity: androidx.fragment.app.FragmentActivity, fragments: ArrayList<Fragment>, isUserInputEnabled:Boolean) {
    val pager = this
    // When this is false, users cannot swipe, but setCurrentItem still changes pages.
    pager.isUserInputEnabled = isUserInputEnabled
    // Each position returns the list's existing fragment, and the adapter follows the activity's
    // lifecycle.
    pager.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

fun ViewPager2.initPagerWithFragment(
    fragment: Fragment, fragments: ArrayList<Fragment>,canScroll:Boolean=true) {
    val pager = this
    pager.isUserInputEnabled = canScroll
    // This adapter uses the parent fragment's child manager and lifecycle, and swiping is on by
    // default.
    pager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
