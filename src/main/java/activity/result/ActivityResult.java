package activity.result;

import F.l_2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An immutable type that contains a result code and data from an activity result.
 */
public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new l_2(7);

    /**
     * Intent containing details of the activity result.
     */
    public final Intent data;

    /**
     * Result code defined by the launched activity
     * ({@link android.app.Activity#RESULT_OK} or {@link android.app.Activity#RESULT_CANCELED}).
     */
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String resultCodeString;
        switch(this.resultCode) {
            // -1 and 0 are the platform values of RESULT_OK and RESULT_CANCELED. Any other code
            // prints as its number, e.g. "resultCode=7".
            case -1:
                resultCodeString = "RESULT_OK";
                break;
            case 0:
                resultCodeString = "RESULT_CANCELED";
                break;
            default:
                resultCodeString = String.valueOf(this.resultCode);
        }

        return "ActivityResult{" + "resultCode=" + resultCodeString + ", data=" + this.data + '}';
    }

    /**
     * Writes nothing unless the code and the flag are written first.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        h0.f_2.e(dest, "dest");
        dest.writeInt(this.resultCode);
        Intent data = this.data;
        // The presence flag goes between the result code and the intent so a null intent can be
        // told apart on read. The creator must read the int code, then this flag, then the intent
        // only when it is 1.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }

    }
}
