// Stands in for the Firebase Realtime Database entry point (FirebaseDatabase): one in-memory
// database per process, loaded from realtime-database.json.
package store;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class StoreDatabase {
    private static StoreDatabase instance;
    private final sync.SyncRepo repo = new sync.SyncRepo();

    /** Loads the data file from the class path, else from stubs/ under the working directory. */
    public static synchronized StoreDatabase getInstance() {
        if (instance == null) {
            instance = new StoreDatabase();
            try {
                InputStream in = StoreDatabase.class.getResourceAsStream("/realtime-database.json");
                if (in == null) {
                    in = new FileInputStream(new File("stubs", "realtime-database.json"));
                }
                String text;
                try (InputStream input = in) {
                    text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
                }
                instance.repo.defaultTree.data = parsing.ValueParser.parse(new JSONObject(text), null);
            } catch (Exception e) {
                Log.w("StoreDatabase", "realtime-database.json not loaded; the database starts empty", e);
            }
        }
        return instance;
    }

    /** For tests only: forget the database, so the next getInstance loads the data file again. */
    public static synchronized void reset() {
        instance = null;
    }

    public DocumentRef collection(String path) {
        return new DocumentRef(repo, new paths.SegmentPath(path));
    }
}
