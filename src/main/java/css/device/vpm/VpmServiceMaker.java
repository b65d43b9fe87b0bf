package css.device.vpm;

import css.core.util.CssLogger;
import css.core.util.popup.PopupProperties;
import css.device.common.service.ServiceMaker;
import css.device.common.util.DeviceConstants;

/**
 * <p>
 * The VpmServiceMaker class extends the ServiceMaker class.  It provides 
 * code to initialize the Vpm service.
 * </p>
 * @see ServiceMaker
 */
public class VpmServiceMaker extends ServiceMaker implements DeviceConstants
{
	private static final CssLogger LOG = CssLogger.getCssLogger(VpmServiceMaker.class);
	
	/**
	 * <p>
	 * Construct the VpmServiceMaker object for the Vpm application.
	 * </p>
	 */
	public VpmServiceMaker()
	{
		LOG.enter("VpmServiceMaker");
		
		LOG.exit("VpmServiceMaker");
	}
	
	/**
	 * @see ServiceMaker#initiateService()
	 */
	@Override
	public int initiateService()
	{
		LOG.enter("initiateService");
		
		// The result of registering the error message file is returned unchanged as the initiation
		// result.
		int rc = PopupProperties.addMessages(VPM_SERVICE_ERROR_MESSAGES_FILE);
		
		LOG.exit("initiateService");
		return rc;
	}
}
