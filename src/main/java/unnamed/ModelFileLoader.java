/*
 * Holds what is needed to load a named asset: an executor and listener for reporting, a target
 * file, and a key chosen by the device API level. openFile opens an asset through its file
 * descriptor and returns null when the asset can't be opened that way. postMessage posts results
 * to the executor as ResultTask objects.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ModelFileLoader {

    public final Executor executor;

    public final ResultListener listener;

    public boolean loaded = false;

    public final byte[] key;

    public DataSegment[] segments;

    public final File file;

    public byte[] data;

    public final String name;

    public ModelFileLoader(
            AssetManager assetManager,
            Executor executor,
            ResultListener listener,
            String name,
            File file) {
        this.executor = executor;
        this.listener = listener;
        this.name = name;
        this.file = file;
        int apiLevel = Build.VERSION.SDK_INT;

        // Example: API 29 falls to case Q and gets API_28, while API 33 takes the first branch.
        byte[] key;
        if (apiLevel >= Build.VERSION_CODES.S) {
            key = VersionBytes.API_31;
        } else {
            switch (apiLevel) {
                case Build.VERSION_CODES.O:
                    key = VersionBytes.API_26;
                    break;
                case Build.VERSION_CODES.O_MR1:
                    key = VersionBytes.API_27;
                    break;
                case Build.VERSION_CODES.P:
                case Build.VERSION_CODES.Q:
                case Build.VERSION_CODES.R:
                    key = VersionBytes.API_28;
                    break;
                default:
                    // Only levels below 26 reach here, since 31 and up took the branch above, and
                    // the key is then null.
                    key = null;
                    break;
            }
        }
        this.key = key;
    }

    public final FileInputStream openFile(AssetManager assetManager, String fileName)
            throws IOException {
        try {
            return assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                listener.reportCompressed();
            }
            return null;
        }
    }

    public final void postMessage(int event, Serializable data) {
        executor.execute(new ResultTask(event, 2, this, data));
    }
}
