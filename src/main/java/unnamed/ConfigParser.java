package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class ConfigParser {

  /**
   * These are shared mutable DumperOptions instances. Changing one affects every later save that
   * uses it.
   */
  public static final DumperOptions BLOCK_OPTIONS = new BlockStyleOptions();
  public static final DumperOptions FLOW_OPTIONS = new FlowStyleOptions();
  public static final DumperOptions PLAIN_OPTIONS = new PlainStyleOptions();

  /**
   * SafeConstructor limits loading to standard YAML types such as maps, lists and scalars, not
   * arbitrary Java classes.
   */
  private static final Yaml yaml = new Yaml(new SafeConstructor());

  /**
   * Loads YAML data from a stream.
   *
   * @param stream The source stream.
   *
   * @return The loaded map.
   *
   * @throws IOException If the data could not be read.
   */
  public static StorageData load(InputStream stream) throws IOException {
    // InputStreamReader uses the platform default charset. Closing the reader also closes the
    // caller's stream.
    try (final Reader reader = new InputStreamReader(stream)) {
      return load(reader);
    }
  }

  /**
   * Loads YAML data from a reader.
   *
   * @param reader The reader to load the data from.
   *
   * @return The loaded map.
   */
  public static StorageData load(Reader reader) throws ConfigLoadException {
    // Empty input loads as null. That, and any non-map top level such as a list or scalar, is
    // rejected with ConfigLoadException.
    final Object m = yaml.load(reader);
    if (m instanceof Map) { return new StorageData((Map) m); }
    throw new ConfigLoadException("Unexcpected object: " + m);
  }

  /**
   * Writes data to a file.
   *
   * @param data The data to save.
   * @param file The target file.
   *
   * @throws IOException If the file could not be saved.
   */
  public static void save(Config data, File file) throws IOException {
    save(data, file, BLOCK_OPTIONS);
  }

  /**
   * Writes data to a file.
   *
   * @param data The data to save.
   * @param file The target file.
   * @param options The YAML representation options.
   *
   * @throws IOException If the file could not be saved.
   */
  public static void save(Config data, File file, DumperOptions options) throws IOException {
    // FileWriter truncates an existing file and writes in the platform default charset.
    try (final FileWriter writer = new FileWriter(file)) {
      write(data, writer, options);
    }
  }

  /**
   * Writes data to a stream.
   *
   * @param data The data to save.
   * @param stream The target stream.
   *
   * @throws IOException If the data could not be saved.
   */
  public static void save(Config data, OutputStream stream) throws IOException {
    save(data, stream, BLOCK_OPTIONS);
  }

  /**
   * Writes data to a stream.
   *
   * @param data The data to save.
   * @param stream The target stream.
   * @param options The YAML representation options.
   *
   * @throws IOException If the data could not be saved.
   */
  public static void save(Config data, OutputStream stream, DumperOptions options) throws IOException {
    // Closing the writer also closes the caller's stream.
    try (final Writer writer = new OutputStreamWriter(stream)) {
      write(data, writer, options);
    }
  }

  /**
   * Writes data to a writer.
   *
   * @param data The data to save.
   * @param writer The writer to write the data to.
   * @param options The YAML representation options.
   */
  public static void write(Config data, Writer writer, DumperOptions options) {
    // A new Yaml is built per call because options vary. The backing map is dumped, so nested
    // sections come out as plain mappings.
    new Yaml(options).dump(data.getData(), writer);
  }
}
