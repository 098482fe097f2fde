/*
 * Archives the bytes of the file named by the first argument beside it, then prints the archive
 * path and what unarchiving it returns.
 */
package example;

import java.nio.file.Files;
import java.nio.file.Path;

import org.example.archive.IArchive;
import org.example.jararchive.JarArchive;

// Does the host program's part.
public class Example {
    public static void main(String[] args) throws Exception {
        IArchive archive = new JarArchive();
        String path = args[0] + archive.getExtension();
        archive.archive(Files.readAllBytes(Path.of(args[0])), path);
        System.out.println(path);
        System.out.println(archive.unarchive(path));
    }
}
