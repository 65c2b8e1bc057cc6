package L;

/** Stand-in for androidx.startup's StartupException under its shrunk name. */
public final class d extends RuntimeException {
    public d(Throwable cause) {
        super(cause);
    }
}
