package css.core.util;

/**
 * This class contains the device names and utilities methods. 
 */
public enum Devices implements DeviceNames
{
    /**
     * DNS names are not unique: "chan", "sc", "convbr" and "hpdchan" are each shared by two or
     * more constants, and four constants have an empty DNS name, so a DNS name cannot identify one
     * constant.
     */
    CM("cmp",
       "GCM 8000",
       "GCM 8000 Comparator"),
    CONVCM("convcm",
           "CONVCM",
           "Conventional GCM 8000 Comparator"),
    CONVBR("convbr",
           "CONVBR",
           "GTR 8000 Conventional Base Radio"),
    CONVBR_GEN2("convbr",
                "CONVBR gen2",
                "GTR 8000 gen2 Conventional Base Radio"),
    GCPCSC("csc", "GCP CSC", "GCP 8000 Conventional Site Controller"),
    HPDBR("hpdchan",
          "HPDBR",
          "HPD Base Radio"),
    HPDBR_GEN2("hpdchan",
               "HPDBR gen2",
               "HPD Base Radio gen2"),
    HPDSC("dsc", "HPDSC", "HPD Site Controller"),
    VPM("vpm", "VPM", "MCC 7500 Console"),
    LSS("chan",
        "STR 3000 Simulcast Radio",
        "ASTRO®25 Multisite Base Radio"), 
    LSS_GEN2("chan",
             "MsBR gen2",
             "ASTRO®25 Multisite Base Radio gen2"),    
    SSC("sc",
        "MTC 9600",
        "ASTRO®25 Multisite Controller"),    
    RDM("rdm", "RDM", "Reference Distribution Module"),
    MSBR3600("", "MSBR3600", "3600 Multisite Base Radio"),
    IR("", "IRBR3600", "3600 IntelliRepeater"),
    ISC("sc",
        "PSC 9600",
        "ASTRO®25 Repeater Site Controller"),    
    ISR("chan",
        "ISR",
        "ASTRO®25 Repeater Site Base Radio"),
    ISR_GEN2("chan",
             "ISR gen2",
             "ASTRO®25 Repeater Site Base Radio gen2"),
    SMARTX("smx", "SMARTX", "SmartX Site Converter"),    
    TMG("tmg", "TMG", "Telephone Media Gateway"),
    /**
     * The old and new names are identical here, so getDeviceByName finds CR by either one.
     */
    CR("", "Conventional Repeater", "Conventional Repeater"),    
    ATAC("", "ASTRO-TAC 9600", "ASTRO®25 Comparator");

    /** Unknown Device Name */
    public static final String UNKNOWN    = "UNKNOWN";

    private final String       m_sNewDevName;
    private final String       m_sDevName;
    private final String       m_sDnsDeviceName;
    private static final CssLogger LOG = CssLogger.getCssLogger(Devices.class);
    
    /**
     * The argument order is DNS name, old name, new name, which differs from the order the fields
     * are declared in.
     */
    private Devices(String p_sDnsDeviceName, String p_sDevName,
            String p_sNewDevName) {
        m_sNewDevName = p_sNewDevName;
        m_sDevName = p_sDevName;
        m_sDnsDeviceName = p_sDnsDeviceName;
    }
    
    /**
     * @return the new (display) name of the device
     */
    public String getNewDevName() {
        // Every call to a getter writes an enter and an exit log entry.
        LOG.enter("getNewDevName");
        LOG.exit("getNewDevName", m_sNewDevName);
        return m_sNewDevName;
    }

    /**
     * @return the old name of the device
     */
    public String getDevName() {
        LOG.enter("getDevName");
        LOG.exit("getDevName", m_sDevName);
        return m_sDevName;
    }

    /**
     * @return the DNS name of the device
     */
    public String getDnsName() {
        LOG.enter("getDnsName");
        LOG.exit("getDnsName", m_sDnsDeviceName);
        return m_sDnsDeviceName;
    }
    
    /**
     * Looks for a device instance matching the device identifier String
     * which is either the device name or the device display name 
     * passed to the method.
     * 
     * @param p_sDeviceIdentStr - Either the device name
     *                            or the device display name 
     *                            of the device Ident instance
     *                            to look for.
     * @return The device identifier instance
     *         with a device name or a device display name
     *         matching the passed identifier string.
     *         null
     *         if a match is not found.
     */
    public static Devices getDeviceByName(String p_sDeviceIdentStr) {
        LOG.enter("getDeviceByName", new Object[] {p_sDeviceIdentStr} );
        
        Devices rc = null;        //null implies not found!!
        
        for (Devices di : Devices.values()) {
            // The match is exact and case-sensitive against the old or new name; DNS names are not
            // checked. A null argument matches nothing and returns null. Constants are tried in
            // declaration order and the first match wins.
            if (  (di.getDevName().equals(p_sDeviceIdentStr))
               || (di.getNewDevName().equals(p_sDeviceIdentStr)) ) {
                rc = di;
                break;
            }
        }

        LOG.exit("getDeviceByName", rc);
        return rc;
    }

