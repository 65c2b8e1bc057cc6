package app.main;

import android.content.Context;

import java.net.URL;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class UrlUtilsKt {
    public static final List<String> configUrls = CollectionsKt.listOf("https://app-host.example/app-config.json");
    public static final List<String> siteUrls = CollectionsKt.listOf("https://app-host.example");

    /// Adresi temizler: baştaki/sondaki boşlukları ve sondaki eğik çizgileri atar, https ister; geçersizse null döner
    public static final String normalizeAddress(String str) {
        // Null input and any string rejected by o0.k_2.x yield null without further checks.
        if (str != null && !o0.k_2.x(str)) {
            h0.f_2.e(str, "<this>");
            int end = str.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Two-pointer trim: start first moves right past whitespace, then end moves left. With
            // input "  a b " it gives start 2 and end 4, keeping "a b". Both Java whitespace and
            // Unicode space characters count.
            while (start <= end) {
                char ch = str.charAt(!startFound ? start : end);
                boolean space = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                if (!startFound) {
                    if (!space) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!space) {
                    break;
                }
                end--;
            }
            String trim = str.subSequence(start, end + 1).toString();
            if (!o0.k_2.A(trim, "http://", true) && !o0.k_2.A(trim, "https://", true)) {
                trim = "https://".concat(trim);
            }
            if (o0.k_2.A(trim, "http://", true)) {
                return null;
            }
            char[] trimmedChars = {'/'};
            int last = trim.length() - 1;
            CharSequence trimmed;
            trimEnd:
            {
                // Strips every trailing slash; an input made only of slashes is left with no host
                // and then fails the host check.
                if (last >= 0) {
                    while (true) {
                        int next = last - 1;
                        char ch = trim.charAt(last);
                        int index = 0;
                        // Scans the one-character set {'/'}; index stays 0 on a match and becomes
                        // -1 when the character is not a slash.
                        while (true) {
                            if (index >= 1) {
                                index = -1;
                                break;
                            }
                            if (ch == trimmedChars[index]) {
                                break;
                            }
                            index++;
                        }
                        if (index < 0) {
                            trimmed = trim.subSequence(0, last + 1);
                            break trimEnd;
                        }
                        if (next < 0) {
                            break;
                        }
                        last = next;
                    }
                }
                trimmed = "";
            }
            String result = trimmed.toString();
            // The host check is the only validity test, so anything java.net.URL cannot parse or
            // that has an empty host returns null.
            if (getHost(result) == null) {
                return null;
            }
            return result;
        }
        return null;
    }

    /// Sunucu yapılandırmasını loadConfig ile IO dağıtıcısında yükler
    public static Object fetchConfig(Context context, Continuation continuation) {
        try {
            return ServerAddressLoaderKt.loadConfig(context, continuation);
        } catch (Throwable thrown) {
            // Rethrows the original exception, including checked ones, without wrapping; the
            // RuntimeException return type only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /// URL'den site alanını çıkarır
    public static String getHost(String str) {
        if (str == null || o0.k_2.x(str)) {
            return null;
        }
        // Any parsing failure, such as a MalformedURLException, is turned into null.
        try {
            URL url = new URL(str);
            String host = url.getHost();
            if (host == null || host.isEmpty()) {
                return null;
            }
            if (o0.k_2.A(host, "www.", false)) {
                host = host.substring(4);
                h0.f_2.d(host, "substring(...)");
            }
            // Locale.ROOT keeps lowercasing the same under any device locale.
            String lowerCase = host.toLowerCase(Locale.ROOT);
            h0.f_2.d(lowerCase, "toLowerCase(...)");
            return lowerCase;
        } catch (Exception e) {
            return null;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
