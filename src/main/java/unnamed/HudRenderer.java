/*
 * Draws the in-game HUD: a pulsing heart with hit points, the score with its multiplier, and the
 * current gun's ammunition and reload state. update() rebuilds the text textures and scales from
 * game state, and render() only draws what update last prepared, so update must run before the
 * first render; the constructor does this.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Renderable;

class HudRenderer implements Updatable, Renderable {
	private final DecimalFormat multiplierFormat;
	private final TextRenderer scoreFont;
	private final TextRenderer smallFont;
	private final Sprite heartIcon;
	private final Sprite heartLabel;
	private FontTexture statusText;
	private final NumberFormat percentFormat;
	final GameScreen game;

	public HudRenderer(GameScreen game) {
		this.game = game;
		// US symbols keep a dot separator; the pattern prints up to two decimals, e.g. 1.234 as
		// "1.23" and 2.0 as "2".
		this.multiplierFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		this.scoreFont = ((TextRenderer) Resources.getFontCache().getDefault());
		this.smallFont = Resources.getFont("fonts/open_sans_numbers_26pt");
		this.percentFormat = NumberFormat.getPercentInstance();

		Texture heart = Resources.getTexture("img/heart");
		// Places the heart 20 pixels in from the top-right corner, measured to its edge.
		int heartX = Display.getWidth() - heart.getImageWidth() / 2 - 20;
		int heartY = 20 + heart.getImageHeight() / 2;
		this.heartIcon = Sprites.createSprite(heart, heartX, heartY);
		this.heartLabel = Sprites.createSizedSprite(null, heartX, heartY - 5, 0.0F, 0.0F);

		update();
	}

	@Override
	public void update() {
		// The outer sine lies in [-1, 1], so s stays within 0 to 0.1: the heart scales 1.0–1.1 and
		// the label 1.0–1.05 as the timer runs.
		float s = ((float) Math.sin(Math.sin(this.game.timeLeftTicks / 9.549296585513721D) * 2.0D + 0.3D) + 1.0F) / 20.0F;

		this.heartIcon.scale(1.0F + s);
		this.heartLabel.setTexture(this.smallFont.getLayout(String.valueOf(this.game.hitPointsLeft)).setFilters(GL11.GL_LINEAR, GL11.GL_LINEAR));
		this.heartLabel.scale(1.0F + s / 2.0F);

		this.statusText = this.scoreFont.getLayout((int) this.game.scoreLabel.getBaseScore() + " x" + this.multiplierFormat.format(this.game.scoreLabel.getModifierFactor()));
	}

	@Override
	public void render() {
		GlState.resetColor();
		GlState.setNormalBlend();

		this.heartIcon.draw();
		this.heartLabel.draw();
		GlState.drawTexture(this.statusText, Display.getWidth() - 20 - this.statusText.getImageWidth() / 2, 140.0F);

		Gun gun = this.game.base.getGun();
		if (gun != null) {
			Magazine mag = gun.getMagazine();
			GlState.resetColor();
			GlState.setNormalBlend();
			if (mag.getAmmo() > 0) {
				Texture ammoTexture = gun.getAmmoType().getPrimaryTexture();
				// Texture scaled to 50 units.
				float texWidth = ammoTexture.fittedWidth(50.0F);
				float texHeight = ammoTexture.fittedHeight(50.0F);

				// Magazines of up to 50 rounds draw one icon per round, right to left, 3 pixels
				// apart; larger ones draw one icon with the fill percentage, e.g. 30 of 120 as
				// 25%.
				if (mag.getCapacity() <= 50) {
					float y = (int) (Display.getHeight() - texHeight / 2.0F);
					float x = Display.getWidth() - 10 - texWidth / 2.0F;
					for (int i = 0; i < mag.getAmmo(); i++) {
						GlState.drawTextureCentered(ammoTexture, x - i * (texWidth + 3.0F), y, texWidth, texHeight);
					}
				} else {
					GlState.drawTextureCentered(ammoTexture, Display.getWidth() - 35, Display.getHeight() - 35, texWidth, texHeight);
					Assets.sansFont.drawAligned(Display.getWidth() - 35, Display.getHeight() - 35, this.percentFormat.format((float) mag.getAmmo() / mag.getCapacity()),
							Anchor.CENTER);
				}
			}
			if (mag.isReloading()) {
				// Dot count is reloadTimer / 10 mod 4, cycling 0 to 3; e.g. a timer of 25 gives
				// two dots.
				Assets.sansFont.drawText(Display.getWidth() - 90, Display.getHeight() - 70, "Reloading " + FileUtil.repeat('.', mag.getReloadTimer() / 10 % 4));
			}
		}
	}
}
