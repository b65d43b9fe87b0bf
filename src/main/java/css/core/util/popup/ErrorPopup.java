package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * Shows the message of an error code in a dialog.
 */
public class ErrorPopup {
    public void display(int code) {
        display(code, null);
    }

    /**
     * @param args the values of the message's placeholders
     */
    public void display(int code, String[] args) {
        JOptionPane.showMessageDialog(null, PopupProperties.getMessage(code, args), "Error",
                JOptionPane.ERROR_MESSAGE);
    }
}
