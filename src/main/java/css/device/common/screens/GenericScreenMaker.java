package css.device.common.screens;

import css.core.CssMain;
import css.core.service.CmdHandler;
import css.core.service.RealTimeDataObject;
import css.core.util.CssLogger;
import css.device.common.service.ServiceProtocolMultiplexer;

import java.util.function.Consumer;

import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import pnm.ui.UIInternalFrame;

/**
 * Shows a screen in a window on the main window's desktop and runs the screen's session with the
 * device while the window is open.
 */
public class GenericScreenMaker
{
	private static final CssLogger LOG = CssLogger.getCssLogger(GenericScreenMaker.class);

	private final String m_title;
	private final GenericScreen m_screen;
	/** The window of the screen, null until it is built */
	protected UIInternalFrame m_window = null;
	private boolean m_sessionOpen = false;
	private final Consumer<RealTimeDataObject> m_session = new Consumer<RealTimeDataObject>()
	{
		public void accept(RealTimeDataObject data)
		{
			m_screen.realTimeUpdate(data);
		}
	};

	/**
	 * @param title the title of the window
	 * @param screen the screen that the window shows
	 */
	public GenericScreenMaker(String title, GenericScreen screen)
	{
		m_title = title;
		m_screen = screen;
	}

	/**
	 * @return the connected device's command handler
	 */
	public static CmdHandler getCmdHandler()
	{
		return ServiceProtocolMultiplexer.getServiceProtocolMultiplexer().getCmdHandler();
	}

	/**
	 * Builds the window and its screen, and opens it.
	 */
	public void buildService()
	{
		LOG.enter("buildService");
		m_window = new UIInternalFrame(m_title);
		m_window.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		m_screen.m_window = m_window;
		m_screen.buildScreen(m_window, CssMain.getStatusBarListener(), this);
		m_window.setContentPane(new JScrollPane(m_screen));
		m_window.addInternalFrameListener(new InternalFrameAdapter()
		{
			public void internalFrameClosing(InternalFrameEvent e)
			{
				stopSession();
			}
		});
		CssMain.getDesktop().add(m_window);
		open();
		m_window.pack();
		LOG.exit("buildService");
	}

	/**
	 * Refreshes the open screen, or opens its window again when it was closed. A screen that was
	 * never built is built.
	 */
	public void initialize()
	{
		LOG.enter("initialize");
		if (m_window == null)
		{
			buildService();
		}
		else
		{
			stopSession();
			open();
		}
		LOG.exit("initialize");
	}

	/**
	 * Shows the window, brings the screen to its initial state and starts its session, with the
	 * window locked until the screen handles the start.
	 */
	private void open()
	{
		m_window.setVisible(true);
		m_window.toFront();
		m_screen.initialize();
		Object[] request = m_screen.startSession();
		if (request != null)
		{
			m_window.lockWindow();
			int code = getCmdHandler().startSession(request, m_session);
			m_sessionOpen = (code == 0);
			m_screen.handleStartSession(code);
		}
	}

	private void stopSession()
	{
		if (m_sessionOpen)
		{
			m_sessionOpen = false;
			m_screen.handleStopSession(getCmdHandler().stopSession(m_session));
		}
	}
}
