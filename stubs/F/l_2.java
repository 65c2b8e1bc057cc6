/*
 * Kind 7 rebuilds an ActivityResult; any other kind rebuilds an IntentSenderRequest, reading
 * fields in their written order.
 */
package F;

import activity.result.ActivityResult;
import activity.result.IntentSenderRequest;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Parcelable creators of ActivityResult (7) and IntentSenderRequest (8) under
 * their shrunk name: reads back what their writeToParcel wrote.
 */
public final class l_2 implements Parcelable.Creator {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 7) {
            int resultCode = in.readInt();
            Intent data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
            return new ActivityResult(data, resultCode);
        }
        IntentSender intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        Intent fillInIntent = in.readParcelable(Intent.class.getClassLoader());
        return new IntentSenderRequest(intentSender, fillInIntent, in.readInt(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 7 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
