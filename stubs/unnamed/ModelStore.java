// Stand-in for the lifecycle library's view-model store: models by key.
package unnamed;

import java.util.HashMap;

public final class ModelStore {
    final HashMap<String, StoredModel> models = new HashMap<>();
}
