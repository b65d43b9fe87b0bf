/*
 * Drives the comparator's Local Status screen through the main window against stub device files.
 * The tests open the screen, read its labels and subsite table, edit vote cells, click its buttons
 * and feed it real-time data. They check the shown values, the messages recorded from dialogs, and
 * that the window's glass pane is hidden again after an action.
 */
package css.device.cm.screens;

import static css.core.SwingTestSupport.MESSAGES;
import static css.core.SwingTestSupport.find;
import static css.core.SwingTestSupport.labels;
import static css.core.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.CssMain;
import css.core.SwingTestSupport;
import css.core.service.RealTimeDataObject;
import css.device.common.screens.GenericScreenMaker;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

import org.junit.Test;

public class CmLocalStatusScreenTest {
    /**
     * Column indexes of the subsite table model that the tests read; column 1 holds the subsite
     * alias.
     */
    private static final int STATE = 2;
    private static final int LINK_DELAY = 3;
    private static final int DISABLE_VOTE = 4;
    private static final int VOTED = 5;
    private static final int FORCE_VOTE = 6;

    private JInternalFrame m_frame;
    private CmLocalStatusScreen m_screen;
    private TableModel m_table;

    /**
     * Each test starts its own program; the screen and its table are found by searching the
     * internal frame that the Operations menu item opened.
     */
    private void open(String deviceFile) throws Exception {
        CssMain main = SwingTestSupport.start(deviceFile);
        m_frame = SwingTestSupport.select(main, "Local Status Screen", "Local Status");
        m_screen = find(m_frame, CmLocalStatusScreen.class);
        m_table = find(m_screen, javax.swing.JTable.class).getModel();
    }

    private void send(String[] names, Object[] values) throws Exception {
        // Feeds data straight to the screen on the event thread, bypassing the device session.
        onEdt(() -> m_screen.realTimeUpdate(new RealTimeDataObject(0, names, values)));
    }

