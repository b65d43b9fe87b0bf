package css.core.util;

/**
 * Constants shared by the service tool.
 */
public interface CssConstants {
    /**
     * System property that holds the connected device's type and hardware, such as
     * "PSC 9600 On GCP 8000". The start sets it; the services and screens read it.
     */
    public static final String DEVICE_AND_HW_TYPE_PROPERTY = "css.core.deviceandhwtype";
}
