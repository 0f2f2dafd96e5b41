// Stand-in for the lifecycle library's view-model factory, with its older fallbacks.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public interface ModelFactory {
    StoredModel create(Class<?> modelClass);

    default StoredModel createWithExtras(Class<?> modelClass, Extras extras) {
        return create(modelClass);
    }

    default StoredModel createFor(KClass<?> modelClass, Extras extras) {
        return createWithExtras(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
