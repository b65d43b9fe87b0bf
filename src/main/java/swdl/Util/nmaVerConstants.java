/*
 * Holds SNMP object identifiers for the nma versioning group, the integer and string codes that
 * some of its columns take, and array positions for holding a table row in memory. Scalar
 * identifiers are the group root plus a sub-number and the SNMP ".0" instance suffix. Each column
 * identifier is the entry identifier with its column number appended. Interface fields are
 * implicitly public, static and final, so any class that implements or references this interface
 * sees them as constants. Column identifier n and full-row array position n minus one name the
 * same column.
 */
package swdl.Util;

public interface nmaVerConstants
{
    
    // nma versioning Table Object Identifiers
    public final static String nmaVer                      =".1.3.6.1.4.1.161.3.5.1";
    
    /**
     * Scalars carry the ".0" instance suffix, so this one resolves to the root followed by ".1.0".
     */
    public final static String nmaVerAgentStdRevNum        =nmaVer + ".1" + ".0";

    public final static String nmaVerMIBRevNum             =nmaVer + ".2" + ".0";
    
    public final static String nmaVerNumOfEntries          =nmaVer + ".3" + ".0";
    
    public final static String nmaVerSnmpVerNum            =nmaVer + ".4" + ".0";
    
    /**
     * Sub-number .5 is the table itself rather than a scalar, so it gets no ".0" suffix.
     */
    public final static String nmaVerTable                 =nmaVer + ".5";
    
    /**
     * Column identifiers append their column number here, so nmaVerComponentName is the root plus
     * ".5.1.2". They name whole columns, and by SNMP table convention a single cell takes a row
     * index appended after them.
     */
    public final static String nmaVerEntry                 =nmaVerTable + ".1";
    
    public final static String nmaVerIndex                 =nmaVerEntry + ".1";
    
    public final static String nmaVerComponentName         =nmaVerEntry + ".2";
    
    public final static String nmaVerVersionString         =nmaVerEntry + ".3";
    
    public final static String nmaVerObjectID              =nmaVerEntry + ".4";
    
    public final static String nmaVerInstanceID            =nmaVerEntry + ".5";
    
    public final static String nmaVerLocationID            =nmaVerEntry + ".6";
    
    /**
     * Codes carried by the location column, numbered from 1.
     */
    public final static int VER_LOCATION_RAM_VERSION    = 1;
    
    public final static int VER_LOCATION_BANK1_VERSION  = 2;
    
    public final static int VER_LOCATION_BANK2_VERSION  = 3;
    
    public final static String nmaVerType                  =nmaVerEntry + ".7";
    
    /**
     * Codes for the type column run from 1 through 15, and 12 to 15 are the header-carrying
     * counterparts of 8 to 11.
     */
    public final static int VER_TYPE_NONE                       = 1;
    
    public final static int VER_TYPE_SOFTWARE                   = 2;
    
    public final static int VER_TYPE_HARDWARE                   = 3;
    
    public final static int VER_TYPE_FIRMWARE                   = 4;
    
    public final static int VER_TYPE_DATA_SET_STURCTURE         = 5;
    
    public final static int VER_TYPE_FILESET                    = 6;
    
    public final static int VER_TYPE_FILE                       = 7;
    
    public final static int VER_TYPE_OVERRIDE_METHODS           = 8;
    
    public final static int VER_TYPE_METADATA                   = 9;
    
    public final static int VER_TYPE_FIELD_SERVICE              = 10;
    
    public final static int VER_TYPE_FIELD_HELP                 = 11;
    
    public final static int VER_TYPE_OVERRIDE_METHODS_WITH_HEADERS   = 12;
    
    public final static int VER_TYPE_METADATA_WITH_HEADERS           = 13;
    
    public final static int VER_TYPE_FIELD_SERVICE_WITH_HEADERS      = 14;
    
    public final static int VER_TYPE_FIELD_HELP_WITH_HEADERS         = 15;
    
    public final static String nmaVerFilepath              =nmaVerEntry + ".8";
    
    public final static String nmaVerFilesetID             =nmaVerEntry + ".9";
    
    public final static String nmaVerArchiveFlag           =nmaVerEntry + ".10";
    
    public final static String nmaVerSize                  =nmaVerEntry + ".11";
    
    public final static String nmaVerMaxSize               =nmaVerEntry + ".12";
    
    public final static String nmaVerOpStatus              =nmaVerEntry + ".13";
    
    /**
     * Operational status codes run from 1 to 4.
     */
    public final static int VER_OP_STATUS_INVALID               = 1;
    
    public final static int VER_OP_STATUS_PRESENT               = 2; 
    
    public final static int VER_OP_STATUS_INUSE                 = 3; 
    
    public final static int VER_OP_STATUS_TRANSFERED            = 4; 
    
    public final static String nmaVerAdminStatus           =nmaVerEntry + ".14";
    
    /**
     * Admin status comes both as strings and as ints with the same numbers, so "2" and
     * ADMIN_STATUS_INVALIDATE_VAL denote the same setting. Keep each pair equal when editing
     * either form.
     */
    public final static String ADMIN_STATUS_NONE_VAL_STR        =  "1";
    
