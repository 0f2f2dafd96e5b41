// Stand-in for the ML Kit installation-id, log-sink and rapid-response pieces EmojiProcessor uses: a local token issuer, its preferences store, retries with backoff.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

enum ErrorCode {
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN
}

final class LanguagePairs {
    static String pairKey(String source, String target) {
        return source + "_" + target;
    }
}

final class FileUtil {
    static void ensureDirectory(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create directory " + dir);
        }
    }
}

final class LanguagePairInfo {
    String sourceLanguage;
    String targetLanguage;
}

final class LanguagePairEvent {
    final LanguagePairInfo info;

    LanguagePairEvent(LanguagePairInfo info) {
        this.info = info;
    }
}

final class SinkConfig {
    final String name;

    SinkConfig(String name) {
        this.name = name;
    }

    static Builder builder(String name) {
        return new Builder(name);
    }

    static final class Builder {
        final String name;

        Builder(String name) {
            this.name = name;
        }

        SinkConfig build() {
            return new SinkConfig(name);
        }
    }
}

final class SinkSettings {
    final Context context;
    final SinkConfig config;

    SinkSettings(Context context, SinkConfig config) {
        this.context = context;
        this.config = config;
    }
}

// Writes event records to the Android log under its name, one sink at a time.
final class LogSink {
    static final Object sharedLock = new Object();
    final Context context;
    final ContextHolder holder;
    final SinkSettings settings;
    final String name;

    LogSink(Context context, ContextHolder holder, SinkSettings settings, String name) {
        this.context = context;
        this.holder = holder;
        this.settings = settings;
        this.name = name;
    }

    void send(EventRecord record) {
        synchronized (sharedLock) {
            Log.i(name, record.payload.second + " " + record.payload.third);
        }
    }
}

final class OperationTimer {
    final ArrayList<ErrorKind> errors = new ArrayList<>();
    long startMillis;
    long stopMillis;

    void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    void stop() {
        stopMillis = SystemClock.elapsedRealtime();
    }

    void addError(ErrorKind kind) {
        errors.add(kind);
    }
}

final class Backoff {
    // Tries up to four times, waiting 1, 2 and then 4 seconds between tries.
    static boolean run(BooleanSupplier attempt) throws InterruptedException {
        for (long delay = 1000; ; delay *= 2) {
            if (attempt.getAsBoolean()) {
                return true;
            }
            if (delay > 4000) {
                return false;
            }
            Thread.sleep(delay);
        }
    }
}

final class InstallationToken {
    final String token;
    final long expiresAtMillis;

    InstallationToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }
}

final class RegistrationRequest {
    final String id;

    RegistrationRequest(String id) {
        this.id = id;
    }
}

// Issues tokens locally: the installation id is its own token, valid for the options' lifetime.
final class InstallationClient {
    final ClientOptions options;
    final EventLogger logger;
    InstallationToken current;

    InstallationClient(ClientOptions options, EventLogger logger) {
        this.options = options;
        this.logger = logger;
    }

    boolean register(RegistrationRequest request, OperationTimer timer) {
        current = new InstallationToken(request.id, System.currentTimeMillis() + options.tokenLifetimeMillis);
        return current != null;
    }

    boolean refresh(OperationTimer timer) {
        current = new InstallationToken(current.token, System.currentTimeMillis() + options.tokenLifetimeMillis);
        return current != null;
    }
}

final class InstallationStore {
    final SharedPreferences preferences;

    InstallationStore(Context context) {
        preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    InstallationToken load(OperationTimer timer) {
        String token = preferences.getString("token", null);
        return token == null ? null : new InstallationToken(token, preferences.getLong("expiresAtMillis", 0));
    }

    void save(InstallationToken token, OperationTimer timer) {
        preferences.edit().putString("token", token.token).putLong("expiresAtMillis", token.expiresAtMillis).apply();
    }
}

final class InstallationIds {
    static final SecureRandom random = new SecureRandom();
}

final class SwitchTask implements BooleanSupplier {
    final int kind;
    final InstallationClient client;
    final OperationTimer timer;

    SwitchTask(int kind, InstallationClient client, OperationTimer timer) {
        this.kind = kind;
        this.client = client;
        this.timer = timer;
    }

    // Kind 10 refreshes the client's token.
    public boolean getAsBoolean() {
        return client.refresh(timer);
    }
}

final class CompositeTask implements ValueProvider, BooleanSupplier {
    final int kind;
    final Object first;
    final Object second;
    final Object third;

    CompositeTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // As a provider: a new task from the values its three providers give.
    public Object get() {
        return new CompositeTask(((ValueProvider) first).get(), ((ValueProvider) second).get(), ((ValueProvider) third).get(), kind);
    }

    // Kind 29 registers the request (second) with the client (first), timed by third.
    public boolean getAsBoolean() {
        return ((InstallationClient) first).register((RegistrationRequest) second, (OperationTimer) third);
    }

    // Kind 28 reports an error for the language pair event in third.
    void report(ErrorCode code, EventType type) {
        LanguagePairInfo info = ((LanguagePairEvent) third).info;
        Log.w(type.name(), code + " for " + info.sourceLanguage + "-" + info.targetLanguage);
    }
}
