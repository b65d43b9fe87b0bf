/*
 * Builds and refreshes a Swing panel that shows a site controller's number, name and
 * user-requested state, plus a three-row table of state and cause for the site controller, its fan
 * and its power supply. Callers first run buildScreen, then feed polled results through the update
 * methods, trap values through realTimeUpdate, and the result of a state change through
 * updateSCReqState. Numeric states and causes become text through private switch-based converters,
 * and values outside their cases show "N/A". The m_userInitiated flag marks combo box selections
 * made by this class's own code, so that isSetRequired reports them as not needing a set.
 * m_originalIndex keeps the last confirmed selection so that a failed set can be rolled back.
 */
package css.device.sc_platform.gcpcsc.screens;

import css.core.screens.tools.StatusBarListener;
import css.core.util.CssConstants;
import css.core.util.GridBagAdder;
import css.core.util.component.CssJTable;
import css.core.util.component.GenericListener;
import css.core.util.popup.ErrorPopup;
import css.device.common.util.DeviceErrorCodes;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pnm.ui.UIInternalFrame;
import pnm.util.Audit;

/**
 * Title: Conventional Site Controller Tab GUI.
 * Description: Class displays the information for the Conventional Site Controller.
 */

public class GcpCscSiteControllerTab extends JPanel implements CssConstants, DeviceErrorCodes {

    //Labels for Site Controller stats
    private final String SC_NUMBER = "Site Controller No: ";
    private final String OBJECT_NAME = "Site Controller Name: ";
    private final String USER_REQ_SC_STATE = "User Requested Site Controller State: ";
    private final String N_A = "N/A";

    // states for Site Controller
    private final String ENABLED = "Enabled";
    /**
     * ENABLED, USER_DISABLED and RESTART are also the combo box items, in that order, so combo
     * indexes 0, 1 and 2 stand for requested-state numbers 2, 3 and 4 in both directions of the
     * mapping.
     */
    private final String USER_DISABLED = "User Disabled";
    private final String RESTART = "Restart";
    private final String SC_UNKNOWN = "Unknown";
    /**
     * These aliases reuse the combo box text, so a site controller state of 2 in the table reads
     * exactly like combo item 0.
     */
    private final String SC_ENABLED = ENABLED;
    private final String SC_USER_DISABLED = USER_DISABLED;
    private final String SC_RESTART = RESTART;
    private final String SC_INITIALIZATION = "Initialization";
    private final String SC_CRITICAL_MALFUNCTION = "Critical Malfunction";

    // states for Fan
    private final String FAN_ENABLED = ENABLED;
    /**
     * Fan and power supply labels share text with the site controller labels wherever the meaning
     * matches, so one edit changes every row that uses them.
     */
    private final String FAN_CRITICAL_MALFUNCTION = SC_CRITICAL_MALFUNCTION;
    private final String FAN_MAJOR_MALFUNCTION = "Major Malfunction";

    // states for Power Supply
    private final String PS_ENABLED = ENABLED;
    private final String PS_CRITICAL_MALFUNCTION = SC_CRITICAL_MALFUNCTION;
    private final String PS_MAJOR_MALFUNCTION = FAN_MAJOR_MALFUNCTION;
    private final String PS_MINOR_MALFUNCTION = "Minor Malfunction";
    private final String PS_WARNING_MALFUNCTION = "Warning Malfunction";

    // causes for Site Controller
    private final String SC_NO_REASON = "No Reason";
    private final String SC_USER_REQUESTED = "User Requested";
    private final String SC_POWER_UP = "SC Powerup";
    private final String SC_CORRUPT_NVM = "NVM is corrupted";
    private final String SC_SOFTWARE_VER_MISSMATCH = "Software Version Mismatch";

    // causes for Fan
    private final String FAN_NO_REASON = SC_NO_REASON;
    private final String FAN_FAILURE = "Hardware Failure";

    // causes for Power Supply
    private final String PS_NO_REASON = SC_NO_REASON;
    private final String PS_FAN_FAILURE = "PS Fan Failure";
    private final String PS_INPUT_VOLT = "Input Voltage Failure";
    private final String PS_BATTERY_TEMP = "Excessive Battery Temperature";
    private final String PS_BATTERY_VOLT = "Detected Battery Voltage Failure";
    private final String PS28_FAILURE = "28 Volt Line Failure";
    private final String PS_HW_FAILURE = "PS Hardware Failure";

