/*
 * a() adds 65536 to nextInt(2147418112), whose bound is exclusive, so codes run from 65536 to
 * 2147483647 without overflowing.
 */
package activity.result;

/**
 * Produces a random request code of at least 65536.
 */
public final class RequestCodeGenerator extends h0.g_2 implements g0.a_2 {

    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int arity) {
        super(arity);
    }

    @Override
    public final Object a() {
        j0.e_2.a.getClass();
        return j0.e_2.b.a().nextInt(2147418112) + 65536;
    }
}
