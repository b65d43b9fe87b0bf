package css.core.util;

/**
 * This interface contains the old device names.
 * <p>
 * It is not recommended to use any of these values for comparison without calling the static methods provided in the
 * {@link Devices} class.
 */
public interface DeviceNames {
    /**
     * Unknown device
     */
    public static final String UNKNOWN               = "UNKNOWN";
    /**
     * SSC (SC, MTC) device
     */
    public static final String SSC_DEVICE_NAME       = "MTC 9600";
    /**
     * ISC (SC, PSC) device
     */
    public static final String ISC_DEVICE_NAME       = "PSC 9600";
    /**
     * ISR (CHAN) device
     */
    public static final String ISR_DEVICE_NAME       = "ISR";
    /**
     * ISR Summit 2 (CHAN) device
     */
    public static final String ISR_SUMMIT_2_DEVICE_NAME = "ISR gen2";
    /**
     * LSS (CHAN) device
     */
    public static final String LSS_DEVICE_NAME       = "STR 3000 Simulcast Radio";
    /**
     * LSS Summit 2 (CHAN) device
     */
    public static final String LSS_SUMMIT_2_DEVICE_NAME = "MsBR gen2";
    /**
     * ATAC (CM, ATAC) device
     */
    public static final String CM_DEVICE_NAME        = "ASTRO-TAC 9600";
    /**
     * Conventional Repeater (CR) device
     */
    public static final String CR_DEVICE_NAME        = "Conventional Repeater";
    /**
     * Quantar hardware
     */
    public static final String QUANTAR_HARDWARE      = "Quantar Hardware";
    /**
     * STR hardware
     */
    public static final String STR_HARDWARE          = "STR Hardware";
    /**
     * HPDBR (CHAN) device
     */
    public static final String HPDBR_DEVICE_NAME     = "HPDBR";
    /**
     * HPDBR Summit 2 (CHAN) device
     */
    public static final String HPDBR_SUMMIT_2_DEVICE_NAME = "HPDBR gen2";
    /**
     * GTR 8000 hardware
     */
    public static final String SUMMIT_HARDWARE       = "GTR 8000";
    /**
     * GTR 8000 gen2 hardware
     */
    public static final String SUMMIT2_HARDWARE      = "GTR 8000 gen2";
    /**
     * HPDSC (DSC, DSC) device
     */
    public static final String HPDSC_DEVICE_NAME     = "HPDSC";
    /**
     * GCP 8000 hardware
     */
    public static final String SC_SUMMIT_HARDWARE    = "GCP 8000";
    /**
     * GCP CSC (csc, GCP CSC) device
     */
    public static final String GCPCSC_DEVICE_NAME    = "GCP CSC";
    /**
     * GCM 8000 (cmp) device
     */
    public static final String GCM8000_DEVICE_NAME   = "GCM 8000";
    /**
     * Conventional GCM 8000 (convcm) device
     */
    public static final String GCM8000_CONV_DEVICE_NAME = "CONVCM";
    /**
     * SmartX (smx, SMARTX) device
     */
    public static final String SMARTX_DEVICE_NAME    = "SMARTX";
    /**
     * VPM (vpm, vpm) device
     */
    public static final String VPM_DEVICE_NAME       = "VPM";
    /**
     * CONVBR (CHAN) device
     */
    public static final String CONVBR_DEVICE_NAME    = "CONVBR";
    /**
     * CONVBR Summit 2 (CHAN) device
     */
    public static final String CONVBR_SUMMIT_2_DEVICE_NAME = "CONVBR gen2";
    /**
     * TMG (tmg, TMG) device
     */
    public static final String TMG_DEVICE_NAME       = "TMG";
    /**
     * RDM (rdm, RDM) device
     */
    public static final String RDM_DEVICE_NAME       = "RDM";
    /**
     * MSBR3600 device
     */
    public static final String MSBR3600_DEVICE_NAME  = "MSBR3600";
    /**
     * IRBR3600 device
     */
    public static final String IRBR3600_DEVICE_NAME  = "IRBR3600";
    /**
     * HW platform and Application indicator for ISC running on GCP Summit.
     */
    public static final String ISC_ON_SUMMIT         = "PSC 9600 On GCP 8000";

