package css.core.util.component;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of the service tool's screens.
 */
public class CssJTable extends JTable {
    private static final long serialVersionUID = 1L;

    public CssJTable(TableModel model) {
        super(model);
    }
}
