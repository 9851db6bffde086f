/*
 * Turret selection button showing an icon and a numbered name; its click action or key selects the
 * turret at its index. The popup component shows the icon with a description. lock() disables it
 * and overlays a lock icon, and activate() re-enables it and removes that overlay.
 */
package unnamed;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

class LockableButton extends Screen implements BaseListener, PopupSource, Runnable {
	private final ImageElement background;
	private ImageElement lockIcon;
	private final int index;
	private final String description;
	private final Texture icon;
	final GameScreen game;

	public LockableButton(GameScreen game, final int index, final String name, final Texture icon, final String description) {
		this.game = game;
		this.index = index;
		this.icon = icon;
		this.description = description;
		this.background = new ImageElement(icon, 100);
		addChild(this.background);
		// Numbering starts at one: index + 1 is added as numbers before the string is joined, so
		// index 0 gives "1) " and then the name.
		addChild(new Label(index + 1 + ") " + name).setAlignment(Anchor.LEFT));
		packColumn(0, 0);
		setClickAction(this);
		setAlignment(Anchor.BOTTOM);
	}

	@Override
	public Element getComponent() {
		// Builds a new popup panel on each call.
		return new Screen(new ImageElement(this.icon, 150).setAlignment(Anchor.LEFT), new Label(this.description, Resources.getFont(null), 200).setAlignment(Anchor.LEFT))
				.packColumn(0, 10);
	}

	@Override
	public boolean onKey(int code, char character, KeyState e) {
		// The key is consumed even while the button is disabled.
		if (this.enabled) {
			this.game.selectTurret(this.index);
		}
		return true;
	}

	@Override
	public void run() {
		this.game.selectTurret(this.index);
	}

	@Override
	public void activate() {
		setEnabled(true);
		this.background.setBorder(null);
		removeChild(this.lockIcon);
	}

	final void lock() {
		setEnabled(false);
		this.background.getBorder().setColor(ReadableColor.DKGREY);
		// The lock icon is built once and reused on later lock calls.
		if (this.lockIcon == null) {
			Texture lock = Resources.getTexture("img/locked");
			this.lockIcon = new ImageElement(lock, 64);
			this.lockIcon.setPositionFrom(this.background).getBorder().setColor(new Color(255, 255, 255, 127));
		}
		addChild(this.lockIcon);
	}
}
