/*
 * Tests that Directory.getCurrentpath turns the location a class was loaded from into a folder
 * path. The expected results are: the jar name and a bin folder are dropped, missing folders are
 * climbed past to the nearest existing one, and user.home is the fallback. locatedAt makes each
 * case possible by defining Directory's bytecode again with a code source URL chosen by the test.
 */
package com.fendetec.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;

import org.junit.Test;

public class DirectoryTest {

    private static final File BASE = new File("target/directory-test").getAbsoluteFile();

    @Test
    public void getCurrentpathDropsFileNameAndBinFolder() throws Exception {
        // bin must exist on disk, so BASE/bin/x.jar is expected to give BASE.
        new File(BASE, "bin").mkdirs();
        assertEquals(BASE.getPath(), Directory.getCurrentpath(locatedAt(new File(BASE, "bin/x.jar").toURI().toString())));
    }

    @Test
    public void getCurrentpathClimbsToExistingFolderElseHome() throws Exception {
        BASE.mkdirs();
        // Neither gone nor gone/lib exists, so the expected answer climbs to BASE, which was just
        // created.
        assertEquals(BASE.getPath(), Directory.getCurrentpath(locatedAt(new File(BASE, "gone/lib/x.jar").toURI().toString())));
        assertEquals(System.getProperty("user.home"), Directory.getCurrentpath(locatedAt("file:/no-such-folder/lib/x.jar")));
    }

    /** Defines Directory again, in its own loader, with its code source at the given URL. */
    private static Class<?> locatedAt(String url) throws Exception {
        // Paths.get on the resource URI only works while Directory.class sits on the file system,
        // as under target/classes.
        final byte[] bytes = Files.readAllBytes(Paths.get(Directory.class.getResource("Directory.class").toURI()));
        final ProtectionDomain domain = new ProtectionDomain(new CodeSource(new URL(url), (Certificate[]) null), null);
        // The new loader defines the class itself instead of delegating, so the class carries the
        // chosen domain, while its dependencies still resolve through the test's loader.
        return new ClassLoader(DirectoryTest.class.getClassLoader()) {
            // defineClass is protected, so this anonymous subclass exposes it through define.
            Class<?> define() {
                return defineClass(Directory.class.getName(), bytes, 0, bytes.length, domain);
            }
        }.define();
    }
}
