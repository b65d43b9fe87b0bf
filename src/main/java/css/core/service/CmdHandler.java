package css.core.service;

import java.util.function.Consumer;

/**
 * The link to the connected device. Objects are addressed by name or OID, followed by "." and
 * their instance; scalars have the instance 0. A result of 0 means success; any other value is
 * the device's error code.
 */
public interface CmdHandler {
    /**
     * Reads objects.
     *
     * @param objects the objects to read
     * @param values receives the value of each object, or null for an object the device does not hold
     * @return 0 when every object was read
     */
    int get(String[] objects, String[] values);

    /**
     * Writes one object.
     */
    int set(String object, String value);

    /**
     * @return the value of a field of the device's configuration, or null when it has none
     */
    String getField(String window, String field);

    /**
     * Starts a session; its real-time data and traps go to the listener until the session stops.
     *
     * @param request what the session asks for
     */
    int startSession(Object[] request, Consumer<RealTimeDataObject> listener);

    /**
     * Stops the session that goes to the listener.
     */
    int stopSession(Consumer<RealTimeDataObject> listener);
}
