package app.main;

import android.content.Context;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import k.h1;

import p0.J_2;
import p0.K_2;
import p0.M_2;
import p0.T_2;
import p0.d0_2;
import p0.p_2;
import p0.x_2;
import p0.z_2;

/**
 * Address helpers plus the configuration fetch entry point.
 */
public final class UrlUtilsKt {
    public static final List CONFIG_URLS = A.o_2.w("https://app-host.example/app-config.json");
    public static final List BASE_URLS = A.o_2.w("https://app-host.example");

    /// Adresi temizler: baştaki/sondaki boşlukları ve sondaki eğik çizgileri atar, https ister; geçersizse null döner
    public static final String normalizeAddress(String str) {
        if (str != null && !o0.k_2.x(str)) {
            h0.f_2.e(str, "<this>");
            int end = str.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The first pass moves start past leading blanks; once a non-blank is found, the loop
            // walks end back over trailing blanks.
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
            // Plain http is refused outright instead of being upgraded.
            if (o0.k_2.A(trim, "http://", true)) {
                return null;
            }
            char[] trimmedChars = {'/'};
            int last = trim.length() - 1;
            CharSequence trimmed;
            trimEnd:
            {
                // Strips every trailing slash; an input made only of slashes ends up empty and
                // then fails the host check.
                if (last >= 0) {
                    while (true) {
                        int next = last - 1;
                        char ch = trim.charAt(last);
                        int index = 0;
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
            // The result must parse as a URL with a host; otherwise the whole address is rejected.
            if (extractHost(result) == null) {
                return null;
            }
            return result;
        }
        return null;
    }

    /// Sunucu yapılandırmasını ConfigFetchTask ile v0.d dağıtıcısında yükler
    public static Object fetchConfig(Context context, a0.e_2 continuation) {
        try {
            v0.e_2 ioDispatcher = z_2.a;
            v0.d dispatcher = v0.d.c;
            K_2 box = null;
            ConfigFetchTask task = new ConfigFetchTask(context, null);
            Y.i_2 oldContext = continuation.b;
            h0.f_2.b(oldContext);
            dispatcher.getClass();
            Y.i_2 newContext = oldContext.g(dispatcher);
            M_2 job = (M_2) newContext.d(p_2.b);
            // A cancelled job in the caller's context fails at once, before the task starts.
            if (job != null && !job.a()) {
                throw ((T_2) job).s();
            }
            Object result;
            // Same context: run in place without any dispatch.
            if (newContext == oldContext) {
                t0.p_2 scope = new t0.p_2(newContext, continuation);
                result = h1.t(scope, scope, task);
            } else {
                Y.e_2 interceptorKey = Y.e_2.a;
                // A different interceptor means a thread switch, so the task is started through
                // dispatch and the caller may need to suspend.
                if (!h0.f_2.a(newContext.d(interceptorKey), oldContext.d(interceptorKey))) {
                    p0.a_2 coroutine = new x_2(newContext, continuation);
                    try {
                        t0.d.d(A.o_2.u(task.g(coroutine, coroutine)), W.f_2.c);
                    } catch (Throwable th) {
                        coroutine.b(A.o_2.f(th));
                        throw th;
                    }
                    AtomicIntegerFieldUpdater decision;
                    // State 0 is changed to 1 to mark the caller as suspended; state 2 means the
                    // task already finished and its result is read at once.
                    do {
                        decision = x_2.e;
                        int state = decision.get(coroutine);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended");
                            }
                            result = T_2.a.get(coroutine);
                            if (result instanceof K_2) {
                                box = (K_2) result;
                            }
                            if (box != null) {
                                J_2 inner = box.a;
                                if (inner != null) {
                                    result = inner;
                                }
                            }
                            // A finished task that failed holds its exception in this wrapper,
                            // which is rethrown to the caller.
                            if (result instanceof p0.k_2) {
                                throw ((p0.k_2) result).a;
                            }
                            return result;
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1));
                    return Z.a_2.COROUTINE_SUSPENDED;
                }
                // Same interceptor but other context elements: the thread context is swapped for
                // the run and always restored in the finally.
                d0_2 undispatched = new d0_2(newContext, continuation);
                Y.i_2 coroutineContext = undispatched.c;
                Object oldState = t0.d.h(coroutineContext, null);
                try {
                    result = h1.t(undispatched, undispatched, task);
                } finally {
                    t0.d.c(coroutineContext, oldState);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring or wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /// URL'den site alanını çıkarır
    public static String extractHost(String str) {
        if (str == null || o0.k_2.x(str)) {
            return null;
        }
        try {
            URL url = new URL(str);
            String host = url.getHost();
            if (host == null) {
                return null;
            }
            if (o0.k_2.A(host, "www.", false)) {
                host = host.substring(4);
                h0.f_2.d(host, "substring(...)");
            }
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
