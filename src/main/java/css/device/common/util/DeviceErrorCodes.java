package css.device.common.util;

/**
 * Error codes of the device screens.
 */
public interface DeviceErrorCodes {
    /** The device refused to read its version table */
    public static final int VERSION_TABLE_READ_ERROR = -589825;
    /** The device refused to read its status report */
    public static final int STATUS_REPORT_READ_ERROR = -589826;
    /** The site controller's history could not be written to its file */
    public static final int HISTORY_FILE_WRITE_ERROR = -458758;
}
