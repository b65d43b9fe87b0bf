package css.core.screens.tools;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Shows the text of a registered component in the status bar while the mouse is over it, and
 * the status bar's own text again when the mouse leaves.
 */
public class StatusBarListener extends MouseAdapter {
    private final JLabel m_statusBar;
    private final Map<Component, String> m_texts = new HashMap<Component, String>();
    private String m_statusText;

    /**
     * @param statusBar the label of the status bar
     */
    public StatusBarListener(JLabel statusBar) {
        m_statusBar = statusBar;
    }

    public void registerComponent(Component component, String text) {
        m_texts.put(component, text);
        component.addMouseListener(this);
    }

    public void mouseEntered(MouseEvent e) {
        m_statusText = m_statusBar.getText();
        m_statusBar.setText(m_texts.get(e.getComponent()));
    }

    public void mouseExited(MouseEvent e) {
        m_statusBar.setText(m_statusText);
    }
}
