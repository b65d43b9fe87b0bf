/*
 * Stand-in for the host framework's audit log, which is not part of this code. It writes to
 * java.util.logging: code 1002 (an error) at WARNING, the entry and exit codes 1009 and 1010 and
 * any other code at FINER.
 */
package pnm.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Audit {
    private static final Logger LOG = Logger.getLogger("pnm.util.Audit");

    public static void audit(int code, String file, String message) {
        LOG.logp(code == 1002 ? Level.WARNING : Level.FINER, file, null, code + " " + message);
    }
}