    /**
     * Passed as the source tag to every Audit call. Entry calls use 1009, exit calls 1010 and
     * error reports 1002.
     */
    private final String FILE = "GcpCscSiteControllerTab";

    public JComboBox m_scReqStateCbBox;                 // User Requested State for the Site Controller
    public GenericListener m_genericListener;

    /**
     * While false, the next selection change counts as coming from this class rather than from the
     * user. isSetRequired reads it and sets it back to true.
     */
    private boolean m_userInitiated = true;
    private JLabel m_scNumberLbl;
    private JLabel m_scNameLbl;
    private UIInternalFrame m_window;
    /**
     * Null until updateSCInstanceNumReqState succeeds. getScReqState dereferences it, so that
     * method needs a successful update first.
     */
    private Integer m_scInstance;

    private ErrorPopup m_errPopup = new ErrorPopup();

    /**
     * Receives real-time trap rows and the text block from writeToFile. It is set once by the
     * constructor.
     */
    private GcpCscHistoryTab m_history;
    private int m_originalIndex = -1;                    // last successfully applied combo box index
    /**
     * Rows are fixed: 0 site controller, 1 fan, 2 power supply. Every update method writes by
     * these row indexes, and columns 1 and 2 hold state and cause.
     */
    private CssJTable m_table;


    /**
     * This is the class constructor.
     */
    public GcpCscSiteControllerTab(GcpCscHistoryTab history) {
        // Only stores the history tab and sets the layout. No components exist until buildScreen
        // runs, so every other method except isSetRequired needs buildScreen to have run first.
        Audit.audit(1009, FILE, "Enter Constructor");
        m_history = history;
        this.setLayout(new GridBagLayout());
        Audit.audit(1010, FILE, "Exit Constructor");
    }

