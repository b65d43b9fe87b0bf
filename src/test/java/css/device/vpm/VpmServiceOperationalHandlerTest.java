/*
 * Opens the VPM Versions and Status Report screens through the Swing UI, once on a sample device
 * and once on a device file that holds only its type. The first test checks the version rows and
 * the report text, and that reopening a closed screen brings back the same frame. The second
 * checks that failed reads leave both screens empty and show one error each, versions first.
 */
package css.device.vpm;

import static css.core.SwingTestSupport.MESSAGES;
import static css.core.SwingTestSupport.find;
import static css.core.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import css.core.CssMain;
import css.core.SwingTestSupport;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

public class VpmServiceOperationalHandlerTest {

    @Test
    public void opensTheVersionsAndStatusReportScreensOnce() throws Exception {
        CssMain main = SwingTestSupport.start("stubs/devices/vpm.properties");
        JInternalFrame versions = SwingTestSupport.select(main, "Versions Screen", "Versions");
        JTable table = find(versions, JTable.class);
        assertEquals(3, table.getRowCount());
        assertEquals("VPM Boot Loader", table.getValueAt(1, 0));
        assertEquals("B04.01.00", table.getValueAt(1, 1));

        JInternalFrame report = SwingTestSupport.select(main, "Status Report Screen", "Status Report");
        assertTrue(find(report, JTextArea.class).getText().contains("Console links: 4 of 4 up"));

        // Closing and then selecting again must return the same frame, visible again with its rows
        // kept, and the desktop must still hold just these two frames.
        onEdt(() -> versions.doDefaultCloseAction());
        assertSame(versions, SwingTestSupport.select(main, "Versions Screen", "Versions"));
        assertTrue(versions.isVisible());
        assertEquals(3, table.getRowCount());
        assertEquals(2, CssMain.getDesktop().getAllFrames().length);
        assertTrue(MESSAGES.isEmpty());
    }

    @Test
    public void showsAnErrorForARefusedRead() throws Exception {
        File device = File.createTempFile("vpm", ".properties");
        device.deleteOnExit();
        // Only the type key is written, so the device holds no objects and the read of each screen
        // fails.
        Files.write(device.toPath(), "type=VPM\n".getBytes("UTF-8"));
        CssMain main = SwingTestSupport.start(device.getPath());
        assertEquals(0, find(SwingTestSupport.select(main, "Versions Screen", "Versions"), JTable.class).getRowCount());
        assertEquals("", find(SwingTestSupport.select(main, "Status Report Screen", "Status Report"), JTextArea.class).getText());
        assertEquals("[Unable to read the version table from the device., Unable to read the status report from the device.]",
            MESSAGES.toString());
    }
}
