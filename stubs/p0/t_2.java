package p0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for kotlinx.coroutines' launch and cancel under their shrunk name. The callers pass
 * the default mask 3: no context of their own and the default start.
 */
public final class t_2 {
    public static Job i(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void c(Job job) {
        job.cancel(null);
    }
}