    /**
     * TITLE: Build the Screen
     * DESCRIPTION: This method is responsible for building the Site Controller Tab GUI.
     */
    public void buildScreen(UIInternalFrame window, StatusBarListener g_statusBarListener) {
        // Lays out three stacked blocks: the info grid, the combo panel and the table. It then
        // blanks everything through initialize and registers the combo box hint with the status
        // bar. It must run before any update method, because they use m_window, m_table and the
        // labels that are created here.
        Audit.audit(1009, FILE, "Enter buildScreen()" +
                " arguments:g_window = " + window + " g_statusBarListener = " + g_statusBarListener);

        m_window = window;
        // Display the Site Controller Number and Object Name
        JPanel info = new JPanel();
        // Four rows by two columns, filled row by row: number label and value, name label and
        // value, then an empty label and a filler. The fourth row stays empty as spacing.
        info.setLayout(new GridLayout(4, 2));

        JLabel scNum = new JLabel(SC_NUMBER);
        scNum.setToolTipText("Site Controller Identification Number");
        info.add(scNum);
        // Number will be filled in later by updateSCInstanceNumReqState
        m_scNumberLbl = new JLabel(N_A);
        info.add(m_scNumberLbl);

        JLabel objectNameLbl = new JLabel(OBJECT_NAME);
        objectNameLbl.setToolTipText("Name assigned to the Site Controller");
        // This empty label carries its own tooltip and sits in the third grid row. Its text is
        // never set.
        JLabel objectName = new JLabel("");
        objectName.setToolTipText("Current Status of the Site Controller");
        // Object Name and Instance Number will be filled in later
        m_scNameLbl = new JLabel(N_A);
        info.add(objectNameLbl);
        info.add(m_scNameLbl);
        JLabel filler = new JLabel("");
        info.add(objectName);
        info.add(filler);

        // The second and third numeric arguments step through 0,0 / 0,1 / 0,2 across the three
        // GridBagAdder calls, which places the info panel, combo panel and table one below
        // another.
        GridBagAdder.add(this, info, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, 0, 20, 0, 20, 0);

        // Combobox tab panel
        JPanel comboPanel = new JPanel(new GridLayout(1, 2));
        JLabel comboLabel = new JLabel(USER_REQ_SC_STATE);
        comboLabel.setToolTipText("Set the state of Conventional Site Controller as per Users Request");
        comboPanel.add(comboLabel);

        m_genericListener = new GenericListener();
        // Item order matters: getScReqState and updateSCInstanceNumReqState translate between
        // these indexes and state numbers 2 to 4.
        m_scReqStateCbBox = new JComboBox();
        m_scReqStateCbBox.addItem(ENABLED);
        m_scReqStateCbBox.addItem(USER_DISABLED);
        m_scReqStateCbBox.addItem(RESTART);
        comboPanel.add(m_scReqStateCbBox);

        GridBagAdder.add(this, comboPanel, 0, 1, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, 0, 20, 20, 20, 0);

        // Column 0 holds the fixed row names. The blanks in columns 1 and 2 are replaced later by
        // update calls, and initialize resets them.
        Object rowData[][] = {{"Site Controller", " ", " "},
                {"Fan", " ", " "},
                {"Power Supply", " ", " "}};

        // Column Names
        String columnNames[] = {"Object Name",
                "State",
                "Cause"};

        DefaultTableModel model = new DefaultTableModel(rowData, columnNames);
        m_table = new CssJTable(model);
        // With auto-resize off, the preferred widths of 120, 130 and 145 (395 in total) stay as
        // set even though the scroll pane is 350 wide, so the table can scroll sideways.
        m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        m_table.getTableHeader().setReorderingAllowed(false);
        m_table.setShowHorizontalLines(true);
        m_table.setShowVerticalLines(true);

        // add table to the scroll pane
        JScrollPane p = new JScrollPane(m_table);
        // A height of 103 fits the header and the three rows. The width is less than the total
        // column width.
        p.setPreferredSize(new Dimension(350, 103));

        GridBagAdder.add(this, p, 0, 2, 0, 0, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, 0, 20, 0, 20, 0);

        //Disable editing of all Table Cells
        ((JTextField) m_table.getCellEditor(0, 0).getTableCellEditorComponent(m_table, null, true, 0, 0)).setEnabled(false);
        ((JTextField) m_table.getCellEditor(0, 0).getTableCellEditorComponent(m_table, null, true, 0, 1)).setEnabled(false);
        ((JTextField) m_table.getCellEditor(0, 0).getTableCellEditorComponent(m_table, null, true, 0, 2)).setEnabled(false);

        // The loop sets each column by index. A fourth column added to columnNames would get no
        // preferred width, because there is no matching branch.
        for (int count = 0; count < columnNames.length; count++) {
            if (count == 0)
                m_table.getColumnModel().getColumn(count).setPreferredWidth(120);
            else if (count == 1)
                m_table.getColumnModel().getColumn(count).setPreferredWidth(130);
            else if (count == 2)
                m_table.getColumnModel().getColumn(count).setPreferredWidth(145);
        }
        // Clears the labels and cells and selects combo item 0 without counting it as a user
        // request.
        initialize();

        // Status Bar
        g_statusBarListener.registerComponent(m_scReqStateCbBox, "Select State of Conventional Site Controller from the Drop down Combo Box");
        Audit.audit(1010, FILE, "Exit buildScreen()");
    }

    /**
     * TITLE: Initialize the SC Tab GUI elements
     * DESCRIPTION: This method initializes the Site Controller Tab GUI.
     */
    public void initialize() {
        // Resets the screen to its empty look: both labels show "N/A", the combo box shows item 0,
        // and columns 1 and 2 of every row get a blank. Column 0 is skipped so the row names
        // survive. It does not touch m_originalIndex.
        Audit.audit(1009, FILE, "Enter initialize()");
        m_scNameLbl.setText(N_A);
        m_scNumberLbl.setText(N_A);
        // Lowering the flag around the selection keeps this reset from counting as a user request.
        // It is raised again right after, so a handler must run during setSelectedIndex to see
        // false.
        m_userInitiated = false;
        m_scReqStateCbBox.setSelectedIndex(0);
        m_userInitiated = true;

        // Set Default ( " " ) to all cell values
        for (int row = 0; row < m_table.getRowCount(); row++)
            for (int col = 1; col < m_table.getColumnCount(); col++)
                m_table.setValueAt(" ", row, col);
        Audit.audit(1010, FILE, "Exit initialize()");
    }


