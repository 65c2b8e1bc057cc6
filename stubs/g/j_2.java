package g;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AppCompatActivity under its shrunk name, extending the real one: a is its lifecycle,
 * h the next local request code, i its activity-result registry, which sees results first.
 */
public class j_2 extends AppCompatActivity implements t_2 {
    public final v_2 a;
    public final AtomicInteger h = new AtomicInteger();
    public final a.j_2 i;

    public j_2() {
        a = new v_2(this);
        i = new a.j_2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!i.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
