/*
 * Gathers unrelated jobs behind four untyped slots: emoji metadata indexing, nested-scroll fling
 * dispatch, per-component vector animation, view-model lookup, translation rapid-response files,
 * and an installation id with its token. Each constructor decides which objects go into which
 * slot. Each method casts the slots back to the types it expects, so it only works on an instance
 * built by the matching constructor. The animation methods create a result vector in a slot on
 * their first call and overwrite it on later calls, so all callers share one returned object.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.Base64
import android.util.Log
import com.google.mlkit.nl.translate.internal.TranslateJni
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.reflect.KClass

/**
 * Holds four untyped slots whose meaning depends on the constructor that was used.
 */
class EmojiProcessor : ProgressSource, VectorizedSpec, ValueProvider {
    /**
     * Holds the metadata node root, the observed progress state, the cached velocity vector, the
     * scope function, the base extras, the speech rapid-response path or the event logger,
     * depending on the constructor or method that filled it.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the code point char array, the fallback nested-scroll node, the cached value vector,
     * the model factory, the fallback rapid-response path or the installation store.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the metadata list, the nested-scroll node, the per-component animations, the decay
     * adapter, the model store, the main rapid-response path or the installation client.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the typeface, the child progress list, the cached end-velocity vector, the lock token,
     * the translate bridge or the current installation token.
     */
    @JvmField
    var fourth: Any? = null

    companion object {
        @JvmField
        var instance: EmojiProcessor? = null
    }