    /**
     * TITLE: Update Site Controller Name, Instance Number, User Req State
     * DESCRIPTION: This method is responsible for displaying the Site Controller Name, Instance Number
     * and User Req State on the SC Tab GUI.
     */
    public void updateSCInstanceNumReqState(int error, Integer[] instanceNum, Integer[] objectNumber,
                                            Integer[] reqState, String[] objectName) {
        // Shows the name, number and requested state fetched for the site controller. Only element
        // 0 of each array is read. A nonzero error shows popup -458756 and leaves the screen
        // unchanged. On success the instance number is kept for getScReqState, and the combo index
        // becomes the new rollback point.
        Audit.audit(1009, FILE, "Enter updateSCInstanceNumReqState()" +
                " arguments: g_error = " + error + " g_instance = " + instanceNum[0] +
                " g_number = " + objectNumber[0] + " g_reqState = " + reqState[0] +
                " g_name = " + objectName[0]);

        // The audit line above already reads element 0 of every array, so each array needs at
        // least one element even when error is nonzero.
        if (error != 0) {
            Audit.audit(1002, FILE, "Error in getting Site Controller Number, Instance ID, Name, Req State");
            popupError(-458756);
        } else {
            m_scNameLbl.setText(objectName[0]);
            m_scInstance = instanceNum[0];
            // objectNumber[0] must be non-null here because toString is called on it.
            m_scNumberLbl.setText(objectNumber[0].toString());
            // The flag is lowered so that the programmatic selection below is not treated as a
            // user request; isSetRequired restores it when that selection's event runs.
            m_userInitiated = false;

            // Requested state 2 selects index 0, 3 selects index 1 and 4 selects index 2. Any
            // other value leaves the current selection as it is, with the flag raised again since
            // no selection event follows, and that selection then becomes m_originalIndex.
            switch (reqState[0].intValue()) {
                case 2:
                    m_scReqStateCbBox.setSelectedIndex(0);
                    break;
                case 3:
                    m_scReqStateCbBox.setSelectedIndex(1);
                    break;
                case 4:
                    m_scReqStateCbBox.setSelectedIndex(2);
                    break;
                default:
                    m_userInitiated = true;
            }
            // Records the confirmed selection that updateSCReqState restores if a later set fails.
            m_originalIndex = m_scReqStateCbBox.getSelectedIndex();
        }
        Audit.audit(1010, FILE, "Exit updateSCInstanceNumReqState()");
    }

    /**
     * TITLE: Set user initiated preference
     * DESCRIPTION: This method is responsible for setting the user initiated preference when
     * the user tries to set User Req Site Controller State.
     */
    public boolean isSetRequired() {
        // Returns the flag as it was, then restores it to true. A false value set before a
        // programmatic selection is therefore consumed by exactly one call. Example: after
        // updateSCInstanceNumReqState, the first call returns false and the second returns true.
        boolean isSetRequired = m_userInitiated;
        Audit.audit(1009, FILE, "Enter isSetRequired()");
        if (!m_userInitiated) {
            m_userInitiated = true;
        }
        Audit.audit(1010, FILE, "Exit isSetRequired()" + " return: " + isSetRequired);
        return isSetRequired;
    }

