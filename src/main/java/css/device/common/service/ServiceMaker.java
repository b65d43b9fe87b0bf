package css.device.common.service;

/**
 * Starts the service of a device.
 */
public abstract class ServiceMaker {
    /**
     * The device type that the service found, such as "PSC 9600"; null until one is found.
     */
    protected String m_deviceType;

    /**
     * @return 0 when the service started, otherwise an error code
     */
    public abstract int initiateService();

    public String getDeviceType() {
        return m_deviceType;
    }
}
