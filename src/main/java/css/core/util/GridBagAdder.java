package css.core.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds a component to a container that uses a GridBagLayout, with the constraints given as
 * arguments.
 */
public class GridBagAdder {

    /**
     * Adds the component with no internal padding in height.
     */
    public static void add(Container container, Component component, int gridx, int gridy,
            double weightx, double weighty, int gridwidth, int gridheight, int anchor, int fill,
            int top, int left, int bottom, int right, int ipadx) {
        add(container, component, gridx, gridy, weightx, weighty, gridwidth, gridheight, anchor,
                fill, top, left, bottom, right, ipadx, 0);
    }

    /**
     * Adds the component at cell (gridx, gridy), with the given weights, size in cells, anchor,
     * fill, insets (top, left, bottom, right) and internal padding.
     */
    public static void add(Container container, Component component, int gridx, int gridy,
            double weightx, double weighty, int gridwidth, int gridheight, int anchor, int fill,
            int top, int left, int bottom, int right, int ipadx, int ipady) {
        GridBagConstraints constraints = new GridBagConstraints(gridx, gridy, gridwidth,
                gridheight, weightx, weighty, anchor, fill, new Insets(top, left, bottom, right),
                ipadx, ipady);
        container.add(component, constraints);
    }
}
