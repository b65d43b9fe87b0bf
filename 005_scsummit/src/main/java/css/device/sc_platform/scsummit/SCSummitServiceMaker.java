package css.device.sc_platform.scsummit;

import css.core.service.CmdHandler;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.popup.PopupProperties;
import css.device.common.service.ServiceMaker;
import css.device.common.service.ServiceProtocolMultiplexer;
import css.device.common.util.DeviceConstants;
import css.device.sc_platform.common.tables.ScCommonOidTable;
import css.device.sc_platform.scsummit.tables.SCSummitOidTable;

import pnm.util.Audit;

public class SCSummitServiceMaker extends ServiceMaker implements CssErrorCodes, CssConstants, SCSummitOidTable, DeviceConstants, ScCommonOidTable
{
	private final static String FILE = "SCSummitServiceMaker";
	ServiceProtocolMultiplexer serviceMux = ServiceProtocolMultiplexer.getServiceProtocolMultiplexer();
	CmdHandler cmdHndlr = null;
	
	@Override
	public int initiateService()
	{       
		Audit.audit(1009, FILE,"Enter initiateService method for SCSummitServiceMaker");

		// Register OIDs.
		if(CSSUtilities.addOID(SCCOMMON_OID_TABLE,"Common Service Initialization").getError() != 0)
			Audit.audit(1002, FILE, "Trouble adding the common SC OIDs to SNMP Interface");

		int error = CSSUtilities.addOID(SC_SUMMIT_OID_TABLE,"SC Summit Service Initialization").getError();
		if(error == 0)
		{
  			 // Add error messages.
                	 error = PopupProperties.addMessages(SC_SERVICE_ERROR_MESSAGES_FILE);
        	}
        	else
        	{
                	Audit.audit(1002, "Unable to add error messages.", FILE);
        	}

		// Set the device type
		String deviceAndHwType = System.getProperty("css.core.deviceandhwtype", "UNKNOWN");
		if (!deviceAndHwType.equals("UNKNOWN"))
		{
			// PSC 9600 TYPE
			if ((deviceAndHwType.indexOf("PSC 9600") >= 0))
			{
				m_deviceType = "PSC 9600";
			}
			// HPDSC  
			else if ((deviceAndHwType.indexOf("HPDSC") >= 0))
			{
				m_deviceType = "HPDSC";
			}
			// RDM
			else if ((deviceAndHwType.indexOf("RDM") >= 0))
			{
				m_deviceType = "RDM";
			}
			else 
			{
				// An unrecognized or missing type returns -1, overriding any earlier result, and
				// leaves m_deviceType unassigned here.
				error = -1;
			}
		}
		else		
		{
			error = -1;
		}
		
		Audit.audit(1010, FILE,"Exit initiateService method for SCSummitServiceMaker");

		// Returns 0 only when the Summit OIDs and error messages load and a known device type is
		// found. A failure adding the common SC OIDs is only audited.
		return error;
	}
}
