/*
 * Starts the program through SwingTestSupport on device files, then checks the window title, the
 * device type system property and the status bar text, and checks that an unknown device type or a
 * missing file throws.
 */
package css.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

public class CssMainTest {

    @Test
    public void startsTheSiteControllerServiceOnGcp8000() throws Exception {
        CssMain main = SwingTestSupport.start("stubs/devices/psc9600_on_gcp8000.properties");
        // The status bar names only PSC 9600 as the device type, while the title and the property
        // keep the full type with its hardware part.
        assertEquals("PSC 9600 On GCP 8000", main.getTitle());
        assertEquals("PSC 9600 On GCP 8000", System.getProperty("css.core.deviceandhwtype"));
        assertEquals("Service start result: 0    Device type: PSC 9600", main.m_statusBar.getText());
    }

    @Test
    public void refusesAnUnknownTypeAndAMissingFile() throws Exception {
        File unknown = File.createTempFile("device", ".properties");
        unknown.deleteOnExit();
        Files.write(unknown.toPath(), "type=GTR 8000\n".getBytes("UTF-8"));
        try {
            // An unrecognized type must throw IllegalArgumentException naming that type; reaching
            // fail means nothing was thrown.
            SwingTestSupport.start(unknown.getPath());
            fail("a GTR 8000 has no service here");
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown device type: GTR 8000", e.getMessage());
        }
        try {
            SwingTestSupport.start("stubs/devices/none.properties");
            fail("no such file");
        } catch (FileNotFoundException e) {
            // reported by main, which then ends the program
        }
    }
}
