/*
 * Dialog button handler whose behaviour is picked by an integer code, used by DialogClickListener
 * below.
 */
package app.main;

import android.content.DialogInterface;

import com.galratia.app.AnaEkran;

/// 0: etkinliği kapatır; diğerleri: diyaloğu kapatıp verilen eylemi çalıştırır
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Its type depends on action: AnaEkran for 0, ConfigLoadAction for every other value; a
     * mismatch fails the cast in onClick.
     */
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                ((AnaEkran) target).finish();
                return;
            default:
                dialogInterface.dismiss();
                ((ConfigLoadAction) target).a();
                return;
        }
    }
}
