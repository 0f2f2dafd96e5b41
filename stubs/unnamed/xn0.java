// Stand-in for the activity-result library's contracts; kind 8, the only one made here, asks for
// several permissions: a() answers at once when all are granted, b() reads the answer.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class xn0 {
    public xn0(int kind, boolean flag) {
    }

    Map<String, Boolean> a(Context context, String[] permissions) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return null;
            granted.put(permission, true);
        }
        return granted;
    }

    Map<String, Boolean> b(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            // A shorter grantResults throws here; the library pairs only matching entries.
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }
}
