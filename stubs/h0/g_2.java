package h0;

/** Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under its shrunk name. */
public abstract class g_2 extends kotlin.jvm.internal.Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
