package unnamed;

// The words of the Stop (a) and Close (b) buttons.
public final class la1 {
    /**
     * Both use kind 1, the outlined form, and each is made once and shared.
     */
    public static final uv a = new n70("Stop", 1);
    public static final uv b = new n70("Close", 1);
}
