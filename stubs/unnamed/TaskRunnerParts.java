// Stand-in for the ML Kit event-logging pieces TaskRunner uses: event records and their field builders, the event scheduler, model download stats and the close tracker.
package unnamed;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

enum EventType {
    UNKNOWN_EVENT, HANDLE_LEAKED, MODEL_DOWNLOAD, ON_DEVICE_TRANSLATOR_LOAD, INSTALLATION_ID_INIT,
    INSTALLATION_ID_REGISTER_NEW_ID, INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN
}

enum ErrorKind {
    NO_ERROR, RPC_ERROR, RPC_EXPONENTIAL_BACKOFF_FAILED
}

enum DownloadStatus {
    SUCCEEDED
}

enum ModelSource {
    CLOUD
}

enum ModelKind {
    BASE_TRANSLATE
}

enum SourceKind {
    UNKNOWN(0);

    final int code;

    SourceKind(int code) {
        this.code = code;
    }
}

final class FieldBuilder {
    final int kind;
    Object first;
    Object second;
    Object third;
    Object fourth;

    FieldBuilder(int kind) {
        this.kind = kind;
    }
}

final class EventRecord {
    final FieldBuilder payload;
    FieldBuilder header;

    EventRecord(FieldBuilder payload) {
        this.payload = payload;
    }
}

final class OptionalValue {
    final Object value;

    OptionalValue(Object value) {
        this.value = value;
    }

    boolean isPresent() {
        return value != null;
    }

    Object get() {
        return value;
    }
}

final class EventLogger {
    OptionalValue cachedId = new OptionalValue(null);
    String sourceName;
    LogSink sender;
    LogSink sink;
    final ModelTimes modelTimes = new ModelTimes();

    FieldBuilder buildHeader(String detail, String id) {
        FieldBuilder header = new FieldBuilder(0);
        header.first = detail;
        header.second = id;
        return header;
    }

    void log(EventType type, OperationTimer timer) {
        FieldBuilder fields = new FieldBuilder(0);
        fields.second = type;
        fields.third = timer;
        sink.send(new EventRecord(fields));
    }
}

// Resolves a library name to the version its "<name>.properties" resource gives, once per name.
final class IdResolver {
    static final IdResolver SHARED = new IdResolver();
    private final ConcurrentHashMap<String, String> ids = new ConcurrentHashMap<>();

    String resolve(String name) {
        return ids.computeIfAbsent(name, n -> {
            Properties properties = new Properties();
            try (InputStream in = IdResolver.class.getResourceAsStream("/" + n + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                Log.w("IdResolver", "Failed to read " + n, e);
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}

final class BackgroundExecutor implements Executor {
    static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final Executor thread = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        thread.execute(task);
    }
}

final class TagLogger {
    void print(String tag, String message) {
        Log.d(tag, message);
    }
}

final class Loggers {
    static final TagLogger DEFAULT = new TagLogger();
}

interface ResultCallback {
    void onResult(Object value);
}

final class CallbackTask implements Runnable {
    final int kind;
    final ResultCallback callback;
    final Object value;

    CallbackTask(int kind, ResultCallback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    public void run() {
        callback.onResult(value);
    }
}

interface CloseAction {
    void run();
}

final class CloseTracker {
    final AtomicBoolean closed = new AtomicBoolean();
    String name;
}

final class ClientInfo {
    String displayName;
}

final class SourceInfo {
    final Object kind;

    SourceInfo(ValueHolder holder) {
        kind = holder.value;
    }
}

final class EventContext {
    String backendName;
}

final class EventData {
    final HashMap<String, String> metadata = new HashMap<>();
}

interface Backend {
}

final class DefaultBackend implements Backend {
    // Adds the device fields sent with every event.
    EventData decorate(EventData input) {
        EventData output = new EventData();
        output.metadata.putAll(input.metadata);
        output.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        output.metadata.put("model", Build.MODEL);
        return output;
    }
}

final class EventScheduler {
    static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    final HashMap<String, Backend> backendRegistry = new HashMap<>();
    final Guard guard = new Guard();
    final ArrayList<TaggedPair> events = new ArrayList<>();

    static final class Guard {
        /**
         * This stub only runs the section under this object's lock, whereas the transport
         * library's guard runs it inside a database transaction.
         */
        synchronized void runGuarded(Runnable section) {
            section.run();
        }
    }
}

final class MultiTask implements Runnable {
    final int kind;
    final Object first;
    final Object second;
    final Object third;

    MultiTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Kind 7 stores the decorated event with its context in the scheduler.
    public void run() {
        ((EventScheduler) first).events.add(new TaggedPair(kind, second, third));
    }
}

class ModelRef {
}

final class NamedModel extends ModelRef {
    String name;
}

final class ModelConfig {
}

final class ModelIds {
    final String name;

    private ModelIds(String name) {
        this.name = name;
    }

    static ModelIds of(String name) {
        return new ModelIds(name);
    }
}

final class ModelTimes {
    final HashMap<ModelRef, Long> starts = new HashMap<>();
    final HashMap<ModelRef, Long> finishes = new HashMap<>();

    long getStart(ModelRef model) {
        return starts.getOrDefault(model, 0L);
    }

    long getFinish(ModelRef model) {
        return finishes.getOrDefault(model, 0L);
    }

    void setFinish(ModelRef model, long time) {
        finishes.put(model, time);
    }
}

final class CloudInfo {
    final Object modelId;
    final Object source;
    final Object hash;
    final Object kind;

    CloudInfo(FieldBuilder fields) {
        modelId = fields.first;
        source = fields.second;
        hash = fields.third;
        kind = fields.fourth;
    }
}

final class ModelInfoBuilder {
    CloudInfo cloudInfo;
}

final class ModelInfo {
    final CloudInfo cloudInfo;

    ModelInfo(ModelInfoBuilder builder) {
        cloudInfo = builder.cloudInfo;
    }
}

final class DownloadStatsBuilder {
    ErrorKind errorKind;
    DownloadStatus status;
    long extra;
    ModelInfo modelInfo;
    long duration;
}

final class DownloadStats {
    final ErrorKind errorKind;
    final DownloadStatus status;
    final long extra;
    final ModelInfo modelInfo;
    final long duration;

    DownloadStats(DownloadStatsBuilder builder) {
        errorKind = builder.errorKind;
        status = builder.status;
        extra = builder.extra;
        modelInfo = builder.modelInfo;
        duration = builder.duration;
    }
}
