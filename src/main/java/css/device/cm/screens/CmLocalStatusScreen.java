/*
 * Swing status panel for a comparator device. It shows the comparator state, two further state
 * rows that depend on the application type, and a fixed table of 15 subsites, and lets the user
 * toggle per-subsite disable-vote and force-vote flags and start or stop a V.52 test pattern.
 * buildScreen must run before anything else, because every other method uses the components it
 * creates. realTimeUpdate receives tagged byte values and turns them into display text through
 * static lookup maps. User check-box edits arrive in tableChanged, which passes a request to one
 * of two VotingCommand objects; the matching handle method rolls the box back on failure and
 * unlocks the window, and a volatile flag makes those edits wait while a real-time update is being
 * applied.
 */
package css.device.cm.screens;

import css.core.screens.tools.StatusBarListener;
import css.core.service.ActionProviderIfc;
import css.core.service.NotFoundException;
import css.core.service.RealTimeDataObject;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.core.util.GridBagAdder;
import css.core.util.component.CssJTable;
import css.core.util.popup.ConfirmationPopup;
import css.core.util.popup.ErrorPopup;
import css.core.util.popup.InfoPopup;
import css.device.cm.tables.CmTranslationInfoRules;
import css.device.common.screens.GenericScreen;
import css.device.common.screens.GenericScreenMaker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pnm.config.configwindow.XField;
import pnm.ui.UIInternalFrame;

/**
 * The screen registers itself as the listener of its own table model, so table edits and model
 * writes that fire events come back through tableChanged. The cmRealTimeStatusRules table returned
 * by startSession comes through the implemented CmTranslationInfoRules interface.
 */
public class CmLocalStatusScreen extends GenericScreen implements TableModelListener, CmTranslationInfoRules
{
   private static final long serialVersionUID = 1L;

   private static final CssLogger LOG = CssLogger.getCssLogger(CmLocalStatusScreen.class);

   /**
    * Fixed row count of the subsite table. Valid subsite numbers in real-time data are 1 to 15,
    * stored in rows 0 to 14, and the failed-subsite bitmap is read for this many bits.
    */
   private static final int NUMBER_OF_SUBSITES          = 15;
   /**
    * Column indices must match the order of TABLE_COLUMN_NAMES and the row arrays built in
    * buildScreen and initialize; column 0 holds the subsite ID.
    */
   private static final int ALIAS_COLUMN                = 1;
   private static final int STATE_COLUMN                = 2;
   private static final int LINK_DELAY_COLUMN           = 3;
   private static final int DISABLE_VOTE_COLUMN         = 4;
   private static final int VOTED_PORT_COLUMN           = 5;
   private static final int FORCE_VOTE_COLUMN           = 6;
   /**
    * Milliseconds slept on each pass while a user vote edit waits for a running real-time update
    * to finish.
    */
   private static final int TABLE_UPDATE_WAIT_SLOT      = 50;
   private static final String CM_STATE_FIELD_LABEL     = "Comparator State";
   private static final String CM_STATE_FIELD_TOOLTIP   = "Current comparator state.";
   private static final String TRUNKING_STATE_FIELD_LABEL   = "Comparator Trunking State Activity";
   private static final String TRUNKING_STATE_FIELD_TOOLTIP = "Current trunking state.";
   private static final String CONVCM_REPEATER_STATE_LABEL = "Repeater State";
   private static final String CONVCM_REPEATER_STATE_TOOLTIP = "Current repeater state.";
   private static final String CONVCM_REPEATER_ACTIVITY_STATE_LABEL = "Repeater Activity State";
   private static final String CONVCM_REPEATER_ACTIVITY_STATE_TOOLTIP = "Current repeater activity state.";
   private static final String CHANNEL_ASSIGNMENT_FIELD_LABEL   = "Voice/Control/PDCH Channel Assignment";
   private static final String CHANNEL_ASSIGNMENT_FIELD_TOOLTIP = "Current assignment state.";
   private static final String UPDATE_LINK_DELAY_BUTTON_LABEL = "Update Link Delay";
   private static final String UPDATE_LINK_DELAY_BUTTON_TOOLTIP = "Updates Comparator Link Delays.";
   private static final String UPDATE_LINK_DELAY_BUTTON_STATUS_MSG = "Click the button to save the displayed Link Delays to the device configuration.";
   private static final String START_V52TEST_BUTTON_LABEL = "Start V.52 Test Pattern";
   private static final String START_V52TEST_BUTTON_TOOLTIP = "Starts the V.52 Test Pattern transmission.";
   private static final String STOP_V52TEST_BUTTON_LABEL = "Stop V.52 Test Pattern";
   private static final String STOP_V52TEST_BUTTON_TOOLTIP = "Stops the V.52 Test Pattern transmission.";
   private static final String V52TEST_BUTTON_STATUS_MSG = "Click the button to initiate/terminate the V.52 pattern transmission.";
   private static final String NOT_AVAILABLE = "N/A";
   private static final String[] TABLE_COLUMN_NAMES =
   {
      "SubSite ID", "Alias", "State", "Link Delay", "Disable Vote", "Voted SubSite", "Force Vote"
   };
   /**
    * Marks which columns the user may edit, by index. Only Disable Vote (4) and Force Vote (6) are
    * true, and isCellEditable adds further per-row conditions on top of this.
    */
   private static final boolean[] TABLE_COLUMN_STATES =
   { false, false, false, false, true, false, true };

   /**
    * Comparator state codes, assigned in the static block below next to the text map they index.
    * updateComparatorStateDependencies uses them to choose the V.52 button label.
    */
   private static final int CM_STATE_ENABLED;
   private static final int CM_STATE_DISABLED_V52_INACTIVE;
   private static final int CM_STATE_DISABLED_V52_ACTIVE;
   private static final int CM_STATE_OUTBOUND_DISABLED_V52_ACTIVE;
   private static final int CM_STATE_OUTBOUND_DISABLED_V52_INACTIVE;
   private static final int TDMA_CHANNEL_ASSIGNMENT_VALUE;
   /**
    * These strings are compared against the text shown in the State and Voted SubSite columns, so
    * they must stay equal to the corresponding map entries. If they drift apart, the grey and red
    * row colouring, the editability rules and the reset in tableChanged silently stop applying.
    */
   private static final String DISABLED_SUBSITE_STATE;
   private static final String FAILED_SUBSITE_STATE;
   private static final String NOT_VOTED_SUBSITE_VOTING_STATE;
   private static final int TDMA_SUBSITE_STATE_VALUE;

   /**
    * Lookup tables from raw device byte codes to display text. A code with no entry is shown as
    * N/A by realTimeUpdate.
    */
   private static HashMap<Integer, String> c_mapCmState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapTrunkState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapChannelAssignment = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapTdmaState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapSubsiteState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapSubsiteTdmaState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapVotedSubsite = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapRepeaterState = new HashMap<Integer, String>();
   private static HashMap<Integer, String> c_mapRepeaterActivityState = new HashMap<Integer, String>();

   /**
    * Comparator state text and state codes. Codes 2 and 3 mean a V.52 pattern is active, which
    * switches the button to its stop label.
    */
   static
   {
      c_mapCmState.put(new Integer(0), "Enabled");
      c_mapCmState.put(new Integer(1), "Disabled and V.52 inactive");
      c_mapCmState.put(new Integer(2), "Disabled and V.52 active");
      c_mapCmState.put(new Integer(3), "Comparator (outbound traffic) disabled and V.52 active");
      c_mapCmState.put(new Integer(4), "Comparator (outbound traffic) disabled and V.52 inactive");

      CM_STATE_ENABLED = 0;
      CM_STATE_DISABLED_V52_INACTIVE = 1;
      CM_STATE_DISABLED_V52_ACTIVE = 2;
      CM_STATE_OUTBOUND_DISABLED_V52_ACTIVE = 3;
      CM_STATE_OUTBOUND_DISABLED_V52_INACTIVE = 4;
   }
   static
   {
      c_mapTrunkState.put(new Integer(0), "Standby Idle");
      c_mapTrunkState.put(new Integer(1), "Wide Area Trunking");
      c_mapTrunkState.put(new Integer(2), "Site Trunking");
      c_mapTrunkState.put(new Integer(3), "Site Failsoft");
   }
   static
   {
      c_mapChannelAssignment.put(new Integer(0), "Idle");
      c_mapChannelAssignment.put(new Integer(1), "Control Channel assigned");
      c_mapChannelAssignment.put(new Integer(2), "FDMA Voice Channel assigned");
      c_mapChannelAssignment.put(new Integer(3), "PDCH Channel assigned");
      c_mapChannelAssignment.put(new Integer(4), "X2-TDMA Voice Channel assigned");
      // Channel assignment code 4 is the only one whose text is extended with the slot states from
      // c_mapTdmaState.
      TDMA_CHANNEL_ASSIGNMENT_VALUE = 4;
   }

