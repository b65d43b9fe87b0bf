/*
 * Checks the OID registry in CSSUtilities and the messages loader: names map to OIDs and back, a
 * malformed table is refused whole, and a missing messages file gives its error code.
 */
package css.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.core.util.popup.PopupProperties;

import org.junit.Test;

public class CSSUtilitiesTest {

    @Test
    public void turnsNamesIntoOidsAndBackWithTheirInstance() {
        assertEquals(0, CSSUtilities.addOID(new String[][] {{"testObject", ".1.3.6.1.99.1"}}, "test").getError());
        assertEquals(".1.3.6.1.99.1", CSSUtilities.getOID("testObject"));
        // getName keeps the trailing instance after the name, so .1.3.6.1.99.1.4 becomes
        // testObject.4; an unregistered OID comes back unchanged.
        assertEquals("testObject.4", CSSUtilities.getName(".1.3.6.1.99.1.4"));
        assertEquals(".1.3.6.1.98.1.4", CSSUtilities.getName(".1.3.6.1.98.1.4"));
    }

    @Test
    public void refusesAMalformedTableWhole() {
        String[][] table = {{"goodObject", ".1.3.6.1.99.2"}, {"badObject", "1.3.x"}};
        assertEquals(CssErrorCodes.INVALID_OID_TABLE, CSSUtilities.addOID(table, "test").getError());
        // The refusal is whole: the well-formed first row is not registered either.
        assertNull(CSSUtilities.getOID("goodObject"));
    }

    @Test
    public void reportsAMissingMessagesFile() {
        assertEquals(CssErrorCodes.MESSAGES_FILE_NOT_FOUND, PopupProperties.addMessages("no_such_messages.properties"));
    }
}
