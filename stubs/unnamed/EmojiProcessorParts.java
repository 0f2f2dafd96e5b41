// Stand-in for the emoji-metadata, animation, fling and view-model pieces EmojiProcessor uses.
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

interface ProgressSource {
    boolean isInProgress();

    float progress();
}

interface ValueProvider {
    Object get();
}

final class ChildEntry {
    ProgressSource source;
}

final class ObservedState<T> {
    T value;
}

// Item index of the metadata list: its table holds the id (field 4) and the codepoints (field 16).
final class EmojiMetadata {
    final EmojiProcessor repo;
    final int index;

    EmojiMetadata(EmojiProcessor repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    MetadataList metadataItem() {
        MetadataList list = (MetadataList) repo.first;
        int vector = list.fieldOffset(6) + list.position;
        vector += list.buffer.getInt(vector);
        int item = vector + 4 + index * 4;
        return new MetadataList(list.buffer, item + list.buffer.getInt(item));
    }

    int codepointAt(int i) {
        MetadataList item = metadataItem();
        int vector = item.fieldOffset(16) + item.position;
        vector += item.buffer.getInt(vector);
        return item.buffer.getInt(vector + 4 + i * 4);
    }
}

// A trie node over codepoints; the node for an emoji's last codepoint holds its metadata.
final class MetadataNode {
    final HashMap<Integer, MetadataNode> children;
    EmojiMetadata data;

    MetadataNode(int capacity) {
        children = new HashMap<>(capacity);
    }

    void put(EmojiMetadata metadata, int start, int end) {
        MetadataNode node = children.computeIfAbsent(metadata.codepointAt(start), c -> new MetadataNode(1));
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}

// The nested-scroll dispatcher's scope: that of the node it is attached to.
final class SwitchGetter implements Function0<Object> {
    final int kind;
    final EmojiProcessor dispatcher;

    SwitchGetter(int kind, EmojiProcessor dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    public Object invoke() {
        NestedScrollNode node = (NestedScrollNode) dispatcher.first;
        return node == null ? null : node.getScope();
    }
}

interface VectorAnimations {
    FloatAnimation get(int index);

    interface FloatAnimation {
        float valueAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

        float velocityAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

        float endVelocity(float initialValue, float targetValue, float initialVelocity);

        long durationNanos(float initialValue, float targetValue, float initialVelocity);
    }
}

final class DecayAdapter {
    final int kind;
    final FlingCalculator calculator;

    DecayAdapter(int kind, DecaySpec spec) {
        this.kind = kind;
        calculator = spec.calculator();
    }
}

interface FlingCalculator {
    Info flingInfo(float velocity);

    // duration is in milliseconds.
    final class Info {
        float velocity;
        float distance;
        long duration;
    }
}

// The fling spline Android's OverScroller uses, sampled at 100 points.
final class SplineTable {
    private static final int SAMPLES = 100;
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    /**
     * Compose's fling spline result carries a distance coefficient as well as a velocity
     * coefficient; this stub keeps only the velocity coefficient, so no fling distance can be read
     * from it.
     */
    final float velocityCoefficient;

    private SplineTable(float velocityCoefficient) {
        this.velocityCoefficient = velocityCoefficient;
    }

    static {
        float inflexion = 0.35f, startTension = 0.5f, endTension = 1.0f;
        float p1 = startTension * inflexion, p2 = 1.0f - endTension * (1.0f - inflexion);
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x, coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            POSITIONS[i] = coef * ((1.0f - x) * startTension + x) + x * x * x;
        }
        POSITIONS[SAMPLES] = 1.0f;
    }

    // time is the elapsed fraction of the fling; at or past the end the velocity is 0.
    static SplineTable lookup(float time) {
        int index = (int) (SAMPLES * time);
        if (index >= SAMPLES) {
            return new SplineTable(0.0f);
        }
        return new SplineTable((POSITIONS[index + 1] - POSITIONS[index]) * SAMPLES);
    }
}

final class TaskQueue {
}

final class MutableExtras extends Extras {
    MutableExtras(Extras initial) {
        values.putAll(initial.values);
    }
}

final class ExtrasKeys {
    static final Object modelKey = new Object();
}

abstract class LifecycleAwareFactory implements ModelFactory {
    Object lifecycle;
    Object registry;
}

final class HandleAttacher {
    // A model already attached keeps its registry and lifecycle.
    static void attachIfNeeded(StoredModel model, Object registry, Object lifecycle) {
        if (model.registry == null) {
            model.registry = registry;
            model.lifecycle = lifecycle;
        }
    }
}

final class LockToken {
    final int kind;
    final boolean flag;

    LockToken(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