    /**
     * This method takes a device name as the parameter and says whether the device is one of the BR Device 
     * like ISR,LSS or CONVBR
     * 
     * @param sDeviceStr - device name
     * @return boolean
     */
    public static Boolean isBaseRadio(String sDeviceStr) {

        // Gen2 radios are covered because the ISR, HPDBR and CONVBR checks match by substring and
        // isMsBrApplication tests both LSS names. A null argument throws NullPointerException.
        if (isIsrApplication(sDeviceStr) || isMsBrApplication(sDeviceStr) || isHpdBrApplication(sDeviceStr)
                || isConvBrApplication(sDeviceStr) || isMsBR3600Application(sDeviceStr)
                || isIRApplication(sDeviceStr)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Helper routine that determines if the given application is an MsBR.
     * 
     * @param p_sApp application
     * @return True if the given application is an MsBR; otherwise false
     */
    public static Boolean isMsBrApplication(String p_sApp) {
        // The two LSS names share no substring, so both are tested.
        return ((p_sApp.indexOf(LSS_DEVICE_NAME) >= 0) ||
                (p_sApp.indexOf(LSS_SUMMIT_2_DEVICE_NAME) >= 0));
    }

    /**
     * Helper routine that determines if the given application is an 3600 MSBR.
     * 
     * @param p_sApp application
     * @return True if the given application is a 3600 MSBR; otherwise false
     */
    public static Boolean isMsBR3600Application(String p_sApp) {
        // The match is case-sensitive, so "MsBR gen2" does not match here; isMsBrApplication
        // covers it.
        return (p_sApp.indexOf(MSBR3600_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines if the given application is an 3600 IntelliRepeater.
     * 
     * @param p_sApp application
     * @return True if the given application is a 3600 IntelliRepeater; otherwise false
     */
    public static Boolean isIRApplication(String p_sApp) {
        return (p_sApp.indexOf(IRBR3600_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines if the given application is an ConvBr.
     * 
     * @param p_sApp application
     * @return True if the given application is an ConvBr; otherwise false
     */
    public static Boolean isConvBrApplication(String p_sApp) {
        // This is also true for "CONVBR gen2", which contains "CONVBR".
        return (p_sApp.indexOf(CONVBR_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines if the given application is an HPDBR.
     * 
     * @param p_sApp application
     * @return True if the given application is an HPDBR; otherwise false
     */
    public static Boolean isHpdBrApplication(String p_sApp) {
        // This is also true for "HPDBR gen2", which contains "HPDBR".
        return (p_sApp.indexOf(HPDBR_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines if the given application is an ISR.
     * 
     * @param p_sApp application
     * @return True if the given application is an ISR; otherwise false
     */
    public static Boolean isIsrApplication(String p_sApp) {
        // This is a substring match, so "ISR gen2" also counts as an ISR. A null argument throws
        // NullPointerException, as in every indexOf-based check in this class.
        return (p_sApp.indexOf(ISR_DEVICE_NAME) >= 0);
    }
    
    /**
     * Helper routine that determines whether the given platform is a VPM
     * 
     * @param p_sPlatform platform
     * @return True if given platform is a VPM; otherwise false
     */
    public static Boolean isVpmPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(VPM_DEVICE_NAME) >= 0);
    }
    
    /**
     * Helper routine that determines whether the given platform is a GTR 8000
     * hardware.
     *
     * @param p_sPlatform platform
     * @return true if Hardware is GTR 8000 (Summit), otherwise false.
     */
    public static Boolean isSummitPlatform(String p_sPlatform) {
        // This is a substring match, so "GTR 8000 gen2" also returns true here. Check
        // isSummit2Platform first when the generation matters.
        return (p_sPlatform.indexOf(SUMMIT_HARDWARE) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a GTR 8000
     * gen2 hardware.
     *
     * @param p_sPlatform platform
     * @return true if Hardware is GTR 8000 gen2 (Summit2), otherwise false.
     */
    public static Boolean isSummit2Platform(String p_sPlatform) {
        return (p_sPlatform.indexOf(SUMMIT2_HARDWARE) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a GCP CSC
     * hardware.
     * 
     * @param p_sPlatform the platform
     * @return true if Hardware is GCP CSC, otherwise false.
     */
    public static Boolean isGcpCscPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(GCPCSC_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a GCM 8000
     * 
     * @param p_sPlatform the platform
     * @return True if given platform is a GCM 8000 platform; otherwise false
     */
    public static Boolean isGcm8000Platform(String p_sPlatform) {
        // The old CONVCM name "CONVCM" does not match here, but its new name "Conventional GCM
        // 8000 Comparator" does, because it contains "GCM 8000".
        return (p_sPlatform.indexOf(GCM8000_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a
     * CONVCM (Conventional GCM 8000)
     * 
     * @param p_sPlatform the platform
     * @return True if given platform is a CONVCM platform; otherwise false
     */
    public static Boolean isGcm8000ConvPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(GCM8000_CONV_DEVICE_NAME) >= 0);
    }
    
    /** 
     * Helper routine that determines whether the Application Host Platform is a CONVCM.
     * @return true if the platform is a CONVCM
     */
    public static boolean isGcm8000ConvPlatform() {
        // This uses the same property and UNKNOWN fallback as isHpdscApplication. The Boolean
        // result is unboxed to boolean.
        return (isGcm8000ConvPlatform(System.getProperty("css.core.deviceandhwtype",
                UNKNOWN)));
    }

    /**
     * Helper routine that determines whether the given platform is a Conventional Repeater
     * 
     * @param p_sPlatform platform
     * @return True if given platform is a Conv Rptr platform; otherwise false
     */
    public static Boolean isConvRptrPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(CR_DEVICE_NAME) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a STR
     * hardware.
     * 
     * @param p_sPlatform platform
     * @return true if Hardware is STR, otherwise false.
     */
    public static Boolean isStrPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(STR_HARDWARE) >= 0);
    }

    /**
     * Helper routine that determines whether the given platform is a Quantar
     * hardware.
     * 
     * @param p_sPlatform platform
     * @return true if Hardware is Quantar, otherwise false.
     */
    public static Boolean isQuantarPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(QUANTAR_HARDWARE) >= 0);
    }

    /**
     * Returns true if this is an ISC platform
     */
    public static Boolean isIscPlatform(String p_sPlatform) {
        // A combined type such as ISC_ON_SUMMIT, "PSC 9600 On GCP 8000", matches both this check
        // and isScSummitPlatform.
        return (p_sPlatform.indexOf(ISC_DEVICE_NAME) >= 0);
    }

    /**
     * Returns true if this is an SC summit platform
     */
    public static Boolean isScSummitPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(SC_SUMMIT_HARDWARE) >= 0);
    }

    /**
     * Returns true if this is an CM platform
     */
    public static Boolean isCmPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(CM_DEVICE_NAME) >= 0);
    }

    /**
     * Returns true if this is an SSC platform
     */
    public static Boolean isSscPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(SSC_DEVICE_NAME) >= 0);
    }

    /**
     * Returns true if this is an HPDSC platform
     */
    public static Boolean isHpdscPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(HPDSC_DEVICE_NAME) >= 0);
    }

    /**
     * Returns true if this is an RDM platform
     */
    public static Boolean isRdmPlatform(String p_sPlatform) {
        return (p_sPlatform.indexOf(RDM_DEVICE_NAME) >= 0);
    }

    /**
     * Returns true if this is a ISC running on GCP hardware
     */
    public static Boolean isIscApplicationOnSummit() {
        // This is an exact comparison, unlike the substring checks, so only the full combined
        // string matches. An unset property falls back to UNKNOWN and yields false.
        return (ISC_ON_SUMMIT.equals(System.getProperty("css.core.deviceandhwtype",
                UNKNOWN)));
    }

    /**
     * This method will let the user know whether a component is hpdsc.<br>
     * Returns true only if application is HPDSC
     * 
     * @return
     *              true if HPDSC
     */
    public static Boolean isHpdscApplication() {
        LOG.enter("isHpdscApplication");
        boolean isHpdsc = false;
        // With the property unset, UNKNOWN contains no device name, so the result is false.
        final String sDeviceAndHWType = System.getProperty("css.core.deviceandhwtype",
                                                           UNKNOWN);
        if (isHpdscPlatform(sDeviceAndHWType)) {
            isHpdsc = true;
        }
        LOG.exit("isHpdscApplication", Boolean.toString(isHpdsc));
        return isHpdsc;
    }

    /**
     * This method takes a device name as the parameter and returns the name of the BR Device it contains,
     * like ISR, LSS or CONVBR
     * 
     * @param sDeviceStr
     *             - device name
     * @return the device name if found, else null
     */
    public static String getBrDeviceName(String sDeviceStr) {
        // Each gen2 name is tested before its base name because the base name is a substring of
        // it. For example, "ISR gen2" also contains "ISR", so testing "ISR" first would return
        // "ISR" for a gen2 radio. A null argument throws NullPointerException, and a string naming
        // no base radio returns null.
        if (sDeviceStr.indexOf(LSS_SUMMIT_2_DEVICE_NAME) >= 0) {
            return LSS_SUMMIT_2_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(LSS_DEVICE_NAME) >= 0) {
            return LSS_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(ISR_SUMMIT_2_DEVICE_NAME) >= 0) {
            return ISR_SUMMIT_2_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(ISR_DEVICE_NAME) >= 0) {
            return ISR_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(HPDBR_SUMMIT_2_DEVICE_NAME) >= 0) {
            return HPDBR_SUMMIT_2_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(HPDBR_DEVICE_NAME) >= 0) {
            return HPDBR_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(CONVBR_SUMMIT_2_DEVICE_NAME) >= 0) {
            return CONVBR_SUMMIT_2_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(CONVBR_DEVICE_NAME) >= 0) {
            return CONVBR_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(MSBR3600_DEVICE_NAME) >= 0) {
            return MSBR3600_DEVICE_NAME;
        }
        else if (sDeviceStr.indexOf(IRBR3600_DEVICE_NAME) >= 0) {
            return IRBR3600_DEVICE_NAME;
        }

        return null;
    }
    
}
