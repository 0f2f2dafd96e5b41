// Stand-in for the profile-installer pieces ModelFileLoader uses: its result listener, the task that delivers a result, the profile data segments and the per-API profile version bytes.
package unnamed;

import java.io.Serializable;

interface ResultListener {
    void reportCompressed();

    void onResult(int code, Object data);
}

final class DataSegment {
}

// The profile format version each API level expects ("015", "010", "009", "005", null-terminated).
final class VersionBytes {
    static final byte[] API_31 = {'0', '1', '5', 0};
    static final byte[] API_28 = {'0', '1', '0', 0};
    static final byte[] API_27 = {'0', '0', '9', 0};
    static final byte[] API_26 = {'0', '0', '5', 0};
}

// Kind 2 (deliver a result to the loader's listener) is the only one used.
final class ResultTask implements Runnable {
    final int code;
    final int kind;
    final ModelFileLoader loader;
    final Serializable data;

    ResultTask(int code, int kind, ModelFileLoader loader, Serializable data) {
        this.code = code;
        this.kind = kind;
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void run() {
        loader.listener.onResult(code, data);
    }
}