   static
   {
      c_mapRepeaterState.put(new Integer(1), "Disabled");
      c_mapRepeaterState.put(new Integer(2), "Repeater Set Up");
      c_mapRepeaterState.put(new Integer(3), "Repeater Knocked Down");
   }
   static
   {
      c_mapRepeaterActivityState.put(new Integer(0), "IDLE");
      c_mapRepeaterActivityState.put(new Integer(1), "VOICE");
      c_mapRepeaterActivityState.put(new Integer(3), "Console Priority");
      c_mapRepeaterActivityState.put(new Integer(12), "TSBK");
   }
   /**
    * Slot texts for the CM-level channel assignment; the second byte of rtsCmChannelAssignment
    * selects the entry.
    */
   static
   {
      c_mapTdmaState.put(new Integer(0), "Slot1: Idle    / Slot2: Idle");
      c_mapTdmaState.put(new Integer(1), "Slot1: Voice / Slot2: Idle");
      c_mapTdmaState.put(new Integer(2), "Slot1: Idle    / Slot2: Voice");
      c_mapTdmaState.put(new Integer(3), "Slot1: Voice / Slot2: Voice");
   }

   /**
    * Subsite state codes start at 1, because realTimeUpdate treats 0 as "not reported". Code 6 is
    * extended with the per-subsite TDMA slot text when rtsTDMAStatus was also received.
    */
   static
   {
      c_mapSubsiteState.put(new Integer(1), "Idle");
      c_mapSubsiteState.put(new Integer(2), "Disabled");
      c_mapSubsiteState.put(new Integer(3), "Failed");
      c_mapSubsiteState.put(new Integer(4), "FDMA Voice");
      c_mapSubsiteState.put(new Integer(5), "Data");
      c_mapSubsiteState.put(new Integer(6), "X2-TDMA");
      DISABLED_SUBSITE_STATE = "Disabled";
      FAILED_SUBSITE_STATE = "Failed";
      TDMA_SUBSITE_STATE_VALUE = 6;
   }
   static
   {
      c_mapSubsiteTdmaState.put(new Integer(0), "Slot1: Idle    / Slot2: Idle");
      c_mapSubsiteTdmaState.put(new Integer(1), "Slot1: Voice / Slot2: Idle");
      c_mapSubsiteTdmaState.put(new Integer(2), "Slot1: Idle    / Slot2: Voice");
      c_mapSubsiteTdmaState.put(new Integer(3), "Slot1: Voice / Slot2: Voice");
   }
   /**
    * Voted SubSite codes. Code 2 text is also written by tableChanged when a subsite becomes
    * Disabled or Failed.
    */
   static
   {
      NOT_VOTED_SUBSITE_VOTING_STATE = "Not Voted";
      c_mapVotedSubsite.put(new Integer(1), "Voted FDMA");
      c_mapVotedSubsite.put(new Integer(2), NOT_VOTED_SUBSITE_VOTING_STATE);
      c_mapVotedSubsite.put(new Integer(3), "Voted X2-TDMA Slot1");
      c_mapVotedSubsite.put(new Integer(4), "Voted X2-TDMA Slot2");
      c_mapVotedSubsite.put(new Integer(5), "Voted X2-TDMA Slot1 and Slot2");
   }

   /**
    * Window and field names used by getDFBValue to read the current DFB capability setting; the
    * field value is expected to be "1" or "0".
    */
   private static final String CM_CHANNEL_WINDOW = "cm_channel";
   private static final String CM_DFB_CAPABLE    = "cmDfbCapable";
   private static final String CM_DFB_ENABLED_STRING = "1";
   private static final String CM_DFB_DISABLED_STRING = "0";
   /**
    * Popups are created once and reused for every message this screen shows.
    */
   private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
   private InfoPopup m_infoPopup            = new InfoPopup();
   private ErrorPopup m_errPopup            = new ErrorPopup();

   public JButton m_updateLinkDelayBtn;
   public JButton m_v52TestPatternBtn;
   /**
    * One command object per vote type. Each remembers the last request and the check-box value
    * before it, so a failed reply can be rolled back.
    */
   public VotingCommand m_forceVoteCommand  = new VotingCommand();
   public VotingCommand m_disableVoteCommand = new VotingCommand();

   // CM Local Status GUI Components
   private JLabel m_cmState;
   private JLabel m_cmStateValue;
   private JLabel m_cmTrunkingAct;
   private JLabel m_cmTrunkingActValue;
   private JLabel m_cmVoiceCtrlAssgn;
   private JLabel m_cmVoiceCtrlAssgnValue;
   private JLabel m_convcmRepeaterState;
   private JLabel m_convcmRepeaterStateValue;
   private JLabel m_convcmRepeaterActivityState;
   private JLabel m_convcmRepeaterActivityStateValue;
   private CssJTable m_table;

   // Valid values for rtsVoteDisable and rtsForceVote
   private static final int DISABLE_VOTE_NO = 1;
   private static final int DISABLE_VOTE_YES = 2;
   private static final int FORCE_VOTE_NO = 1;
   private static final int FORCE_VOTE_YES = 2;

   // Helper variables
   private boolean m_isConvCMApp = false;
   /**
    * True while realTimeUpdate is applying a record. Vote edits in tableChanged spin on it, and it
    * is volatile because the two may run on different threads.
    */
   private volatile boolean m_bRealTimeUpdateInProgress = false;

   /*
    * ----------------------------------------------------------------------
    * Constructor Section
    * ----------------------------------------------------------------------
    */
   public CmLocalStatusScreen()
   {
      // Only the layout is set here; all components are created later in buildScreen, so no other
      // method may be called before it.
      super();
      LOG.enter("CmLocalStatusScreen");
      setLayout(new GridBagLayout());
      LOG.exit("CmLocalStatusScreen");
   } // End constructor CmLocalStatusScreen()

   /**
    * Installs the colouring renderer for all cells and the check-box renderer for the two vote
    * columns. It also sizes columns and lets only Alias and State be resized, never below their
    * fitted width.
    */
   private void setLocalStatusTableColumnsProperties(JTable table)
   {
      int i;
      Object value = null;

      // Default renderer keyed on Object applies to every column that has no renderer of its own;
      // the vote columns get a CheckBoxCellRenderer below.
      table.setDefaultRenderer(Object.class, new LocalStatusTableCellRender());

      for (i = 0; i < table.getColumnCount(); i++)
      {
         TableColumn column = table.getColumnModel().getColumn(i);
         column.sizeWidthToFit();
         // Alias and State hold variable-length text, so only they can be widened by the user;
         // their current fitted width becomes the floor.
         if (ALIAS_COLUMN == i || STATE_COLUMN == i)
         {
            column.setResizable(true);
            column.setMinWidth(column.getWidth());
         }
         else
         {
            column.setResizable(false);
         }
         if (DISABLE_VOTE_COLUMN == i || FORCE_VOTE_COLUMN == i)
         {
            column.setCellRenderer(new CheckBoxCellRenderer());
         }
         JComponent comp = (JComponent) table.getCellEditor(0, 0).getTableCellEditorComponent(table, null, true, 0, i);
         comp.setEnabled(TABLE_COLUMN_STATES[i]);
      }
   } // End setLocalStatusTableColumnsProperties()

