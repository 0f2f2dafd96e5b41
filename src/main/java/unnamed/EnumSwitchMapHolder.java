/*
 * Table indexed by Mode ordinal: ordinal 2 maps to case 1, and every other ordinal stays 0.
 */
package unnamed;

/**
 * Switch table for {@link Mode} ordinals.
 */
public abstract class EnumSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$Mode;

    static {
        int[] map = new int[Mode.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Mode = map;
    }
}
