/*
 * Splash stage with a duration of 480. A blood texture scrolls in a circle under a fade, three
 * logos start drawing at set fractions of the stage, and a mask image is multiplied over
 * everything. update advances the stage and the scroll angle, and render draws the layers from
 * back to front.
 */
package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector2f;

final class SplashScreen extends TimedStage
{
	private final int width = Display.getWidth();
	private final int height = Display.getHeight();
	private final int centerX = width / 2;
	private final int centerY = height / 2;

	/**
	 * Loops over 0 to 255 with a third argument of 255/duration; render turns its value into the
	 * scroll offset.
	 */
	private final TimerBase scrollAngle = new LoopingTimer(0, 255, 255f / duration);

	private final Texture bloodTexture = Resources.getTexture("img/splash/blood").setWrap(GL11.GL_REPEAT);

	private final SpriteView studioLogo = Sprites.createSprite(Resources.getTexture("img/splash/studio"), centerX - 48, centerY + 47);
	private final SpriteView softworksLogo = Sprites.createSprite(Resources.getTexture("img/splash/softworks"), centerX + 225, centerY + 188);
	private final SpriteView gameLogo = Sprites.createSprite(Resources.getTexture("img/splash/logo"), centerX - 225, centerY - 30);
	private final SpriteView maskImage = Sprites.createSizedSprite(Resources.getTexture("img/splash/mask"), centerX, centerY, width, height);

	/**
	 * All curves are sampled with elapsed. introFade supplies the blood layer's alpha on a 0 to
	 * 255 scale, and the other three only decide when each logo starts drawing. For example,
	 * at(0.375) of 480 is 180.
	 */
	private final Curve introFade = new ScaledEasing(EaseType.FADE_IN_FADE_OUT, duration, 255);
	private final Curve logoFade = new Curve(EaseType.between(0.25f, 0.3125f), duration);
	private final Curve softworksFade = new Curve(EaseType.at(0.375f), duration);
	private final Curve studioFade = new Curve(EaseType.at(0.4375f), duration);

	public SplashScreen()
	{
		super(480);
	}

	@Override
	public void update()
	{
		super.update();
		scrollAngle.update();
	}

	@Override
	public void render()
	{
		// An offset of radius 20 at the current scroll angle; it shifts the texture so the blood
		// pattern circles.
		final Vector2f vector2f = TrigUtil.polarToVector(20, scrollAngle.getValue());

		GlState.setNormalBlend();
		GlState.setColor((byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)introFade.getValue(elapsed));
		// Covers the whole display; the repeat wrap set when the texture loads lets the shifted
		// texture tile instead of clamping.
		GlState.drawRegion(bloodTexture, 0, 0, Display.getWidth(), Display.getHeight(), vector2f.getX(), vector2f.getY(), 4f);

		if(studioFade.isPast(elapsed))
			studioLogo.draw();

		if(softworksFade.isPast(elapsed))
			softworksLogo.draw();

		if(logoFade.isPast(elapsed))
			gameLogo.draw();

		// Multiply blend for the mask, which is drawn last so it darkens every layer beneath it.
		GlState.setBlendFunc(BlendMode.MULTIPLY);
		maskImage.draw();
	}
}
