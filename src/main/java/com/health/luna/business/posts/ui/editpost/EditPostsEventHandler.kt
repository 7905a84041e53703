/*
 * Serves two unrelated callbacks for the post editor through one object, whose outer value is cast
 * differently in each. It is cast to the topic adapter for item-child clicks and to the activity
 * for activity results, so passing the wrong object fails with a ClassCastException. Activity
 * results are handled as Google sign-in results, and every failure path falls back to the
 * activity's pendingAction.
 */
package com.health.luna.business.posts.ui.editpost

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.Dispatchers

class EditPostsEventHandler(val outer: Any) : OnItemChildClickListener, ActivityResultCallback<ActivityResult> {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val topicAdapter = outer as EditPostsActivity.SelectTopicAdapter
        // Any tapped child view removes the item at the clicked position, and then the whole list
        // is redrawn.
        topicAdapter.data.remove(topicAdapter.getItem(position))
        topicAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = outer as EditPostsActivity
        if (result?.resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort(R.string.App_cancel_login)
            // pendingAction is invoked on cancel, on a null account and on any exception, but not
            // when the account is handed on to signInWithGoogle.
            activity.pendingAction?.invoke()
        } else if (result != null) {
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                // getResult throws ApiException when sign-in failed, and the catch below turns
                // that into the failure toast.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {

                    val id = account.id
                    val name = account.displayName
                    val photoUrl = account.photoUrl?.toString()
                    val idToken = account.idToken
                    val email = account.email
                    // The account fields are read on the calling thread. Only signInWithGoogle
                    // runs on the IO dispatcher, within the activity's lifecycle.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.signInWithGoogle(idToken, id, name, email, photoUrl)
                    }

                } else {
                    ToastUtils.showShort(R.string.Login_Fail)
                    activity.pendingAction?.invoke()
                }
            } catch (e: Exception) {
                ToastUtils.showShort(R.string.Login_Fail)
                activity.pendingAction?.invoke()
            }
        }
    }
}
