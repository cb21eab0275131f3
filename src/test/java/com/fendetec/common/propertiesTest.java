/*
 * Tests the properties class against a throwaway home folder. The TemporaryFolder rule creates the
 * folder before the @Before method runs. That method then points user.home at the folder, and
 * @After restores the real value. The tests cover reading the bundled app settings, creating the
 * local config file on first run, keeping earlier updates across instances, and returning null or
 * false for missing files.
 */
package com.fendetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class propertiesTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    private String realHome;

    @Before
    public void pointHomeAtTemporaryFolder() {
        realHome = System.getProperty("user.home");
        // Set before any properties instance is made, so every path the class derives from
        // user.home lands in the temporary folder.
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @After
    public void restoreHome() {
        // Restored so later tests in the same JVM see the real home again.
        System.setProperty("user.home", realHome);
    }

    @Test
    public void getAppPropertiesReadsAppProperties() {
        Properties app = new properties().getAppProperties();
        assertEquals("Fendetec", app.getProperty("CompanyName"));
        assertEquals("Common", app.getProperty("ApplicationName"));
        assertEquals("config.properties", app.getProperty("config"));
    }

    @Test
    public void loadLocalPropertiesCreatesDefaultsOnFirstRun() {
        properties prop = new properties();
        Properties local = prop.loadLocalProperties();
        assertTrue(new File(home.getRoot(), "Appdata/Local/Fendetec/Common/config.properties").isFile());
        // The new local file must equal the bundled config.properties, which shows the first run
        // copies the root defaults.
        assertEquals(prop.loadRootProperties("config.properties"), local);
    }

    @Test
    public void updatePropertiesKeepsEarlierSettings() {
        properties prop = new properties();
        assertTrue(prop.updateProperties("theme", "dark"));
        // The non-ASCII value checks that the text survives being written and read back.
        assertTrue(prop.updateProperties("lang", "français"));
        // A fresh instance reads from disk, which proves both updates were saved and that the
        // second did not wipe out the first.
        Properties local = new properties().loadLocalProperties();
        assertEquals("dark", local.getProperty("theme"));
        assertEquals("français", local.getProperty("lang"));
    }

    @Test
    public void missingFilesGiveNullAndFailedSaveGivesFalse() {
        properties prop = new properties();
        assertNull(prop.loadProperties(home.getRoot().getPath(), "missing.properties"));
        assertNull(prop.loadRootProperties("missing.properties"));
        // The parent folders do not exist, so the save cannot succeed and must report false.
        assertFalse(prop.saveLocalProperties(new Properties(), new File(home.getRoot(), "no/such/x.properties").getPath()));
    }
}
