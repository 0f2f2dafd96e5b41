// Stand-in for ML Kit's translate model file manager: model directories, remote-config values and rapid-response files.
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ModelFileManager {
    public RemoteConfigs remoteConfigs;
    public Storage storage;
    public LogSink logging;

    public static String pairSuffix(String source, String target) {
        return LanguagePairs.pairKey(source, target);
    }

    // A null value (no config entry) writes nothing.
    public static void writeRapidResponse(File dir, String name, String value) throws IOException {
        if (value != null) {
            Files.write(new File(dir, name).toPath(), value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static class RemoteConfigs {
        public Bundle config;
    }

    public static class Storage {
        public File root;

        // Temporary directories live under root/temp.
        public File modelDirectory(String name, boolean temporary) {
            return new File(temporary ? new File(root, "temp") : root, name);
        }
    }
}
