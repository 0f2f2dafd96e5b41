// Stand-in for the activity library's ComponentActivity: an Activity that owns the result
// registry l, and hands it the answers to its permission requests.
package unnamed;

import android.app.Activity;

public class ug extends Activity implements i2 {
    public final sg l = new sg(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        l.dispatch(requestCode, permissions, grantResults);
    }
}
