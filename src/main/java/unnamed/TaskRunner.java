/*
 * Runnable whose run picks one of five jobs by taskType, reading its inputs from arg1 to arg3,
 * whose types differ per job. Type 0 schedules an event through a registered transport backend,
 * and type 1 computes a value and posts it to a callback on a Handler. Type 2 reports an unclosed
 * handle and then closes it, type 3 sends a handle-leaked event, and any other type sends a
 * model-download event. Type 2 creates a type 3 runner and hands it to the background executor,
 * which then sends the leak event.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.logging.Logger;

/**
 * Runnable whose work is chosen by {@link #taskType}.
 */
public final class TaskRunner implements Runnable {
    public final int taskType;
    public Object arg1;
    public Object arg2;
    public Object arg3;

    public TaskRunner(EventLogger logger, EventRecord record, String name) {
        this.taskType = 3;
        this.arg1 = logger;
        this.arg2 = record;
        this.arg3 = name;
    }

    /**
     * The caller supplies the type, so arg1 to arg3 must have the types that the matching case in
     * run casts them to; any type above 3 runs the default case.
     */
    public TaskRunner(Object arr, Object start, Object end, int type) {
        this.taskType = type;
        this.arg1 = arr;
        this.arg2 = start;
        this.arg3 = end;
    }

