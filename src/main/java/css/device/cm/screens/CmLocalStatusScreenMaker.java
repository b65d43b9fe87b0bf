/*
 * Opens the comparator's local status screen and turns its controls into writes on the device.
 * buildService first runs the superclass build and then registers this object with four of the
 * screen's controls. actionPerformed chooses a command from the event source and the screen's
 * state, writes the command through the command handler and passes the returned code to the
 * matching handler on the screen. The test-pattern writes lock the window first.
 */
package css.device.cm.screens;

import css.core.util.CssLogger;
import css.device.cm.screens.CmLocalStatusScreen.VotingCommand;
import css.device.common.screens.GenericScreenMaker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the comparator's local status screen and sends its commands to the device.
 */
public class CmLocalStatusScreenMaker extends GenericScreenMaker implements ActionListener
{
   /** Names of the screen's handlers */
   public static final String sHandleStartSession = "handleStartSession";
   public static final String sHandleStopSession = "handleStopSession";
   public static final String sHandleLinkDelays = "handleLinkDelays";
   public static final String sHandleDisableVotePort = "handleDisableVotePort";
   public static final String sHandleForceVotePort = "handleForceVotePort";
   public static final String sUpdateStartTestPattern = "updateStartTestPattern";
   public static final String sUpdateStopTestPattern = "updateStopTestPattern";

   /** Device objects that the commands write; a vote object's instance is the subsite number */
   private static final String DISABLE_VOTE_OBJECT = "rtsVoteDisable.";
   /**
    * With the subsite appended, subsite 3 becomes "rtsForceVote.3".
    */
   private static final String FORCE_VOTE_OBJECT = "rtsForceVote.";
   private static final String LINK_DELAY_COMMAND = "cmUpdateLinkDelay.0";
   private static final String V52_TEST_PATTERN_COMMAND = "cmV52TestPattern.0";
   /**
    * The voting commands write SET when the command enables and CLEAR otherwise; the link-delay
    * command always writes SET.
    */
   private static final String SET = "2";
   private static final String CLEAR = "1";

   private static final CssLogger LOG = CssLogger.getCssLogger(CmLocalStatusScreenMaker.class);

   private final CmLocalStatusScreen m_screen;

   public CmLocalStatusScreenMaker()
   {
      this(new CmLocalStatusScreen());
   }

   /**
    * Keeps its own reference to the screen passed to the superclass, so it can reach the screen's
    * controls and handlers.
    */
   private CmLocalStatusScreenMaker(CmLocalStatusScreen screen)
   {
      super("Local Status", screen);
      m_screen = screen;
   }

   /**
    * Builds the screen and joins its controls to the device.
    */
   public void buildService()
   {
      LOG.enter("buildService");
      super.buildService();
      // After this registration, each listed control reaches actionPerformed.
      m_screen.m_disableVoteCommand.addActionListener(this);
      m_screen.m_forceVoteCommand.addActionListener(this);
      m_screen.m_updateLinkDelayBtn.addActionListener(this);
      m_screen.m_v52TestPatternBtn.addActionListener(this);
      LOG.exit("buildService");
   }

   public void actionPerformed(ActionEvent e)
   {
      LOG.enter("actionPerformed", new Object[]
         { e });
      Object source = e.getSource();
      if (source instanceof VotingCommand)
      {
         VotingCommand command = (VotingCommand) source;
         // The subsite is the first element of the command's array and must be an Integer, or the
         // cast throws.
         Integer subsite = (Integer) command.getSubsiteNumber()[0];
         // Identity decides the object: only the screen's force command writes rtsForceVote, and
         // any other voting command writes rtsVoteDisable.
         boolean force = (command == m_screen.m_forceVoteCommand);
         int code = getCmdHandler().set((force ? FORCE_VOTE_OBJECT : DISABLE_VOTE_OBJECT) + subsite,
            command.isEnableCommandIssued() ? SET : CLEAR);
         if (force)
         {
            m_screen.handleForceVotePort(code, subsite);
         }
         else
         {
            m_screen.handleDisableVotePort(code, subsite);
         }
      }
      else if (source == m_screen.m_updateLinkDelayBtn)
      {
         // The button is disabled before the write; only a non-zero code reaches the screen at
         // once.
         m_screen.disableUpdateDelayBtn();
         // The device answers through the session with its failed-subsite map.
         int code = getCmdHandler().set(LINK_DELAY_COMMAND, SET);
         if (code != 0)
         {
            m_screen.handleError(code, sHandleLinkDelays);
         }
      }
      else if (m_screen.isStopTestPattern())
      {
         m_screen.updateStopTestPattern(sendLocked(V52_TEST_PATTERN_COMMAND, CLEAR));
      }
      else if (m_screen.isStartTestPattern())
      {
         m_screen.updateStartTestPattern(sendLocked(V52_TEST_PATTERN_COMMAND, SET));
      }
      LOG.exit("actionPerformed");
   }

   /**
    * Writes the object with the window locked; the screen's handler unlocks it.
    */
   private int sendLocked(String object, String value)
   {
      m_window.lockWindow();
      return getCmdHandler().set(object, value);
   }
}
