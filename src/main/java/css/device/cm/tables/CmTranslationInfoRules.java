package css.device.cm.tables;

/**
 * Translation rules of the comparator's real-time status session.
 */
public interface CmTranslationInfoRules
{
   /**
    * One row for each real-time field: {name, size of its byte[] value}. The subsite alias is
    * padded with NUL bytes to its size.
    */
   public static final Object[][] cmRealTimeStatusRules =
   {
      { "rtsSubSiteNumber", new Integer(1) },
      { "rtsSubSiteAlias", new Integer(16) },
      { "rtsSubSiteState", new Integer(1) },
      { "rtsTDMAStatus", new Integer(1) },
      { "rtsLinkDelay", new Integer(1) },
      { "rtsVoteDisable", new Integer(1) },
      { "rtsVotedSubSite", new Integer(1) },
      { "rtsForceVote", new Integer(1) },
      { "rtsComparatorState", new Integer(1) },
      { "rtsCmTrunkingState", new Integer(1) },
      { "rtsCmChannelAssignment", new Integer(2) },
      { "rtsFailedSubSitesMap", new Integer(2) },
      { "rtsConvCMRepeaterState", new Integer(1) },
      { "rtsConvCMRepeaterActivityState", new Integer(1) }
   };
}
