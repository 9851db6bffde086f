/*
 * Keeps highscores in a gzip-compressed config file named highscores in the working directory,
 * ordered by points with the highest first. The constructor loads and sorts the entries. addScore
 * inserts a score and marks it for name entry if it reaches the top ten. buildScreen shows the top
 * ten, with an editable name field for the marked score. save writes every entry back, not just
 * the top ten.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lombok.SneakyThrows;

import org.yaml.snakeyaml.error.YAMLException;

public class HighscoreTable
{
  private final File file = new File("highscores");
  private final List<Score> entries = new ArrayList<>();
  TextField nameField;

  public HighscoreTable()
  {
    if (file.exists())
    {
      try (InputStream stream = new GZIPInputStream(new FileInputStream(file)))
      {
        final Config parsed = ConfigParser.load(stream);
        for (final Config cfg : (List<Config>) parsed.getSectionList("scores"))
        {
          entries.add(new Score(cfg.getString("name"), cfg.getInt("points"), cfg.getString("time")));
        }
      } catch (final YAMLException | IOException | NullPointerException e)
      {
        // Any load failure, including a NullPointerException during parsing, is logged and shown;
        // entries read before the failure are kept.
        Log.error("Failed to load highscores: ", e);
        GameLoop.log("Failed to load highscores: " + e.getMessage());
      }
    }
    Collections.sort(entries);
  }

  public void addScore(final String name, final int points, final String time)
  {
    // The score enters under a placeholder name and only takes the given name and highlight if
    // sorting puts it in the top ten. For example, with ten stored higher scores the new one lands
    // at index 10 and keeps the placeholder. Because the sort is stable, a tie places it after
    // existing equal scores.
    final Score score = new Score("Player", points, time);
    entries.add(score);
    Collections.sort(entries);
    if (entries.indexOf(score) < 10)
    {
      score.name = name;
      score.highlighted = true;
    }
  }

  public Screen buildScreen(final ListenerTarget target)
  {
    final Label title = new Label("Highscores:", Assets.boldFont);
    if (entries.size() > 0)
    {
      // US symbols make grouping independent of the default locale, e.g. 12345 shows as 12,345.
      final DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
      final GridPanel grid = new GridPanel();
      grid.setColumnAlign(0, Anchor.LEFT).setColumnAlign(1, Anchor.LEFT).setColumnAlign(2, Anchor.RIGHT).setColumnAlign(3, Anchor.RIGHT);
      int place = 1, row = 0;
      for (int i = 0; i < Math.min(10, entries.size()); i++)
      {
        final Score score = entries.get(i);
        Element nameElem;
        if (score.highlighted)
        {
          final GridCell cell = grid.cell(row, 1);
          // The highlighted row's field is kept in nameField and gets its grid cell, so pressing
          // Return can put a label in that cell.
          nameElem = nameField = new HighscoreNameField(this, Resources.getFont(null), cell, grid, target).setText(score.name.toString());
          nameField.setWidth(200);
          nameField.addChangeListener(new ScoreNameListener(this, score));
        } else
        {
          nameElem = new Label(score.name.toString());
        }
        // Places come from row position, so tied scores still get distinct places.
        grid.addRow(row++, new Label(place++ + "."), nameElem, new Label(score.time), new Label(format.format(score.points)));
      }
      grid.layoutDefault();
      return Dialog.createScreen(title, grid);
    } else
    {
      return Dialog.createScreen(title, new Label("--- None ---", Assets.monoFont));
    }
  }

  /**
   * Lombok's SneakyThrows lets an IOException from writing escape without a throws clause.
   */
  @SneakyThrows
  public void save()
  {
    final Config config = new StorageData();
    config.set("scores", MapUtils.mapAll(entries));
    try (OutputStream stream = new GZIPOutputStream(new FileOutputStream(file)))
    {
      ConfigParser.save(config, stream);
    }
  }
}
