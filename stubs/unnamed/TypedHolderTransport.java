// Stand-in for the transport and service pieces TypedHolder uses: the JSON request encoder (over gson), responses, time sources, tasks and service listeners.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

interface ConnectionResultListener {
    void onResult(ConnectionStatus result);
}

interface FailureListener {
    void onFailure(ConnectionStatus result);
}

final class ConnectionStatus {
    int code;
}

final class ServiceTarget {
}

final class ServiceOptions {
}

final class ListenerConfig {
}

final class HttpCall {
}

final class BatchedRequest {
}

interface ByteSink {
    void writeByte(int value);
}

final class ContextHolder {
    final Context context;

    ContextHolder(Context context) {
        this.context = context;
    }
}

final class TimeSource {
    final int kind;

    TimeSource(int kind) {
        this.kind = kind;
    }

    long getTime() {
        return System.currentTimeMillis();
    }
}

final class ElapsedTimeSource {
    final int kind;

    ElapsedTimeSource(int kind) {
        this.kind = kind;
    }

    long getTime() {
        return SystemClock.elapsedRealtime();
    }
}

final class CompositeHolder {
    final int kind;
    final Object target;
    final Object payload;
    final Object apiKey;

    CompositeHolder(Object target, Object payload, Object apiKey, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.apiKey = apiKey;
    }

    interface Scaler {
        void scale(float x, float y);
    }

    // As a view-group wrapper the target is the scaled view group.
    Scaler getScaler() {
        return (Scaler) target;
    }
}

final class BackendResponse {
    final int code;
    final URL redirect;
    final long nextCallTimeMs;

    BackendResponse(int code, URL redirect, long nextCallTimeMs) {
        this.code = code;
        this.redirect = redirect;
        this.nextCallTimeMs = nextCallTimeMs;
    }
}

final class ResponseParser {
    final long waitMillis;

    ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    static ResponseParser parse(Reader reader) {
        JsonElement wait = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
        return new ResponseParser(wait == null ? 0 : wait.getAsLong());
    }
}

final class TransportLog {
    /**
     * This always logs, while the transport runtime's logger first checks Log.isLoggable for the
     * tag at debug level.
     */
    static void debug(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }
}

final class EncodeException extends RuntimeException {
    EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}

// The encoder maps give each class its gson serializer or type adapter.
final class EncoderConfig {
    Map<Class<?>, Object> objectEncoders;
    Map<Class<?>, Object> valueEncoders;
    Object fallbackEncoder;
    boolean ignoreNullValues;
}

final class EncoderHolder {
    TypedHolder dataEncoder;
}

final class JsonEncoderContext {
    final JsonWriter jsonWriter;
    final Gson gson;

    // Classes without an encoder go through gson's reflection, which stands in for the fallback encoder.
    JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        GsonBuilder builder = new GsonBuilder();
        objectEncoders.forEach(builder::registerTypeAdapter);
        valueEncoders.forEach(builder::registerTypeAdapter);
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        gson = builder.create();
        jsonWriter = new JsonWriter(writer);
    }

    void encode(Object value) {
        try {
            gson.toJson(value, value.getClass(), jsonWriter);
        } catch (JsonIOException e) {
            throw new EncodeException(e.getMessage(), e);
        }
    }

    void finish() throws IOException {
        jsonWriter.flush();
    }
}

final class SettableTask {
    Object result;
    Exception exception;

    /**
     * A later call overwrites the earlier result here and no listeners are notified, whereas the
     * Play services task source throws once its task is already complete.
     */
    void setResult(Object result) {
        this.result = result;
    }

    void setException(Exception exception) {
        this.exception = exception;
    }
}

final class TaskSource {
    final SettableTask task = new SettableTask();
}

final class CallableRunnable implements Runnable {
    final int kind;
    final Callable<?> callable;
    final TaskSource source;

    CallableRunnable(int kind, Callable<?> callable, TaskSource source) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
    }

    public void run() {
        try {
            source.task.setResult(callable.call());
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}

final class SharedExecutor implements Executor {
    static final SharedExecutor INSTANCE = new SharedExecutor();
    private final Executor pool = Executors.newCachedThreadPool();

    public void execute(Runnable task) {
        pool.execute(task);
    }
}

final class LooperHandler extends Handler {
    LooperHandler(Looper looper) {
        super(looper);
    }
}
