/*
 * Drives the site controller screen through the Swing UI. open starts the program on a sample
 * device and wraps its command handler in a proxy that counts writes and can refuse them. It then
 * finds the tab, its status table and the history table. The tests read the status rows and pick
 * requested states from the combo box, checking the written value, the rolled-back box after a
 * refused write, the history table and its saved file. tabRules builds a tab with no device and
 * feeds its update methods directly.
 */
package css.device.sc_platform.gcpcsc.screens;

import static css.core.SwingTestSupport.MESSAGES;
import static css.core.SwingTestSupport.find;
import static css.core.SwingTestSupport.labels;
import static css.core.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import css.core.CssMain;
import css.core.SwingTestSupport;
import css.core.screens.tools.StatusBarListener;
import css.core.service.CmdHandler;
import css.core.util.CSSUtilities;
import css.device.common.screens.GenericScreenMaker;
import css.device.common.service.ServiceProtocolMultiplexer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;

import pnm.ui.UIInternalFrame;

public class GcpCscSiteControllerTest {
    private JInternalFrame m_frame;
    private GcpCscSiteControllerTab m_tab;
    private JTable m_table;
    private JTable m_history;
    /**
     * Counts every set that reaches the proxy, whether refused or passed on; JUnit makes a new
     * instance for each test method, so the count starts at zero in each test.
     */
    private final AtomicInteger m_writes = new AtomicInteger();

