package css.device.common.screens;

import css.core.screens.tools.StatusBarListener;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;

import javax.swing.JPanel;

import pnm.ui.UIInternalFrame;

/**
 * A screen that a GenericScreenMaker shows in a window. A screen with a session returns its
 * request from startSession and receives the session's data in realTimeUpdate.
 */
public abstract class GenericScreen extends JPanel
{
	private static final long serialVersionUID = 1L;
	private static final CssLogger LOG = CssLogger.getCssLogger(GenericScreen.class);

	/** The window that shows the screen */
	protected UIInternalFrame m_window;
	private ErrorPopup m_errorPopup = new ErrorPopup();

	public abstract void buildScreen(Object window, StatusBarListener statusBarListener, GenericScreenMaker screenMaker);

	/**
	 * Brings the screen to its state before any data from the device.
	 */
	public abstract void initialize();

	/**
	 * @return the request of the screen's session, or null for a screen without a session
	 */
	public Object[] startSession()
	{
		return null;
	}

	public void handleStartSession(int code)
	{
		if (code != 0)
		{
			LOG.warn("Session error " + code);
		}
		m_window.unlockWindow();
	}

	public void handleStopSession(int code)
	{
	}

	public void realTimeUpdate(Object realTimeData)
	{
	}

	/**
	 * Closes the window, which stops the session.
	 */
	public void close()
	{
		m_window.doDefaultCloseAction();
	}

	/**
	 * Shows the error while the window is visible.
	 */
	public void popupError(int code)
	{
		if (m_window.isVisible())
		{
			m_errorPopup.display(code);
		}
	}
}
