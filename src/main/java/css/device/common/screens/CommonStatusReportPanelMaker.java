package css.device.common.screens;

import css.core.screens.tools.StatusBarListener;
import css.device.common.util.DeviceErrorCodes;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Opens a window that shows the status report that the device returns.
 */
public class CommonStatusReportPanelMaker extends GenericScreenMaker
{
	/** The device's status report */
	private static final String STATUS_REPORT = "statusReport.0";

	public CommonStatusReportPanelMaker()
	{
		super("Status Report", new StatusReportScreen());
	}

	static class StatusReportScreen extends GenericScreen implements DeviceErrorCodes
	{
		private static final long serialVersionUID = 1L;

		private JTextArea m_report = new JTextArea(20, 60);

		public void buildScreen(Object window, StatusBarListener statusBarListener, GenericScreenMaker screenMaker)
		{
			m_report.setEditable(false);
			setLayout(new BorderLayout());
			add(new JScrollPane(m_report), BorderLayout.CENTER);
		}

		/**
		 * Reads the report; one that the device refuses leaves the screen empty.
		 */
		public void initialize()
		{
			String[] report = new String[1];
			int error = GenericScreenMaker.getCmdHandler().get(new String[] {STATUS_REPORT}, report);
			m_report.setText((error == 0) ? report[0] : "");
			if (error != 0)
			{
				popupError(STATUS_REPORT_READ_ERROR);
			}
		}
	}
}