    /** Opens the screen on the sample device, whose writes are counted and return the code. */
    private void open(int writeCode) throws Exception {
        CssMain main = SwingTestSupport.start("stubs/devices/gcpcsc.properties");
        CmdHandler device = GenericScreenMaker.getCmdHandler();
        // Every call goes to the original handler except a set when writeCode is nonzero: that
        // write is counted and answered with writeCode without being forwarded, so the device
        // keeps its old value. With writeCode 0 a set is counted and still forwarded.
        ServiceProtocolMultiplexer.getServiceProtocolMultiplexer().setCmdHandler((CmdHandler) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {CmdHandler.class}, (proxy, method, args) -> {
                if (method.getName().equals("set")) {
                    m_writes.incrementAndGet();
                    if (writeCode != 0) {
                        return writeCode;
                    }
                }
                return method.invoke(device, args);
            }));
        m_frame = SwingTestSupport.select(main, "Site Controller Screen", "Site Controller");
        m_tab = find(m_frame, GcpCscSiteControllerTab.class);
        m_table = find(m_tab, JTable.class);
        m_history = find(find(m_frame, GcpCscHistoryTab.class), JTable.class);
    }

    /**
     * Joins columns 1 and 2 of a status row, the state and its cause, as "state / cause"; rows 0,
     * 1 and 2 are filled by the box, fan and power supply updates, as tabRules shows.
     */
    private String row(int row) {
        return m_table.getValueAt(row, 1) + " / " + m_table.getValueAt(row, 2);
    }

    @Test
    public void showsTheSiteControllerStatus() throws Exception {
        open(0);
        assertTrue(labels(m_tab).contains("3"));
        assertTrue(labels(m_tab).contains("CSC North"));
        assertEquals("Enabled", m_tab.m_scReqStateCbBox.getSelectedItem());
        assertEquals("Enabled / SC Powerup", row(0));
        assertEquals("Enabled / No Reason", row(1));
        assertEquals("Minor Malfunction / Excessive Battery Temperature", row(2));
        // Opening only reads: no write reaches the device and no message is shown.
        assertEquals(0, m_writes.get());
        assertTrue(MESSAGES.isEmpty());
    }

    @Test
    public void writesTheRequestedStateAndShowsItsTrap() throws Exception {
        open(0);
        // Picking index 2 makes one write; the read below gets 4 for instance 1 of
        // scCommonReqState, and the device's answer turns row 0 into Restart / User Requested and
        // adds one Restart row to the history.
        onEdt(() -> m_tab.m_scReqStateCbBox.setSelectedIndex(2));
        String[] reqState = new String[1];
        GenericScreenMaker.getCmdHandler().get(new String[] {CSSUtilities.getOID("scCommonReqState") + ".1"}, reqState);
        assertEquals("4", reqState[0]);
        assertEquals(1, m_writes.get());
        assertEquals("Restart / User Requested", row(0));
        assertEquals(1, m_history.getRowCount());
        assertEquals("Site Controller", m_history.getValueAt(0, 1));
        assertEquals("Restart", m_history.getValueAt(0, 2));
    }

    @Test
    public void rollsARefusedStateBack() throws Exception {
        // Every write is refused with code 5 and not forwarded, so the box must fall back to the
        // state the device still reports, and row 0 stays unchanged.
        open(5);
        onEdt(() -> m_tab.m_scReqStateCbBox.setSelectedIndex(1));
        assertEquals("Enabled", m_tab.m_scReqStateCbBox.getSelectedItem());
        assertEquals("[The device refused the requested site controller state.]", MESSAGES.toString());
        assertEquals(1, m_writes.get());
        assertEquals("Enabled / SC Powerup", row(0));
    }

    @Test
    public void writesTheHistoryToAFile() throws Exception {
        open(0);
        onEdt(() -> m_tab.m_scReqStateCbBox.setSelectedIndex(1));
        // The first menu's first item writes the history to this temporary file, which is deleted
        // when the JVM exits.
        SwingTestSupport.chosenFile = File.createTempFile("history", ".csv");
        SwingTestSupport.chosenFile.deleteOnExit();
        onEdt(() -> ((JMenuItem) m_frame.getJMenuBar().getMenu(0).getMenuComponent(0)).doClick());
        String history = new String(Files.readAllBytes(SwingTestSupport.chosenFile.toPath()), "UTF-8");
        // Expects one CSV line of timestamp, object, state and cause for the User Disabled picked
        // above, then the detail lines and two blank lines; the timestamp only has to be digits,
        // slashes and colons, so the check does not depend on the clock.
        assertTrue(history, history.matches("[0-9/]+ [0-9:]+,Site Controller,User Disabled,User Requested\n"
            + "Object Name: Conventional Site Controller\nConventional Site Controller Number: 3\n"
            + "User Requested Site Controller State: User Disabled\n\n\n"));
    }

    @Test
    public void tabRules() throws Exception {
        GcpCscHistoryTab history = new GcpCscHistoryTab();
        GcpCscSiteControllerTab tab = new GcpCscSiteControllerTab(history);
        UIInternalFrame window = new UIInternalFrame("test");
        // Cleared here because this test opens no device, so the message count below holds only
        // messages raised in this test.
        MESSAGES.clear();
        onEdt(() -> {
            tab.buildScreen(window, new StatusBarListener(new JLabel()));
            window.setVisible(true);
            // State 6 with cause 4 gives Critical Malfunction / N/A, fan 5 with 2 gives Major
            // Malfunction / Hardware Failure, and power supply 7 with 6 gives Warning Malfunction
            // / 28 Volt Line Failure.
            tab.updateScStateCause(0, new Integer[] {6}, new Integer[] {4});
            tab.updateScFanStateCause(0, new Integer[] {5}, new Integer[] {2});
            tab.updateScPwrSupplyStateCause(0, new Integer[] {7}, new Integer[] {6});
        });
        m_table = find(tab, JTable.class);
        assertEquals("Critical Malfunction / N/A", row(0));
        assertEquals("Major Malfunction / Hardware Failure", row(1));
        assertEquals("Warning Malfunction / 28 Volt Line Failure", row(2));

        onEdt(() -> {
            // A nonzero first argument and a null cause leave rows 0 and 1 as they were, while the
            // real-time power supply update with state 3 and cause x turns row 2 into N/A / N/A;
            // these three updates raise two messages in all.
            tab.updateScStateCause(7, new Integer[] {2}, new Integer[] {1});
            tab.updateScFanStateCause(0, new Integer[] {2}, new Integer[] {null});
            tab.realTimeUpdate("now", "scCommonPwrSupplyState.0", "3", "scCommonPwrSupplyCause.0", "x");
        });
        assertEquals("Critical Malfunction / N/A", row(0));
        assertEquals("Major Malfunction / Hardware Failure", row(1));
        assertEquals("N/A / N/A", row(2));
        assertEquals(2, MESSAGES.size());

        onEdt(() -> {
            // Once the device's values are loaded the box needs no write; a user pick makes
            // isSetRequired true, and for index 2 getScReqState gives the instance suffix .5 and
            // the value 4. updateSCReqState(1) then sets the box to User Disabled.
            tab.updateSCInstanceNumReqState(0, new Integer[] {5}, new Integer[] {9}, new Integer[] {3}, new String[] {"B"});
            assertEquals(false, tab.isSetRequired());
            tab.m_scReqStateCbBox.setSelectedIndex(2);
            assertEquals(true, tab.isSetRequired());
            assertEquals(".5 4", tab.getScReqState()[0] + " " + tab.getScReqState()[1]);
            tab.updateSCReqState(1);
        });
        assertEquals("User Disabled", tab.m_scReqStateCbBox.getSelectedItem());
    }
}
