/*
 * Lets tests drive the Swing program. A timer, started when the class loads, answers showing
 * dialogs. onEdt runs code on the event thread and rethrows its exception in the caller. start and
 * select open the program and one of its operations, and find and labels search component trees
 * depth first.
 */
package css.core;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Runs the program's Swing code on the event thread and answers its dialogs as a user would:
 * each message is recorded and answered with {@link #answer}; a file chooser gets {@link #chosenFile}.
 */
public final class SwingTestSupport {
    /**
     * Synchronized because the timer adds to it on the event thread while tests read it on their
     * own thread; start clears it, and tests may clear it between checks.
     */
    public static final List<String> MESSAGES = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Read when a dialog is answered, so a test sets it before the click that raises the dialog;
     * start resets it to YES.
     */
    public static volatile int answer = JOptionPane.YES_OPTION;
    public static volatile File chosenFile;

    static {
        // Swing timers fire on the event thread, and a modal dialog keeps that thread dispatching,
        // so a dialog shown by code running inside onEdt can still be answered here.
        new Timer(50, e -> answerDialogs()).start();
    }

    private static void answerDialogs() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                JOptionPane pane = find(window, JOptionPane.class);
                JFileChooser chooser = find(window, JFileChooser.class);
                // Only a pane still holding UNINITIALIZED_VALUE is recorded, so a pane that is
                // answered but still showing on a later tick is not recorded twice; a chooser is
                // handled when there is no such pane.
                if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                    MESSAGES.add(String.valueOf(pane.getMessage()));
                    pane.setValue(answer);
                } else if (chooser != null) {
                    chooser.setSelectedFile(chosenFile);
                    // approveSelection closes the chooser as the approve button would, so
                    // showSaveDialog returns APPROVE_OPTION.
                    chooser.approveSelection();
                }
            }
        }
    }

    public interface Action {
        void run() throws Exception;
    }

    /**
     * Wraps an action that has no result as a Callable returning null, so both overloads share one
     * path.
     */
    public static void onEdt(Action action) throws Exception {
        onEdt(() -> {
            action.run();
            return null;
        });
    }

    /**
     * invokeAndWait blocks until the callable has run; its exception is caught on the event thread
     * and rethrown here unchanged, so a test sees the program's own exception type, such as
     * FileNotFoundException from start.
     */
    public static <T> T onEdt(Callable<T> callable) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Starts the program on a device file, with no message recorded yet. */
    public static CssMain start(String deviceFile) throws Exception {
        MESSAGES.clear();
        answer = JOptionPane.YES_OPTION;
        return onEdt(() -> CssMain.start(deviceFile));
    }

    /** Picks an operation from the main window's Operations menu and returns the window it opened. */
    public static JInternalFrame select(CssMain main, String operation, String title) throws Exception {
        onEdt(() -> {
            // Only menu 0 is searched, and every item whose text matches is clicked; doClick fires
            // the item's listeners right away on the event thread.
            for (Component item : main.getJMenuBar().getMenu(0).getMenuComponents()) {
                if (((JMenuItem) item).getText().equals(operation)) {
                    ((JMenuItem) item).doClick();
                }
            }
        });
        // The desktop is read after the click has returned; the first frame with the title is
        // returned, and null means no frame with that title exists.
        for (JInternalFrame frame : CssMain.getDesktop().getAllFrames()) {
            if (frame.getTitle().equals(title)) {
                return frame;
            }
        }
        return null;
    }

    /**
     * Searches depth first, the component itself before its children, and returns the first match
     * or null.
     */
    public static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the labels in the component. */
    public static List<String> labels(Component component) {
        // Texts come in depth-first order; a JLabel's own children are not searched, because of
        // the else.
        List<String> texts = new ArrayList<String>();
        if (component instanceof JLabel) {
            texts.add(((JLabel) component).getText());
        } else if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                texts.addAll(labels(child));
            }
        }
        return texts;
    }
}
