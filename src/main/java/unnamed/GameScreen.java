package unnamed;

import de.aldarel.zombiefrag.prelude.ZombieFragPrelude;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jdt.annotation.NonNull;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.util.vector.Vector2f;

/**
 * Main gameplay screen. It builds the battle scene on a 2560 by 2048 map, the turret selection UI,
 * the unlock schedule and all game logic, and ends the game with a score dialog.
 */
public class GameScreen extends WrappedState {
	/**
	 * Game settings.
	 */
	final GameConfig settings = (GameConfig) ((ZombieFragPrelude) getApp()).getConfig();

	/**
	 * Battle scene of this screen.
	 */
	final BattleScene battleScene = new BattleScene(new IntRect(0, 0, 2560, 2048));

	/**
	 * Weapons that can be selected for the turret.
	 */
	private final Gun[] turrets;

	/**
	 * Primary turret of the player.
	 */
	@NonNull
	final Turret base = new Turret(TripodSprite.TRIPOD, 1280, 1898, 5);

	/**
	 * Whether the game is over.
	 */
	boolean gameOver;

	boolean active = true;

	boolean finished;

	/**
	 * Number of hit points left.
	 */
	int hitPointsLeft = 100;

	/**
	 * Time left until airstrike.
	 */
	int timeLeftTicks = 5 * 60 * 60;

	/**
	 * Time the countdown started with.
	 */
	int initialTime = timeLeftTicks;

	/**
	 * Timer label to update every tick.
	 */
	final Label timerLabel = new Label("5:00");

	/**
	 * Two-digit format for the seconds of the timer.
	 */
	private final DecimalFormat timeFormat = new DecimalFormat("00");

	/**
	 * Screen shake logic.
	 */
	final WobbleAnimation shaker = new WobbleAnimation(this);

	/**
	 * Unlocker for the game so we remember all upcoming unlocks and unlock them at the right moment.
	 */
	private final PopupQueue unlocker = new PopupQueue(this);

	/**
	 * Score card with the points of this game.
	 */
	final ScoreCard scoreLabel = new ScoreCard("Points for kills:");

	/**
	 * Scale that makes the map cover the screen.
	 */
	final float uiScale = Math.max(Display.getWidth() / 2560f, Display.getHeight() / 2048f);
	private final float baseScale = 1f;
	float cameraScale = baseScale;
	final Vector2f cameraOffset = new Vector2f();

