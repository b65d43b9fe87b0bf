package css.core.util;

/**
 * Error codes of the service tool's core.
 */
public interface CssErrorCodes {
    /**
     * A messages file is not on the class path.
     */
    public static final int MESSAGES_FILE_NOT_FOUND = -65537;
    /**
     * An OID table holds a row that is not a {name, OID} pair.
     */
    public static final int INVALID_OID_TABLE       = -65538;
}