   // Build Local Status Screen
   public void buildScreen(Object window, StatusBarListener statusBarListener, GenericScreenMaker screenMaker)
   {
      // Builds the three stacked areas (state panel, subsite table, button row) into this panel's
      // GridBagLayout at rows 0, 1 and 2. Both label sets are always created, but only one set is
      // added to the panel, chosen by the application type.
      LOG.enter("buildScreen", new Object[]
         { window, statusBarListener, screenMaker });

      // The application type comes from a JVM system property; any value containing CONVCM selects
      // the repeater rows, and a missing property yields UNKNOWN and therefore the trunking rows.
      String appName = System.getProperty("css.core.deviceandhwtype", "UNKNOWN");
      int index = appName.indexOf("CONVCM");
      if (index >= 0)
      {
         m_isConvCMApp = true;
      }

      // The window reference is inherited from GenericScreen and is later used to lock and unlock
      // input and to set the cursor.
      m_window = (UIInternalFrame) window;

      m_cmState = new JLabel();
      m_cmState.setText(CM_STATE_FIELD_LABEL);
      m_cmState.setToolTipText(CM_STATE_FIELD_TOOLTIP);

      m_cmStateValue = new JLabel();
      m_cmStateValue.setText(NOT_AVAILABLE);

      m_cmTrunkingAct = new JLabel();
      m_cmTrunkingAct.setText(TRUNKING_STATE_FIELD_LABEL);
      m_cmTrunkingAct.setToolTipText(TRUNKING_STATE_FIELD_TOOLTIP);

      m_cmTrunkingActValue = new JLabel();
      m_cmTrunkingActValue.setText(NOT_AVAILABLE);

      m_cmVoiceCtrlAssgn = new JLabel();
      m_cmVoiceCtrlAssgn.setText(CHANNEL_ASSIGNMENT_FIELD_LABEL);
      m_cmVoiceCtrlAssgn.setToolTipText(CHANNEL_ASSIGNMENT_FIELD_TOOLTIP);

      m_cmVoiceCtrlAssgnValue = new JLabel();
      m_cmVoiceCtrlAssgnValue.setText(NOT_AVAILABLE);

      m_convcmRepeaterState = new JLabel();
      m_convcmRepeaterState.setText(CONVCM_REPEATER_STATE_LABEL);
      m_convcmRepeaterState.setToolTipText(CONVCM_REPEATER_STATE_TOOLTIP);

      m_convcmRepeaterStateValue = new JLabel();
      m_convcmRepeaterStateValue.setText(NOT_AVAILABLE);

      m_convcmRepeaterActivityState = new JLabel();
      m_convcmRepeaterActivityState.setText(CONVCM_REPEATER_ACTIVITY_STATE_LABEL);
      m_convcmRepeaterActivityState.setToolTipText(CONVCM_REPEATER_ACTIVITY_STATE_TOOLTIP);

      m_convcmRepeaterActivityStateValue = new JLabel();
      m_convcmRepeaterActivityStateValue.setText(NOT_AVAILABLE);

      JPanel cmStatePanel = new JPanel();
      cmStatePanel.setLayout(new GridBagLayout());

      GridBagConstraints cmStateConstraints = new GridBagConstraints();
      cmStateConstraints.gridx = 0;
      cmStateConstraints.gridy = 0;
      cmStateConstraints.anchor = GridBagConstraints.CENTER;
      cmStateConstraints.fill = GridBagConstraints.BOTH;
      cmStateConstraints.insets = new Insets(5, 5, 5, 5);
      cmStateConstraints.weightx = 0.0;
      cmStateConstraints.weighty = 0.0;
      cmStatePanel.add(m_cmState, cmStateConstraints);

      GridBagConstraints cmStateValueConstraints = new GridBagConstraints();
      cmStateValueConstraints.gridx = 1;
      cmStateValueConstraints.gridy = 0;
      cmStateValueConstraints.anchor = GridBagConstraints.WEST;
      cmStateValueConstraints.fill = GridBagConstraints.BOTH;
      cmStateValueConstraints.insets = new Insets(5, 5, 5, 5);
      cmStateValueConstraints.weightx = 0.0;
      cmStateValueConstraints.weighty = 0.0;
      cmStatePanel.add(m_cmStateValue, cmStateValueConstraints);

      GridBagConstraints FieldLabel1Constraints = new GridBagConstraints();
      FieldLabel1Constraints.gridx = 0;
      FieldLabel1Constraints.gridy = 1;
      FieldLabel1Constraints.anchor = GridBagConstraints.CENTER;
      FieldLabel1Constraints.fill = GridBagConstraints.BOTH;
      FieldLabel1Constraints.insets = new Insets(5, 5, 5, 5);
      FieldLabel1Constraints.weightx = 0.0;
      FieldLabel1Constraints.weighty = 0.0;
      // Rows 1 and 2 show repeater state and repeater activity for CONVCM, or trunking activity
      // and channel assignment otherwise. realTimeUpdate still updates whichever labels are
      // hidden.
      if (true == m_isConvCMApp)
      {
         cmStatePanel.add(m_convcmRepeaterState, FieldLabel1Constraints);
      }
      else
      {
         cmStatePanel.add(m_cmTrunkingAct, FieldLabel1Constraints);
      }

      GridBagConstraints FieldValue1Constraints = new GridBagConstraints();
      FieldValue1Constraints.gridx = 1;
      FieldValue1Constraints.gridy = 1;
      FieldValue1Constraints.anchor = GridBagConstraints.WEST;
      FieldValue1Constraints.fill = GridBagConstraints.BOTH;
      FieldValue1Constraints.insets = new Insets(5, 5, 5, 5);
      FieldValue1Constraints.weightx = 0.0;
      FieldValue1Constraints.weighty = 0.0;
      if (true == m_isConvCMApp)
      {
         cmStatePanel.add(m_convcmRepeaterStateValue, FieldValue1Constraints);
      }
      else
      {
         cmStatePanel.add(m_cmTrunkingActValue, FieldValue1Constraints);
      }

      GridBagConstraints FieldLabel2Constraints = new GridBagConstraints();
      FieldLabel2Constraints.gridx = 0;
      FieldLabel2Constraints.gridy = 2;
      FieldLabel2Constraints.anchor = GridBagConstraints.CENTER;
      FieldLabel2Constraints.fill = GridBagConstraints.BOTH;
      FieldLabel2Constraints.insets = new Insets(5, 5, 5, 5);
      FieldLabel2Constraints.weightx = 0.0;
      FieldLabel2Constraints.weighty = 0.0;
      if (true == m_isConvCMApp)
      {
         cmStatePanel.add(m_convcmRepeaterActivityState, FieldLabel2Constraints);
      }
      else
      {
         cmStatePanel.add(m_cmVoiceCtrlAssgn, FieldLabel2Constraints);
      }

      GridBagConstraints FieldValue2Constraints = new GridBagConstraints();
      FieldValue2Constraints.gridx = 1;
      FieldValue2Constraints.gridy = 2;
      FieldValue2Constraints.anchor = GridBagConstraints.WEST;
      FieldValue2Constraints.fill = GridBagConstraints.BOTH;
      FieldValue2Constraints.insets = new Insets(5, 5, 5, 5);
      FieldValue2Constraints.weightx = 0.0;
      FieldValue2Constraints.weighty = 0.0;
      if (true == m_isConvCMApp)
      {
         cmStatePanel.add(m_convcmRepeaterActivityStateValue, FieldValue2Constraints);
      }
      else
      {
         cmStatePanel.add(m_cmVoiceCtrlAssgnValue, FieldValue2Constraints);
      }

      GridBagAdder.add(this, cmStatePanel, 0, 0, 1.0, 0.0, 1, 1, GridBagConstraints.WEST,
         GridBagConstraints.NONE, 10, 5, 5, 5, 0, 0);

      m_updateLinkDelayBtn = new JButton();
      m_updateLinkDelayBtn.setText(UPDATE_LINK_DELAY_BUTTON_LABEL);
      m_updateLinkDelayBtn.setToolTipText(UPDATE_LINK_DELAY_BUTTON_TOOLTIP);

      m_v52TestPatternBtn = new JButton();
      m_v52TestPatternBtn.setText(START_V52TEST_BUTTON_LABEL);
      m_v52TestPatternBtn.setToolTipText(START_V52TEST_BUTTON_TOOLTIP);

      // Each row starts with its 1-based subsite ID as text in column 0, Boolean.FALSE in both
      // vote columns so getColumnClass reports Boolean there, and empty strings elsewhere, which
      // the renderers show grey.
      Object[][] data = new Object[NUMBER_OF_SUBSITES][TABLE_COLUMN_NAMES.length];
      for (int i = 0; i < NUMBER_OF_SUBSITES; i++)
      {
         data[i] = new Object[]
         {
            new Integer(i + 1).toString(), "", "", "", Boolean.FALSE, "", Boolean.FALSE
         };
      }

      // The data is loaded before this screen registers as model listener, so the initial fill
      // never reaches tableChanged.
      StatusPanelTableModel model = new StatusPanelTableModel();
      model.setDataVector(data, TABLE_COLUMN_NAMES);

      m_table = new CssJTable(model);
      m_table.getTableHeader().setReorderingAllowed(false);
      m_table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      m_table.setShowGrid(true);
      m_table.setGridColor(Color.darkGray);

      m_table.setRowSelectionAllowed(false);
      m_table.setColumnSelectionAllowed(false);

      // From here on every event-firing change to the model, including user check-box edits and
      // setValueAt calls from realTimeUpdate, runs tableChanged.
      m_table.getModel().addTableModelListener(this);

      setLocalStatusTableColumnsProperties(m_table);

      m_table.setPreferredScrollableViewportSize(new Dimension(595, 265));

      JScrollPane tableScrollPane = new JScrollPane();
      tableScrollPane.setViewportView(m_table);
      tableScrollPane.setPreferredSize(m_table.getPreferredScrollableViewportSize());
      GridBagAdder.add(this, tableScrollPane, 0, 1, 1.0, 1.0, 1, 1, GridBagConstraints.WEST,
         GridBagConstraints.BOTH, 10, 5, 5, 5, 0, 0);

      JPanel cmButtonPanel = new JPanel();
      cmButtonPanel.setLayout(new GridLayout(1, 2));

      cmButtonPanel.add(m_updateLinkDelayBtn);

      JLabel blankSpaceLabel = new JLabel("   ");
      blankSpaceLabel.setPreferredSize(new Dimension(25, 30));
      cmButtonPanel.add(blankSpaceLabel);

      cmButtonPanel.add(m_v52TestPatternBtn);
      cmButtonPanel.setMinimumSize(cmButtonPanel.getSize());

      GridBagAdder.add(this, cmButtonPanel, 0, 2, 1.0, 0.0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE,
         30, 5, 20, 5, 0, 0);

      // Hovering over either button shows its explanatory message in the status bar.
      statusBarListener.registerComponent(m_updateLinkDelayBtn, UPDATE_LINK_DELAY_BUTTON_STATUS_MSG);
      statusBarListener.registerComponent(m_v52TestPatternBtn, V52TEST_BUTTON_STATUS_MSG);

      LOG.exit("buildScreen");
   } // End buildScreen

