/*
 * Initializes the SC Summit service by registering the common and Summit SNMP OID tables, loading
 * the service error messages and setting the device type from a system property. The result is
 * zero only when the Summit OIDs, the messages and the platform lookup all succeed.
 */
package css.device.sc_platform.scsummit;

import css.core.service.CmdHandler;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.Devices;
import css.core.util.popup.PopupProperties;
import css.device.common.service.ServiceMaker;
import css.device.common.service.ServiceProtocolMultiplexer;
import css.device.common.util.DeviceConstants;
import css.device.sc_platform.common.tables.ScCommonOidTable;
import css.device.sc_platform.scsummit.tables.SCSummitOidTable;

import pnm.util.Audit;

public class SCSummitServiceMaker extends ServiceMaker implements CssErrorCodes, CssConstants, SCSummitOidTable, DeviceConstants, ScCommonOidTable
{
	private static final String FILE = "SCSummitServiceMaker";
	ServiceProtocolMultiplexer serviceMux = ServiceProtocolMultiplexer.getServiceProtocolMultiplexer();
	CmdHandler cmdHndlr = null;
	
	@Override
	public int initiateService()
	{
		Audit.audit(1009, FILE,
				"Enter initiateService method for " + FILE);
		
		// A nonzero error here is only audited and does not change the result.
		if (CSSUtilities.addOID(SCCOMMON_OID_TABLE, "Common Service Initialization").getError() != 0)
		{
			Audit.audit(1002, FILE, "Trouble adding the common SC OIDs to SNMP Interface");
		}
		
		int result = CSSUtilities.addOID(SC_SUMMIT_OID_TABLE, "SC Summit Service Initialization").getError();
		if (result == 0)
		{
			// Messages load only after the Summit OIDs register; otherwise the OID error code
			// stays as the result.
			result = PopupProperties.addMessages(SC_SERVICE_ERROR_MESSAGES_FILE);
		}
		else 
		{
			Audit.audit(1002, FILE, "Unable to add error messages.");
		}
		
		
		// Determine the device type from the system property.
		String devandhwtype = System.getProperty("css.core.deviceandhwtype", "UNKNOWN");
		// Without the property, m_deviceType keeps its prior value and the result is -1.
		if(!devandhwtype.equals("UNKNOWN"))  
		{
			
			// Platforms are checked in order ISC, HPDSC, RDM, and the first match wins; a match
			// leaves result unchanged, so an earlier nonzero code is still returned.
			if(Devices.isIscPlatform(devandhwtype)) m_deviceType = Devices.ISC.getDevName();
			else if(Devices.isHpdscPlatform(devandhwtype)) m_deviceType = Devices.HPDSC.getDevName();
			else if (Devices.isRdmPlatform(devandhwtype)) m_deviceType = Devices.RDM.getDevName();			
			else {
				// An unrecognized platform string returns -1, replacing any earlier code.
				result = -1;
			}
		}
		else
		{
			result = -1;
		}
		
		
	
		Audit.audit(1010, FILE,
				"Exit initiateService method for " + FILE);
		
		return result;
	}//end of initiateService
	
	
	
}
