/*
 * Stores a byte payload as the only entry of a JAR written to the given path; unarchive reads the
 * first entry back, writes its bytes over that same path and returns the entry name's extension.
 */
package org.example.jararchive;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.example.archive.IArchive;

public class JarArchive implements IArchive {
    @Override
    public String getExtension() {
        return ".jar";
    }

    @Override
    public void archive(byte[] bytes, String path) throws IOException {
        String filename;
        // A path with no separator keeps the whole name, since lastIndexOf returns -1.
        if(path.contains("/")) {
            filename = path.substring(path.lastIndexOf('/') + 1);
        }
        else {
            filename = path.substring(path.lastIndexOf('\\') + 1);
        }

        // Drops the last extension, so "notes.txt.jar" becomes entry "notes.txt"; a dotless name
        // throws.
        JarEntry entry = new JarEntry(filename.substring(0, filename.lastIndexOf('.')));
        try(JarOutputStream jos = new JarOutputStream(new FileOutputStream(path))) {
            jos.putNextEntry(entry);
            jos.write(bytes);
            jos.closeEntry();
        }
    }

    @Override
    public String unarchive(String path) throws IOException {
        JarFile jar = new JarFile(path);
        // An archive with no entries makes nextElement throw.
        JarEntry entry = jar.entries().nextElement();
        String entryName = entry.getName();
        InputStream is = jar.getInputStream(entry);

        byte[] buffer = is.readAllBytes();
        is.close();
        jar.close();
        // Entry "notes.txt" gives ".txt"; a dotless entry name throws.
        String extension = entryName.substring(entryName.lastIndexOf('.'));
        // The first entry's contents overwrite the archive file in place
        Files.write(Path.of(path), buffer);
        return extension;
    }
}
