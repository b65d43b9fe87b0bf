/*
 * Starts the service tool for a single device file and builds its main window. main runs on the
 * Swing event thread, passes its one argument to start and shows the returned frame; any argument
 * or read error prints its message and exits with status 1. start loads the device, accepts its
 * type only if one of the platform checks matches, and registers the device as the command
 * handler. It then sets the type property, creates the single frame in c_main and runs the start
 * steps for that platform. getDesktop and getStatusBarListener read c_main, so they work only
 * after start has run.
 */
package css.core;

import css.core.screens.tools.StatusBarListener;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.Devices;
import css.core.util.popup.PopupProperties;
import css.device.cm.screens.CmLocalStatusScreenMaker;
import css.device.common.screens.GenericScreenMaker;
import css.device.common.service.ServiceMaker;
import css.device.common.service.ServiceProtocolMultiplexer;
import css.device.common.util.DeviceConstants;
import css.device.sc_platform.common.tables.ScCommonOidTable;
import css.device.sc_platform.gcpcsc.screens.GcpCscSiteControllerScreenMaker;
import css.device.sc_platform.scsummit.SCSummitServiceMaker;
import css.device.vpm.VpmServiceMaker;
import css.device.vpm.VpmServiceOperationalHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import pnm.util.OperationHandlerIfc;
import standin.DeviceStandIn;

/**
 * The start of the service tool: connects to the device that a device file describes, starts its
 * service and opens the main window with the device's operations.
 */
public class CssMain extends JFrame implements CssConstants, DeviceConstants {
    private static final long serialVersionUID = 1L;
    private static final CssLogger LOG = CssLogger.getCssLogger(CssMain.class);

    /**
     * The frame that start creates; each call to start replaces it, and the static getters always
     * read the latest one.
     */
    private static CssMain c_main;

    private final JDesktopPane m_desktop = new JDesktopPane();
    /**
     * Package-private so that the static start can write the start result into it through c_main.
     */
    final JLabel m_statusBar = new JLabel(" ");
    /**
     * Shares the status bar label, so a registered component's text replaces the start result only
     * while the mouse is over that component.
     */
    private final StatusBarListener m_statusBarListener = new StatusBarListener(m_statusBar);
    private final JMenu m_operations = new JMenu("Operations");

    private CssMain(String title) {
        super(title);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(m_operations);
        setJMenuBar(menuBar);
        getContentPane().add(m_desktop, BorderLayout.CENTER);
        getContentPane().add(m_statusBar, BorderLayout.SOUTH);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(new Dimension(900, 700));
    }

    /**
     * @param args the path of the device file
     */
    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    if (args.length != 1) {
                        throw new IllegalArgumentException("Usage: CssMain <device file>");
                    }
                    // A wrong argument count and an unknown device type both end up in the catch
                    // below.
                    start(args[0]).setVisible(true);
                } catch (IOException | IllegalArgumentException e) {
                    System.err.println(e.getMessage());
                    System.exit(1);
                }
            }
        });
    }

    /**
     * Connects to the device of the file, sets its type as the device and hardware type, runs the
     * service start of that type and builds the main window.
     *
     * @return the main window, not yet shown
     * @throws IOException when the file cannot be read
     * @throws IllegalArgumentException when no platform check knows the device's type
     */
    public static CssMain start(String deviceFile) throws IOException {
        LOG.enter("start", new Object[] {deviceFile});
        DeviceStandIn device = new DeviceStandIn(new File(deviceFile));
        String type = device.getType();
        boolean gcpCsc = Devices.isGcpCscPlatform(type);
        boolean scSummit = Devices.isScSummitPlatform(type);
        boolean vpm = Devices.isVpmPlatform(type);
        boolean comparator = Devices.isGcm8000Platform(type) || Devices.isGcm8000ConvPlatform(type);
        // A type that no check matches is rejected here, before the handler and the property are
        // set.
        if (!(gcpCsc || scSummit || vpm || comparator)) {
            throw new IllegalArgumentException("Unknown device type: " + type);
        }
        // The device is registered as the handler before any service maker or screen runs, because
        // they reach the device through the multiplexer.
        ServiceProtocolMultiplexer.getServiceProtocolMultiplexer().setCmdHandler(device);
        System.setProperty(DEVICE_AND_HW_TYPE_PROPERTY, type);
        c_main = new CssMain(type);

        int result = 0;
        String deviceType = type;
        ServiceMaker serviceMaker = null;
        // The checks are tried in a fixed order, so a type that matches several of them takes the
        // first matching branch; the last branch is the comparator.
        if (gcpCsc) {
            result = PopupProperties.addMessages(SC_SERVICE_ERROR_MESSAGES_FILE);
            // Registering the OID table depends on the messages loading first; if the file is
            // missing, the result stays MESSAGES_FILE_NOT_FOUND (-65537) and the status bar shows
            // that code.
            if (result == 0) {
                result = CSSUtilities.addOID(ScCommonOidTable.SCCOMMON_OID_TABLE, "GCP CSC Initialization").getError();
            }
            c_main.addOperation("Site Controller Screen", new GcpCscSiteControllerScreenMaker());
        } else if (scSummit) {
            serviceMaker = new SCSummitServiceMaker();
        } else if (vpm) {
            serviceMaker = new VpmServiceMaker();
            // Both menu entries share one handler, which receives the entry's name as its first
            // argument.
            VpmServiceOperationalHandler handler = new VpmServiceOperationalHandler();
            c_main.addOperation("Status Report Screen", handler);
            c_main.addOperation("Versions Screen", handler);
        } else {
            result = PopupProperties.addMessages(CM_SERVICE_ERROR_MESSAGES_FILE);
            c_main.addOperation("Local Status Screen", new CmLocalStatusScreenMaker());
        }
        if (serviceMaker != null) {
            // For this platform, the service's own result replaces any earlier result, and a
            // device type the maker reports replaces the file's type in the status bar.
            result = serviceMaker.initiateService();
            if (serviceMaker.getDeviceType() != null) {
                deviceType = serviceMaker.getDeviceType();
            }
        }
        c_main.m_statusBar.setText("Service start result: " + result + "    Device type: " + deviceType);
        LOG.exit("start", c_main);
        return c_main;
    }

    private void addOperation(final String name, final OperationHandlerIfc handler) {
        JMenuItem item = new JMenuItem(name);
        // The menu entry's name goes to the handler with a null argument.
        item.addActionListener(e -> handler.operationSelected(name, null));
        m_operations.add(item);
    }

    /**
     * An operation that opens a screen: the first selection builds it, later ones refresh it.
     */
    private void addOperation(String name, final GenericScreenMaker maker) {
        // The lambda ignores both arguments and only calls initialize.
        addOperation(name, (whichScreen, arg) -> maker.initialize());
    }

    public static JDesktopPane getDesktop() {
        return c_main.m_desktop;
    }

    public static StatusBarListener getStatusBarListener() {
        return c_main.m_statusBarListener;
    }
}