    /** List of Device Names of all Base Radio Devices */
    public static final String[] BR_DEVICE_NAMES = { ISR_DEVICE_NAME, ISR_SUMMIT_2_DEVICE_NAME, LSS_DEVICE_NAME,
        LSS_SUMMIT_2_DEVICE_NAME, HPDBR_DEVICE_NAME, HPDBR_SUMMIT_2_DEVICE_NAME, CONVBR_DEVICE_NAME, MSBR3600_DEVICE_NAME,
        IRBR3600_DEVICE_NAME, CONVBR_SUMMIT_2_DEVICE_NAME };

    /**
     * ISR (CHAN) device
     */
    public static final String NEW_ISR_DEVICE_NAME = "ASTRO®25 Repeater Site Base Radio";

    /**
     * ISR Summit 2 (CHAN) device
     */
    public static final String NEW_ISR_SUMMIT_2_DEVICE_NAME = "ASTRO®25 Repeater Site Base Radio gen2";

    /**
     * LSS (CHAN) device
     */
    public static final String NEW_LSS_DEVICE_NAME     = "ASTRO®25 Multisite Base Radio";

    /**
     * LSS Summit 2 (CHAN) device
     */
    public static final String NEW_LSS_SUMMIT_2_DEVICE_NAME = "ASTRO®25 Multisite Base Radio gen2";

    /**
     * SSC (SC, MTC) device
     */
    public static final String NEW_SSC_DEVICE_NAME     = "ASTRO®25 Multisite Controller";

    /**
     * ISC (SC, PSC) device
     */
    public static final String NEW_ISC_DEVICE_NAME     = "ASTRO®25 Repeater Site Controller";

    /**
     * ATAC (CM, ATAC) device
     */
    public static final String NEW_CM_DEVICE_NAME      = "ASTRO®25 Comparator";

    /**
     * (CR, CR) device
     */
    public static final String NEW_CR_DEVICE_NAME      = "Conventional Repeater";

    /**
     * HPDSC (DSC, DSC) device
     */
    public static final String NEW_HPDSC_DEVICE_NAME    = "HPD Site Controller";

    /**
     * HPDBR (CHAN) device
     */
    public static final String NEW_HPDBR_DEVICE_NAME    = "HPD Base Radio";

    /**
     * HPDBR Summit 2 (CHAN) device
     */
    public static final String NEW_HPDBR_SUMMIT_2_DEVICE_NAME = "HPD Base Radio gen2";

    /**
     * GCP CSC (csc, GCP CSC) device
     */
    public static final String NEW_GCPCSC_DEVICE_NAME   = "GCP 8000 Conventional Site Controller";

    /**
     * GCM 8000 (cmp) device
     */
    public static final String NEW_GCM8000_DEVICE_NAME  = "GCM 8000 Comparator";

    /**
     * GCM 8000 CONVCM (convcm) device
     */
    public static final String NEW_GCM8000_CONV_DEVICE_NAME  = "Conventional GCM 8000 Comparator";

    /**
     * SmartX (smx, SMARTX) device
     */
    public static final String NEW_SMARTX_DEVICE_NAME   = "SmartX Site Converter";

    /**
     * VPM (vpm, vpm) device
     */
    public static final String NEW_VPM_DEVICE_NAME      = "MCC 7500 Console";

    /**
     * CONVBR (CHAN) device
     */
    public static final String NEW_CONVBR_DEVICE_NAME   = "GTR 8000 Conventional Base Radio";

    /**
     * CONVBR Summit 2 (CHAN) device
     */
    public static final String NEW_CONVBR_SUMMIT_2_DEVICE_NAME = "GTR 8000 gen2 Conventional Base Radio";

    /**
     * TMG (tmg, TMG) device
     */
    public static final String NEW_TMG_DEVICE_NAME      = "Telephone Media Gateway";

    /**
     * RDM (rdm, RDM) device
     */
    public static final String NEW_RDM_DEVICE_NAME      = "Reference Distribution Module";

    /**
     * MSBR3600 device
     */
    public static final String NEW_MSBR3600_DEVICE_NAME = "3600 Multisite Base Radio";

    /**
     * IRBR3600 device
     */
    public static final String NEW_IRBR3600_DEVICE_NAME = "3600 IntelliRepeater";

}
