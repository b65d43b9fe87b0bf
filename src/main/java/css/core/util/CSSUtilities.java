package css.core.util;

import css.device.common.service.ServiceProtocolMultiplexer;

import java.util.HashMap;
import java.util.Map;

import pnm.config.configwindow.XField;

/**
 * Utilities of the service tool: the registry of the device's OIDs and its configuration fields.
 */
public class CSSUtilities implements CssErrorCodes {
    private static final CssLogger LOG = CssLogger.getCssLogger(CSSUtilities.class);

    private static final Map<String, String> c_mapNameToOid = new HashMap<String, String>();
    private static final Map<String, String> c_mapOidToName = new HashMap<String, String>();

    /**
     * Outcome of adding an OID table.
     */
    public static class AddOIDResult {
        private final int m_error;

        AddOIDResult(int error) {
            m_error = error;
        }

        /**
         * @return 0, or INVALID_OID_TABLE when a row is not a {name, OID} pair
         */
        public int getError() {
            return m_error;
        }
    }

    /**
     * Registers each {name, OID} row of the table, so that a name turns into its OID and an OID
     * back into its name. A malformed table registers nothing.
     *
     * @param table rows of {name, OID}, the OID written as ".1.3.6..."
     * @param text what the table is registered for, for the log
     */
    public static synchronized AddOIDResult addOID(String[][] table, String text) {
        LOG.enter("addOID", new Object[] {text});
        int error = 0;
        for (String[] row : table) {
            if (row == null || row.length != 2 || row[0] == null || row[1] == null
                    || !row[1].matches("(\\.\\d+)+")) {
                LOG.warn(text + ": malformed OID row");
                error = INVALID_OID_TABLE;
            }
        }
        if (error == 0) {
            for (String[] row : table) {
                c_mapNameToOid.put(row[0], row[1]);
                c_mapOidToName.put(row[1], row[0]);
            }
        }
        LOG.exit("addOID", new Integer(error));
        return new AddOIDResult(error);
    }

    /**
     * @param name a registered name, such as "scCommonBoxState"
     * @return its OID, or null when the name is not registered
     */
    public static synchronized String getOID(String name) {
        return c_mapNameToOid.get(name);
    }

    /**
     * @param oid an OID, optionally followed by an instance
     * @return the registered name with the same instance, or the OID itself when it is not registered
     */
    public static synchronized String getName(String oid) {
        for (int end = oid.length(); end > 0; end = oid.lastIndexOf('.', end - 1)) {
            String name = c_mapOidToName.get(oid.substring(0, end));
            if (name != null) {
                return name + oid.substring(end);
            }
        }
        return oid;
    }

    /**
     * @param window the configuration window of the field, such as "cm_channel"
     * @param field the field's name
     * @return the connected device's configuration field, or null when the device has none
     */
    public static XField getField(String window, String field) {
        LOG.enter("getField", new Object[] {window, field});
        String value = ServiceProtocolMultiplexer.getServiceProtocolMultiplexer().getCmdHandler().getField(window, field);
        XField xField = (value == null) ? null : new XField(field, value);
        LOG.exit("getField", xField);
        return xField;
    }
}
