/*
 * Shows a top-left panel with counts of zombies, live projectiles and the gun's magazine. Each
 * tick the labels get new text and are resized, and the panel is laid out again and re-anchored.
 */
package unnamed;

class ScoreboardHud implements Updatable {
	private final Label zombieCount;
	private final Label bulletCount;
	private final Label cartridgeCount;
	private final GridPanel panel;
	final GameScreen game;

	ScoreboardHud(GameScreen game) {
		this.game = game;

		// The first layout is computed with five-digit placeholder text in each value label.
		this.zombieCount = new Label("99999");
		this.bulletCount = new Label("99999");
		this.cartridgeCount = new Label("99999");
		this.panel = new GridPanel().setColumnAlign(0, Anchor.LEFT).setColumnAlign(1, Anchor.RIGHT).setColumnMinWidth(1, 100)
				.addRow(0, new Label[] { new Label("Zombies:"), this.zombieCount }).addRow(1, new Label[] { new Label("Bullets:"), this.bulletCount })
				.addRow(2, new Label[] { new Label("Cartridge:"), this.cartridgeCount }).layoutDefault();
		game.gui.addChild(this.panel, Anchor.LEFT_TOP, 10, 10);

		this.cartridgeCount.setTextAlignment(Anchor.LEFT);
	}

	@Override
	public void update() {
		this.zombieCount.setText(String.valueOf(this.game.battleScene.getMonsterManager().countZombies()));
		this.zombieCount.sizeToText();

		this.bulletCount.setText(String.valueOf(this.game.battleScene.getProjectileManager().getProjectiles().size()));
		this.bulletCount.sizeToText();

		Gun w = this.game.base.getGun();
		// Shows "---" when there is no gun.
		this.cartridgeCount.setText(w != null ? w.getMagazine().toString() : "---");
		this.cartridgeCount.sizeToText();

		// Keeps the cartridge label no wider than the 100-pixel minimum of the value column.
		if (this.cartridgeCount.getWidth() > 100) {
			this.cartridgeCount.setWidth(100);
		}
		this.panel.layout(10, 5, 10);

		this.panel.alignTo(Anchor.LEFT_TOP).translate(10.0F, 10.0F);
	}
}
