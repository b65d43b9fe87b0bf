package css.device.sc_platform.scsummit.tables;

/**
 * Objects of a site controller on GCP 8000 hardware: {name, OID} rows.
 */
public interface SCSummitOidTable
{
	public static final String SC_SUMMIT = ".1.3.6.1.4.1.161.3.71.1";

	public static final String[][] SC_SUMMIT_OID_TABLE =
	{
		{"scSummitApplicationType", SC_SUMMIT + ".1"},
		{"scSummitHardwareType",    SC_SUMMIT + ".2"}
	};
}
