package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * Asks the user to confirm the message of a code.
 */
public class ConfirmationPopup {
    private boolean m_status = false;

    public void display(int code) {
        m_status = JOptionPane.showConfirmDialog(null, PopupProperties.getMessage(code, null),
                "Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * @return true when the user answered yes to the last display
     */
    public boolean getStatus() {
        return m_status;
    }
}
