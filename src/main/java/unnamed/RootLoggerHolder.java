/*
 * Passes LoggerImpl.INSTANCE through Arity.check with 3, then publishes it as logger.
 */
package unnamed;

public abstract class RootLoggerHolder {
    public static final TriFunction logger;

    static {
        LoggerImpl javaLogger = LoggerImpl.INSTANCE;
        Arity.check(3, javaLogger);
        logger = javaLogger;
    }
}
