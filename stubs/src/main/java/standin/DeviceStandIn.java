/*
 * Stand-in for a radio-site device (a comparator, a site controller or a console VPM), which
 * cannot be reached here. It reads the whole device from a plain data file and answers the
 * program's reads and writes from that state, as the device would.
 *
 * The data file is in java.util.Properties form: "type" is the device's type string;
 * "field.<window>.<field>" is a field of its configuration; every other key is an object, by
 * name or OID, followed by "." and its instance (0 for a scalar). A write to an object that the
 * device does not hold is refused. After a change, the device sends what changed to the open
 * sessions: a real-time status session receives its fields as byte[] values of the sizes that
 * it asked for, a trap session receives OIDs with text values.
 */
package standin;

import css.core.service.CmdHandler;
import css.core.service.RealTimeDataObject;
import css.core.util.CSSUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Consumer;

public class DeviceStandIn implements CmdHandler {
    /** The device does not hold the object */
    public static final int NO_SUCH_NAME = 2;
    /** No such session is open */
    public static final int NO_SUCH_SESSION = 3;

    private static final String FIELD = "field.";
    private static final String SUBSITE_NUMBER = "rtsSubSiteNumber";
    private static final String SUBSITE_STATE = "rtsSubSiteState";
    private static final String VOTE_DISABLE = "rtsVoteDisable";
    private static final String FORCE_VOTE = "rtsForceVote";
    private static final String VOTED = "rtsVotedSubSite";
    private static final String COMPARATOR_STATE = "rtsComparatorState";
    private static final String SET = "2";
    private static final String CLEAR = "1";

    private final String m_type;
    private final Map<String, String> m_fields = new HashMap<String, String>();
    private final Map<String, String> m_objects = new TreeMap<String, String>();
    /** Each open session's listener, with the sizes of its real-time fields, or null for traps */
    private final Map<Consumer<RealTimeDataObject>, Map<String, Integer>> m_sessions =
            new LinkedHashMap<Consumer<RealTimeDataObject>, Map<String, Integer>>();

