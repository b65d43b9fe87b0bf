/*
 * Keeps the history of the site controller's state traps in a table of time, object, state and
 * cause rows, and the text blocks that the site controller tab appends for the history file.
 */
package css.device.sc_platform.gcpcsc.screens;

import css.core.util.component.CssJTable;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import pnm.util.Audit;

public class GcpCscHistoryTab extends JPanel {
    private final String FILE = "GcpCscHistoryTab";

    private DefaultTableModel m_model = new DefaultTableModel(new Object[]{"Time", "Object Name", "State", "Cause"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private StringBuffer m_text = new StringBuffer();

    public GcpCscHistoryTab() {
        super(new BorderLayout());
        CssJTable table = new CssJTable(m_model);
        table.getTableHeader().setReorderingAllowed(false);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * TITLE: Update History Table
     * DESCRIPTION: Adds a row for a state trap of the site controller, its fan or its power supply.
     */
    public void updateGcpCscHistoryTable(String time, String objectName, String state, String cause) {
        Audit.audit(1009, FILE, "Enter updateGcpCscHistoryTable() arguments: time = " + time +
                " objectName = " + objectName + " state = " + state + " cause = " + cause);
        m_model.addRow(new Object[]{time, objectName, state, cause});
        Audit.audit(1010, FILE, "Exit updateGcpCscHistoryTable()");
    }

    /**
     * TITLE: Append String
     * DESCRIPTION: Collects a text block for the history file.
     */
    public void appendString(String text) {
        Audit.audit(1009, FILE, "Enter appendString()");
        m_text.append(text);
        Audit.audit(1010, FILE, "Exit appendString()");
    }

    /**
     * TITLE: History Text
     * DESCRIPTION: Returns the rows as comma-separated lines, followed by the collected text.
     */
    public String getHistoryText() {
        StringBuffer history = new StringBuffer();
        for (int row = 0; row < m_model.getRowCount(); row++) {
            for (int col = 0; col < m_model.getColumnCount(); col++) {
                history.append(col == 0 ? "" : ",").append(m_model.getValueAt(row, col));
            }
            history.append("\n");
        }
        return history.append(m_text).toString();
    }
}
