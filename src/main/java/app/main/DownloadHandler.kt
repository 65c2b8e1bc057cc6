/*
 * Hands downloads started inside the WebView to the system DownloadManager, carrying over the
 * page's user agent and cookies so the server sees the same session. The file is saved under its
 * guessed name in the public Downloads folder, and a notification stays after it finishes. If
 * building or enqueuing the request throws, the URL goes to the activity's handleUrl instead.
 */
package app.main

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import com.galratia.app.AnaEkran
import com.galratia.app.R

class DownloadHandler(private val activity: AnaEkran) : DownloadListener {
    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?,
        mimetype: String?, contentLength: Long,
    ) {
        try {
            val dosyaAdi = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val istek    = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(mimetype)
                addRequestHeader("User-Agent", userAgent)
                // A URL with no stored cookies sends an empty Cookie header rather than a null
                // value.
                addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url) ?: "")
                setTitle(dosyaAdi)
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, dosyaAdi
                )
            }
            (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                .enqueue(istek)
            Toast.makeText(
                activity, R.string.toast_download_started, Toast.LENGTH_SHORT
            ).show()
        } catch (_: Exception) {
            // A null url throws here, and this throw is not caught by the surrounding try.
            activity.handleUrl(url!!)
        }
    }
}
