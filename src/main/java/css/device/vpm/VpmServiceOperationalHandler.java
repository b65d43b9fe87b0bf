package css.device.vpm;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.device.common.screens.CommonStatusReportPanelMaker;
import css.device.common.screens.CommonVersionMaker;

import pnm.util.OperationHandlerIfc;

/**
 * <p>
 * The VpmServiceOperationalHandler class implements the OperationHandlerIfc interface.  It provides 
 * code to handle operations selection for the VPM application.
 * </p>
 * @see pnm.util.OperationHandlerIfc
 */
public class VpmServiceOperationalHandler implements OperationHandlerIfc, CssConstants
{
	private static final CssLogger LOG = CssLogger.getCssLogger(VpmServiceOperationalHandler.class);
	
    /**
     * Each screen maker is created on its first selection and then kept, so later selections reuse
     * it.
     */
    private CommonVersionMaker m_VpmVersionMaker =  null;
    private CommonStatusReportPanelMaker m_VpmStatusReportPanelMaker = null;


	/**
	 * <p>
	 * Construct the VpmServiceOperationalHandler object for the VPM application.
	 * </p>
	 */
    public VpmServiceOperationalHandler()
	{
    	LOG.enter("VpmServiceOperationalHandler");
    	
    	LOG.exit("VpmServiceOperationalHandler");
	}
    
    /**
     * <p>
     * Implements operationSelected in OperationHandlerIfc.
     * </p>
     * @param whichScreen - Which screen to display.
     * @param arg - Argument.
     * @see pnm.util.OperationHandlerIfc#operationSelected(java.lang.String, java.lang.Object)
     */
    public void operationSelected(String whichScreen, Object arg)
	{
    	LOG.enter("operationSelected", new Object[] {whichScreen, arg});
    	
        // Names match regardless of case. A null name throws NullPointerException, and any other
        // name only logs entry and exit.
        if (whichScreen.equalsIgnoreCase("Status Report Screen"))
        {
            // The first selection builds the service once. Repeat selections only call initialize
            // on the existing maker instead of building again.
            if (m_VpmStatusReportPanelMaker == null)
            {
                m_VpmStatusReportPanelMaker = new CommonStatusReportPanelMaker();
                m_VpmStatusReportPanelMaker.buildService();
            }
            else
            {
                m_VpmStatusReportPanelMaker.initialize();
            }        
        }
        else if (whichScreen.equalsIgnoreCase("Versions Screen"))
        {
            // Same build-once, reinitialize-afterwards rule as the status report screen.
            if (m_VpmVersionMaker == null)
            {
                m_VpmVersionMaker = new CommonVersionMaker();
                m_VpmVersionMaker.buildService();
            }
            else
            {
                m_VpmVersionMaker.initialize();
            }
        }
    	
    	LOG.exit("operationSelected");
    }
}