	public GameScreen(final GameLoop previous) {
		super(previous);
		battleScene.getCamera().setZoom(cameraScale);
		// Centers the turret horizontally and puts the bottom of the map (y 2048) at the bottom of
		// the screen.
		cameraOffset.set(base.getX() - Display.getWidth() / 2f / cameraScale, 2048f - Display.getHeight() / cameraScale);
		battleScene.addCameraOffset(cameraOffset);
		final TiledTexture background = new TiledTexture(5, 4, 512, "img/map/map_", battleScene.getCamera());
		battleScene.register(background, battleScene.wrapWithColorGrade(background), "background", 0, -2000);
		register(battleScene, "Game", 0, 0);
		turrets = new Gun[WeaponType.values().length];
		final LockableButton[] turretButtons = new LockableButton[turrets.length];
		// One gun and one button per WeaponType in declaration order. The button index matches the
		// turrets index and the key 1 + index.
		for (int i = 0; i < turrets.length; i++) {
			final WeaponType type = WeaponType.values()[i];
			turrets[i] = type.getCategory().createInstance(battleScene, type.getLoadout());
			turretButtons[i] = new LockableButton(this, i, type.getDisplayName(), type.getCategory().getImage(), type.getDescription());
			// The number keys from 1 upwards select the turrets.
			keyEvents.bindKey(Keyboard.KEY_1 + i, turretButtons[i]);
			if ((type.getPrice() > 0) && !settings.unlockTurrets) {
				turretButtons[i].lock();
				// The unlock delay is the price in seconds, converted at 60 ticks per second.
				unlocker.schedule(turretButtons[i], type.getPrice() * 60);
			}
		}
		final Screen subScreen = new Screen();
		subScreen.addChild(new Label("Turrets:").setAlignment(Anchor.LEFT));
		// Buttons in rows of three. The last row holds whatever is left.
		for (int i = 0; i < turrets.length; i += 3) {
			subScreen.addChild(new Screen(Arrays.asList(turretButtons).subList(i, Math.min(i + 3, turretButtons.length))).packRow().
					setAlignment(Anchor.LEFT));
		}
		subScreen.packColumn(10, 0);
		subScreen.setBackground(Assets.boxMsgSkin);
		gui.addChild(subScreen, Anchor.LEFT_BOTTOM, -10, 10);
		selectTurret(0);
		for (final SecondaryWeaponType type : SecondaryWeaponType.values()) {
			final Physics pt = new Physics(base.getX() + type.getRecoil().getX(), base.getY() + type.getRecoil().getY());
			// Secondary turrets sit at y 2248, below the 2048 map edge, until their unlock places
			// them.
			final Turret neutralBase = new Turret(TripodSprite.TRIPOD, pt.getX(), 2248, 5);
			neutralBase.setGun(type.getCategory().createInstance(battleScene, type.getLoadout()));
			unlocker.schedule(new DeathScreenState(this, neutralBase, pt,
								type.getDisplayName(), new TurretTargeter(neutralBase, new EnemyTargetSupplier(battleScene.getMonsterManager()),
								type.getEffect(), 1)),
					settings.unlockLaunchers ? 1 : type.getPrice() * 60);
		}
		gui.addChild(new Screen(timerLabel).packRow().setBackground(Assets.boxToplessSkin), Anchor.CENTER_TOP, 0, -5);
		mouseListener.addListener(new ScreenMouseHandler(this));
		battleScene.getUpdateManager().addLogic(new AimUpdater(this), "cursoraim", -1000);
		keyEvents.bindKey(Keyboard.KEY_R, new ShootKeyListener(this));
		keyEvents.bindKey(Keyboard.KEY_SPACE, new PauseKeyListener(this));
		updates.addLogic(new ZoomController(this), "zoom");
		battleScene.getUpdateManager().addLogic(shaker, "shaker", 0);
		register(new HudRenderer(this), "hud", 0, 1901);
		battleScene.getUpdateManager().addLogic(unlocker, "unlocker");
		battleScene.getUpdateManager().addLogic(new ZombieSpawner(this), "MonsterSpawnerLogic");
		battleScene.getUpdateManager().addLogic(new TurretDestroyLogic(this), "PlayerDeathCheckLogic");
		battleScene.getUpdateManager().addLogic(new RescueLogic(this), "TimeCounterLogic", -1);
		battleScene.getUpdateManager().addLogic(new BarsHud(this), "KillModifiersLogic");
		if (((GameConfig) ((ZombieFragPrelude) app).getConfig()).debug) {
			updates.addLogic(new ScoreboardHud(this), "LogicDebugStats");
		}
		battleScene.register(base, battleScene.wrapWithColorGrade(base), "turret", 0, 0);
		if (!settings.invincible) {
			// Body collision with turret
			battleScene.getUpdateManager().addLogic(new TurretAttackLogic(this), "monster-turret collision check", -1);
		}
		battleScene.getEventBus().register(new HeadshotListener(this));
		battleScene.getUpdateManager().addLogic(new ProgressLogic(this), "day time changer");
		for (final Achievement achievement : Achievements.values()) {
			if (!achievement.isUnlocked()) {
				battleScene.getEventBus().register(achievement.getListener());
			}
		}
		battleScene.getEventBus().register(new NoiseListener(this));
		battleScene.getEventBus().register(new SurvivalAchievements(this));
		// Ticks are run headless for presetDays * 50 - 10 seconds. For example, 2 days is 90
		// seconds, or 5400 updates. Hit points are held at MAX_VALUE so the game can't end during
		// that time. A presetDays of 0 presets nothing, as the game starts with the first turret.
		if (settings.quickStart > 0) {
			final int presetDays = settings.quickStart;
			// Fast-forwards the game with unlimited hit points.
			hitPointsLeft = Integer.MAX_VALUE;
			for (int i = 0; i < (presetDays * 50 - 10) * 60; i++) {
				update();
			}
			for (final Entity entity : (List<Entity>) battleScene.getMonsterManager().entities()) {
				if (entity instanceof Zombie) {
					((Zombie) entity).killWith(StatusEffect.DIVINE_POWER);
				}
			}
			hitPointsLeft = 100;
			selectTurret(presetDays - 1);
		}
	}

	public ScoreCard getScoreLabel() {return scoreLabel;}

	public Turret getTurret() {
		return base;
	}

	/**
	 * @return whether the game is over
	 */
	public boolean isGameOver() {
		return gameOver;
	}

	/**
	 * The index must be within the turrets array. Selecting the current gun posts no events.
	 */
	public void selectTurret(final int index) {
		final Gun nextTurret = turrets[index];
		if (base.getGun() != nextTurret) {
			if (base.getGun() != null) {
				battleScene.getEventBus().post(new EntitySpawnEvent(base.getGun()));
			}
			nextTurret.resetTrigger();
			base.setGun(nextTurret);
			battleScene.getEventBus().post(new EntityRemovedEvent(base.getGun()));
		}
	}

	@Override
	protected void onSkip() {
		if (base.getGun() != null) {
			battleScene.getEventBus().post(new EntitySpawnEvent(base.getGun()));
		}
		battleScene.getEventBus().post(new GameEvent());
		super.onSkip();
	}

	void endGame(final GameOverReason type) {
		final boolean win = type == GameOverReason.RESCUED;
		final Gun currentTurret = base.getGun();
		if (currentTurret != null) {
			currentTurret.setTriggerHeld(false);
			battleScene.getEventBus().post(new EntitySpawnEvent(base.getGun()));
		}
		gameOver = true;
		// Announce the end of the game.
		battleScene.getEventBus().post(new ShotEvent(scoreLabel, win, timeLeftTicks));
		showDialog(Dialog.createContentDialog(type.message, scoreLabel.createTable()).
				addCloseAction(new ResultDialogTask(this, win)));
	}

	/**
	 * Formats ticks at 60 per second as m:ss. For example, 3725 ticks gives 62 s, shown as "1:02".
	 */
	final String formatTime(final int leftTicks) {
		return new StringBuilder().append(leftTicks / 60 / 60).append(":").
				append(timeFormat.format((leftTicks / 60) % 60)).toString();
	}
}
