/*
 * Checks that SCSummitServiceMaker.initiateService takes the device type from the
 * css.core.deviceandhwtype system property. A known platform returns 0 and sets the type to the
 * text before " On GCP 8000". An unknown or missing property returns -1 and leaves the type null.
 */
package css.device.sc_platform.scsummit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

public class SCSummitServiceMakerTest {

    /**
     * Clears the property so that one test's device type cannot leak into the next.
     */
    @After
    public void clearDeviceType() {
        System.clearProperty("css.core.deviceandhwtype");
    }

    private SCSummitServiceMaker startOn(String deviceAndHwType, int result) {
        System.setProperty("css.core.deviceandhwtype", deviceAndHwType);
        SCSummitServiceMaker maker = new SCSummitServiceMaker();
        assertEquals(result, maker.initiateService());
        return maker;
    }

    @Test
    public void setsTheDeviceTypeOfAKnownPlatform() {
        assertEquals("PSC 9600", startOn("PSC 9600 On GCP 8000", 0).getDeviceType());
        assertEquals("HPDSC", startOn("HPDSC On GCP 8000", 0).getDeviceType());
        assertEquals("RDM", startOn("RDM On GCP 8000", 0).getDeviceType());
    }

    @Test
    public void refusesAnUnknownOrMissingType() {
        assertNull(startOn("GTR 8000", -1).getDeviceType());
        System.clearProperty("css.core.deviceandhwtype");
        SCSummitServiceMaker maker = new SCSummitServiceMaker();
        assertEquals(-1, maker.initiateService());
        assertNull(maker.getDeviceType());
    }
}
