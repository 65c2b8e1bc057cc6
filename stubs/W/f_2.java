package W;

/** Stand-in for kotlin.Unit under its shrunk name. */
public final class f_2 {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
