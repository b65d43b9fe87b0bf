/*
 * Checks the Devices lookups: names to devices, substring checks on names and platforms, the base
 * radio name, and the checks that read the css.core.deviceandhwtype system property.
 */
package css.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class DevicesTest {

    /**
     * Clears the property after each test, so a type set in readsTheRunningDeviceType does not
     * carry over into other tests in the same JVM.
     */
    @After
    public void clearDeviceType() {
        System.clearProperty("css.core.deviceandhwtype");
    }

    @Test
    public void looksADeviceUpByItsOldOrNewName() {
        assertSame(Devices.ISC, Devices.getDeviceByName("PSC 9600"));
        assertSame(Devices.CONVCM, Devices.getDeviceByName("Conventional GCM 8000 Comparator"));
        assertSame(Devices.CR, Devices.getDeviceByName("Conventional Repeater"));
        assertEquals("GCM 8000", Devices.CM.getDevName());
        // Lookup is exact and case sensitive: lowercase text, a short name or null each give null.
        assertNull(Devices.getDeviceByName("psc 9600"));
        assertNull(Devices.getDeviceByName("sc"));
        assertNull(Devices.getDeviceByName(null));
    }

    @Test
    public void classifiesNamesAndPlatformsBySubstring() {
        assertTrue(Devices.isBaseRadio("ISR gen2"));
        assertTrue(Devices.isBaseRadio("MsBR gen2"));
        assertFalse(Devices.isBaseRadio("GCM 8000"));
        // MsBR gen2 counts as a base radio yet not as an MsBR 3600 application.
        assertFalse(Devices.isMsBR3600Application("MsBR gen2"));
        assertTrue(Devices.isSummitPlatform("GTR 8000 gen2"));
        // The short name CONVCM is not taken as a GCM 8000 platform, while the full comparator
        // name is.
        assertFalse(Devices.isGcm8000Platform("CONVCM"));
        assertTrue(Devices.isGcm8000Platform("Conventional GCM 8000 Comparator"));
        assertTrue(Devices.isIscPlatform(Devices.ISC_ON_SUMMIT));
        assertTrue(Devices.isScSummitPlatform(Devices.ISC_ON_SUMMIT));
    }

    @Test
    public void namesTheBaseRadioGen2First() {
        // The gen2 form is matched first, so ISR gen2 site 4 gives ISR gen2 rather than ISR; a
        // name with no base radio part gives null.
        assertEquals("ISR gen2", Devices.getBrDeviceName("ISR gen2 site 4"));
        assertEquals("ISR", Devices.getBrDeviceName("ISR"));
        assertEquals("CONVBR gen2", Devices.getBrDeviceName("CONVBR gen2"));
        assertNull(Devices.getBrDeviceName("VPM"));
    }

    @Test
    public void readsTheRunningDeviceType() {
        // With no type set, both checks are false.
        assertFalse(Devices.isHpdscApplication());
        assertFalse(Devices.isIscApplicationOnSummit());
        System.setProperty("css.core.deviceandhwtype", "PSC 9600 On GCP 8000");
        assertTrue(Devices.isIscApplicationOnSummit());
        // A bare PSC 9600 is not on Summit; the type needs its GCP 8000 part.
        System.setProperty("css.core.deviceandhwtype", "PSC 9600");
        assertFalse(Devices.isIscApplicationOnSummit());
        System.setProperty("css.core.deviceandhwtype", "HPDSC On GCP 8000");
        assertTrue(Devices.isHpdscApplication());
        System.setProperty("css.core.deviceandhwtype", "CONVCM");
        assertTrue(Devices.isGcm8000ConvPlatform());
    }
}
