/*
 * Multi-purpose holder in which the int type decides what the data field contains, and each method
 * casts data to the one kind it serves. Types 19 and 20 form a header builder and its array form:
 * names and values sit in alternating slots, a builder is frozen into an array by the copying
 * constructor, and copy turns an array back into a builder. Other methods serve an HTTP batch
 * sender, pointer change tracking over a map of known pointers, vectors of pending requests,
 * depth-sorted node sets and emoji load state. Calling a method on a holder whose data is of
 * another kind fails with a ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

final public class TypedHolder implements ConnectionResultListener, InstanceSupplier, ScaleCallback, ColorSource {
    public static final TypedHolder bradfordMatrix = new TypedHolder(0, new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    public static TypedHolder instance;
    public static final Object lock = new Object();
    public final int type;
    /**
     * Data's kind depends on type and on the constructor used; the (int, boolean) constructor
     * leaves it null.
     */
    public Object data;

    public TypedHolder(int type) {
        this.type = type;
        // Each listed type gets its matching container, and every other type, including the
        // request-vector types, gets an ObjectVector with room for 16 pending requests.
        switch (type) {
            case 7:
                this.data = new TaggedValue(28);
                break;
            case 14:
                this.data = new NodeSet(NodeComparator.INSTANCE);
                break;
            case 15:
                this.data = new ArrayDeque();
                break;
            case 19:
                this.data = new ArrayList(20);
                break;
            case 24:
                this.data = States.mutableStateOf(Boolean.FALSE);
                break;
            case 25:
                ManagedValuesStore store = new ManagedValuesStore();
                this.data = store;
                // The store is entered only once: a released store is left alone, and one that is
                // already entered is reported as an error before entering.
                if (!store.released) {
                    if (store.entered) {
                        ComposeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                break;
            case 27:
                // The helper class depends on the platform level, with the Android P API as the
                // cutoff.
                this.data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new PlatformHelper(15) : new LegacyPlatformHelper(15, false);
                break;
            case 28:
                this.data = new LongObjectMap();
                break;
            default:
                this.data = new ObjectVector(new PendingRequest[16]);
                break;
        }
    }

    /**
     * Keeps only the target; the options argument is not stored.
     */
    public TypedHolder(ServiceTarget target, ServiceOptions options) {
        this.type = 3;
        this.data = target;
    }

    public TypedHolder(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Freezes a type-19 builder's list into a type-20 String array, so later changes to the
     * builder do not reach this holder.
     */
    public TypedHolder(TypedHolder builder) {
        this.type = 20;
        this.data = ((ArrayList<String>) builder.data).toArray(new String[0]);
    }

    /**
     * Type 18 wraps the host in a TaggedPair; any other type nests a type-18 holder for the same
     * host in data.
     */
    public TypedHolder(HostRef host, int type) {
        this.type = type;
        switch (type) {
            case 18:
                this.data = new TaggedPair(host);
                break;
            default:
                this.data = new TypedHolder(host, 18);
                break;
        }
    }

    public TypedHolder(View view) {
        this.type = 22;
        this.data = view;
        // Schedules work with this holder as soon as it is built, so the view must already be
        // usable when this constructor runs.
        UiScheduler.schedule(new IndexedAction(7, this));
    }

    /**
     * The config argument is not stored; data starts as an empty thread-safe listener list.
     */
    public TypedHolder(ListenerConfig config) {
        this.type = 26;
        this.data = new CopyOnWriteArrayList();
    }

    @Override
    public String toString() {
        // Type 0 prints a fixed name, type 14 delegates to its node set, type 20 prints one line
        // per header, and all other types use Object.toString.
        switch (type) {
            case 0:
                return "Bradford";
            case 14:
                return ((NodeSet) data).toString();
            case 20:
                // For names ["a", "b"] and values ["1", "2"] the result is "a: 1\nb: 2\n".
                StringBuilder sb = new StringBuilder();
                int count = this.size2();
                for (int i = 0; i < count; i++) {
                    String name = getName(i);
                    String value = getValueAt(i);
                    sb.append(name);
                    sb.append(": ");
                    sb.append(value);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Checks a header pair before storing it. Null or empty names and null values are reported
     * through Failures.raise, and this method returns right after each report.
     */
    public static void validateHeader(String name, String value) {
        String message;
        if (name == null) {
            message = "name == null";
            Failures.raise(message);
            return;
        }
        if (name.isEmpty()) {
            message = "name is empty";
            Failures.raise(message);
            return;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Any control character up to 0x1f, and 0x7f or above, is rejected with its position,
            // so even tab and non-ASCII characters fail.
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
        if (value == null) {
            message = "value == null";
            Failures.raise(message);
            return;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s", (int) c, i, value));
            }
        }
    }

    /**
     * Lazily creates one shared holder under lock, so concurrent first calls still build only one
     * handler thread.
     */
    public static TypedHolder getHandler() {
        TypedHolder handler;
        synchronized (lock) {
            handler = instance;
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper waits until the new thread has prepared its looper, so the handler is
                // never built without one.
                Looper looper = handlerThread.getLooper();
                handler = instance = new TypedHolder(looper);
            }
        }
        return handler;
    }

    /**
     * Returns the task owned by source straight away, while the callable runs on the shared
     * executor with source handed to it.
     */
    public static SettableTask submitTask(Callable callable) {
        TaskSource source = new TaskSource();
        CallableRunnable runnable = new CallableRunnable(11, callable, source);
        SharedExecutor.INSTANCE.execute(runnable);
        return source.task;
    }

    /**
     * Values below prefixLimit take one byte. Otherwise the byte prefixLimit is written, and the
     * remainder follows in 7-bit groups, low group first, with bit 7 marking that more follow. For
     * example, value 300 with prefixLimit 31 gives the bytes 31, 141, 2 (13 + 2*128 = 269).
     */
    public void writeSizedVarint(int value, int prefixLimit) {
        ByteSink sink = (ByteSink) data;
        if (value < prefixLimit) {
            // Only a value below prefixLimit takes this single-byte path, so a prefixLimit of zero
            // or less sends every value through the multi-byte form.
            sink.writeByte(value);
            return;
        }
        // the remainder above the prefix limit follows in 7-bit groups
        sink.writeByte(prefixLimit);
        int remainder = value - prefixLimit;
        while (remainder >= 128) {
            sink.writeByte((remainder & 127) | 128);
            remainder >>>= 7;
        }
        sink.writeByte(remainder);
    }

    /**
     * Type 1 wraps a handler bound to the given looper; getHandler creates its shared instance
     * through this constructor.
     */
    public TypedHolder(Looper looper) {
        this.type = 1;
        this.data = new LooperHandler(looper);
    }

    @Override
    public void onResult(ConnectionStatus result) {
        // Only status code 0 counts as success. On failure the listener is told only if one is
        // set, and otherwise the result is dropped.
        boolean success = result.code == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.data;
        if (success) {
            client.l(null, client.w);
            return;
        }
        TaggedValue listenerHolder = client.o;
        if (listenerHolder != null) {
            ((FailureListener) listenerHolder.value).onFailure(result);
        }
    }

    /**
     * Rejects unattached nodes before touching the depth-sorted set.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            NodeChecks.fail("DepthSortedSet.add called on an unattached node");
        }
        NodeSet nodes = (NodeSet) data;
        nodes.add(node);
    }

    /**
     * Validates before appending, so bad input never reaches the list.
     */
    public void addHeader(String k, String v) {
        validateHeader(k, v);
        appendHeader(k, v);
    }

    public void appendHeader(String k, String v) {
        ArrayList<String> arrayList = (ArrayList<String>) data;
        arrayList.add(k);
        // Values are trimmed but names are stored as given; getHeader compares names without
        // regard to case.
        arrayList.add(v.trim());
    }

    /**
     * POSTs a gzip-compressed JSON batch to the request's URL and reduces the outcome to a status
     * code, an optional redirect URL and a wait time in milliseconds.
     */
    public BackendResponse sendRequest(CompositeHolder request) throws IOException {
        EncoderHolder encoderHolder = (EncoderHolder) data;
        URL url = (URL) request.target;
        TransportLog.debug("CctTransportBackend", "Making request to: %s", url);
        HttpURLConnection conn1 = (HttpURLConnection) url.openConnection();
        // Connection timeout is 30 s and read timeout 40 s; redirects are not followed, so 301,
        // 302 and 307 come back to the caller.
        conn1.setConnectTimeout(30000);
        conn1.setReadTimeout(40_000);
        conn1.setDoOutput(true);
        conn1.setInstanceFollowRedirects(false);
        conn1.setRequestMethod("POST");
        conn1.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        conn1.setRequestProperty("Content-Encoding", "gzip");
        conn1.setRequestProperty("Content-Type", "application/json");
        conn1.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        String apiKey = (String) request.apiKey;
        if (apiKey != null) {
            conn1.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the gzip stream at the end of this block writes its trailer before the response
        // is read; the BufferedWriter is not closed, so it must be flushed first.
        try (OutputStream outputStream = conn1.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            TypedHolder encoderSource = encoderHolder.dataEncoder;
            BatchedRequest batch = (BatchedRequest) request.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig config = (EncoderConfig) encoderSource.data;
            JsonEncoderContext encoder = new JsonEncoderContext(bufferedWriter, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoder.encode(batch);
            encoder.finish();
            // Without this flush, text still held in the BufferedWriter would never reach the gzip
            // stream.
            encoder.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodeException | IOException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        // Failures from here on are not caught and reach the caller as IOException.
        int responseCode = conn1.getResponseCode();
        Log.i("TransportRuntime.CctTransportBackend", Strings.appendInt("Status Code: ", responseCode));
        Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + conn1.getHeaderField("Content-Type"));
        Log.i("TransportRuntime.CctTransportBackend", "Content-Encoding: " + conn1.getHeaderField("Content-Encoding"));
        // A redirect returns the Location URL. Any other non-200 code returns that code with no
        // URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            } else {
                try (InputStream responseData = conn1.getInputStream();
                     InputStream inputStream = "gzip".equals(conn1.getHeaderField("Content-Encoding")) ? new GZIPInputStream(responseData) : responseData) {
                    // For a 200 response, the wait time parsed from the body becomes the next-call
                    // delay.
                    long nextCallTimeMs = ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream))).waitMillis;
                    return new BackendResponse(responseCode, null, nextCallTimeMs);
                }
            }
        } else {
            String redirect = conn1.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(redirect), 0L);
        }
    }

    /**
     * Completes the held task with a null result.
     */
    public void cancelPending() {
        ((SettableTask) ((TaggedValue) data).value).setResult(null);
    }

    /**
     * Cancels every pending request with the same exception and then checks that the vector has
     * emptied.
     */
    public void cancelAll(CancellationException exception) {
        ObjectVector requests = (ObjectVector) data;
        int size = requests.size;
        // Continuations are copied out first, since the final size check expects cancellation to
        // remove each request from the vector that is being read.
        PendingContinuation[] cancellables = new PendingContinuation[size];
        for (int i = 0; i < size; i++) {
            PendingRequest request = (PendingRequest) requests.content[i];
            cancellables[i] = request.continuation;
        }
        for (PendingContinuation cancellable : cancellables) {
            cancellable.cancel(exception);
        }
        if (!(requests.size == 0)) {
            VectorChecks.fail("uncancelled requests present");
        }
    }

    @Override
    public Object get() {
        TimeSource clock = new TimeSource(18);
        return new CompositeHolder(((ContextHolder) data).context, clock, new ElapsedTimeSource(17), 6);
    }

    /**
     * Synchronized so that removals from the non-thread-safe deque are serialized. Removing a call
     * that is not in flight throws AssertionError.
     */
    public synchronized void removeInFlight(HttpCall call) {
        if (!((ArrayDeque) data).remove(call)) {
            throw new AssertionError("Call wasn't in-flight!");
        }
    }

    /**
     * Scans name slots from the end, so the most recently added value wins. For ["a", "1", "A",
     * "2"], getHeader("a") returns "2". An unknown name returns null.
     */
    public String getHeader(String k) {
        String[] array = (String[]) data;
        for (int i = array.length - 2; i >= 0; i -= 2) {
            if (k.equalsIgnoreCase(array[i])) {
                i += 1;
                return array[i];
            }
        }
        return null;
    }

    /**
     * Returns a state that already holds true when the loader's state is 1. Otherwise it returns a
     * false state and registers a callback that is given that state.
     */
    public ReadableState requestFuture() {
        EmojiLoader loader = EmojiLoader.get();
        if (loader.getLoadState() == 1) {
            return new ConstantState(true);
        } else {
            MutableStateValue state = States.mutableStateOf(Boolean.FALSE);
            loader.registerInitCallback(new LoadStateCallback(state, this));
            return state;
        }
    }

    /**
     * Number listeners and already wrapped listeners come back unchanged, and null stays null; any
     * other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return (keyListener instanceof NumberKeyListener) ? keyListener :
                ((keyListener instanceof WrappedKeyListener) ? keyListener :
                        (keyListener == null ? null : (keyListener instanceof NumberKeyListener) ? keyListener :
                                new WrappedKeyListener(keyListener)));
    }

    /**
     * A packed value of 16 is treated as no color, so the lookup falls through to the content
     * color local if that is set and not 16, and then to the fallback color local.
     */
    public long resolveLongValue() {
        ColorNode node = (ColorNode) data;
        long packed = ((ColorValue) node.colorState.value).packed;
        if (packed != 16) {
            return packed;
        }
        ContentColor contentColor = ((ContentColor) Locals.currentValueOf(node, ContentColorLocal.KEY));
        return (contentColor != null && contentColor.value != 16) ? contentColor.value : ((FallbackColor) Locals.currentValueOf(node, FallbackColorLocal.KEY)).value;
    }

    /**
     * Pair i keeps its name at slot 2i and its value at 2i + 1.
     */
    public String getName(int index) {
        return ((String[]) data)[index * 2];
    }

    /**
     * Turns a frozen type-20 array back into a fresh type-19 builder holding the same flat
     * name/value entries.
     */
    public TypedHolder copy() {
        TypedHolder builder = new TypedHolder(19);
        Collections.addAll((ArrayList<String>) builder.data, (String[]) data);
        return builder;
    }

    /**
     * Turns a batch of pointer events into changes keyed by pointer id, pairing each event with
     * that pointer's previous state, and updates the map of known pointers.
     */
    public TaggedPair applyChanges(TaggedPair changes, PositionMapper positionMapper) {
        ArrayList list = (ArrayList) changes.first;
        LongObjectMap known = (LongObjectMap) data;
        LongObjectMap changesById = new LongObjectMap(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerEventData event = (PointerEventData) list.get(i);
            long pointerId = event.id;
            PointerState state = (PointerState) known.get(pointerId);
            long previousUptime;
            // A pointer with no stored state uses its own event for the previous time and position
            // and counts as previously up.
            if (state == null) {
                previousUptime = event.uptime;
            } else {
                previousUptime = state.uptime;
            }
            long previousPosition;
            boolean previousDown;
            if (state == null) {
                previousPosition = event.position;
                previousDown = false;
            } else {
                // Stored positions are in screen space, so they are mapped to local space to match
                // the event's position. For example, pointer 5 goes down at time 100 with no
                // stored state, giving previous time 100 and previous down false; a move at 116
                // then gives previous time 100 and previous down true.
                previousPosition = positionMapper.toLocal(state.screenPosition);
                previousDown = state.down;
            }
            changesById.put(event.id, new PointerChange(event.id, event.uptime, event.position, event.down, event.pressure, previousUptime, previousPosition, previousDown, event.pointerType, event.issuesEnterExit, event.historical, event.scrollDelta, event.originalPosition, event.classification));
            // Only pointers still down stay known; an up event forgets the pointer, so its next
            // down starts fresh.
            if (event.down) {
                known.put(pointerId, new PointerState(event.uptime, event.screenPosition, event.down));
            } else {
                known.remove(pointerId);
            }
        }
        return new TaggedPair(12, changesById, changes);
    }

    /**
     * Returns whether the node was present in the set; unattached nodes are rejected first.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            NodeChecks.fail("DepthSortedSet.remove called on an unattached node");
        }
        NodeSet nodes = (NodeSet) data;
        return nodes.remove(node);
    }

    /**
     * Removes every pair whose name matches without regard to case.
     */
    public void removeHeader(String k) {
        for (int i = 0; i < ((ArrayList<String>) data).size(); i += 2) {
            if (k.equalsIgnoreCase(((ArrayList<String>) data).get(i))) {
                ((ArrayList<String>) data).remove(i); // k
                ((ArrayList<String>) data).remove(i); // v
                // Both removals shift the next pair into slot i, so stepping back by 2 lets the
                // loop's i += 2 recheck that slot.
                i -= 2;
            }
        }
    }

    /**
     * Resumes every pending request in order and then empties the vector.
     */
    public void notifyAllRequests() {
        ObjectVector requests = (ObjectVector) data;
        IndexRange indices = Ranges.until(0, requests.size);
        int start = indices.first;
        int endInclusive = indices.last;
        // This guard skips the loop when the range holds no index.
        if (start <= endInclusive) {
            while (true) {
                PendingContinuation cancellable = ((PendingRequest) requests.content[start]).continuation;
                cancellable.resume(UnitValue.INSTANCE);
                if (start == endInclusive) {
                    break;
                }
                start++;
            }
        }
        requests.clear();
    }

    /**
     * Replaces all values for a name with one value, which is validated before anything is
     * removed.
     */
    public void setHeader(String k, String v) {
        validateHeader(k, v);
        removeHeader(k); // remove
        appendHeader(k, v); // append
    }

    /**
     * Data is a nested holder whose TaggedPair keeps the emoji status in its second slot. Nothing
     * happens when the flag is already at the requested value.
     */
    public void setEnabled(boolean enabled) {
        EmojiStatus status = (EmojiStatus) ((TaggedPair) ((TypedHolder) data).data).second;
        // if state is changing
        if (status.enabled != enabled) {
            if (status.initCallback != null) {
                InitCallback callback = status.initCallback;
                EmojiLoader instance = EmojiLoader.get();
                NullChecks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = instance.lock;
                // The callback is removed under the loader's write lock, so its callback list is
                // not changed during a read.
                reentrantReadWriteLock.writeLock().lock();
                try {
                    instance.initCallbacks.remove(callback);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            status.enabled = enabled;
            // Enabling applies the loader's current load state straight away; disabling only
            // clears the flag.
            if (enabled) {
                EmojiStatus.applyLoadState(status.state, EmojiLoader.get().getLoadState());
            }
        }
    }

    /**
     * Number of name/value pairs in the frozen array.
     */
    public int size2() {
        return ((String[]) data).length / 2;
    }

    /**
     * Forwards both scale factors to the wrapped view group's scaler.
     */
    public void setScale(float scaleX, float scaleY) {
        CompositeHolder viewGroupWrapper = (CompositeHolder) data;
        viewGroupWrapper.getScaler().scale(scaleX, scaleY);
    }

    public String getValueAt(int index) {
        return ((String[]) data)[(index * 2) + 1];
    }

    /**
     * Leaves data null; only type is set.
     */
    public TypedHolder(int type, boolean _void) {
        this.type = type;
    }
}
