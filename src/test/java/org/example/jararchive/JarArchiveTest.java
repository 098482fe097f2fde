/*
 * Tests JarArchive through IArchive, with outputs under a JUnit 4 TemporaryFolder. They check that
 * archiving writes a jar holding one entry named after the file, that unarchiving returns the
 * entry's suffix and overwrites the jar with the raw bytes, that a backslash splits the entry
 * name, and that dotless names throw.
 */
package org.example.jararchive;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

import org.example.archive.IArchive;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarArchiveTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final IArchive archive = new JarArchive();
    /**
     * A zero and a negative byte check that non-text data survives the round trip.
     */
    private final byte[] bytes = {'h', 'i', 0, -1};

    private String path(String name) {
        return dir.getRoot() + "/" + name + archive.getExtension();
    }

    @Test
    public void archiveWritesOneEntry() throws Exception {
        String path = path("notes.txt");
        archive.archive(bytes, path);
        try(JarFile jar = new JarFile(path)) {
            assertEquals(1, jar.size());
            assertArrayEquals(bytes, jar.getInputStream(jar.getEntry("notes.txt")).readAllBytes());
        }
    }

    @Test
    public void unarchiveOverwritesJar() throws Exception {
        String path = path("notes.txt");
        archive.archive(bytes, path);
        assertEquals(".txt", archive.unarchive(path));
        assertArrayEquals(bytes, Files.readAllBytes(Path.of(path)));
    }

    @Test
    public void archiveSplitsAtBackslash() throws Exception {
        // Lies outside the temporary folder, so it is marked for deletion when the JVM exits.
        String path = "target\\notes.txt" + archive.getExtension();
        Path.of(path).toFile().deleteOnExit();
        archive.archive(bytes, path);
        try(JarFile jar = new JarFile(path)) {
            assertNotNull(jar.getEntry("notes.txt"));
        }
    }

    @Test
    public void namesWithoutDotThrow() throws Exception {
        assertThrows(StringIndexOutOfBoundsException.class, () -> archive.archive(bytes, dir.getRoot() + "/notes"));
        String path = path("notes");
        archive.archive(bytes, path);
        assertThrows(StringIndexOutOfBoundsException.class, () -> archive.unarchive(path));
        // Opening it as a jar checks that the archive was still written before unarchive threw.
        new JarFile(path).close();
    }
}