   /**
    * Resets every value label to N/A, re-enables both buttons and blanks columns 1 to 6 of every
    * row. The subsite IDs in column 0 are kept, because the inner loop starts at ALIAS_COLUMN.
    */
   public void initialize()
   {
      LOG.enter("initialize");
      m_cmStateValue.setText(NOT_AVAILABLE);
      m_cmTrunkingActValue.setText(NOT_AVAILABLE);
      m_cmVoiceCtrlAssgnValue.setText(NOT_AVAILABLE);
      m_convcmRepeaterStateValue.setText(NOT_AVAILABLE);
      m_convcmRepeaterActivityStateValue.setText(NOT_AVAILABLE);
      m_v52TestPatternBtn.setEnabled(true);
      m_updateLinkDelayBtn.setEnabled(true);
      StatusPanelTableModel model = (StatusPanelTableModel) m_table.getModel();
      Object[] blankRow =
      {
         "", "", "", "", Boolean.FALSE, "", Boolean.FALSE
      };
      // Writes go through changeTableCellValue, so the reset fires no model events and never
      // triggers vote commands.
      for (int i = 0; i < NUMBER_OF_SUBSITES; i++)
      {
         for (int j = ALIAS_COLUMN; j < blankRow.length; j++)
         {
            model.changeTableCellValue(blankRow[j], i, j);
         }
      }
      LOG.exit("initialize");
   } // End initialize()

   /**
    * Reacts to model events. A State change to Disabled or Failed clears that row's votes and link
    * delay; a user toggle of a vote box sends a command, unless the other vote box in the row is
    * set, in which case the toggle is undone. All follow-up writes use changeTableCellValue, so
    * they do not re-enter this method.
    */
   public void tableChanged(TableModelEvent e)
   {
      LOG.enter("tableChanged", new Object[]
         { e });
      int firstRow = e.getFirstRow();
      int lastRow = e.getLastRow();
      int column = e.getColumn();

      // The event source is always this screen's own model, because buildScreen registers the
      // listener on nothing else.
      StatusPanelTableModel model = (StatusPanelTableModel) e.getSource();
      for (int i = firstRow; i <= lastRow; i++)
      {
         // The State column is written through m_table.setValueAt by realTimeUpdate, so a subsite
         // reported Disabled or Failed gets both votes cleared, link delay "0" and voted state
         // "Not Voted", overriding values applied earlier in the same update.
         if (STATE_COLUMN == column && (model.getValueAt(i, STATE_COLUMN).equals(DISABLED_SUBSITE_STATE)
            || model.getValueAt(i, STATE_COLUMN).equals(FAILED_SUBSITE_STATE)))
         {
            model.changeTableCellValue(Boolean.FALSE, i, DISABLE_VOTE_COLUMN);
            model.changeTableCellValue(Boolean.FALSE, i, FORCE_VOTE_COLUMN);
            model.changeTableCellValue("0", i, LINK_DELAY_COLUMN);
            model.changeTableCellValue(NOT_VOTED_SUBSITE_VOTING_STATE, i, VOTED_PORT_COLUMN);
         }
         else
         {
            // Vote-column events come only from user edits, because realTimeUpdate writes those
            // columns with changeTableCellValue. Waiting here therefore keeps a user command from
            // mixing with a half-applied real-time record.
            if (DISABLE_VOTE_COLUMN == column)
            {
               waitForRealTimeUpdateToFinish();
               // check if force vote value is true
               if (false == ((Boolean) model.getValueAt(i, FORCE_VOTE_COLUMN)))
               {
                  model.changeTableCellValue(Boolean.FALSE, i, FORCE_VOTE_COLUMN);
                  // The model already holds the new value here. Its inverse is saved as the last
                  // state, so handleDisableVotePort can put the box back if the device rejects the
                  // command.
                  boolean currCellValue = (Boolean) model.getValueAt(i, DISABLE_VOTE_COLUMN);

                  m_disableVoteCommand.setLastState(!currCellValue);
                  m_disableVoteCommand.processVotingCommand(currCellValue, i + 1); // rows are zero-based
               }
               else
               { // reset check box
                  model.changeTableCellValue(Boolean.FALSE, i, DISABLE_VOTE_COLUMN);
               }
            }
            else if (FORCE_VOTE_COLUMN == column)
            {
               waitForRealTimeUpdateToFinish();
               // check if disable vote value is true
               if (false == ((Boolean) model.getValueAt(i, DISABLE_VOTE_COLUMN)))
               {
                  model.changeTableCellValue(Boolean.FALSE, i, DISABLE_VOTE_COLUMN);
                  // At most one row may hold a force vote, so every other row's box is cleared
                  // before the command is sent.
                  for (int j = 0; j < model.getRowCount(); j++)
                  {
                     if (j != i)
                     {
                        model.changeTableCellValue(Boolean.FALSE, j, FORCE_VOTE_COLUMN);
                     }
                  }
                  boolean currCellValue = (Boolean) model.getValueAt(i, FORCE_VOTE_COLUMN);
                  m_forceVoteCommand.setLastState(!currCellValue);
                  m_forceVoteCommand.processVotingCommand(currCellValue, i + 1); // rows are zero-based
               }
               else
               { // reset check box
                  model.changeTableCellValue(Boolean.FALSE, i, FORCE_VOTE_COLUMN);
               }
            }
         }
      }
      // Needed because changeTableCellValue fires no event, so the table would otherwise not
      // redraw the cleared cells.
      m_table.repaint();
      LOG.exit("tableChanged");
   }

   /**
    * Polls every TABLE_UPDATE_WAIT_SLOT ms until realTimeUpdate clears its flag. An interrupt is
    * only logged and polling continues.
    */
   private void waitForRealTimeUpdateToFinish()
   {
      LOG.enter("waitForRealTimeUpdateToFinish");
      while (true == m_bRealTimeUpdateInProgress)
      {
         try
         {
            Thread.sleep(TABLE_UPDATE_WAIT_SLOT);
         }
         catch (InterruptedException e)
         {
            LOG.error("tableChanged - sleep failed", e);
         }
      }
      LOG.exit("waitForRealTimeUpdateToFinish");
   }

   /**
    * Returns the session request as a three-element array: object-specific byte 0, instance byte
    * 0, and the real-time status rule table inherited from CmTranslationInfoRules.
    */
   public Object[] startSession()
   {
      LOG.enter("startSession");

      Byte objSpecific = new Byte((byte) 0);
      Byte instance = new Byte((byte) 0);
      Object data[][] = cmRealTimeStatusRules;

      Object[] objs =
      { objSpecific, instance, data };
      LOG.exit("startSession", objs);
      return objs;
   } // End startSession

