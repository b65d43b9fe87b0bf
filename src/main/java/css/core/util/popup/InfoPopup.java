package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * Shows the message of a code as information in a dialog.
 */
public class InfoPopup {
    public void display(int code) {
        JOptionPane.showMessageDialog(null, PopupProperties.getMessage(code, null), "Information",
                JOptionPane.INFORMATION_MESSAGE);
    }
}
