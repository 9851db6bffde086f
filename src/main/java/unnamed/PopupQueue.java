/*
 * Shows popups at scheduled ticks. Each source is stored under a tick, and on the update where the
 * counter equals that tick it is activated and a popup widget is added. Several sources may share
 * a tick.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

class PopupQueue extends TickCounter
{
  private final Multimap<Integer, PopupSource> scheduled = ArrayListMultimap.create();
  final GameScreen game;

  PopupQueue(final GameScreen game)
  {
    this.game = game;
  }

  public void schedule(final PopupSource source, final int tick)
  {
    scheduled.put(tick, source);
  }

  @Override
  public void update()
  {
    // Once the game is over the counter stops advancing, so pending popups never fire.
    if (game.gameOver) { return; }
    super.update();
    for (final PopupSource source : scheduled.get(ticks))
    {
      source.activate();
      game.gui.addChild(new PopupWidget(this, source));
    }
  }
}
