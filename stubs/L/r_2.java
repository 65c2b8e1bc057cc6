package L;

import activity.result.ActivityResult;

import android.content.Intent;

/**
 * Stand-in for ActivityResultContracts.StartActivityForResult under its shrunk name: the intent
 * goes in as it is, an ActivityResult comes out.
 */
public final class r_2 extends A.o_2 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(data, resultCode);
    }
}
