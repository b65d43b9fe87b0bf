/*
 * Checks that initiateService on a new VpmServiceMaker returns 0.
 */
package css.device.vpm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VpmServiceMakerTest {

    @Test
    public void loadsTheVpmMessages() {
        assertEquals(0, new VpmServiceMaker().initiateService());
    }
}
