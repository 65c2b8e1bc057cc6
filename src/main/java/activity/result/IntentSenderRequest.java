package activity.result;

import F.l_2;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An immutable type that represents a request to start an intent sender using
 * activity APIs.
 */
public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new l_2(8);

    /**
     * The IntentSender to start
     */
    public final IntentSender intentSender;

    /**
     * Additional Intent data, see [android.content.Intent.fillIn]
     */
    public final Intent fillInIntent;

    /**
     * Intent flags in the original Intent that should be modified
     */
    public final int flagsMask;

    /**
     * Bit values for flags that should be changed from the originals
     */
    public final int flagsValues;

    /**
     * flagsMask picks which intent flags change and flagsValues gives their new bits. For example,
     * mask 0x3 with values 0x1 sets bit 0 and clears bit 1.
     */
    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        h0.f_2.e(dest, "dest");
        // The order is sender, fill-in intent, mask, values, and the creator must read them the
        // same way. writeParcelable also accepts a null fill-in intent.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }
}
