package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the service tool over java.util.logging. Method entry and exit are logged at FINER,
 * traces at FINEST, warnings at WARNING and errors at SEVERE.
 */
public final class CssLogger {
    private final Logger m_logger;
    private final String m_sClassName;

    private CssLogger(Class<?> p_class) {
        m_sClassName = p_class.getName();
        m_logger = Logger.getLogger(m_sClassName);
    }

    /**
     * @param p_class the class that logs
     * @return a logger named after the class
     */
    public static CssLogger getCssLogger(Class<?> p_class) {
        return new CssLogger(p_class);
    }

    public void enter(String p_sMethod) {
        m_logger.entering(m_sClassName, p_sMethod);
    }

    public void enter(String p_sMethod, Object[] p_args) {
        m_logger.entering(m_sClassName, p_sMethod, p_args);
    }

    public void exit(String p_sMethod) {
        m_logger.exiting(m_sClassName, p_sMethod);
    }

    public void exit(String p_sMethod, Object p_result) {
        m_logger.exiting(m_sClassName, p_sMethod, p_result);
    }

    public void trace(Object[] p_messages) {
        if (m_logger.isLoggable(Level.FINEST)) {
            for (Object message : p_messages) {
                m_logger.logp(Level.FINEST, m_sClassName, null, String.valueOf(message));
            }
        }
    }

    public void warn(String p_sMessage) {
        m_logger.logp(Level.WARNING, m_sClassName, null, p_sMessage);
    }

    public void error(String p_sMessage, Throwable p_thrown) {
        m_logger.logp(Level.SEVERE, m_sClassName, null, p_sMessage, p_thrown);
    }
}
