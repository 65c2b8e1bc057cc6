package a;

import activity.result.ActivityResult;
import activity.result.CallbackContractPair;
import activity.result.RequestCodeGenerator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for the activity's ActivityResultRegistry under its shrunk name. b key to request code,
 * c key to LifecycleBinding, d launched keys, e key to CallbackContractPair, f parsed pending
 * results, g pending results.
 */
public final class j_2 {
    public final Activity owner;
    public final HashMap b = new HashMap();
    public final HashMap keysByCode = new HashMap();
    public final LinkedHashMap c = new LinkedHashMap();
    public final ArrayList d = new ArrayList();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final Bundle g = new Bundle();

    public j_2(Activity owner) {
        this.owner = owner;
    }

    /** Gives the key a request code that no other key has. */
    public void d(String key) {
        if (b.get(key) != null) {
            return;
        }
        Object code;
        do {
            code = RequestCodeGenerator.INSTANCE.a();
        } while (keysByCode.containsKey(code));
        b.put(key, code);
        keysByCode.put(code, key);
    }

    /** Starts the contract's intent for result under the request code. */
    public void b(int requestCode, L.r_2 contract, Intent input) {
        owner.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Forgets the key; a launched key keeps its request code until its result comes. */
    public void e(String key) {
        if (!d.contains(key)) {
            keysByCode.remove(b.remove(key));
        }
        e.remove(key);
        f.remove(key);
        g.remove(key);
        c.remove(key);
    }

    /** Hands a result to the key's callback while it is started, else keeps it as pending. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = (String) keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackContractPair pair = (CallbackContractPair) e.get(key);
        if (pair != null && d.contains(key)) {
            // Removed before the callback runs, unlike androidx, which drops the launched key only
            // after the callback returns.
            d.remove(key);
            pair.callback.a(((L.r_2) pair.contract).parseResult(resultCode, data));
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }
}
