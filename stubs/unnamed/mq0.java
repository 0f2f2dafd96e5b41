// Stand-in for the UI toolkit's scroll state: a is the scroll position in pixels; o its saver.
package unnamed;

public final class mq0 {
    public static final z2 o = new z2();
    int a;

    mq0(int position) {
        a = position;
    }
}