    public DeviceStandIn(File file) throws IOException {
        Properties device = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            device.load(reader);
        }
        m_type = device.getProperty("type", "UNKNOWN");
        for (String key : device.stringPropertyNames()) {
            if (key.startsWith(FIELD)) {
                m_fields.put(key.substring(FIELD.length()), device.getProperty(key));
            } else if (!key.equals("type")) {
                m_objects.put(key, device.getProperty(key));
            }
        }
    }

    public String getType() {
        return m_type;
    }

    public synchronized int get(String[] objects, String[] values) {
        int rc = 0;
        for (int i = 0; i < objects.length; i++) {
            values[i] = m_objects.get(CSSUtilities.getName(objects[i]));
            if (values[i] == null) {
                rc = NO_SUCH_NAME;
            }
        }
        return rc;
    }

    public String getField(String window, String field) {
        return m_fields.get(window + "." + field);
    }

    /**
     * Writes the object, then applies the device's rule for it and sends what changed.
     */
    public synchronized int set(String object, String value) {
        String key = CSSUtilities.getName(object);
        if (!m_objects.containsKey(key)) {
            return NO_SUCH_NAME;
        }
        m_objects.put(key, value);
        String name = key.substring(0, key.lastIndexOf('.'));
        int instance = Integer.parseInt(key.substring(key.lastIndexOf('.') + 1));
        Map<String, String> changes = new LinkedHashMap<String, String>();
        if (name.equals(VOTE_DISABLE) || name.equals(FORCE_VOTE)) {
            // Force vote is held by one subsite at a time; a voting X2-TDMA subsite votes both slots.
            if (name.equals(FORCE_VOTE) && value.equals(SET)) {
                m_objects.replaceAll((k, v) -> k.startsWith(FORCE_VOTE + ".") ? CLEAR : v);
            }
            String voted = "6".equals(m_objects.get(SUBSITE_STATE + "." + instance)) ? "5" : "1";
            change(changes, instance, name, value);
            if (value.equals(SET)) {
                change(changes, instance, name.equals(FORCE_VOTE) ? VOTE_DISABLE : FORCE_VOTE, CLEAR);
            }
            change(changes, instance, VOTED, name.equals(VOTE_DISABLE) && value.equals(SET) ? SET : voted);
        } else if (name.equals("cmUpdateLinkDelay")) {
            // The answer is the map of the subsites in state Failed, bit 0 for subsite 1.
            int map = 0;
            for (int subsite = 1; subsite <= 15; subsite++) {
                if ("3".equals(m_objects.get(SUBSITE_STATE + "." + subsite))) {
                    map |= 1 << (subsite - 1);
                }
            }
            changes.put("rtsFailedSubSitesMap", (map >> 8) + " " + (map & 0xff));
        } else if (name.equals("cmV52TestPattern")) {
            // Start (2) moves comparator state 1 to 2 and 0 or 4 to 3; stop (1) moves 2 to 1 and 3 to 4.
            String state = m_objects.get(COMPARATOR_STATE + ".0");
            String next = value.equals(SET) ? (state.equals("1") ? "2" : state.matches("[04]") ? "3" : null)
                    : (state.equals("2") ? "1" : state.equals("3") ? "4" : null);
            if (next != null) {
                change(changes, 0, COMPARATOR_STATE, next);
            }
        } else if (name.equals("scCommonReqState") && value.matches("[234]")) {
            // Requested Enabled, User Disabled or Restart becomes the box state, caused by the user.
            instance = 0;
            change(changes, instance, "scCommonBoxState", value);
            change(changes, instance, "scCommonBoxCause", "2");
        }
        send(instance, changes);
        return 0;
    }

    /**
     * Changes an object that the device holds, and notes the change.
     */
    private void change(Map<String, String> changes, int instance, String name, String value) {
        if (m_objects.containsKey(name + "." + instance)) {
            m_objects.put(name + "." + instance, value);
            changes.put(name, value);
        }
    }

    /**
     * Starts a session. A request that holds a table of {name, size} rows as its third element
     * is a real-time status session: it receives the fields of the table that the device holds
     * at once, one RealTimeDataObject for each instance. Any other request is a trap session.
     */
    public synchronized int startSession(Object[] request, Consumer<RealTimeDataObject> listener) {
        Map<String, Integer> sizes = null;
        if (request.length > 2 && request[2] instanceof Object[][]) {
            sizes = new HashMap<String, Integer>();
            for (Object[] row : (Object[][]) request[2]) {
                sizes.put((String) row[0], (Integer) row[1]);
            }
        }
        m_sessions.put(listener, sizes);
        if (sizes != null) {
            Map<Integer, Map<String, String>> instances = new TreeMap<Integer, Map<String, String>>();
            for (Map.Entry<String, String> object : m_objects.entrySet()) {
                String key = object.getKey();
                String name = key.substring(0, key.lastIndexOf('.'));
                if (sizes.containsKey(name)) {
                    Integer instance = Integer.valueOf(key.substring(key.lastIndexOf('.') + 1));
                    instances.computeIfAbsent(instance, i -> new LinkedHashMap<String, String>()).put(name, object.getValue());
                }
            }
            instances.forEach(this::send);
        }
        return 0;
    }

    public synchronized int stopSession(Consumer<RealTimeDataObject> listener) {
        return (m_sessions.remove(listener) == null) ? NO_SUCH_SESSION : 0;
    }

    /**
     * Sends the values of one instance to every open session.
     */
    private void send(int instance, Map<String, String> values) {
        if (values.isEmpty()) {
            return;
        }
        for (Map.Entry<Consumer<RealTimeDataObject>, Map<String, Integer>> session :
                new ArrayList<Map.Entry<Consumer<RealTimeDataObject>, Map<String, Integer>>>(m_sessions.entrySet())) {
            Map<String, Integer> sizes = session.getValue();
            List<String> names = new ArrayList<String>();
            List<Object> data = new ArrayList<Object>();
            if (sizes == null) {
                for (Map.Entry<String, String> value : values.entrySet()) {
                    String oid = CSSUtilities.getOID(value.getKey());
                    names.add(((oid == null) ? value.getKey() : oid) + "." + instance);
                    data.add(value.getValue());
                }
            } else {
                if (instance > 0) {
                    names.add(SUBSITE_NUMBER);
                    data.add(new byte[]{(byte) instance});
                }
                for (Map.Entry<String, String> value : values.entrySet()) {
                    if (sizes.containsKey(value.getKey())) {
                        names.add(value.getKey());
                        data.add(toBytes(value.getValue(), sizes.get(value.getKey()).intValue()));
                    }
                }
            }
            session.getKey().accept(new RealTimeDataObject(0, names.toArray(new String[0]), data.toArray()));
        }
    }

    /**
     * A value of whitespace-separated numbers becomes those bytes, any other value its text; both
     * are padded with NUL bytes to the size.
     */
    private static byte[] toBytes(String value, int size) {
        byte[] bytes;
        if (value.matches("-?\\d+(\\s+-?\\d+)*")) {
            String[] numbers = value.split("\\s+");
            bytes = new byte[numbers.length];
            for (int i = 0; i < numbers.length; i++) {
                bytes[i] = (byte) Integer.parseInt(numbers[i]);
            }
        } else {
            bytes = value.getBytes(StandardCharsets.UTF_8);
        }
        return Arrays.copyOf(bytes, size);
    }
}
