/*
 * Bottom-sheet prompt that sends the user to a settings page where full-screen intents can be
 * allowed for this app. tvOpen picks an intent by device brand and falls back to the app
 * notification settings page when that intent does not resolve. onResume then rechecks
 * canUseFullScreenIntent on API 34 and above and dismisses once it is allowed. dismissAction runs
 * on every dismiss, whether it comes from the close button or from the grant.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogPermissionFullscreenBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as setOnClickSingle
import util.DeviceUtils

class PermissionFullscreenDialog : BaseBottomDialogFragment() {
    private lateinit var _binding: DialogPermissionFullscreenBinding
    /**
     * Optional caller hook invoked from onDismiss; when null, nothing extra runs.
     */
    var dismissAction: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = DialogPermissionFullscreenBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onResume() {
        super.onResume()
        // The check runs only on API 34 (Android 14) and above; on older versions the dialog stays
        // open until the user closes it.
        if (Build.VERSION.SDK_INT >= 34) {
            val isGranted = NotificationManagerCompat.from(CustomApp.getContextWrapper())
                .canUseFullScreenIntent()
            if (isGranted) {
                dismiss()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        _binding.run {
            ivClose.setOnClickSingle {
                dismiss()
            }
            tvOpen.setOnClickSingle {
                val context = requireContext()
                // The getBrand() result is matched with case-sensitive contains, so a brand string
                // holding "xiaomi" or "redmi" takes the MIUI path.
                val intent = if (DeviceUtils.getBrand().let { it.contains("xiaomi") || it.contains("redmi") }) {
                    try {
                        // Explicit component in the security center package, with this app's
                        // package name passed as an extra; if that component is absent, the
                        // resolveActivity check below swaps in the notification settings intent.
                        Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                            setClassName("com.miui.securitycenter",
                                "com.miui.permcenter.privacycenter.PrivacySafetyActivity")
                            putExtra("extra_pkgname", context.packageName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                            data = Uri.parse("package:" + context.packageName)
                        }
                    }
                } else {
                    // Outside the vendor path the package goes in a
                    // package: data URI.
                    Intent().apply {
                        action = Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
                        data = Uri.parse("package:" + context.packageName)
                    }
                }
                // Fall back to the notification settings page when nothing handles the intent
                val jumpSettingsIntent = if (intent.resolveActivity(context.packageManager) != null) {
                    intent
                } else {
                    Intent().apply {
                        // This fallback names the app through EXTRA_APP_PACKAGE rather than a
                        // package: data URI.
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                }
                // The fragment's startActivity needs it to be attached, as requireContext above
                // already requires.
                startActivity(jumpSettingsIntent)
            }
        }
    }
}
