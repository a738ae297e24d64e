/*
 * Shows a rationale dialog and, once the user confirms, runs one of several flows chosen by an
 * integer request type from the launching intent: runtime permissions, app details settings,
 * notification permission or battery optimization exemption. Each suspending flow runs in
 * lifecycleScope and awaits results through launchers registered as fields. Most successful paths
 * end in settingsLauncher, whose result finishes the activity. Catch blocks, the negative button
 * and dialog cancel also finish it, and finish and startActivity both turn off transition
 * animations.
 */
package com.evbetor.app.util.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import credentials.ErrorResolver
import kotlinx.coroutines.launch
import com.dalnetec.chk.app.R.string as StringIds

class PermissionActivity : AppCompatActivity() {
    /**
     * Kept so a later showPermissionDialog call can dismiss the previous dialog before replacing
     * it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Launchers live in field initializers because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later, such as in a click handler, would throw.
     * Whatever result this one returns, the activity finishes once the user comes back from
     * settings.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }
    /**
     * Suspends until the started activity returns; used to show the stock battery screen before
     * the generic intent is launched.
     */
    private val batteryOptimizationRequester =
        ErrorResolver.registerAwaitable(this, ActivityResultContracts.StartActivityForResult())
    private val notificationRequester =
        ErrorResolver.registerAwaitable(
            this,
            ActivityResultContracts.RequestPermission()
        )
    private val permissionRequester =
        ErrorResolver.registerAwaitable(
            this,
            ActivityResultContracts.RequestMultiplePermissions()
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty rationale makes showPermissionDialog finish at once, so no flow runs.
        val rationale = intent.getStringExtra("KEY_RATIONALE")
        intent.getIntExtra("KEY_INPUT_PERMISSIONS_CODE", 1000)
        // The !! throws if the caller left out the permission array.
        val permissions = intent.getStringArrayExtra("KEY_INPUT_PERMISSIONS")!!
        // Defaults to 1; a value outside 1 to 5 matches no branch, so no dialog is shown.
        val type = intent.getIntExtra("KEY_INPUT_REQUEST_TYPE", 1)
        when (type) {
            // Runtime permissions
            1 -> {
                // The coroutine is needed because awaitResult suspends.
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch { checkPermissions(permissions) }
                }
            }

            // App details settings
            2 -> {
                showPermissionDialog(permissions, rationale) {
                    openAppSettings(this)
                }
            }

            // Type 3 is handled exactly like type 2.
            3 -> {
                showPermissionDialog(permissions, rationale) {
                    openAppSettings(this)
                }
            }

            // Notifications
            4 -> {
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch { requestNotification() }
                }
            }

            // Battery optimization
            5 -> {
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch { requestBatteryOptimization() }
                }
            }
        }
        // Back presses are ignored
        onBackPressedDispatcher.addCallback(this) { }
    }

    private fun showPermissionDialog(
        permissions: Array<String>,
        rationale: String?,
        onOk: () -> Unit
    ) {
        // Keeps at most one rationale dialog on screen.
        dialog?.dismiss()
        if (rationale.isNullOrEmpty()) {
            finish()
            return
        }
        dialog = AlertDialog.Builder(this).apply {
            setTitle(StringIds.dialog_title)
            setMessage(rationale)
            // Positive runs the flow chosen in onCreate; negative and cancel both finish.
            setPositiveButton(
                StringIds.dialog_setting,
                ActionClickListener(onOk)
            )
            setNegativeButton(
                StringIds.dialog_cancel,
                FinishOnClickListener(this@PermissionActivity, permissions)
            )
            setOnCancelListener(FinishOnCancelListener(this@PermissionActivity, permissions))
        }.create()
        dialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Whatever was granted, a result through this legacy callback ends the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Zero for both enter and exit animations disables the transition.
        overridePendingTransition(ZERO_CODE, ZERO_CODE)
    }

    override fun finish() {
        super.finish()
        // Same for closing, so leaving the flow is not animated either.
        overridePendingTransition(ZERO_CODE, ZERO_CODE)
    }

    private suspend fun checkPermissions(permissions: Array<out String>) {
        try {
            val result = permissionRequester.awaitResult (permissions)
            // The map holds one granted flag per permission; with two permissions where one is
            // denied, any finds a false value and app settings opens. An empty map gives false
            // from any, so the activity just finishes.
            if (result.values.any { !it }) {
                openAppSettings(this@PermissionActivity)
            } else {
                finish()
            }
        } catch (e: Exception) {
            // Launch or await failures end the flow rather than leaving an activity with no
            // dialog.
            finish()
        }
    }

    private suspend fun requestNotification() {
        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions go
            // straight to settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val result =
                    notificationRequester.awaitResult(Manifest.permission.POST_NOTIFICATIONS)
                // Only a grant finishes here; a denial falls through to the notification settings
                // page.
                if (result) {
                    finish()
                    return
                }
            }
        }catch (e:Exception){
            finish()
            return
        }
        try {
            // The per-app notification settings action exists from API 26; earlier versions fall
            // back to app details.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // run returns the last putExtra result, which is this same Intent.
                val intent = Intent().run {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                }
                settingsLauncher.launch(intent)
            } else {
                openAppSettings(this@PermissionActivity)
            }
        }catch (e:Exception){
            finish()
        }
    }

    private suspend fun requestBatteryOptimization() {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            // Set after the stock screen has been shown explicitly, so its component can be
            // cleared before the final launch.
            var handle = false
            val packageManager = packageManager
            // Checks whether the stock settings activity is among the handlers of this intent.
            val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val index = resolveInfos.indexOfFirst {
                it.activityInfo.name == "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations"
            }
            if (index > -1) {
                val resolveInfo = intent.resolveActivity(packageManager)
                // When the default handler is a different activity, the stock screen is targeted
                // by class name and awaited first.
                if (resolveInfo.className != "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations") {
                    //use the detail implement
                    intent.setClassName(
                        "com.android.settings",
                        "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations"
                    )
                    batteryOptimizationRequester.awaitResult(intent)
                    handle = true
                }
            }
            if (handle) {
                // Clearing the explicit component lets the final launch resolve implicitly to the
                // default handler again.
                intent.component = null
            }
            // Reached on every path that does not throw; its result finishes the activity.
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            finish()
        }
    }

    companion object {
        const val ZERO_CODE = 0
        /**
         * Routes through settingsLauncher so that returning from app details finishes the
         * activity; if launch throws, for example because no activity handles the intent, the
         * activity finishes at once.
         */
        private fun openAppSettings(activity: PermissionActivity) {
            try {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.settingsLauncher.launch(intent)
            } catch (e: Exception) {
                activity.finish()
            }
        }
    }
}
