/*
 * Looks up the config, stores the chosen address on the activity and compares the published
 * version code with the installed one. When an APK URL is listed and its version is newer, an
 * update dialog is shown. A mandatory update makes the dialog non-cancelable, drops the decline
 * button and attaches ActivityCancelListener. The web page is loaded only when the update is not
 * mandatory.
 */
package app.main

import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.galratia.app.AnaEkran
import com.galratia.app.R

class UpdateChecker(private val activity: AnaEkran) {

    suspend fun check() {
        val result = loadConfig(activity.applicationContext)
        activity.currentUrl = result.address

        // Installed version code; 3 when the package info cannot be read
        val kurulu = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.packageManager.getPackageInfo(activity.packageName, 0)
                    .longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
            }
        } catch (_: Exception) {
            3
        }

        // No update is offered without an APK URL, even if the published version code is higher.
        val apkVar  = result.apkUrl.isNotBlank()
        val yeniVar = apkVar && result.versionCode > kurulu
        // An update is mandatory when it is flagged so or the installed code is below minVersion.
        // For example, installed 3, minVersion 5 and mandatory false still give true.
        val zorunlu = yeniVar && (result.mandatory || kurulu < result.minVersion)

        if (yeniVar) {
            val dugme = ConfigLoadAction(activity, result)
            val mesaj = StringBuilder(
                activity.getString(
                    R.string.dialog_update_message,
                    result.versionName.ifBlank { result.versionCode.toString() },
                )
            ).apply {
                if (zorunlu) {
                    append("\n\n")
                    append(activity.getString(R.string.dialog_update_mandatory))
                }
            }.toString()

            val alert = AlertDialog.Builder(activity, R.style.ExitDialog)
                .setTitle(R.string.dialog_update_title)
                .setMessage(mesaj)
                .setCancelable(!zorunlu)
                .setPositiveButton(
                    R.string.dialog_update_yes,
                    ExternalLinkDialogListener(activity, result, zorunlu)
                )
            if (!zorunlu) {
                alert.setNegativeButton(
                    R.string.dialog_update_no,
                    DialogClickListener(1, dugme)
                )
            } else {
                alert.setOnCancelListener(ActivityCancelListener(activity))
            }
            alert.show()
        }

        // zorunlu is false when no update was found, so the page loads then. It also loads behind
        // an optional dialog.
        if (!zorunlu) {
            AnaEkran.showWebPage(activity, result.full_url())
        }
    }
}