    /**
     * TITLE: Update Site Controller State and Cause
     * DESCRIPTION: This method is responsible for converting the obtained State and Cause of Site Controller to its
     * equivalent names and displaying them on the SC Tab GUI.
     */
    public void updateScStateCause(int error, Integer[] scCommonBoxState, Integer[] scCommonBoxCause) {
        // Writes the site controller state and cause into row 0. A nonzero error or a null value
        // shows popup -458756 and leaves the row as it was. Example: state 6 and cause 7 produce
        // "Critical Malfunction" and "NVM is corrupted".
        Audit.audit(1009, FILE, "Enter updateScStateCause()" +
                "arguments: g_error = " + error + " scCommonBoxState = " + scCommonBoxState[0] +
                " scCommonBoxCause = " + scCommonBoxCause[0]);
        String state = null;
        String cause = null;
        if (error != 0) {
            Audit.audit(1002, FILE, "Error in getting Site Controller State and Cause");
            popupError(-458756);
        } else {
            // Both values must be present. The row is never half-updated with only a state or only
            // a cause.
            if (scCommonBoxState[0] == null || scCommonBoxCause[0] == null) {
                Audit.audit(1002, FILE, "Error in getting Site Controller State and Cause");
                popupError(-458756);
            } else {
                state = convBoxStateNumToName(scCommonBoxState[0].intValue());
                m_table.setValueAt(state, 0, 1);
                cause = convBoxCauseNumToName(scCommonBoxCause[0].intValue());
                m_table.setValueAt(cause, 0, 2);
            }
        }
        Audit.audit(1010, FILE, "Exit updateScStateCause()");
    }

    /**
     * TITLE: Update Fan State and Cause
     * DESCRIPTION: This method is responsible for converting the obtained Fan State and Cause to its
     * equivalent names and displaying them on the SC Tab GUI.
     */
    public void updateScFanStateCause(int error, Integer[] scCommonFanState, Integer[] scCommonFanCause) {
        // Same flow as the site controller update, but writes to row 1 using the fan converters.
        // Example: state 5 and cause 2 produce "Major Malfunction" and "Hardware Failure".
        Audit.audit(1009, FILE, "Enter updateScFanStateCause()" +
                "arguments: g_error = " + error + " scCommonFanState = " + scCommonFanState[0] +
                " scCommonFanCause = " + scCommonFanCause[0]);
        String state = null;
        String cause = null;
        if (error != 0) {
            Audit.audit(1002, FILE, "Error in getting Fan State and Cause");
            popupError(-458756);
        } else {
            if (scCommonFanState[0] == null || scCommonFanCause[0] == null) {
                Audit.audit(1002, FILE, "Error in getting Fan State and Cause");
                popupError(-458756);
            } else {
                state = convFanStateNumToName(scCommonFanState[0].intValue());
                m_table.setValueAt(state, 1, 1);
                cause = convFanCauseNumToName(scCommonFanCause[0].intValue());
                m_table.setValueAt(cause, 1, 2);
            }

        }
        Audit.audit(1010, FILE, "Exit updateScFanStateCause()");
    }

    /**
     * TITLE: Update Power Supply State and Cause
     * DESCRIPTION: This method is responsible for converting the obtained Power Supply State and
     * Cause of Site Controller to its equivalent names and displaying them on the SC Tab GUI.
     */
    public void updateScPwrSupplyStateCause(int error, Integer[] scCommonPwrSupplyState,
                                            Integer[] scCommonPwrSupplyCause) {
        // Same flow again, writing to row 2 with the power supply converters. Example: state 7 and
        // cause 6 produce "Warning Malfunction" and "28 Volt Line Failure".
        Audit.audit(1009, FILE, "Enter updateScPwrSupplyStateCause()" +
                " arguments: g_error = " + error + " scCommonPwrSupplyState = " + scCommonPwrSupplyState[0] +
                " scCommonPwrSupplyCause = " + scCommonPwrSupplyCause[0]);
        String state = null;
        String cause = null;
        if (error != 0) {
            Audit.audit(1002, FILE, "Error in getting Power Supply State and Cause");
            popupError(-458756);
        } else {
            if (scCommonPwrSupplyState[0] == null || scCommonPwrSupplyCause[0] == null) {
                Audit.audit(1002, FILE, "Error in getting Power Supply State and Cause");
                popupError(-458756);
            } else {
                state = convPwrSupplyStateNumToName(scCommonPwrSupplyState[0].intValue());
                m_table.setValueAt(state, 2, 1);
                cause = convPwrSupplyCauseNumToName(scCommonPwrSupplyCause[0].intValue());
                m_table.setValueAt(cause, 2, 2);
            }
        }
        Audit.audit(1010, FILE, "Exit updateScPwrSupplyStateCause()");
    }