   /**
    * Code 0 means the session started. Any other code shows an error and closes the screen. The
    * window is unlocked in both cases.
    */
   public void handleStartSession(int code)
   {
      LOG.enter("handleStartSession", new Object[]
         { new Integer(code) });
      if (code != 0)
      {
         LOG.warn("Real Time Status Session Error");
         m_errPopup.display(-262182);
         close();
      }
      m_window.unlockWindow();
      LOG.exit("handleStartSession");
   } // End handleStartSession

   /**
    * Only logs a nonzero result; there is no UI effect, since the session is being closed anyway.
    */
   public void handleStopSession(int code)
   {
      LOG.enter("handleStopSession", new Object[]
         { new Integer(code) });
      if (code != 0)
      {
         LOG.warn("Received error " + code + " while trying to close session");
      }
      LOG.exit("handleStopSession");
   } // End handleStopSession

   /**
    * Reports the outcome of a link delay update. A nonzero code or missing data shows a command
    * error; otherwise the two-byte failed-subsite map decides between a popup listing the failed
    * subsites and a success message. The Update Link Delay button, disabled by
    * disableUpdateDelayBtn, is re-enabled either way.
    */
   public void handleLinkDelays(int code, byte[] data)
   {
      LOG.enter("handleLinkDelays", new Object[]
         { new Integer(code), data });
      if (code != 0 || null == data)
      {
         LOG.warn("Link Delay Command Error");
         m_errPopup.display(-393417);
      }
      else
      {
         // An empty result also comes back for a data array that is not exactly two bytes long,
         // which then reads as success after a logged warning.
         String failedSubsitesString = getFailedSubsitesString(data);

         if (failedSubsitesString.length() != 0)
         {
            m_errPopup.display(-393416,
               new String[]
               { failedSubsitesString + "\n" });
         }
         else
         {
            m_infoPopup.display(-393418);
         }
      }
      m_updateLinkDelayBtn.setEnabled(true);

      LOG.exit("handleLinkDelays");
   }

   /**
    * On failure, the disable-vote box of the reported subsite (1-based, hence minus one) is
    * restored from the command's saved last state. When subsiteNumber is null, as from
    * handleError, there is no undo and only the popup is skipped too; the window is still
    * unlocked.
    */
   public void handleDisableVotePort(int code, Integer subsiteNumber)
   {
      LOG.enter("handleDisableVotePort", new Object[]
         { new Integer(code), subsiteNumber });
      if (code != 0 && subsiteNumber != null)
      {
         int subsite = subsiteNumber.intValue();
         // Undo the action
         StatusPanelTableModel model = (StatusPanelTableModel) m_table.getModel();
         model.changeTableCellValue(m_disableVoteCommand.getLastState(), subsite - 1, DISABLE_VOTE_COLUMN);
         m_table.repaint();

         m_errPopup.display(-393220);
      }
      m_window.unlockWindow();

      LOG.exit("handleDisableVotePort");
   } // End handleDisableVotePort

   /**
    * Same rollback pattern as handleDisableVotePort, for the force-vote box. The window is
    * unlocked whether or not the command succeeded.
    */
   public void handleForceVotePort(int code, Integer subsiteNumber)
   {
      LOG.enter("handleForceVotePort", new Object[]
         { new Integer(code), subsiteNumber });
      if (code != 0 && subsiteNumber != null)
      {
         int subsite = subsiteNumber.intValue();
         // Undo the action
         StatusPanelTableModel model = (StatusPanelTableModel) m_table.getModel();
         model.changeTableCellValue(m_forceVoteCommand.getLastState(), subsite - 1, FORCE_VOTE_COLUMN);
         m_table.repaint();

         m_errPopup.display(-393219);
         LOG.warn("Force Vote Command Error");
      }
      m_window.unlockWindow();

      LOG.exit("handleForceVotePort");
   } // End handleForceVotePort

