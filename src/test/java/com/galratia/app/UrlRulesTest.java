/*
 * Pins down the address rules of normalizeAddress and getHost as plain JUnit tests, run without
 * Robolectric.
 */
package com.galratia.app;

import static app.main.UrlUtilsKt.getHost;
import static app.main.UrlUtilsKt.normalizeAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlRulesTest {
    @Test
    public void normalizeAddressTrimsAddsHttpsAndRefusesHttpOrNoHost() {
        assertNull(normalizeAddress(null));
        assertNull(normalizeAddress("  "));
        assertEquals("https://site.example/m", normalizeAddress("  site.example/m//  "));
        assertEquals("HTTPS://Site.example", normalizeAddress("HTTPS://Site.example/"));
        // Plain http gives null in any letter case instead of being upgraded.
        assertNull(normalizeAddress("http://site.example"));
        assertNull(normalizeAddress("HTTP://site.example"));
        // Input that leaves no host also gives null.
        assertNull(normalizeAddress("///"));
        assertNull(normalizeAddress("https://"));
    }

    @Test
    public void getHostDropsWwwAndCase() {
        assertEquals("site.example", getHost("https://www.Site.EXAMPLE/m/"));
        assertEquals("site.example", getHost("https://site.example"));
        assertNull(getHost(" "));
        assertNull(getHost("not an address"));
    }
}