    /**
     * TITLE: Get Site Controller User Req State
     * DESCRIPTION: This method returns the Site Controller instance number and the selected
     * Site Controller User Req State.
     */
    public Object[] getScReqState() {
        // Builds the two values for a set request: the instance number prefixed with a dot, and
        // the requested-state number as text. Combo index 0, 1 or 2 maps to 2, 3 or 4, the reverse
        // of updateSCInstanceNumReqState. Example: instance 5 with "User Disabled" selected gives
        // {".5", "3"}.
        Integer reqState = null;
        Object[] query1 = null;
        Audit.audit(1009, FILE, "Enter getScReqState()");
        switch (m_scReqStateCbBox.getSelectedIndex()) {
            case 0:
                reqState = new Integer(2);      // ENABLED = 2
                break;
            case 1:
                reqState = new Integer(3);      // USER_DISABLED = 3
                break;
            case 2:
                reqState = new Integer(4);      // RESTART = 4
                break;
        }
        // Needs m_scInstance to be set and a selected index of 0 to 2. Otherwise reqState or
        // m_scInstance is null and toString fails.
        query1 = new Object[]{"." + m_scInstance.toString(), reqState.toString()};
        Audit.audit(1010, FILE, "Exit getScReqState() return: " + query1);
        return query1;
    }

    /**
     * TITLE: Update Site Controller User Req State
     * DESCRIPTION: This method is responsible for updating the User Requested State for Site Controller
     * on the SC Tab GUI.
     */
    public void updateSCReqState(int error) {
        // Handles the result of a set request. On failure it shows popup -458757 and rolls the
        // combo box back to the last confirmed index, with the flag lowered so the rollback is not
        // sent as a new request. On success the current index becomes the new confirmed index. If
        // nothing was confirmed yet, the index is -1 and the rollback clears the selection.
        Audit.audit(1009, FILE, "Enter updateSCReqState()" +
                "arguments: g_error = " + error);
        if (error != 0) {
            Audit.audit(1002, FILE, "Error in setting User Requested State for Site Controller");
            popupError(-458757);
            m_userInitiated = false;
            m_scReqStateCbBox.setSelectedIndex(m_originalIndex);
        } else
            m_originalIndex = m_scReqStateCbBox.getSelectedIndex();
        Audit.audit(1010, FILE, "Exit updateSCReqState()");
    }

    /**
     * TITLE: Update Site Controller State and Cause in Real Time
     * DESCRIPTION: This method display the current real time Site Controller trap message state and cause names
     * to the operator on the SC Tab GUI.
     */
    public void realTimeUpdate(String time, String g_stateName, String g_stateVal,
                               String g_causeName, String g_causeVal) {
        // Applies one trap to the table and the history tab. The state name is matched by
        // substring against three known names, and the state and cause text are converted with the
        // converters for the matched row. Each matching row is updated and gets a history entry
        // using the same time, state and cause text.
        String state = null;
        String cause = null;
        int s = -1;
        int c = -1;
        Audit.audit(1009, FILE, "Enter realTimeUpdate()" +
                "arguments: g_time = " + time + "g_stateName = " + g_stateName + " g_stateVal = " + g_stateVal +
                "g_causeName = " + g_causeName + " g_causeVal = " + g_causeVal);
        // The state is parsed before the cause. If the state text fails to parse, both stay -1; if
        // only the cause fails, only the cause stays -1. The converters turn -1 into "N/A", so a
        // bad trap still updates the row, showing "N/A".
        try {
            s = (new Integer(g_stateVal)).intValue();
            c = (new Integer(g_causeVal)).intValue();
        } catch (NumberFormatException ex) {
            Audit.audit(1002, toString(), "Number Format Exception while processing the Trap");
        }

        // The three checks are independent rather than else-if. A name with none of the substrings
        // changes nothing, and a name containing more than one updates every matching row.
        if (g_stateName.indexOf("scCommonBoxState") != -1) {
            state = convBoxStateNumToName(s);
            m_table.setValueAt(state, 0, 1);
            cause = convBoxCauseNumToName(c);
            m_table.setValueAt(cause, 0, 2);
            // The history entry uses the converted text, not the raw numbers, so it matches what
            // the table shows.
            m_history.updateGcpCscHistoryTable(time, "Site Controller", state, cause);
        }
        if (g_stateName.indexOf("scCommonFanState") != -1) {
            state = convFanStateNumToName(s);
            m_table.setValueAt(state, 1, 1);
            cause = convFanCauseNumToName(c);
            m_table.setValueAt(cause, 1, 2);
            m_history.updateGcpCscHistoryTable(time, "Fan", state, cause);
        }
        if (g_stateName.indexOf("scCommonPwrSupplyState") != -1) {
            state = convPwrSupplyStateNumToName(s);
            m_table.setValueAt(state, 2, 1);
            cause = convPwrSupplyCauseNumToName(c);
            m_table.setValueAt(cause, 2, 2);
            m_history.updateGcpCscHistoryTable(time, "Power Supply", state, cause);
        }
        Audit.audit(1010, FILE, "Exit realTimeUpdate()");
    }

