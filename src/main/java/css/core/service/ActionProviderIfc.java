package css.core.service;

import java.awt.event.ActionListener;

/**
 * Provides actions to one listener.
 */
public interface ActionProviderIfc {
    void addActionListener(ActionListener listener);
}
