package app.main

import android.content.Context
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import app.main.UrlUtilsKt.configUrls
import app.main.UrlUtilsKt.siteUrls
import app.main.UrlUtilsKt.normalizeAddress as normalizeUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tries all known config URLs in order.
 * Stops at the first one whose JSON lists at least one domain.
 * Falls back to the saved address or the built-in list if no candidate answers.
 */
internal class ServerAddressLoader(private val context: Context) {

    fun load(): UpdateResult {

        var domains: List<String> = emptyList()
        var path          = "/m/"
        var surum         = ""
        var surumKodu     = 0
        var apkUrl        = ""
        var zorunluMu     = false
        var enAzSurum     = 0
        var merkezUlastik = false

        for (url in configUrls) {
            val ayirac  = if (url.contains("?")) "&" else "?"
            // Appending the current time as "_" makes every request URL unique so caches cannot
            // serve an old config, e.g. "a?x=1" becomes "a?x=1&_=<millis>".
            val urlSon  = "${url}${ayirac}_=${System.currentTimeMillis()}"
            val json    = fetchJson(urlSon) ?: continue

            val liste = mutableListOf<String>()
            json.optJSONArray("domains")?.let { arr ->
                for (i in 0 until arr.length()) {
                    normalizeUrl(arr.optString(i))?.let { liste.add(it) }
                }
            }
            // "primary" is read only when "domains" gives no usable entry; a config with neither
            // is skipped.
            if (liste.isEmpty()) normalizeUrl(json.optString("primary"))?.let { liste.add(it) }
            if (liste.isEmpty()) continue

            domains = liste
            val p = json.optString("path", "/m/")
            // A blank "path" keeps the "/m/" default.
            if (p.isNotBlank()) path = p

            json.optJSONObject("android")?.let { a ->
                surumKodu     = a.optInt("surum", 0)
                surum         = a.optString("surumAdi", "")
                apkUrl        = a.optString("apkUrl", "")
                zorunluMu     = a.optBoolean("zorunluMu", false)
                enAzSurum     = a.optInt("enAzSurum", 0)
            }
            // merkezUlastik is true only when some config listed a domain; otherwise the version
            // fields keep their defaults.
            merkezUlastik = true
            break
        }

        // Saved (last-working) address from SharedPreferences
        val prefs   = context.getSharedPreferences("galratia_kabuk", Context.MODE_PRIVATE)
        val savedUrl = normalizeUrl(prefs.getString("son_adres", null))

        // Build a ranked candidate list: config domains → saved → hardcoded fallbacks
        val candidates = LinkedHashSet<String>()
        // LinkedHashSet keeps insertion order and drops duplicates, so an address listed twice is
        // probed only once.
        candidates.addAll(domains)
        savedUrl?.let { candidates.add(it) }
        siteUrls.mapNotNull { normalizeUrl(it) }.forEach { candidates.add(it) }

        // Probe in order; pick the first one that answers below 500 without an error.
        var reachableUrl: String? = null
        for (candidate in candidates) {
            val ok = try {
                val c = URL("${candidate}/").openConnection() as HttpURLConnection
                c.connectTimeout = 6_000
                c.readTimeout    = 6_000
                c.requestMethod  = "GET"
                c.instanceFollowRedirects = true
                c.setRequestProperty("Cache-Control", "no-cache")
                c.setRequestProperty("User-Agent", "GalraTiaApp/1.0.2")
                // The stream is closed to release the connection; any status below 500, including
                // 4xx, counts as reachable.
                c.responseCode.also { (if (it < 400) c.inputStream else c.errorStream)?.close() } < 500
            } catch (_: Exception) {
                false
            }

            if (ok) {
                reachableUrl = candidate
                // Remember what worked for future launches
                prefs.edit().putString("son_adres", candidate).apply()
                break
            }
        }

        // Final address: prefer whatever we can actually reach
        val finalAddress = reachableUrl ?: savedUrl ?: domains.firstOrNull() ?: siteUrls.first()

        // The path always gets a leading slash, e.g. "m/" becomes "/m/".
        return UpdateResult(
            finalAddress,
            path.let { if (!it.startsWith("/")) "/$it" else it },
            surumKodu,
            surum,
            apkUrl,
            zorunluMu,
            enAzSurum,
            merkezUlastik
        )

    }

    private fun fetchJson(url: String): JSONObject? {
        return try {
            val c = URL(url).openConnection() as HttpURLConnection
            c.connectTimeout = 6_000; c.readTimeout = 6_000
            c.instanceFollowRedirects = true
            c.setRequestProperty("Cache-Control", "no-cache")
            c.setRequestProperty("User-Agent", "GalraTiaApp/1.0.2")
            // A non-2xx status or unparsable body returns null, so load moves on to the next
            // config URL.
            if (c.responseCode !in 200..299) return null
            JSONObject(c.inputStream.bufferedReader().use { it.readText() })
        } catch (_: Exception) {
            null
        }
    }

}

/** Looks up the site address and update info off the main thread. */
suspend fun loadConfig(context: Context): UpdateResult =
    withContext(Dispatchers.IO) { ServerAddressLoader(context).load() }