    /**
     * TITLE: Convert Site Controller State Number to Name
     * DESCRIPTION: This method is responsible for converting the state number of Site Controller to its equivalent text
     * form.
     */
    private String convBoxStateNumToName(int g_state) {
        // Maps site controller states 1 to 6 to text. Any other value, including the -1 from a
        // failed parse, returns "N/A". Example: 4 gives "Restart".
        String state = N_A;
        Audit.audit(1009, FILE, "Enter convBoxStateNumToName()" +
                "arguments: g_state = " + g_state);
        switch (g_state) {
            case 1:
                state = SC_UNKNOWN;
                break;
            case 2:
                state = SC_ENABLED;
                break;
            case 3:
                state = SC_USER_DISABLED;
                break;
            case 4:
                state = SC_RESTART;
                break;
            case 5:
                state = SC_INITIALIZATION;
                break;
            case 6:
                state = SC_CRITICAL_MALFUNCTION;
                break;
        }
        Audit.audit(1010, FILE, "Exit convBoxStateNumToName()" + " return: " + state);
        return state;
    }

    /**
     * TITLE: Convert Site Controller Cause Number to Name
     * DESCRIPTION: This method is responsible for converting the cause number of Site Controller to its equivalent text
     * form.
     */
    private String convBoxCauseNumToName(int g_cause) {
        // The cases are not contiguous. Causes 1, 2, 3, 7 and 8 have text, while 4, 5, 6 and all
        // others return "N/A".
        String cause = N_A;
        Audit.audit(1009, FILE, "Enter convBoxCauseNumToName()" +
                "arguments: g_cause = " + g_cause);
        switch (g_cause) {
            case 1:
                cause = SC_NO_REASON;
                break;
            case 2:
                cause = SC_USER_REQUESTED;
                break;
            case 3:
                cause = SC_POWER_UP;
                break;
            case 7:
                cause = SC_CORRUPT_NVM;
                break;
            case 8:
                cause = SC_SOFTWARE_VER_MISSMATCH;
                break;
        }
        Audit.audit(1010, FILE, "Exit convBoxCauseNumToName()" + " return: " + cause);
        return cause;
    }

    /**
     * TITLE: Convert Fan State Number to Name
     * DESCRIPTION: This method is responsible for converting the state number of fan to its equivalent
     * text form.
     */
    private String convFanStateNumToName(int g_state) {
        // Only fan states 2, 4 and 5 are named. Values 1, 3 and 6 fall through to "N/A", unlike
        // the site controller converter.
        String state = N_A;
        Audit.audit(1009, FILE, "Enter convFanStateNumToName()" +
                "arguments: g_state = " + g_state);
        switch (g_state) {
            case 2:
                state = FAN_ENABLED;
                break;
            case 4:
                state = FAN_CRITICAL_MALFUNCTION;
                break;
            case 5:
                state = FAN_MAJOR_MALFUNCTION;
                break;
        }
        Audit.audit(1010, FILE, "Exit convFanStateNumToName()" + " return: " + state);
        return state;
    }

