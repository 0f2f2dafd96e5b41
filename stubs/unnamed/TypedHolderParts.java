// Stand-in for the UI-toolkit and emoji pieces TypedHolder uses: states, depth-sorted nodes, colors, pointer changes, waiting requests and the emoji loader.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

interface InstanceSupplier {
    Object get();
}

interface ScaleCallback {
    void setScale(float x, float y);
}

interface ColorSource {
    long resolveLongValue();
}

interface ReadableState {
    Object getValue();
}

final class MutableStateValue implements ReadableState {
    Object value;

    MutableStateValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

final class ConstantState implements ReadableState {
    final Object value;

    ConstantState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

final class States {
    static MutableStateValue mutableStateOf(Object value) {
        return new MutableStateValue(value);
    }
}

final class ManagedValuesStore {
    boolean released;
    boolean entered;

    // A new store holds no values yet, so entering has nothing to restore.
    void enter() {
    }
}

final class ComposeChecks {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

final class NodeChecks {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

final class VectorChecks {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

final class NullChecks {
    static void checkNotNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }
}

interface TreeNode {
    boolean isAttached();

    int depth();
}

// Shallower nodes first; nodes of equal depth in a fixed but arbitrary order.
final class NodeComparator implements Comparator<Object> {
    static final NodeComparator INSTANCE = new NodeComparator();

    public int compare(Object a, Object b) {
        int byDepth = Integer.compare(((TreeNode) a).depth(), ((TreeNode) b).depth());
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}

final class ColorValue {
    long packed;
}

final class ContentColor {
    long value;
}

final class FallbackColor {
    long value;
}

final class ContentColorLocal {
    static final Object KEY = new Object();
}

final class FallbackColorLocal {
    static final Object KEY = new Object();
}

final class ColorNode {
    MutableStateValue colorState;
    final HashMap<Object, Object> locals = new HashMap<>();
}

final class Locals {
    /**
     * A key that no node provides gives null here, while the toolkit's currentValueOf falls back
     * to the local's default value.
     */
    static Object currentValueOf(ColorNode node, Object key) {
        return node.locals.get(key);
    }
}

interface PendingContinuation {
    void cancel(Throwable cause);

    void resume(Object value);
}

final class PendingRequest {
    PendingContinuation continuation;
}

final class ObjectVector {
    Object[] content;
    int size;

    ObjectVector(Object[] content) {
        this.content = content;
    }

    void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}

final class IndexRange {
    final int first;
    final int last;

    IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

final class Ranges {
    static IndexRange until(int start, int end) {
        IntRange range = RangesKt.until(start, end);
        return new IndexRange(range.getFirst(), range.getLast());
    }
}

final class LongObjectMap extends HashMap<Long, Object> {
    LongObjectMap() {
    }

    LongObjectMap(int capacity) {
        super(capacity);
    }
}

interface PositionMapper {
    long toLocal(long position);
}

final class PointerEventData {
    long id;
    long uptime;
    long position;
    long screenPosition;
    boolean down;
    float pressure;
    int pointerType;
    boolean issuesEnterExit;
    List<Object> historical;
    long scrollDelta;
    long originalPosition;
    int classification;
}

final class PointerState {
    final long uptime;
    final long screenPosition;
    final boolean down;

    PointerState(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}

final class PointerChange {
    final long id, uptime, position, previousUptime, previousPosition, scrollDelta, originalPosition;
    final boolean down, previousDown, issuesEnterExit;
    final float pressure;
    final int pointerType, classification;
    final List<Object> historical;

    PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int pointerType, boolean issuesEnterExit, List<Object> historical, long scrollDelta, long originalPosition, int classification) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.pointerType = pointerType;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.classification = classification;
    }
}

final class TaggedPair {
    Object first;
    Object second;

    // kind only tells the callers' pairs apart (12: pointer changes with the input they came from).
    TaggedPair(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // The emoji pair for a host: the host and its emoji status.
    TaggedPair(HostRef host) {
        first = host;
        second = new EmojiStatus(host);
    }
}

final class HostRef {
    int loadState;
}

final class EmojiStatus {
    boolean enabled = true;
    InitCallback initCallback;
    final HostRef state;

    EmojiStatus(HostRef state) {
        this.state = state;
    }

    static void applyLoadState(HostRef host, int loadState) {
        host.loadState = loadState;
    }
}

/**
 * Only onInitialized exists here; the emoji library's callback also has onFailed(Throwable), which
 * it calls when loading fails.
 */
abstract class InitCallback {
    abstract void onInitialized();
}

final class LoadStateCallback extends InitCallback {
    final MutableStateValue state;
    final Object owner;

    LoadStateCallback(MutableStateValue state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    void onInitialized() {
        state.value = Boolean.TRUE;
    }
}

final class EmojiLoader {
    private static final EmojiLoader INSTANCE = new EmojiLoader();
    final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    final ArrayList<InitCallback> initCallbacks = new ArrayList<>();
    int loadState;

    /**
     * This always returns the instance, while the emoji library's get throws IllegalStateException
     * until it has been initialised.
     */
    static EmojiLoader get() {
        return INSTANCE;
    }

    int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    // Once loaded (state 1) the callback runs at once; before that it waits in the list.
    void registerInitCallback(InitCallback callback) {
        lock.writeLock().lock();
        try {
            // Nothing here ever loads emoji, so loadState stays 0 and callbacks added to the list
            // are never called. The library instead posts the callback to the main thread once
            // loading succeeds or fails, rather than calling it inline.
            if (loadState == 1) {
                callback.onInitialized();
            } else {
                initCallbacks.add(callback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}

final class WrappedKeyListener implements KeyListener {
    final KeyListener delegate;

    WrappedKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    public int getInputType() {
        return delegate.getInputType();
    }

    /**
     * Every key goes straight to the delegate; the emoji library's key listener first lets
     * backspace and forward delete remove a whole emoji.
     */
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyDown(view, text, keyCode, event);
    }

    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    public void clearMetaKeyState(View view, Editable text, int states) {
        delegate.clearMetaKeyState(view, text, states);
    }
}

final class IndexedAction implements Runnable {
    final int kind;
    final Object target;

    IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 7: the target is a view holder whose view is laid out again.
    public void run() {
        ((View) ((TypedHolder) target).data).requestLayout();
    }
}

final class UiScheduler {
    static void schedule(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}

final class PlatformHelper {
    final int kind;

    PlatformHelper(int kind) {
        this.kind = kind;
    }
}

final class LegacyPlatformHelper {
    final int kind;
    final boolean flag;

    LegacyPlatformHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
