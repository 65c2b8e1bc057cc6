/*
 * Runs one numbered UI action on a target when executed as a Runnable.
 */
package actions;

import android.view.View;

import com.galratia.app.AnaEkran;

/// 1: açılış ekranının solma animasyonu bitince onu gizler
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only code 1 acts, casting target to AnaEkran; other codes do nothing.
        switch (this.action) {
            case 1:
                ((AnaEkran) target).acilis.setVisibility(View.GONE);
                return;
        }
    }
}
