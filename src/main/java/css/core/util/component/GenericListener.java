package css.core.util.component;

import css.core.service.ActionProviderIfc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to a component and hands each of its actions on to one listener. A new listener
 * replaces the previous one.
 */
public class GenericListener implements ActionListener, ActionProviderIfc {
    private ActionListener m_actionListener;

    public void actionPerformed(ActionEvent event) {
        if (m_actionListener != null) {
            m_actionListener.actionPerformed(event);
        }
    }

    public void addActionListener(ActionListener listener) {
        m_actionListener = listener;
    }
}
