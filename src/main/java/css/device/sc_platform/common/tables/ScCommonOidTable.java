package css.device.sc_platform.common.tables;

/**
 * Objects common to the site controllers: {name, OID} rows. The site controller's number, name
 * and requested state have the site controller's instance; the other objects are scalars.
 */
public interface ScCommonOidTable
{
	public static final String SC_COMMON = ".1.3.6.1.4.1.161.3.70.1";

	public static final String[][] SCCOMMON_OID_TABLE =
	{
		{"scCommonInstanceNum",    SC_COMMON + ".1"},
		{"scCommonObjectNumber",   SC_COMMON + ".2"},
		{"scCommonObjectName",     SC_COMMON + ".3"},
		{"scCommonReqState",       SC_COMMON + ".4"},
		{"scCommonBoxState",       SC_COMMON + ".5"},
		{"scCommonBoxCause",       SC_COMMON + ".6"},
		{"scCommonFanState",       SC_COMMON + ".7"},
		{"scCommonFanCause",       SC_COMMON + ".8"},
		{"scCommonPwrSupplyState", SC_COMMON + ".9"},
		{"scCommonPwrSupplyCause", SC_COMMON + ".10"}
	};
}
