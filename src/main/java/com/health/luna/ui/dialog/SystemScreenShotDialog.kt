/*
 * Shows a captured screenshot in a dialog and offers two ways to use it: hand it to
 * EditPostsActivity as a new post, or attach it to a support email. Two flags tie this flow to the
 * lifecycle. published stops onDismiss from deleting the image once the post screen has it.
 * dismissOnResume closes the dialog when the user returns from the mail app. Every dismissal other
 * than a publish deletes the file at imagePath.
 */
package com.health.luna.ui.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.databinding.DialogSystemScreenshotBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseDialogFragment
import device.DeviceIds
import click.bindClick as clickWithTrigger
import java.io.File

class SystemScreenShotDialog(val imagePath: String) : BaseDialogFragment() {

    /**
     * Set only by the publish action; while it is false, onDismiss deletes the screenshot file.
     */
    private var published = false
    /**
     * Checked in onResume, so the dialog closes on the first resume after the mail intent was
     * launched.
     */
    private var dismissOnResume = false

    lateinit var binding: DialogSystemScreenshotBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSystemScreenshotBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {

        EventReport.reportEventSimple("Screenshot_Show")

        binding.apply {

            Glide.with(ivContent).load(imagePath).into(ivContent)

            container.clickWithTrigger { dismiss() }
            ivClose.clickWithTrigger { dismiss() }
            // A no-op click on the image consumes taps on the picture, so only taps outside it
            // reach the container's dismiss handler.
            ivContent.clickWithTrigger { }

            ivPublish.clickWithTrigger {
                EventReport.reportEventSimple("Screenshot_Post_Click")
                // Must be set before dismiss(), because onDismiss reads it to decide whether the
                // file is kept for the post editor.
                published = true
                EditPostsActivity.start(
                    requireActivity(),
                    "systemScreenShot",
                    imgPath = imagePath
                )
                dismiss()
            }
            // The label forwards its click to the icon, so both run one handler; the email label
            // below does the same.
            tvPublish.clickWithTrigger { ivPublish.performClick() }

            ivEmail.clickWithTrigger {
                EventReport.reportEventSimple("Screenshot_Contact_Click")

                // Close the dialog once the user comes back from the mail app
                dismissOnResume = true

                val context = requireActivity()
                val imageFile = File(imagePath)
                val emailSubject = getString(R.string.App_Suggestion, getString(R.string.app_name))
                val myEmailAddr = "support@mail.example"
                // The body identifies the sender by user id when logged in, otherwise by device
                // id, each on its own line.
                val userInfo = buildString {
                    if (UserControl.isLogin()) {
                        append("UID :  ").append(UserControl.getUserId()).append("\n")
                    } else {
                        append("DeviceID : ").append(DeviceIds.getDeviceId(requireActivity())).append("\n")
                    }
                }
                val emailBody = buildString {
                    append("").append(userInfo)
                    append("AppVersion : ").append("2.11.2").append("\n")
                }
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(myEmailAddr))
                    putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                    // The file is exposed as a content URI under the package name plus
                    // ".fileprovider" authority; getUriForFile throws if no provider with that
                    // authority covers the file's directory.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        imageFile
                    )
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the receiving mail app read the attached URI without holding a storage
                    // permission itself.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    // When no installed app can handle the send intent, a contact-info dialog is
                    // shown instead.
                    ContactInfoDialog().show(parentFragmentManager, "ContactInfoDialog")
                }
            }
            tvEmail.clickWithTrigger { ivEmail.performClick() }

        }

    }

    override fun onResume() {
        super.onResume()
        if (dismissOnResume) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The email path leaves published false, so the attachment file is also removed here when
        // the dialog closes on return from the mail app.
        if (!published) {
            imagePath.let {
                File(it).let { file ->
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

}