    /**
     * Builds a lookup over the emoji metadata. It writes each entry's id code point into the char
     * array in second and puts each entry into the node in third, keyed by its code point range.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        // Reads the length of vector field 6. The field offset points to a relative int; adding
        // that int to its own position gives the vector start, whose first int is the element
        // count. An absent field means zero entries.
        val listOffset = metadataList.fieldOffset(6)
        val count: Int
        if (listOffset != 0) {
            val start = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(start) + start
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry leave room for a supplementary code point written as a surrogate
        // pair. For example, 3 entries give a 6-char array, with entry i starting at index 2*i.
        second = CharArray(count * 2)
        // Reads the same vector count again to bound the loop over the entries.
        val itemsOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (itemsOffset != 0) {
            val start = itemsOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(start) + start
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val entry = EmojiMetadata(this, index)
            val idItem = entry.metadataItem()
            val idOffset = idItem.fieldOffset(4)
            // Character.toChars writes one char for a BMP code point or two for a supplementary
            // one, starting at index*2. An absent field 4 writes code point 0.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = entry.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val start = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(start) + start
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // An entry whose code point vector is absent or empty is reported as invalid metadata.
            if (codepointCount <= 0) {
                Failures.illegalArgument("invalid metadata codepoint length")
            }
            val root = third as MetadataNode
            val sizeItem = entry.metadataItem()
            val sizeOffset = sizeItem.fieldOffset(16)
            val codepointsSize: Int
            if (sizeOffset != 0) {
                val start = sizeOffset + sizeItem.position
                val vectorStart = (sizeItem.buffer as ByteBuffer).getInt(start) + start
                codepointsSize = (sizeItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsSize = 0
            }
            // Passes the index range 0 through size-1 to the root's put. For example, an entry
            // with two code points is put with end index 1.
            root.put(entry, 0, codepointsSize - 1)
        }
    }

    /**
     * Returns true as soon as any child source in the list in fourth reports progress. An empty
     * list gives false.
     */
    override fun isInProgress(): Boolean {
        val children = fourth as ArrayList<*>
        val size = children.size
        for (i in 0 until size) {
            if ((children[i] as ChildEntry).source.isInProgress()) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the number held by the observed state in third and converts it to Float.
     */
    override fun progress(): Float {
        return ((third as ObservedState<*>).value as Number).toFloat()
    }

    /**
     * If the node in first has a parent, that parent handles the post-fling. Otherwise the node in
     * second handles it, if present. With neither, the result packs 0.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): PackedVelocity {
        val node = first as NestedScrollNode?
        val parent = node?.parentNode()
        var velocity = 0L
        if (parent == null) {
            val fallback = second as NestedScrollNode?
            if (fallback != null) {
                velocity = fallback.postFling(consumed, available).packed
            }
        } else {
            val current = first as NestedScrollNode?
            val currentParent = current?.parentNode()
            if (currentParent != null) {
                velocity = currentParent.postFling(consumed, available).packed
            }
        }
        return PackedVelocity(velocity)
    }

    /**
     * Only the parent of the node in first receives the pre-fling. A missing node or missing
     * parent yields packed velocity 0.
     */
    suspend fun dispatchPreFling(available: Long): PackedVelocity {
        var parent: NestedScrollNode? = null
        val node = first as NestedScrollNode?
        if (node != null) {
            parent = node.parentNode()
        }
        val velocity = if (parent == null) 0L else parent.preFling(available).packed
        return PackedVelocity(velocity)
    }

    /**
     * Asks the per-index animation in first for each component's velocity and writes it into the
     * vector cached in third. That vector is sized from initialVelocity on the first call and then
     * reused.
     */
    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        var velocity = third as AnimVector?
        if (velocity == null) {
            velocity = initialVelocity.newVector()
            third = velocity
        }
        // The loop runs over the cached vector's size, so later calls are expected to pass vectors
        // of that same dimension.
        val size = velocity.size()
        for (i in 0 until size) {
            (third as AnimVector).set(
                (first as VectorAnimations).get(i).velocityAt(
                    playTimeNanos,
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return third as AnimVector
    }

    /**
     * Calls the function in third and returns the scope it yields. A null scope goes to
     * Failures.illegalState with a message telling the caller to attach the dispatcher first.
     */
    fun requireScope(): ScopeHandle? {
        val scope = (third as () -> Any?).invoke() as ScopeHandle?
        if (scope != null) {
            return scope
        }
        Failures.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    /**
     * Resolves each slot's provider and builds a new instance from the four results through the
     * four-argument constructor.
     */
    override fun get(): Any {
        val executor = (first as ValueProvider).get() as Executor
        val queue = (second as ValueProvider).get() as TaskQueue
        val task = (third as CompositeTask).get() as CompositeTask
        val secondQueue = (fourth as ValueProvider).get() as TaskQueue
        return EmojiProcessor(executor, queue, task, secondQueue)
    }

    /**
     * Same pattern as velocityAt, for positions. The vector in second is sized from initialValue
     * on the first call and overwritten on every call.
     */
    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        var values = second as AnimVector?
        if (values == null) {
            values = initialValue.newVector()
            second = values
        }
        val size = values.size()
        for (i in 0 until size) {
            (second as AnimVector).set(
                (first as VectorAnimations).get(i).valueAt(
                    playTimeNanos,
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return second as AnimVector
    }

    /**
     * Same pattern for end velocities. The vector is cached in fourth, and no play time is needed.
     */
    override fun endVelocityOf(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        var endVelocity = fourth as AnimVector?
        if (endVelocity == null) {
            endVelocity = initialVelocity.newVector()
            fourth = endVelocity
        }
        val size = endVelocity.size()
        for (i in 0 until size) {
            (fourth as AnimVector).set(
                (first as VectorAnimations).get(i).endVelocity(
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return fourth as AnimVector
    }

    /**
     * Returns the longest component duration, so every component has finished by then. For
     * example, components of 200 ms and 350 ms give 350 ms. Zero components give 0.
     */
    override fun durationNanosOf(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (first as VectorAnimations).get(i).durationNanos(
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                )
            )
        }
        return duration
    }

    /**
     * Computes a decay velocity per component from the fling calculator behind the adapter in
     * first. The result is cached in third, like in velocityAt.
     */
    fun decayVelocityAt(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var velocity = third as AnimVector?
        if (velocity == null) {
            velocity = initialValue.newVector()
            third = velocity
        }
        val size = velocity.size()
        for (i in 0 until size) {
            val adapter = first as DecayAdapter
            val startVelocity = initialVelocity.component(i)
            // Integer division drops sub-millisecond time. For example, 1,500,000 ns becomes 1 ms.
            val elapsedMillis = playTimeNanos / 1000000L
            val info = (adapter.calculator as FlingCalculator).flingInfo(startVelocity)
            val duration = info.duration
            // Looks up the fraction of the fling that has elapsed. For example, 100 ms into a 400
            // ms fling looks up 0.25, and a non-positive duration looks up 1. The velocity is the
            // sign times the coefficient times distance over duration in ms, multiplied by 1000 to
            // give a per-second value.
            val coefficient = SplineTable.lookup(
                if (duration > 0L) elapsedMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            (third as AnimVector).set(
                Math.signum(info.velocity) * coefficient * info.distance / duration * 1000.0f,
                i
            )
        }
        return third as AnimVector
    }

    /**
     * Under the lock in fourth, returns the stored model for the key if it is already an instance
     * of modelClass. Otherwise it creates a new model and stores it. A null entry fails isInstance
     * and is therefore created.
     */
    fun getModel(modelClass: KClass<*>, key: String): StoredModel {
        var model: StoredModel?
        synchronized(fourth as LockToken) {
            val store = first as ModelStore
            model = store.models[key] as StoredModel?
            if (modelClass.isInstance(model)) {
                val factory = second as ModelFactory
                // An existing model from a lifecycle-aware factory that has a lifecycle gets its
                // handle attached before it is returned.
                if (factory is LifecycleAwareFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val registry = factory.registry
                        HandleAttacher.attachIfNeeded(model!!, registry, lifecycle)
                    }
                }
            } else {
                // Copies the base extras and adds the key, so the factory receives the key it is
                // creating for.
                val extras = MutableExtras(third as Extras)
                val modelKey = ExtrasKeys.modelKey
                extras.values[modelKey] = key
                val factory = second as ModelFactory
                // Tries the richest factory entry point first. It falls back on
                // AbstractMethodError, which the runtime throws when a factory class lacks an
                // implementation of that method. The last fallback passes only the Java class.
                model = try {
                    factory.createFor(modelClass, extras)
                } catch (error: AbstractMethodError) {
                    try {
                        factory.createWithExtras(modelClass.java, extras)
                    } catch (fallbackError: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                val currentStore = first as ModelStore
                // A model of another type already stored under the key is replaced, and the
                // replaced model is cleared.
                val previous = currentStore.models.put(key, model!!) as StoredModel?
                previous?.clear()
            }
        }
        return model!!
    }

    /**
     * Writes three rapid-response values from remote config into the language pair's model
     * directory. It then sets first, second and third to the paths of the matching files in the
     * given directory, or to null for files that do not exist.
     */
    fun loadRapidResponse(directory: String, sourceLanguage: String, targetLanguage: String) {
        val manager = (fourth as TranslateJni).d
        val configs = manager.remoteConfigs
        val file = manager.storage.modelDirectory(LanguagePairs.pairKey(sourceLanguage, targetLanguage), false)
        val suffix = ModelFileManager.pairSuffix(sourceLanguage, targetLanguage)
        // Any IOException from creating the directory or writing a file skips the remaining writes
        // and is reported as an error event. Execution still continues to the file checks below.
        try {
            FileUtil.ensureDirectory(file)
            val nmtKey = "nl_translate_rapid_response_nmt_" + suffix
            val config = configs.config
            val nmtValue = config.getString(nmtKey)
            ModelFileManager.writeRapidResponse(
                file,
                "nmt_rapid_response_" + ModelFileManager.pairSuffix(sourceLanguage, targetLanguage) + ".pb.bin",
                nmtValue
            )
            val pbmtValue = config.getString("nl_translate_rapid_response_pbmt_" + suffix)
            ModelFileManager.writeRapidResponse(
                file,
                "fallback_to_pb_" + ModelFileManager.pairSuffix(sourceLanguage, targetLanguage) + ".pb.bin",
                pbmtValue
            )
            val sttValue = config.getString("nl_translate_rapid_response_stt_" + suffix)
            ModelFileManager.writeRapidResponse(
                file,
                "stt_rapid_response_" + ModelFileManager.pairSuffix(sourceLanguage, targetLanguage) + ".pb.bin",
                sttValue
            )
        } catch (error: IOException) {
            val info = LanguagePairInfo()
            info.sourceLanguage = sourceLanguage
            info.targetLanguage = targetLanguage
            val event = LanguagePairEvent(info)
            val logging = manager.logging
            CompositeTask(logging.context, logging.settings, event, 28)
                .report(ErrorCode.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, EventType.ON_DEVICE_TRANSLATOR_LOAD)
        }
        // These checks look in directory, not in the model directory written above, so the slots
        // show what exists in directory.
        val nmtFile = File(directory, Strings.concat("nmt_rapid_response_", ModelFileManager.pairSuffix(sourceLanguage, targetLanguage), ".pb.bin"))
        val fallbackFile = File(directory, Strings.concat("fallback_to_pb_", ModelFileManager.pairSuffix(sourceLanguage, targetLanguage), ".pb.bin"))
        val sttFile = File(directory, Strings.concat("stt_rapid_response_", ModelFileManager.pairSuffix(sourceLanguage, targetLanguage), ".pb.bin"))
        first = if (!nmtFile.exists()) null else nmtFile.path
        second = if (!fallbackFile.exists()) null else fallbackFile.path
        third = if (sttFile.exists()) sttFile.path else null
    }

    /**
     * Returns the token in fourth, refreshing it first through the client once it has expired.
     * Fourth must already hold a token; initialize is the method here that sets it.
     */
    @Throws(InterruptedException::class)
    fun getToken(): String {
        val logger = third as EventLogger
        val client = first as InstallationClient
        val token = fourth as InstallationToken?
        Checks.checkState(token != null)
        Checks.checkState(fourth as InstallationToken? != null)
        val current = fourth as InstallationToken
        // Refresh the token once it has expired.
        if (System.currentTimeMillis() >= current.expiresAtMillis) {
            // This block is reached at or after expiresAtMillis, so a token is refreshed at its
            // exact expiry instant.
            val timer = OperationTimer()
            timer.start()
            try {
                val refreshed: Boolean
                // With no current client value, no refresh is attempted and the expired token is
                // kept.
                if (client.current == null) {
                    refreshed = false
                } else {
                    refreshed = Backoff.run(SwitchTask(10, client, timer))
                    if (!refreshed) {
                        timer.errors.add(ErrorKind.RPC_EXPONENTIAL_BACKOFF_FAILED)
                    }
                }
                if (refreshed) {
                    // Only a successful backoff run replaces the token. A failed run leaves the
                    // old one in place and records the failure on the timer.
                    fourth = client.current
                }
            } finally {
                // The timer is stopped and logged even if the refresh throws, for example on
                // interruption.
                timer.stop()
                logger.log(EventType.INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN, timer)
            }
        }
        Checks.checkState(fourth as InstallationToken? != null)
        return (fourth as InstallationToken).token
    }

    /**
     * Loads a saved token into fourth, or registers a newly generated id with the client and saves
     * the result. The whole step and the registration are each timed and logged in finally blocks.
     */
    @Throws(InterruptedException::class)
    fun initialize() {
        val client = first as InstallationClient
        val store = second as InstallationStore
        val logger = third as EventLogger
        val timer = OperationTimer()
        timer.start()
        try {
            val stored = store.load(timer)
            if (stored != null) {
                fourth = stored
            } else {
                val registerTimer = OperationTimer()
                registerTimer.start()
                try {
                    // 17 random bytes are 136 bits. They encode to 23 URL-safe Base64 chars
                    // without padding, of which the first 22 are kept.
                    val bytes = ByteArray(17)
                    InstallationIds.random.nextBytes(bytes)
                    // Keeps the low four bits of the first byte and sets its high four bits to
                    // 0111. As a result, the first Base64 char is always one of c, d, e or f.
                    bytes[0] = (bytes[0].toInt() and 0xf or 0x70).toByte()
                    val id = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING).substring(0, 22)
                    Log.d("MLKitInstallationIdGenerator", "Generated installation id: " + id)
                    val request = RegistrationRequest(id)
                    // On failure, fourth is not changed, nothing is saved, and both errors are
                    // recorded on the registration timer.
                    if (!Backoff.run(CompositeTask(client, request, registerTimer, 29))) {
                        registerTimer.addError(ErrorKind.RPC_EXPONENTIAL_BACKOFF_FAILED)
                        registerTimer.addError(ErrorKind.RPC_ERROR)
                    } else {
                        val current = client.current
                        fourth = current
                        // Fourth takes the client value even when it is null, but only a non-null
                        // value is saved.
                        if (current != null) {
                            store.save(current, registerTimer)
                        }
                    }
                } finally {
                    registerTimer.stop()
                    logger.log(EventType.INSTALLATION_ID_REGISTER_NEW_ID, registerTimer)
                }
            }
        } finally {
            timer.stop()
            logger.log(EventType.INSTALLATION_ID_INIT, timer)
        }
    }

    /**
     * Fills only first; the other three slots stay null.
     */
    constructor(value: Any?) {
        first = value
    }

    /**
     * Assigns all four slots as given. get() builds its results through this constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Installation setup. Third gets a logger writing to a log sink, second gets the token store,
     * and first gets a client sharing that logger. Fourth stays null until initialize runs.
     */
    constructor(context: Context, options: ClientOptions) {
        val holder = ContextHolder(context)
        val config = SinkConfig.builder("shared-installation-id").build()
        val settings = SinkSettings(context, config)
        val sink = LogSink(context, holder, settings, "shared-installation-id")
        val logger = EventLogger()
        logger.sink = sink
        third = logger
        second = InstallationStore(context)
        first = InstallationClient(options, logger)
    }

    /**
     * View-model setup. Fourth gets a new lock token, which getModel synchronizes on.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        first = store
        second = factory
        third = extras
        fourth = LockToken(17, false)
    }

    /**
     * Only fourth is set. loadRapidResponse reads the manager from it and fills the other three
     * slots.
     */
    constructor(translateJni: TranslateJni) {
        fourth = translateJni
    }

    /**
     * Third gets a getter object that holds a reference back to this instance.
     */
    constructor() {
        third = SwitchGetter(10, this)
    }

    /**
     * Wraps the decay spec in a DecayAdapter stored in first, the slot decayVelocityAt casts.
     */
    constructor(decaySpec: DecaySpec) : this(DecayAdapter(15, decaySpec))

    /**
     * Leaves all four slots null.
     */
    constructor(ignored: Int)
}
