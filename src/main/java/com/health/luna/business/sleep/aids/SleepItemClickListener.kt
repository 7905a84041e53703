/*
 * Handles clicks for the sleep aids tab bar and for story lists. Child clicks always treat host as
 * the AidsFragment adapter and client as the fragment; item clicks use type 1 for the story detail
 * page and any other type for the story list. The casts run on every click, so the host and client
 * given to the constructor must match the branch taken.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.business.sleep.mymusic.MyMusicActivity
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog

class SleepItemClickListener(
    private val type: Int,
    private val host: Any,
    private val client: Any
) : OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The when has only an else branch, so type has no effect on child clicks.
        when (type) {
            else -> {
                val realHost = host as AidsFragment.RvAdapter

                val realClient = client as AidsFragment
                // Clicking the tab that is already selected does nothing; position 0 opens My
                // Music instead of switching tabs.
                if (!realHost.data[position].selected) {
                    if (position == 0) {//My Music
                        val context: Context = realClient.requireActivity()
                        context.startActivity(Intent(context, MyMusicActivity::class.java))
                    } else {
                        LogUtil.debugWithTag("=setRvSelectItem=2", "FloLog")
                        AidsFragment.selectTab(realClient, position)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            1 -> {
                // Here host is the activity and client its adapter; the click is reported before
                // the play check runs.
                val realHost = host as StoryDetailsActivity
                val realClient = client as StoryDetailsActivity.RvAdapter
                EventReport.reportEventSimple("Story_Home_Book_Music_Click")
                StoryDetailsActivity.checkPlay(realHost, realClient, position)
            }
            else -> {
                val realHost = host as StoryListFragment.StoryAdapter
                val realClient = client as StoryListFragment
                // The cast to StoryItem is unchecked; a null entity makes the click do nothing.
                val tempEntity = (realHost.getItem(position) as StoryListFragment.StoryItem).entity
                tempEntity?.apply {
                    // Ad-locked stories open the unlock dialog, VIP-locked ones the subscribe
                    // page, and any other lock value opens the story detail page by id.
                    if (tempEntity.lock() == LockType.AD) {
                        val dialog = SleepCommonAdUnlockDialog.newInstance(
                            "Story",
                            StoryUnlockAction(tempEntity, realHost, position, realClient),
                            OpenFrom.StoryDetails
                        )
                        dialog.showIfNotAdded(realClient.requireAppActivity().supportFragmentManager)
                    } else if (tempEntity.lock() == LockType.VIP) {
                        SubscribeActivity.Launcher.start(realClient.requireAppActivity())
                    } else {
                        StoryDetailsActivity.Launcher.start(
                            tempEntity.id,
                            realClient.requireAppActivity()
                        )
                    }
                }
            }
        }
    }

}