   /**
    * Routes an error to the handler for the named action, matched case-insensitively against
    * CmLocalStatusScreenMaker's action names. Null data or subsite arguments are passed, so link
    * delay errors always show the command-error popup and vote errors skip the rollback. An
    * unmatched action name is ignored.
    */
   public void handleError(int code, String action)
   {
      LOG.enter("handleError", new Object[]
         { new Integer(code), action });
      if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sHandleStartSession))
      {
         handleStartSession(code);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sHandleStopSession))
      {
         handleStopSession(code);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sHandleLinkDelays))
      {
         handleLinkDelays(code, null);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sHandleDisableVotePort))
      {
         handleDisableVotePort(code, null);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sHandleForceVotePort))
      {
         handleForceVotePort(code, null);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sUpdateStartTestPattern))
      {
         updateStartTestPattern(code);
      }
      else if (action.equalsIgnoreCase(CmLocalStatusScreenMaker.sUpdateStopTestPattern))
      {
         updateStopTestPattern(code);
      }
      LOG.exit("handleError");
   } // End handleError

   /**
    * Disables the button until handleLinkDelays re-enables it, so a second update cannot be
    * started while one is outstanding.
    */
   public void disableUpdateDelayBtn()
   {
      LOG.enter("disableUpdateDelayBtn");
      m_updateLinkDelayBtn.setEnabled(false);
      LOG.exit("disableUpdateDelayBtn");
   }

   /**
    * Decodes a big-endian 16-bit map in which bit n (counting from the least significant bit)
    * means subsite n+1 failed; only the low 15 bits are examined. Example: bytes {0x00, 0x05} give
    * 5, bits 0 and 2 are set, the loop builds ", 1, 3", and dropping the first character returns "
    * 1, 3".
    */
   private String getFailedSubsitesString(byte[] data)
   {
      int i;
      String failedSubsitesString = "";
      LOG.enter("getFailedSubsitesString", new Object[]
         { data });

      if (null != data && 2 == data.length)
      {
         int subsiteMapNumber;
         // Masking each byte with 0xff stops sign extension, so a high byte of 0x80 contributes
         // 0x8000 and not a negative value.
         subsiteMapNumber = ((0xff & data[0]) << 8) | (0xff & data[1]);
         for (i = 0; i < NUMBER_OF_SUBSITES; i++)
         {
            if (0 != (subsiteMapNumber & 0x0001))
            {
               failedSubsitesString = failedSubsitesString + ", " + (i + 1);
            }
            subsiteMapNumber = subsiteMapNumber >> 1;
         }
         if (failedSubsitesString.length() != 0)
         {
            // Removes only the leading comma; the space after it stays in the returned text.
            failedSubsitesString = failedSubsitesString.substring(1);
         }
      }
      else
      {
         LOG.warn("Unexpected byte array received");
      }
      LOG.exit("getFailedSubsitesString", failedSubsitesString);
      return failedSubsitesString;
   }

   /**
    * Applies one real-time record. Comparator-level tags update their labels immediately, while
    * per-subsite tags are collected into locals and applied after the loop, since the subsite
    * number may arrive after the values that belong to it. A value of 0 in any local means "not
    * reported" and leaves that cell unchanged.
    */
   public void realTimeUpdate(Object real_time_data)
   {
      LOG.enter("realTimeUpdate", new Object[]
         { real_time_data });
      // tdmaState starts at -1, not 0, because 0 is a valid slot state ("Slot1: Idle / Slot2:
      // Idle").
      byte subsiteNumber = 0, state = 0, tdmaState = -1, linkDelay = 0;
      byte disableVote = 0, votedSubsite = 0, forceVote = 0;
      String alias = new String("");
      String retString = new String("");
      int errCode = 0;

      // Raised before any table change and lowered at the end, so vote edits in tableChanged wait
      // until this record is fully applied.
      m_bRealTimeUpdateInProgress = true;
      RealTimeDataObject rtdo = (RealTimeDataObject) real_time_data;

      errCode = rtdo.getError();
      // A nonzero error code means the record carries no usable data; only one code closes the
      // screen, after a popup, and the others are only logged.
      if (errCode != 0)
      {
         if (-262184 == errCode)
         {
            LOG.trace(new Object[]
               { "realTimeUpdate - Enter CmLocalStatusScreen:realTimeUpdate.",
                  "realTimeUpdate: Closing window because device was reset" });
         }
         else if (-262160 == errCode)
         {
            popupError(-262160);
            close();
         }
         else
         {
            LOG.warn("Received error in realtime data object");
         }
      }
      else
      {
         try
         {
            for (int i = 0; i < rtdo.getSize(); i++)
            {
               String tag = rtdo.getName(i);
               byte[] value = (byte[]) rtdo.getValue(i);
               // Every tag is read as a byte array, and most use only the first byte; the channel
               // assignment tag also reads a second byte.
               byte byteValue = value[0];

               if (tag.equals("rtsSubSiteNumber"))
               {
                  subsiteNumber = byteValue;
               }
               else if (tag.equals("rtsSubSiteAlias"))
               {
                  // The alias is the text up to the first NUL byte. An alias whose first byte is 0
                  // stays empty and does not overwrite the table cell.
                  String validAlias = new String(value);
                  StringTokenizer st = new StringTokenizer(validAlias, "\0");
                  if (st.hasMoreTokens() && value[0] != 0)
                  {
                     alias = new String(st.nextToken());
                  }
               }
               else if (tag.equals("rtsSubSiteState"))
               {
                  state = byteValue;
               }
               else if (tag.equals("rtsTDMAStatus"))
               {
                  tdmaState = byteValue;
               }
               else if (tag.equals("rtsLinkDelay"))
               {
                  linkDelay = byteValue;
               }
               else if (tag.equals("rtsVoteDisable"))
               {
                  disableVote = byteValue;
               }
               else if (tag.equals("rtsVotedSubSite"))
               {
                  votedSubsite = byteValue;
               }
               else if (tag.equals("rtsForceVote"))
               {
                  forceVote = byteValue;
               }
               else if (tag.equals("rtsComparatorState"))
               {
                  // Only a recognised comparator state updates the V.52 button label; an unknown
                  // code shows N/A and keeps the current label.
                  retString = c_mapCmState.get(new Integer(byteValue));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  else
                  {
                     updateComparatorStateDependencies(byteValue);
                  }
                  m_cmStateValue.setText(retString);
               }
               else if (tag.equals("rtsCmTrunkingState"))
               {
                  retString = c_mapTrunkState.get(new Integer(byteValue));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  m_cmTrunkingActValue.setText(retString);
               }
               else if (tag.equals("rtsCmChannelAssignment"))
               {
                  // Byte 0 is the assignment and byte 1 the slot state. Example: {4, 1} shows
                  // "X2-TDMA Voice Channel assigned Slot1: Voice / Slot2: Idle"; {4, 9} shows N/A,
                  // because the slot code has no entry.
                  byte channelAssignment = value[0];
                  byte slotState = value[1];
                  retString = c_mapChannelAssignment.get(new Integer(channelAssignment));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  else if (TDMA_CHANNEL_ASSIGNMENT_VALUE == channelAssignment)
                  {
                     String slotAssignmentString = c_mapTdmaState.get(new Integer(slotState));
                     if (null == slotAssignmentString)
                     {
                        retString = NOT_AVAILABLE;
                     }
                     else
                     {
                        retString = retString + " " + slotAssignmentString;
                     }
                  }
                  m_cmVoiceCtrlAssgnValue.setText(retString);
               }
               else if (tag.equals("rtsFailedSubSitesMap"))
               {
                  // This branch only runs when errCode is 0, so handleLinkDelays goes straight to
                  // decoding the failed-subsite map and re-enables the Update Link Delay button.
                  handleLinkDelays(errCode, value);
               }
               else if (tag.equals("rtsConvCMRepeaterState"))
               {
                  retString = c_mapRepeaterState.get(new Integer(byteValue));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  m_convcmRepeaterStateValue.setText(retString);
               }
               else if (tag.equals("rtsConvCMRepeaterActivityState"))
               {
                  retString = c_mapRepeaterActivityState.get(new Integer(byteValue));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  m_convcmRepeaterActivityStateValue.setText(retString);
               }
               else
               {
                  LOG.warn("Unknown name: " + tag);
               }
            }

            // Subsite number 1 maps to row 0. A number of 0 means no subsite in this record and is
            // ignored silently; any other number outside 1 to 15 is logged and its values are
            // dropped.
            if (subsiteNumber >= 1 && subsiteNumber <= NUMBER_OF_SUBSITES)
            {
               if (0 != alias.length())
               {
                  m_table.setValueAt(alias, subsiteNumber - 1, ALIAS_COLUMN);
               }

               // The device sends the delay offset by one so that 0 can mean "not reported"; a
               // received 1 is shown as "0", and 11 as "10".
               if (0 != linkDelay)
               {
                  m_table.setValueAt(Integer.toString(linkDelay - 1), subsiteNumber - 1, LINK_DELAY_COLUMN);
               }

               // Vote flags use 1 for no and 2 for yes, with 0 meaning not reported. Setting
               // disable vote also clears force vote, keeping the same exclusivity the user rules
               // enforce.
               if (0 != disableVote)
               {
                  StatusPanelTableModel model = (StatusPanelTableModel) m_table.getModel();
                  if (DISABLE_VOTE_NO == disableVote)
                  {
                     model.changeTableCellValue(Boolean.FALSE, subsiteNumber - 1, DISABLE_VOTE_COLUMN);
                  }
                  else if (DISABLE_VOTE_YES == disableVote)
                  {
                     model.changeTableCellValue(Boolean.TRUE, subsiteNumber - 1, DISABLE_VOTE_COLUMN);
                     model.changeTableCellValue(Boolean.FALSE, subsiteNumber - 1, FORCE_VOTE_COLUMN);
                  }
                  m_table.repaint();
               }
               if (0 != votedSubsite)
               {
                  retString = c_mapVotedSubsite.get(new Integer(votedSubsite));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  m_table.setValueAt(retString, subsiteNumber - 1, VOTED_PORT_COLUMN);
               }
               if (0 != forceVote)
               {
                  StatusPanelTableModel model = (StatusPanelTableModel) m_table.getModel();
                  if (FORCE_VOTE_NO == forceVote)
                  {
                     model.changeTableCellValue(Boolean.FALSE, subsiteNumber - 1, FORCE_VOTE_COLUMN);
                  }
                  else if (FORCE_VOTE_YES == forceVote)
                  {
                     model.changeTableCellValue(Boolean.TRUE, subsiteNumber - 1, FORCE_VOTE_COLUMN);
                     model.changeTableCellValue(Boolean.FALSE, subsiteNumber - 1, DISABLE_VOTE_COLUMN);
                     // A force vote reported for one subsite clears the force vote of every other
                     // row, since only one subsite can hold it.
                     for (int j = 0; j < model.getRowCount(); j++)
                     {
                        if (j != subsiteNumber - 1)
                        {
                           model.changeTableCellValue(Boolean.FALSE, j, FORCE_VOTE_COLUMN);
                        }
                     }
                  }
                  m_table.repaint();
               }
               // State is applied last. Its setValueAt fires tableChanged, and a Disabled or
               // Failed state then resets that row's votes and link delay after the values above
               // were written.
               if (0 != state)
               {
                  // State code 6 gets the slot text appended only when rtsTDMAStatus was present
                  // in this record; otherwise just "X2-TDMA" is shown.
                  retString = c_mapSubsiteState.get(new Integer(state));
                  if (null == retString)
                  {
                     retString = NOT_AVAILABLE;
                  }
                  else if (TDMA_SUBSITE_STATE_VALUE == state && -1 != tdmaState)
                  {
                     String slotAssignmentString = c_mapSubsiteTdmaState.get(new Integer(tdmaState));
                     if (null == slotAssignmentString)
                     {
                        retString = NOT_AVAILABLE;
                     }
                     else
                     {
                        retString = retString + " " + slotAssignmentString;
                     }
                  }
                  m_table.setValueAt(retString, subsiteNumber - 1, STATE_COLUMN);
               }
            }
            else if (0 != subsiteNumber)
            {
               LOG.warn("Invalid SubSite number received: " + subsiteNumber);
            }

         }
         catch (NotFoundException e)
         {
            LOG.error("realTimeUpdate - Name not found.", e);
         }
      }
      // Cleared on every path, including error codes and a caught NotFoundException, so waiting
      // vote edits can proceed.
      m_bRealTimeUpdateInProgress = false;
      LOG.exit("realTimeUpdate");
   } // End realTimeUpdate

   /**
    * Completion handler for a start request: shows an error on a nonzero code, then restores the
    * button, the cursor and window input that isStartTestPattern and its caller changed. The
    * button label itself only changes when a later comparator state arrives.
    */
   public void updateStartTestPattern(int code)
   {
      LOG.enter("updateStartTestPattern", new Object[]
         { new Integer(code) });
      if (code != 0)
      {
         LOG.warn("Error starting the V.52 Test in the CM.");
         m_errPopup.display(-393419);
      }
      m_v52TestPatternBtn.setEnabled(true);
      m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      m_window.unlockWindow();

      m_v52TestPatternBtn.grabFocus();
      LOG.exit("updateStartTestPattern");
   }

   public void updateStopTestPattern(int code)
   {
      LOG.enter("updateStopTestPattern", new Object[]
         { new Integer(code) });
      if (code != 0)
      {
         LOG.warn("Error stopping the V.52 Test in the CM.");
         m_errPopup.display(-393420);
      }
      m_v52TestPatternBtn.setEnabled(true);
      m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      m_window.unlockWindow();
      m_v52TestPatternBtn.grabFocus();
      LOG.exit("updateStopTestPattern");
   }

   /**
    * Returns true only when the button currently shows the stop label, which
    * updateComparatorStateDependencies sets from the reported comparator state. When it returns
    * true, the button is disabled and a wait cursor is shown until updateStopTestPattern restores
    * them.
    */
   public boolean isStopTestPattern()
   {
      LOG.enter("isStopTestPattern");
      boolean isStopTestPattern = false;

      if (m_v52TestPatternBtn.getText().equalsIgnoreCase(STOP_V52TEST_BUTTON_LABEL))
      {
         isStopTestPattern = true;
         m_v52TestPatternBtn.setEnabled(false);
         m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      LOG.exit("isStopTestPattern", new Boolean(isStopTestPattern));
      return isStopTestPattern;

   }

   /**
    * Decides whether a start request may go ahead. CONVCM always proceeds; otherwise a DFB value
    * of "1" asks the user to confirm, "0" proceeds, and any other value or a missing field
    * refuses. On approval, the wait cursor and disabled button last until updateStartTestPattern.
    */
   public boolean isStartTestPattern()
   {
      LOG.enter("isStartTestPattern");
      boolean isStartTestPattern = false;

      if (m_v52TestPatternBtn.getText().equalsIgnoreCase(START_V52TEST_BUTTON_LABEL))
      {
         if (true == m_isConvCMApp)
         {
            isStartTestPattern = true;
         }
         else
         {
            String dfbCapableString = getDFBValue();
            if (null != dfbCapableString)
            {
               if (dfbCapableString.equals(CM_DFB_ENABLED_STRING))
               {
                  m_confirmPopup.display(-393421);
                  isStartTestPattern = m_confirmPopup.getStatus();
               }
               else if (dfbCapableString.equals(CM_DFB_DISABLED_STRING))
               {
                  isStartTestPattern = true;
               }
            }
         }
      }
      // Set only on approval, so a refused or cancelled start leaves the button usable.
      if (isStartTestPattern)
      {
         m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         m_v52TestPatternBtn.setEnabled(false);
      }
      LOG.exit("isStartTestPattern", new Boolean(isStartTestPattern));
      return isStartTestPattern;
   }

   /**
    * Reads the current value of the DFB capability field from the channel configuration window.
    * Returns null and shows an error popup when the field cannot be found.
    */
   private String getDFBValue()
   {
      LOG.enter("getDFBValue");
      XField dfbCapableField = null;
      String dfbCapableString = null;
      dfbCapableField = CSSUtilities.getField(CM_CHANNEL_WINDOW, CM_DFB_CAPABLE);
      if (null != dfbCapableField)
      {
         dfbCapableString = dfbCapableField.get_current_value();
      }
      else
      {
         LOG.warn("Couldn't find field: " + CM_DFB_CAPABLE);
         m_errPopup.display(-393227);
      }
      LOG.exit("getDFBValue", dfbCapableString);
      return dfbCapableString;
   }

   /**
    * Sets the V.52 button to start for states 0, 1 and 4 (no pattern active) and to stop for
    * states 2 and 3 (pattern active). Any other value leaves the label as it is.
    */
   private void updateComparatorStateDependencies(int cmState)
   {
      LOG.enter("updateComparatorStateDependencies", new Object[]
         { new Integer(cmState) });
      if (cmState == CM_STATE_ENABLED || cmState == CM_STATE_DISABLED_V52_INACTIVE
         || cmState == CM_STATE_OUTBOUND_DISABLED_V52_INACTIVE)
      {
         m_v52TestPatternBtn.setText(START_V52TEST_BUTTON_LABEL);
         m_v52TestPatternBtn.setToolTipText(START_V52TEST_BUTTON_TOOLTIP);
      }
      else if (cmState == CM_STATE_DISABLED_V52_ACTIVE || cmState == CM_STATE_OUTBOUND_DISABLED_V52_ACTIVE)
      {
         m_v52TestPatternBtn.setText(STOP_V52TEST_BUTTON_LABEL);
         m_v52TestPatternBtn.setToolTipText(STOP_V52TEST_BUTTON_TOOLTIP);
      }
      LOG.exit("updateComparatorStateDependencies");
   }

   /**
    * Carries one vote request to a single registered listener. processVotingCommand stores whether
    * the box was set and which subsite (1-based) it concerns, locks the window and fires an
    * ActionEvent whose source is this object; the listener can then read the request back through
    * the getters.
    */
   public class VotingCommand implements ActionProviderIfc
   {
      /**
       * The check-box value before the last user toggle, used by the port handlers to restore the
       * box after a failed command.
       */
      public boolean getLastState()
      {
         LOG.enter("getLastState");
         LOG.exit("getLastState", m_bLastState);
         return m_bLastState;
      }

      public void setLastState(boolean lastState)
      {
         LOG.enter("setLastState", new Object[]
            { lastState });
         m_bLastState = lastState;
         LOG.exit("setLastState");
      }

      /**
       * Reports the requested box value; isClearCommandIssued always returns the opposite, so
       * exactly one of the two is true.
       */
      public synchronized boolean isEnableCommandIssued()
      {
         LOG.enter("isEnableCommandIssued");
         LOG.exit("isEnableCommandIssued");
         return m_bEnabled;
      }

      public synchronized boolean isClearCommandIssued()
      {
         LOG.enter("isClearCommandIssued");
         LOG.exit("isClearCommandIssued");
         return !m_bEnabled;
      }

      /**
       * Wrapped in a one-element Object array holding an Integer.
       */
      public synchronized Object[] getSubsiteNumber()
      {
         LOG.enter("getSubsiteNumber");
         LOG.exit("getSubsiteNumber", new Integer(m_nSubsiteNumber));
         return (new Object[]
            { new Integer(m_nSubsiteNumber) });
      }

      public synchronized void setSubsiteNumber(int nSubsiteNumber)
      {
         LOG.enter("setSubsiteNumber", new Object[]
            { new Integer(nSubsiteNumber) });
         m_nSubsiteNumber = nSubsiteNumber;
         LOG.exit("setSubsiteNumber");
      }

      public synchronized void setEnableCommandFlag(boolean flag)
      {
         LOG.enter("setEnableCommandFlag", new Object[]
            { flag });
         m_bEnabled = flag;
         LOG.exit("setEnableCommandFlag");
      }

      /**
       * The flag and subsite are stored before the listener is notified, so the listener sees the
       * current request. The window stays locked until handleDisableVotePort or
       * handleForceVotePort unlocks it.
       */
      public void processVotingCommand(boolean enabled, int subsiteNumber)
      {
         LOG.enter("processVotingCommand", new Object[]
            { enabled, subsiteNumber });
         setEnableCommandFlag(enabled);
         setSubsiteNumber(subsiteNumber);
         m_window.lockWindow();
         notifyGuiListener();
         LOG.exit("processVotingCommand");
      }

      /**
       * Only one listener is kept; adding another replaces the previous one.
       */
      public void addActionListener(ActionListener listener)
      {
         LOG.enter("addActionListener", new Object[]
            { listener });
         m_actionListener = listener;
         LOG.exit("addActionListener");
      }

      public void removeActionListener(ActionListener listener)
      {
         LOG.enter("removeActionListener", new Object[]
            { listener });
         if (m_actionListener == listener)
         {
            m_actionListener = null;
         }
         LOG.exit("removeActionListener");
      }

      /**
       * Does nothing when no listener is registered, apart from logging; the window locked by
       * processVotingCommand then stays locked.
       */
      public void notifyGuiListener()
      {
         LOG.enter("notifyGuiListener");
         ActionEvent event = new ActionEvent(this, 0, "");
         if (m_actionListener != null)
         {
            m_actionListener.actionPerformed(event);
         }
         LOG.exit("notifyGuiListener");
      }

      private ActionListener m_actionListener;
      private volatile boolean m_bEnabled = false;
      private volatile int m_nSubsiteNumber = 0;
      private volatile boolean m_bLastState = false;
      private final CssLogger LOG = CssLogger.getCssLogger(VotingCommand.class);
   }

   /**
    * Table model with fixed column names from TABLE_COLUMN_NAMES. Beyond the inherited setValueAt,
    * it adds changeTableCellValue for writes that must not fire events.
    */
   private class StatusPanelTableModel extends DefaultTableModel
   {
      private static final long serialVersionUID = 1L;

      StatusPanelTableModel()
      {
         super();
         LOG.enter("StatusPanelTableModel");
         LOG.exit("StatusPanelTableModel");
      } // End StatusPanelTableModel

      public int getColumnCount()
      {
         LOG.enter("getColumnCount");
         LOG.exit("getColumnCount", TABLE_COLUMN_NAMES.length);
         return TABLE_COLUMN_NAMES.length;
      } // End getColumnCount()

      public String getColumnName(int column)
      {
         LOG.enter("getColumnName", new Object[]
            { column });
         LOG.exit("getColumnName", TABLE_COLUMN_NAMES[column]);
         return TABLE_COLUMN_NAMES[column];
      }

      /**
       * Takes the class from row 0 of the column, so the vote columns report Boolean, which makes
       * JTable edit them as check boxes, and the others report String. It relies on the table
       * always having at least one row.
       */
      public Class<? extends Object> getColumnClass(int c)
      {
         LOG.enter("getColumnClass", new Object[]
            { c });
         LOG.exit("getColumnClass");
         return getValueAt(0, c).getClass();
      }

      /**
       * A vote cell is editable only when its column is marked editable and the row's State is
       * known and neither Disabled nor Failed. Disable vote is further blocked by a set force vote
       * in the same row. Force vote is blocked by a set disable vote in the same row or by a force
       * vote held by any other row.
       */
      public boolean isCellEditable(int row, int col)
      {
         LOG.enter("isCellEditable", new Object[]
            { row, col });

         // Only editable columns of subsites with a known state that is
         // neither Failed nor Disabled can be edited.
         if (TABLE_COLUMN_STATES[col]
            && !getValueAt(row, STATE_COLUMN).equals(DISABLED_SUBSITE_STATE)
            && !getValueAt(row, STATE_COLUMN).equals(FAILED_SUBSITE_STATE)
            && !getValueAt(row, STATE_COLUMN).equals(NOT_AVAILABLE)
            && !getValueAt(row, STATE_COLUMN).equals(""))
         {
            if (col == DISABLE_VOTE_COLUMN)
            {
               if (getValueAt(row, FORCE_VOTE_COLUMN).equals(Boolean.TRUE))
               {
                  LOG.exit("isCellEditable", false);
                  return false;
               }
            }
            else if (col == FORCE_VOTE_COLUMN)
            {
               // check disable vote value
               if (getValueAt(row, DISABLE_VOTE_COLUMN).equals(Boolean.TRUE))
               {
                  LOG.exit("isCellEditable", false);
                  return false;
               }
               else
               {
                  // Scans all rows so that a second force vote cannot be started while another
                  // subsite holds one.
                  for (int i = 0; i < getRowCount(); i++)
                  {
                     if (getValueAt(i, col).equals(Boolean.TRUE) && i != row)
                     {
                        LOG.exit("isCellEditable", false);
                        return false;
                     }
                  }
                  LOG.exit("isCellEditable", true);
                  return true;
               }
            }
            LOG.exit("isCellEditable", true);
            return true;
         }
         else
         {
            LOG.exit("isCellEditable", false);
            return false;
         }
      }

      /**
       * Writes straight into the row's backing vector without firing a TableModelEvent, so
       * tableChanged is not re-entered. Callers must repaint the table themselves to show the
       * change.
       */
      public void changeTableCellValue(Object value, int row, int col)
      {
         LOG.enter("changeTableCellValue", new Object[]
            { value, row, col });
         ((Vector) dataVector.elementAt(row)).setElementAt(value, col);
         LOG.exit("changeTableCellValue");
      }

      private final CssLogger LOG = CssLogger.getCssLogger(StatusPanelTableModel.class);

   } // End StatusPanelTableModel

   /**
    * Renders text cells with row colours derived from the State column: grey for Disabled, N/A or
    * empty, red for Failed, and the normal selection and focus colours otherwise.
    */
   private class LocalStatusTableCellRender extends DefaultTableCellRenderer
   {
      private static final long serialVersionUID = 1L;

      LocalStatusTableCellRender()
      {
         super();
         LOG.enter("LocalStatusTableCellRender");
         LOG.exit("LocalStatusTableCellRender");
      } // End LocalStatusTableCellRender

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
         int row, int column)
      {
         // The superclass call sets the default colours, border and value first; the code below
         // overrides them according to the row state.
         super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
         LOG.enter("getTableCellRendererComponent", new Object[]
            { table, value, isSelected, hasFocus, row, column });

         // Colouring follows the model's State column, so every cell of the row shares the colour
         // of its subsite state.
         if (table.getModel().getValueAt(row, STATE_COLUMN).equals(DISABLED_SUBSITE_STATE)
            || table.getModel().getValueAt(row, STATE_COLUMN).equals(NOT_AVAILABLE)
            || table.getModel().getValueAt(row, STATE_COLUMN).equals(""))
         {
            setForeground(table.getForeground());
            setBackground(Color.gray);
         }
         else if (table.getModel().getValueAt(row, STATE_COLUMN).equals(FAILED_SUBSITE_STATE))
         {
            setForeground(table.getForeground());
            setBackground(Color.red);
         }
         else
         {
            if (isSelected)
            {
               super.setForeground(table.getSelectionForeground());
               super.setBackground(table.getSelectionBackground());
            }
            else
            {
               setForeground(table.getForeground());
               setBackground(table.getBackground());
            }
            setFont(table.getFont());

            if (hasFocus)
            {
               setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
               if (table.isCellEditable(row, column))
               {
                  super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                  super.setBackground(UIManager.getColor("Table.focusCellBackground"));
               }
            }
            else
            {
               setBorder(noFocusBorder);
            }
         }

         setValue(value);

         // The cell is made non-opaque only when its background equals the table's opaque
         // background, so the table paints it; grey, red and selection colours stay opaque.
         Color bg = getBackground();
         boolean colorMatch = (bg != null) && (bg.equals(table.getBackground())) && table.isOpaque();
         setOpaque(!colorMatch);

         LOG.exit("getTableCellRendererComponent", this);
         return this;
      } // End getTableCellRendererComponent()

      private final CssLogger LOG = CssLogger.getCssLogger(LocalStatusTableCellRender.class);
   } // End LocalStatusTableCellRender

   /**
    * Draws the vote columns as centred check boxes, using the same grey and red row colouring, and
    * light grey for a cell that isCellEditable currently refuses.
    */
   private class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer
   {
      private static final long serialVersionUID = 1L;

      public CheckBoxCellRenderer()
      {
         super();
         LOG.enter("CheckBoxCellRenderer");
         LOG.exit("CheckBoxCellRenderer");
         setHorizontalAlignment(JLabel.CENTER);
      } // End CheckBoxCellRenderer

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
         int row, int column)
      {
         LOG.enter("getTableCellRendererComponent", new Object[]
            { table, value, isSelected, hasFocus, row, column });
         TableModel model = table.getModel();
         // A null value is drawn as an unchecked box.
         setSelected(value != null && ((Boolean) value).booleanValue());

         if (model.getValueAt(row, STATE_COLUMN).equals(DISABLED_SUBSITE_STATE)
            || model.getValueAt(row, STATE_COLUMN).equals(NOT_AVAILABLE)
            || model.getValueAt(row, STATE_COLUMN).equals(""))
         {
            setForeground(table.getForeground());
            setBackground(Color.gray);
         }
         else if (model.getValueAt(row, STATE_COLUMN).equals(FAILED_SUBSITE_STATE))
         {
            setForeground(table.getForeground());
            setBackground(Color.red);
         }
         else
         {
            // Light grey shows a box that the exclusivity rules currently lock, such as a force
            // vote while another subsite holds one, or a disable vote while the same row has force
            // vote set.
            if (true == table.isCellEditable(row, column))
            {
               setForeground(table.getForeground());
               setBackground(table.getBackground());
            }
            else
            {
               setForeground(table.getForeground());
               setBackground(Color.lightGray);
            }
         }

         LOG.exit("getTableCellRendererComponent", this);
         return this;
      } // End getTableCellRendererComponent()

      private final CssLogger LOG = CssLogger.getCssLogger(CheckBoxCellRenderer.class);
   } // End CheckBoxCellRenderer
}
