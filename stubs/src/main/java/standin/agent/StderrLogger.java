// Stand-in for the mod launcher's Mixin bootstrap (no launcher exists here): Mixin logger printing WARN and above to System.err (stdout stays clean).
package standin.agent;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class StderrLogger extends LoggerAdapterAbstract {

    public StderrLogger(String name) {
        super(name);
    }

    @Override
    public String getType() {
        return "Stand-in stderr logger";
    }

    /**
     * Only FATAL, ERROR and WARN print, by enum order; INFO, DEBUG and TRACE are dropped, where
     * Mixin's Log4j adapter forwards every level.
     */
    private static boolean enabled(Level level) {
        return level.ordinal() <= Level.WARN.ordinal();
    }

    @Override
    public void catching(Level level, Throwable t) {
        this.log(level, "Catching " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (enabled(level)) {
            FormattedMessage formatted = new FormattedMessage(message, params);
            this.log(level, formatted.getMessage(), formatted.getThrowable());
        }
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (enabled(level)) {
            System.err.println("[" + this.getId() + "/" + level + "] " + message);
            if (t != null) {
                t.printStackTrace(System.err);
            }
        }
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        this.log(Level.WARN, "Throwing " + t, t);
        return t;
    }
}