    private static byte[] bytes(int... values) {
        // Each int is cast to a byte, so values above 127 wrap to negative bytes; for example 200
        // becomes -56.
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void opensAndFillsFromTheDeviceUntilClosed() throws Exception {
        open("stubs/devices/gcm8000.properties");
        assertTrue(m_frame.isVisible());
        assertTrue(labels(m_screen).contains("Wide Area Trunking"));
        assertTrue(labels(m_screen).contains("X2-TDMA Voice Channel assigned Slot1: Voice / Slot2: Idle"));
        // Row 0 holds subsite 1; decodesRealTimeFields sends subsite number 7 and reads row 6.
        assertEquals("North Hill", m_table.getValueAt(0, 1));
        assertEquals("3", m_table.getValueAt(0, LINK_DELAY));
        assertEquals("X2-TDMA Slot1: Voice / Slot2: Voice", m_table.getValueAt(1, STATE));
        assertEquals("Not Voted", m_table.getValueAt(3, VOTED));
        assertEquals("", m_table.getValueAt(6, STATE));
        assertEquals("Failed", m_table.getValueAt(8, STATE));
        assertFalse(m_frame.getGlassPane().isVisible());

        // Closing hides the window, and the screen maker stops the session, so a later set on the
        // device no longer reaches the table and row 0's disable vote stays FALSE.
        onEdt(() -> m_frame.doDefaultCloseAction());
        assertFalse(m_frame.isVisible());
        GenericScreenMaker.getCmdHandler().set("rtsVoteDisable.1", "2");
        assertEquals(Boolean.FALSE, m_table.getValueAt(0, DISABLE_VOTE));
    }

    @Test
    public void showsTheRepeaterOfAConventionalComparator() throws Exception {
        open("stubs/devices/convcm.properties");
        assertTrue(labels(m_screen).contains("Repeater State"));
        assertTrue(labels(m_screen).contains("Repeater Set Up"));
        assertFalse(labels(m_screen).contains("Comparator Trunking State Activity"));
    }

    @Test
    public void sendsVotesAndUndoesARefusedOne() throws Exception {
        open("stubs/devices/gcm8000.properties");
        // A disable vote on row 0 is kept and leaves that subsite Not Voted.
        onEdt(() -> m_table.setValueAt(Boolean.TRUE, 0, DISABLE_VOTE));
        assertEquals(Boolean.TRUE, m_table.getValueAt(0, DISABLE_VOTE));
        assertEquals("Not Voted", m_table.getValueAt(0, VOTED));

        onEdt(() -> m_table.setValueAt(Boolean.TRUE, 5, FORCE_VOTE));
        assertEquals(Boolean.TRUE, m_table.getValueAt(5, FORCE_VOTE));
        assertEquals("Voted FDMA", m_table.getValueAt(5, VOTED));
        // Once row 5 is force voted, its disable cell is locked and rows 0 and 1 cannot take a
        // force vote, while row 5 can still drop its own.
        assertFalse(m_table.isCellEditable(5, DISABLE_VOTE));
        assertFalse(m_table.isCellEditable(1, FORCE_VOTE));
        assertFalse(m_table.isCellEditable(0, FORCE_VOTE));
        assertTrue(m_table.isCellEditable(5, FORCE_VOTE));
        assertTrue(MESSAGES.isEmpty());

        // After row 5's force vote is dropped, the device refuses row 4's, so the cell returns to
        // FALSE and exactly one message is recorded.
        onEdt(() -> m_table.setValueAt(Boolean.FALSE, 5, FORCE_VOTE));
        onEdt(() -> m_table.setValueAt(Boolean.TRUE, 4, FORCE_VOTE));
        assertEquals(Boolean.FALSE, m_table.getValueAt(4, FORCE_VOTE));
        assertEquals("[The comparator refused to change the force vote of the subsite.]", MESSAGES.toString());
        assertFalse(m_frame.getGlassPane().isVisible());
    }

    @Test
    public void updatesLinkDelaysAndListsTheFailedSubsites() throws Exception {
        open("stubs/devices/gcm8000.properties");
        // The stub reports subsites 4 and 9 as failed after the update; the message lists them,
        // and the button is enabled again.
        onEdt(() -> m_screen.m_updateLinkDelayBtn.doClick());
        assertEquals("[The link delays were updated, but these subsites failed:\n 4, 9\n]", MESSAGES.toString());
        assertTrue(m_screen.m_updateLinkDelayBtn.isEnabled());

        MESSAGES.clear();
        // A map of two zero bytes, with no failed subsite, gives the plain success message.
        send(new String[] {"rtsFailedSubSitesMap"}, new Object[] {bytes(0, 0)});
        assertEquals("[The link delays were updated.]", MESSAGES.toString());
    }

    @Test
    public void startsAndStopsTheV52TestPattern() throws Exception {
        open("stubs/devices/gcm8000.properties");
        // The first start click is answered NO, so the pattern stays off; the second, answered
        // YES, starts it, and two dialogs have been answered by then.
        SwingTestSupport.answer = JOptionPane.NO_OPTION;
        onEdt(() -> m_screen.m_v52TestPatternBtn.doClick());
        assertTrue(labels(m_screen).contains("Enabled"));
        assertEquals("Start V.52 Test Pattern", m_screen.m_v52TestPatternBtn.getText());

        SwingTestSupport.answer = JOptionPane.YES_OPTION;
        onEdt(() -> m_screen.m_v52TestPatternBtn.doClick());
        assertTrue(labels(m_screen).contains("Comparator (outbound traffic) disabled and V.52 active"));
        assertEquals("Stop V.52 Test Pattern", m_screen.m_v52TestPatternBtn.getText());
        assertEquals(2, MESSAGES.size());

        // The stop click returns the button to Start and leaves it enabled.
        onEdt(() -> m_screen.m_v52TestPatternBtn.doClick());
        assertTrue(labels(m_screen).contains("Comparator (outbound traffic) disabled and V.52 inactive"));
        assertEquals("Start V.52 Test Pattern", m_screen.m_v52TestPatternBtn.getText());
        assertTrue(m_screen.m_v52TestPatternBtn.isEnabled());
        assertFalse(m_frame.getGlassPane().isVisible());
    }

    @Test
    public void decodesRealTimeFields() throws Exception {
        open("stubs/devices/gcm8000.properties");
        // On subsite 7, the alias is cut at the NUL byte, giving Dock, and link delay byte 9 is
        // shown as 8. Voted subsite byte 9 shows N/A, and channel bytes 4, 7 give Slot1 Idle and
        // Slot2 Voice; two labels then read N/A.
        send(new String[] {"rtsSubSiteNumber", "rtsSubSiteAlias", "rtsSubSiteState", "rtsTDMAStatus", "rtsLinkDelay",
            "rtsVotedSubSite", "rtsComparatorState", "rtsCmChannelAssignment"},
            new Object[] {bytes(7), "Dock\0old".getBytes(), bytes(6), bytes(2), bytes(9), bytes(9), bytes(9), bytes(4, 7)});
        assertEquals("Dock", m_table.getValueAt(6, 1));
        assertEquals("X2-TDMA Slot1: Idle    / Slot2: Voice", m_table.getValueAt(6, STATE));
        assertEquals("8", m_table.getValueAt(6, LINK_DELAY));
        assertEquals("N/A", m_table.getValueAt(6, VOTED));
        assertEquals(2, labels(m_screen).stream().filter("N/A"::equals).count());

        // Neither update changes row 6's alias: the first names subsite 16, and the second sends
        // an alias that starts with a zero byte. State byte 7 shows N/A.
        send(new String[] {"rtsSubSiteNumber", "rtsSubSiteAlias", "rtsSubSiteState"},
            new Object[] {bytes(16), "Far".getBytes(), bytes(1)});
        send(new String[] {"rtsSubSiteNumber", "rtsSubSiteAlias", "rtsSubSiteState"},
            new Object[] {bytes(7), bytes(0, 65), bytes(7)});
        assertEquals("Dock", m_table.getValueAt(6, 1));
        assertEquals("N/A", m_table.getValueAt(6, STATE));
    }

    @Test
    public void clearsTheVotesOfASubsiteThatFails() throws Exception {
        open("stubs/devices/gcm8000.properties");
        onEdt(() -> m_table.setValueAt(Boolean.TRUE, 0, FORCE_VOTE));
        // State byte 3 on subsite 1 clears its force vote, sets its link delay to 0 and Not Voted,
        // and locks its disable cell.
        send(new String[] {"rtsSubSiteNumber", "rtsSubSiteState"}, new Object[] {bytes(1), bytes(3)});
        assertEquals(Boolean.FALSE, m_table.getValueAt(0, FORCE_VOTE));
        assertEquals("0", m_table.getValueAt(0, LINK_DELAY));
        assertEquals("Not Voted", m_table.getValueAt(0, VOTED));
        assertFalse(m_table.isCellEditable(0, DISABLE_VOTE));
    }
}