    /**
     * arg1 to arg3 stay null here, and run's type 1 case needs arg2 and arg3 assigned before it
     * runs.
     */
    public TaskRunner() {
        this.taskType = 1;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        // This is the default detail name for the type 3 header when no display name is found.
        String detailName = "NA";
        switch (taskType) {
            case 0: {
                // Deferred event scheduling
                EventScheduler scheduler = (EventScheduler) this.arg1;
                EventContext event = (EventContext) this.arg2;
                String backend = event.backendName;
                EventData input = (EventData) this.arg3;
                Logger logger = EventScheduler.LOGGER;
                // Exceptions from the backend lookup, the decoration or the guarded run are logged
                // here rather than propagated.
                try {
                    Backend factory = scheduler.backendRegistry.get(backend);
                    // An unregistered backend name only produces a warning, and the event is
                    // dropped.
                    if (factory == null) {
                        String msg = "Transport backend '" + backend + "' is not registered";
                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {
                        final EventData output = ((DefaultBackend) factory).decorate(input);
                        scheduler.guard.runGuarded(new MultiTask(scheduler, event, output, 7));
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 1: {
                // Computes a value and posts it to the callback on the handler
                Object value = null;
                // A failing getValue leaves value null, and the callback still receives that null.
                try {
                    value = ((ValueSource) this.arg1).getValue();
                } catch (Exception ignored) {}
                final ResultCallback callback = (ResultCallback) this.arg2;
                Handler handler = (Handler) this.arg3;
                // Handler.post runs the CallbackTask on the handler's looper thread, not on the
                // thread running this task.
                handler.post(new CallbackTask(6, callback, value));
                return;
            }
            case 2: {
                // Reports a handle that was not closed, then runs the close action
                CloseTracker closeGuard = (CloseTracker) this.arg1;
                EventLogger logger = (EventLogger) this.arg2;
                CloseAction closeCallback = (CloseAction) this.arg3;
                // Reporting happens only when the tracker is not yet closed, but the close action
                // below runs in both cases.
                if (!closeGuard.closed.get()) {
                    String resourceName = closeGuard.name;
                    Log.e("MlKitCloseGuard", resourceName + " has not been closed");
                    FieldBuilder logSourceMap = new FieldBuilder(0);
                    ValueHolder componentFlags = new ValueHolder(29, false);
                    SourceKind logEnum = SourceKind.UNKNOWN;
                    // Uses the first SourceKind whose code is 1; if none matches, UNKNOWN stays.
                    for (Object candidate : SourceKind.values()) {
                        if (((SourceKind) candidate).code == 1) {
                            logEnum = (SourceKind) candidate;
                            break;
                        }
                    }
                    componentFlags.value = logEnum;
                    logSourceMap.fourth = new SourceInfo(componentFlags);
                    EventRecord metricRecord = new EventRecord(logSourceMap);
                    OptionalValue loggerId = logger.cachedId;
                    String loggerFeedbackId;
                    // Prefers the cached id; otherwise it resolves one from the source name.
                    if (loggerId.isPresent()) {
                        loggerFeedbackId = (String) loggerId.get();
                    } else {
                        String logSourceName = logger.sourceName;
                        loggerFeedbackId = IdResolver.SHARED.resolve(logSourceName);
                    }
                    // The resolved id becomes the type 3 runner's third argument, which that case
                    // reads as resourceName for the header.
                    TaskRunner warningLoggingTask = new TaskRunner(logger, metricRecord, loggerFeedbackId);
                    BackgroundExecutor.INSTANCE.execute(warningLoggingTask);
                }
                closeCallback.run();
                return;
            }
            case 3: {
                // Sends a handle-leaked event
                final EventLogger logger = (EventLogger) this.arg1;
                EventRecord metricRecord = (EventRecord) this.arg2;
                EventType closeEvent = EventType.HANDLE_LEAKED;
                String resourceName = (String) this.arg3;
                // Throws NullPointerException if the logger is null, before the payload is
                // touched.
                logger.getClass();
                FieldBuilder payload = (FieldBuilder) metricRecord.payload;
                payload.second = closeEvent;
                ClientInfo clientInfo = (ClientInfo) payload.first;
                // Example: a display name of "reader" is used as is, while a null or empty name,
                // or no client info, keeps "NA".
                if (clientInfo != null) {
                    String displayName = clientInfo.displayName;
                    if (displayName != null && !displayName.isEmpty()) {
                        detailName = displayName;
                    }
                }
                metricRecord.header = logger.buildHeader(detailName, resourceName);
                logger.sender.send(metricRecord);
                return;
            }
            default: {
                // Sends a model-download event with its duration
                final EventLogger logger = (EventLogger) this.arg1;
                EventRecord metricRecord = (EventRecord) this.arg2;
                ModelRef remoteModel = (ModelRef) this.arg3;
                EventType event = EventType.MODEL_DOWNLOAD;
                FieldBuilder payload = (FieldBuilder) metricRecord.payload;
                payload.second = event;
                OptionalValue cachedId = logger.cachedId;
                String resolvedName;
                if (cachedId.isPresent()) {
                    resolvedName = (String) cachedId.get();
                } else {
                    String sourceName = logger.sourceName;
                    resolvedName = IdResolver.SHARED.resolve(sourceName);
                }
                metricRecord.header = logger.buildHeader("NA", resolvedName);
                ModelTimes modelTimes = logger.modelTimes;
                TagLogger log = Loggers.DEFAULT;
                ModelInfoBuilder infoBuilder = new ModelInfoBuilder();
                FieldBuilder cloudBuilder = new FieldBuilder(0);
                cloudBuilder.first = ModelIds.of(((NamedModel) remoteModel).name);
                cloudBuilder.second = ModelSource.CLOUD;
                cloudBuilder.third = "";
                cloudBuilder.fourth = ModelKind.BASE_TRANSLATE;
                infoBuilder.cloudInfo = new CloudInfo(cloudBuilder);
                final ModelInfo modelInfo = new ModelInfo(infoBuilder);
                DownloadStatsBuilder stats = new DownloadStatsBuilder();
                // The event is always reported as a success with no error; only the duration
                // varies with the recorded times.
                stats.errorKind = ErrorKind.NO_ERROR;
                stats.status = DownloadStatus.SUCCEEDED;
                stats.extra = 0L;
                stats.modelInfo = modelInfo;
                // A start of 0 means no start was recorded, so duration is left unset and only a
                // message is logged.
                long start = modelTimes.getStart(remoteModel);
                if (start == 0) {
                    log.print("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                } else {
                    long finish = modelTimes.getFinish(remoteModel);
                    // A missing finish time is taken from the clock now and stored, so later reads
                    // for this model get the same finish.
                    if (finish == 0) {
                        finish = SystemClock.elapsedRealtime();
                        modelTimes.setFinish(remoteModel, finish);
                    }
                    // Subtraction binds tighter than &, so the mask clears the sign bit of the
                    // difference. Start 1000 and finish 4500 give 3500, while a difference of -1
                    // becomes Long.MAX_VALUE.
                    stats.duration = finish - start & Long.MAX_VALUE;
                }
                payload.third = new DownloadStats(stats);
                logger.sender.send(metricRecord);
                return;
            }
        }
    }

    /**
     * Type 4 has no case of its own, so run takes the default branch with arg3 as the model.
     */
    public TaskRunner(EventLogger logger, EventRecord record, ModelConfig config, ModelRef model) {
        this.taskType = 4;
        this.arg1 = logger;
        this.arg2 = record;
        this.arg3 = model;
    }
}
