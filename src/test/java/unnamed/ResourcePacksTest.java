/*
 * Builds a folder pack and a zip pack in the working folder and points the resource loader at them
 * through a properties file. It then reads back plain, gzip and LZF entries by name and extension.
 * A second test checks that PackScanner.intern returns one shared array for equal paths.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ning.compress.lzf.LZFOutputStream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

@Order(8)
class ResourcePacksTest {

	/**
	 * Opens the named resource under dir with the given extension and decodes all its bytes as
	 * UTF-8.
	 */
	static String read(String dir, String name) throws Exception {
		try (InputStream in = Resources.openStream(dir, name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Writes the text and closes the stream, which for a GZIPOutputStream also writes the gzip
	 * trailer.
	 */
	static void write(OutputStream out, String text) throws Exception {
		try (OutputStream stream = out) {
			stream.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	@Test
	void resourcesAreFoundInFoldersAndZipPacksPlainGzipAndLzf() throws Exception {
		GameHarness.start();
		Path folder = Files.createDirectories(Paths.get("packs", "folder", "notes"));
		write(Files.newOutputStream(folder.resolve("plain.txt")), "from the folder");
		write(new GZIPOutputStream(Files.newOutputStream(folder.resolve("packed.txt.gz"))), "gzip in the folder");
		write(Files.newOutputStream(folder.resolve("plain")), "no extension");
		write(new GZIPOutputStream(Files.newOutputStream(folder.resolve("packed.gz"))), "gzip without extension");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(Paths.get("packs", "pack.zip")))) {
			zip.putNextEntry(new ZipEntry("sheets/zipped.txt"));
			zip.write("from the zip".getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("sheets/squeezed.txt.lzf"));
			// The LZF stream is flushed but not closed, because closing it would also close the
			// zip stream; closeEntry then ends the entry.
			LZFOutputStream lzf = new LZFOutputStream(zip);
			lzf.write("lzf in the zip".getBytes(StandardCharsets.UTF_8));
			lzf.flush();
			zip.closeEntry();
		}
		Files.write(Paths.get("packs.properties"), Arrays.asList("dataDirs=packs/folder", "dataPacks=packs/pack.zip", "framerate=0"));

		Resources.loadPacks(new PreludeConfig(new File("packs.properties")));
		assertEquals("from the folder", read("notes/plain", "txt"));
		// The .gz and .lzf files are found under their name without the compression suffix and are
		// read back decompressed.
		assertEquals("gzip in the folder", read("notes/packed", "txt"));
		// An empty extension finds the files that have none.
		assertEquals("no extension", read("notes/plain", ""));
		assertEquals("gzip without extension", read("notes/packed", ""));
		assertEquals("from the zip", read("sheets/zipped", "txt"));
		assertEquals("lzf in the zip", read("sheets/squeezed", "txt"));
	}

	@Test
	void equalPathsShareOneArrayAlsoAfterAGarbageCollection() {
		PackScanner scanner = new PackScanner(new ResourceTree());
		String[] kept = scanner.intern(new String[] { "sheets", "zipped.txt" });
		// The first array stays referenced, so after a collection intern must still return that
		// array rather than the new equal one.
		System.gc();
		assertSame(kept, scanner.intern(new String[] { "sheets", "zipped.txt" }));
	}
}
