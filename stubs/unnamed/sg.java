// Stand-in for the activity-result library's registry: keeps each key's contract and callback;
// a launch is answered at once when the contract can, else through Activity.requestPermissions
// with the key's request code.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class sg {
    private final Activity activity;
    private final HashMap<String, xn0> contracts = new HashMap<>();
    private final HashMap<String, qv> callbacks = new HashMap<>();
    // A key's request code is its index here.
    private final ArrayList<String> keys = new ArrayList<>();

    sg(Activity activity) {
        this.activity = activity;
    }

    void register(String key, xn0 contract, qv callback) {
        contracts.put(key, contract);
        callbacks.put(key, callback);
        if (!keys.contains(key)) keys.add(key);
    }

    void unregister(String key) {
        contracts.remove(key);
        callbacks.remove(key);
    }

    void launch(String key, String[] permissions) {
        Object answer = contracts.get(key).a(activity, permissions);
        if (answer != null) {
            callbacks.get(key).invoke(answer);
        } else {
            activity.requestPermissions(permissions, keys.indexOf(key));
        }
    }

    void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < 0 || requestCode >= keys.size()) return;
        String key = keys.get(requestCode);
        qv callback = callbacks.get(key);
        // A result for a key with no callback is dropped here. The AndroidX registry keeps it
        // until that key registers again.
        if (callback != null) callback.invoke(contracts.get(key).b(permissions, grantResults));
    }
}
