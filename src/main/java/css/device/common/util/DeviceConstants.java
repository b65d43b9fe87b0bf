package css.device.common.util;

/**
 * Constants of the device services.
 */
public interface DeviceConstants {
    /** Messages of the site controller services, on the class path */
    public static final String SC_SERVICE_ERROR_MESSAGES_FILE  = "sc_service_error_messages.properties";
    /** Messages of the VPM service, on the class path */
    public static final String VPM_SERVICE_ERROR_MESSAGES_FILE = "vpm_service_error_messages.properties";
    /** Messages of the comparator screens, on the class path */
    public static final String CM_SERVICE_ERROR_MESSAGES_FILE  = "cm_service_error_messages.properties";
}
