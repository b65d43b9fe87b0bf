/*
 * Opens the GCP CSC site controller screen: a window with the site controller tab and its
 * history tab. On opening, the tab is filled from the device's objects; a requested state that
 * the user picks is written to the device; the device's state traps update the tab and its
 * history; and "Write To File" writes the history to a file that the user picks.
 */
package css.device.sc_platform.gcpcsc.screens;

import css.core.screens.tools.StatusBarListener;
import css.core.service.NotFoundException;
import css.core.service.RealTimeDataObject;
import css.core.util.CSSUtilities;
import css.device.common.screens.GenericScreen;
import css.device.common.screens.GenericScreenMaker;
import css.device.common.util.DeviceErrorCodes;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import pnm.util.Audit;

public class GcpCscSiteControllerScreenMaker extends GenericScreenMaker {

    public GcpCscSiteControllerScreenMaker() {
        super("Site Controller", new SiteControllerScreen());
    }

    /**
     * The window's content: the site controller tab and its history tab.
     */
    static class SiteControllerScreen extends GenericScreen implements ActionListener, DeviceErrorCodes {
        private final String FILE = "GcpCscSiteControllerScreenMaker";
        private final String WRITE_TO_FILE = "Write To File";
        private final String SCALAR = ".0";

        private GcpCscHistoryTab m_history = new GcpCscHistoryTab();
        private GcpCscSiteControllerTab m_tab = new GcpCscSiteControllerTab(m_history);

        public void buildScreen(Object window, StatusBarListener statusBarListener, GenericScreenMaker screenMaker) {
            Audit.audit(1009, FILE, "Enter buildScreen()");
            m_tab.buildScreen(m_window, statusBarListener);
            m_tab.m_scReqStateCbBox.addActionListener(m_tab.m_genericListener);
            m_tab.m_genericListener.addActionListener(this);

            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab("Site Controller", m_tab);
            tabs.addTab("History", m_history);
            setLayout(new BorderLayout());
            add(tabs, BorderLayout.CENTER);

            JMenuItem writeToFile = new JMenuItem(WRITE_TO_FILE);
            writeToFile.addActionListener(this);
            JMenu fileMenu = new JMenu("File");
            fileMenu.add(writeToFile);
            JMenuBar menuBar = new JMenuBar();
            menuBar.add(fileMenu);
            m_window.setJMenuBar(menuBar);
            Audit.audit(1010, FILE, "Exit buildScreen()");
        }

        /**
         * Clears the tab, then fills it with the site controller's objects read from the device.
         */
        public void initialize() {
            Audit.audit(1009, FILE, "Enter initialize()");
            m_tab.initialize();
            String[] instance = new String[1];
            String[] sc = new String[3];
            int error = read(SCALAR, new String[]{"scCommonInstanceNum"}, instance);
            if (error == 0) {
                error = read("." + instance[0], new String[]{"scCommonObjectNumber", "scCommonReqState",
                        "scCommonObjectName"}, sc);
            }
            m_tab.updateSCInstanceNumReqState(error, toIntegers(instance[0]), toIntegers(sc[0]),
                    toIntegers(sc[1]), new String[]{sc[2]});
            String[] box = new String[2];
            error = read(SCALAR, new String[]{"scCommonBoxState", "scCommonBoxCause"}, box);
            m_tab.updateScStateCause(error, toIntegers(box[0]), toIntegers(box[1]));
            String[] fan = new String[2];
            error = read(SCALAR, new String[]{"scCommonFanState", "scCommonFanCause"}, fan);
            m_tab.updateScFanStateCause(error, toIntegers(fan[0]), toIntegers(fan[1]));
            String[] pwrSupply = new String[2];
            error = read(SCALAR, new String[]{"scCommonPwrSupplyState", "scCommonPwrSupplyCause"}, pwrSupply);
            m_tab.updateScPwrSupplyStateCause(error, toIntegers(pwrSupply[0]), toIntegers(pwrSupply[1]));
            Audit.audit(1010, FILE, "Exit initialize()");
        }

        /**
         * Reads the objects of the named OIDs with the instance.
         */
        private int read(String instance, String[] names, String[] values) {
            String[] oids = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                oids[i] = CSSUtilities.getOID(names[i]) + instance;
            }
            return getCmdHandler().get(oids, values);
        }

        private Integer[] toIntegers(String value) {
            return new Integer[]{(value == null) ? null : Integer.valueOf(value)};
        }

        /**
         * A trap session: the device sends its state traps.
         */
        public Object[] startSession() {
            return new Object[0];
        }

        /**
         * Shows a state trap, whose OIDs are named through the registered OID tables.
         */
        public void realTimeUpdate(Object realTimeData) {
            RealTimeDataObject trap = (RealTimeDataObject) realTimeData;
            try {
                m_tab.realTimeUpdate(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()),
                        CSSUtilities.getName(trap.getName(0)), (String) trap.getValue(0),
                        CSSUtilities.getName(trap.getName(1)), (String) trap.getValue(1));
            } catch (NotFoundException e) {
                Audit.audit(1002, FILE, "Trap without a state and a cause: " + e.getMessage());
            }
        }

        /**
         * Writes the requested state that the user picked, or writes the history to a file.
         */
        public void actionPerformed(ActionEvent e) {
            Audit.audit(1009, FILE, "Enter actionPerformed()");
            if (WRITE_TO_FILE.equals(e.getActionCommand())) {
                writeHistory();
            } else if (m_tab.isSetRequired()) {
                Object[] reqState = m_tab.getScReqState();
                m_tab.updateSCReqState(getCmdHandler().set(CSSUtilities.getOID("scCommonReqState") + reqState[0],
                        (String) reqState[1]));
            }
            Audit.audit(1010, FILE, "Exit actionPerformed()");
        }

        private void writeHistory() {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showSaveDialog(m_window) == JFileChooser.APPROVE_OPTION) {
                m_tab.writeToFile();
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(chooser.getSelectedFile()), "UTF-8")) {
                    writer.write(m_history.getHistoryText());
                } catch (IOException ex) {
                    Audit.audit(1002, FILE, "Unable to write the history file: " + ex.getMessage());
                    popupError(HISTORY_FILE_WRITE_ERROR);
                }
            }
        }
    }
}
