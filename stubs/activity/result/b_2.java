package activity.result;

/** Stand-in for ActivityResultCallback under its shrunk name: a() is onActivityResult. */
public interface b_2 {
    void a(Object result);
}