    public final static String ADMIN_STATUS_INVALIDATE_VAL_STR  =  "2";
    
    public final static String ADMIN_STATUS_PURGE_VALUE_STR     =  "3";
    
    public final static int ADMIN_STATUS_NONE_VAL               = 1;
    
    public final static int ADMIN_STATUS_INVALIDATE_VAL         = 2;
    
    public final static int ADMIN_STATUS_PURGE_VAL              = 3;
    
    public final static String nmaVerState                 =nmaVerEntry + ".15";
    
    /**
     * State codes run from 1 to 7.
     */
    public final static int VER_STATE_NONE                      = 1;
    
    public final static int VER_STATE_NO_FILE                   = 2;   
    
    public final static int VER_STATE_CRC_ERROR                 = 3;   
    
    public final static int VER_STATE_INVALID                   = 4;     
    
    public final static int VER_STATE_TRANS_IN_PROG             = 5;   
    
    public final static int VER_STATE_TRANS_INCOMPLETE          = 6;   
    
    public final static int VER_STATE_PREP_INCOMPLETE           = 7;   
    
    public final static String nmaVerCause                 =nmaVerEntry + ".16";
    
    public final static String nmaVerCurrentIndex          =nmaVerEntry + ".17";
    
    public final static String nmaVerNextIndex             =nmaVerEntry + ".18";
    
    public final static String nmaVerFallbackIndex         =nmaVerEntry + ".19";
    
    public final static String nmaVerSysUpgradeDate        =nmaVerEntry + ".20";

    public final static String nmaVerBoxUpgradeDate        =nmaVerEntry + ".21";

    public final static String nmaVerActivationDate        =nmaVerEntry + ".22";

    public final static String nmaVerFileSetType        =nmaVerEntry + ".23";

    /**
     * Fileset type codes are strings, not ints, and jump from 3 to 100, so comparing against them
     * needs string equality rather than numeric checks.
     */
    public final static String VER_FILESET_TYPE_SC   =  "1";

    public final static String VER_FILESET_TYPE_CM   =  "2";

    public final static String VER_FILESET_TYPE_LSS  =  "3";

    public final static String VER_FILESET_TYPE_VPM  =  "100";
    
    
    /**
     * This is the number of columns in a full row, matching column identifiers .1 through .23. The
     * positions below run from 0 to 22, each one less than its column number. For example,
     * nmaVerFilepath is column .8 and sits at position 7.
     */
    public final static int VER_TABLE_COLUMN_SIZE=23;

    public final static int VER_TABLE_INDEX=0;

    public final static int VER_TABLE_COMPONENT_NAME_INDEX=1;

    public final static int VER_TABLE_VERSION_STRING_INDEX=2;

    public final static int VER_TABLE_OBJECT_ID_INDEX=3;

    public final static int VER_TABLE_INSTANCE_ID_INDEX=4;

    public final static int VER_TABLE_LOCATION_ID_INDEX=5;

    public final static int VER_TABLE_TYPE_INDEX=6;

    public final static int VER_TABLE_FILEPATH_INDEX=7;

    public final static int VER_TABLE_FILESET_ID_INDEX=8;

    public final static int VER_TABLE_ARCHIVE_FLAG_INDEX=9;

    public final static int VER_TABLE_SIZE_INDEX=10;

    public final static int VER_TABLE_MAX_SIZE_INDEX=11;

    public final static int VER_TABLE_OP_STATUS_INDEX=12;

    public final static int VER_TABLE_ADMIN_STATUS_INDEX=13;

    public final static int VER_TABLE_STATE_INDEX=14;

    public final static int VER_TABLE_CAUSE_INDEX=15;

    public final static int VER_TABLE_CURRENT_INDEX=16;

    public final static int VER_TABLE_NEXT_INDEX=17;

    public final static int VER_TABLE_FALLBACK_INDEX=18;

    public final static int VER_TABLE_SYS_UPGRADE_DATE_INDEX=19;

    public final static int VER_TABLE_BOX_UPGRADE_DATE_INDEX=20;

    public final static int VER_TABLE_ACTIVATION_DATE_INDEX=21;

    /**
     * The last position, 22, is one below VER_TABLE_COLUMN_SIZE, so an array of that size holds
     * every column.
     */
    public final static int VER_TABLE_FILESET_TYPE_INDEX=22;

    
    /**
     * This shorter row layout has seven positions, 0 to 6, and carries only a subset of the
     * columns in its own order. Its positions differ from the full layout: the version string is
     * at 1 here but at 2 there, and fileset type is at 6 here but at 22 there.
     */
    public final static int VER_TABLE_SITE_COLUMN_SIZE=7;

    public final static int VER_TABLE_SITE_INDEX=0;

    public final static int VER_TABLE_SITE_VERSION_STRING_INDEX=1;

    public final static int VER_TABLE_SITE_OBJECT_ID_INDEX=2;

    public final static int VER_TABLE_SITE_LOCATION_ID_INDEX=3;

    public final static int VER_TABLE_SITE_TYPE_INDEX=4;

    public final static int VER_TABLE_SITE_OP_STATUS_INDEX=5;

    public final static int VER_TABLE_SITE_FILESET_TYPE_INDEX=6;
}
