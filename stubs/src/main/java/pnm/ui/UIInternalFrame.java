/*
 * Stand-in for the host framework's internal frame, which is not part of this code: a
 * JInternalFrame that can be locked against input while a command to the device runs.
 */
package pnm.ui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;

import javax.swing.JInternalFrame;

public class UIInternalFrame extends JInternalFrame {
    private static final long serialVersionUID = 1L;

    public UIInternalFrame(String title) {
        super(title, true, true, true, true);
        getGlassPane().addMouseListener(new MouseAdapter() { });
        getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Blocks mouse input to the frame and shows the wait cursor until unlockWindow.
     */
    public void lockWindow() {
        getGlassPane().setVisible(true);
    }

    public void unlockWindow() {
        getGlassPane().setVisible(false);
    }
}
