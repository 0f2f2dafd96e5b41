package unnamed;

import android.view.KeyEvent;

/**
 * Node capability that receives Android key events and returns a boolean result.
 */
public interface KeyEventHandler extends NodeCapability {
    boolean onKeyEvent(KeyEvent event);
}
