package css.device.common.screens;

import css.core.screens.tools.StatusBarListener;
import css.core.util.component.CssJTable;
import css.device.common.util.DeviceErrorCodes;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import swdl.Util.nmaVerConstants;

/**
 * Opens a window with a table of the device's version entries: the component name and version
 * string of each row of its version table.
 */
public class CommonVersionMaker extends GenericScreenMaker
{
	public CommonVersionMaker()
	{
		super("Versions", new VersionScreen());
	}

	static class VersionScreen extends GenericScreen implements nmaVerConstants, DeviceErrorCodes
	{
		private static final long serialVersionUID = 1L;

		private DefaultTableModel m_model = new DefaultTableModel(new Object[] {"Component", "Version"}, 0)
		{
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};

		public void buildScreen(Object window, StatusBarListener statusBarListener, GenericScreenMaker screenMaker)
		{
			setLayout(new BorderLayout());
			add(new JScrollPane(new CssJTable(m_model)), BorderLayout.CENTER);
		}

		/**
		 * Reads the number of entries, then the component name and version string of rows 1 to that
		 * number. A read that the device refuses leaves the table empty.
		 */
		public void initialize()
		{
			m_model.setRowCount(0);
			String[] count = new String[1];
			int error = GenericScreenMaker.getCmdHandler().get(new String[] {nmaVerNumOfEntries}, count);
			if (error == 0)
			{
				int entries = Integer.parseInt(count[0]);
				String[] oids = new String[2 * entries];
				for (int row = 1; row <= entries; row++)
				{
					oids[2 * row - 2] = nmaVerComponentName + "." + row;
					oids[2 * row - 1] = nmaVerVersionString + "." + row;
				}
				String[] values = new String[oids.length];
				error = GenericScreenMaker.getCmdHandler().get(oids, values);
				for (int row = 0; error == 0 && row < entries; row++)
				{
					m_model.addRow(new Object[] {values[2 * row], values[2 * row + 1]});
				}
			}
			if (error != 0)
			{
				popupError(VERSION_TABLE_READ_ERROR);
			}
		}
	}
}