    /**
     * TITLE: Convert Fan Cause Number to Name
     * DESCRIPTION: This method is responsible for converting the cause number of fan to its equivalent
     * text form.
     */
    private String convFanCauseNumToName(int g_cause) {
        // Fan cause 1 is "No Reason" and 2 is "Hardware Failure". Every other value returns "N/A".
        String cause = N_A;
        Audit.audit(1009, FILE, "Enter convFanCauseNumToName()" +
                "arguments: g_cause = " + g_cause);
        switch (g_cause) {
            case 1:
                cause = FAN_NO_REASON;
                break;
            case 2:
                cause = FAN_FAILURE;
                break;
        }
        Audit.audit(1010, FILE, "Exit convFanCauseNumToName()" + " return: " + cause);
        return cause;
    }

    /**
     * TITLE: Convert Power Supply State Number to Name
     * DESCRIPTION: This method is responsible for converting the state number of power supply to its equivalent
     * text form.
     */
    private String convPwrSupplyStateNumToName(int g_state) {
        // Power supply states 2 and 4 to 7 have names, and 1 and 3 fall through to "N/A".
        String state = N_A;
        Audit.audit(1009, FILE, "Enter convPwrSupplyStateNumToName()" +
                "arguments: g_state = " + g_state);
        switch (g_state) {
            case 2:
                state = PS_ENABLED;
                break;
            case 4:
                state = PS_CRITICAL_MALFUNCTION;
                break;
            case 5:
                state = PS_MAJOR_MALFUNCTION;
                break;
            case 6:
                state = PS_MINOR_MALFUNCTION;
                break;
            case 7:
                state = PS_WARNING_MALFUNCTION;
                break;
        }
        Audit.audit(1010, FILE, "Exit convPwrSupplyStateNumToName()" + " return: " + state);
        return state;
    }

    /**
     * TITLE: Convert Power Supply Cause Number to Name
     * DESCRIPTION: This method is responsible for converting the cause number of power supply to its equivalent
     * text form.
     */
    private String convPwrSupplyCauseNumToName(int g_cause) {
        // Power supply causes 1 to 7 each have their own text. Anything outside that range returns
        // "N/A".
        String cause = N_A;
        Audit.audit(1009, FILE, "Enter convPwrSupplyCauseNumToName()" +
                "arguments: g_cause = " + g_cause);
        switch (g_cause) {
            case 1:
                cause = PS_NO_REASON;
                break;
            case 2:
                cause = PS_FAN_FAILURE;
                break;
            case 3:
                cause = PS_INPUT_VOLT;
                break;
            case 4:
                cause = PS_BATTERY_TEMP;
                break;
            case 5:
                cause = PS_BATTERY_VOLT;
                break;
            case 6:
                cause = PS28_FAILURE;
                break;
            case 7:
                cause = PS_HW_FAILURE;
                break;
        }
        Audit.audit(1010, FILE, "Exit convPwrSupplyCauseNumToName()" + " return: " + cause);
        return cause;
    }

    /**
     * TITLE: GCP Write To File
     * DESCRIPTION: This method is responsible for appending the GCP SC data to the GCP History tab.
     */
    public void writeToFile() {
        // Appends a block of plain text lines to the history tab, ending with two blank lines.
        // Example: number 3 with "Restart" selected adds the object name line, "Conventional Site
        // Controller Number: 3", then "User Requested Site Controller State: Restart". Before data
        // arrives, the number reads "N/A".
        Audit.audit(1009, FILE, "Enter writeToFile()");
        String csv = "Object Name: Conventional Site Controller\n" +
                "Conventional Site Controller Number: " + m_scNumberLbl.getText() + "\n";
        csv += USER_REQ_SC_STATE + m_scReqStateCbBox.getSelectedItem() + "\n";
        csv += "\n" + "\n";
        m_history.appendString(csv);
        Audit.audit(1010, FILE, "Exit writeToFile()");
    }

    /**
     * TITLE: Popup error
     * DESCRIPTION: This method is responsible for popping up appropriate error messages on the GUI.
     */
    private void popupError(int error) {
        // Errors are shown only while the frame is visible, so updates that arrive for a hidden
        // window fail without a popup. The audit entries are still written. m_window is set in
        // buildScreen, so that must have run.
        if (m_window.isVisible())
            m_errPopup.display(error);
    }
}
