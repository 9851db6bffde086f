/*
 * A labelled button that, when clicked, empties the shared preview box, animates it to the size
 * and place of its slot, and then puts the slot into it. It shares the animating flag, preview
 * box, detail panel and animation queue with WeaponSelectScreen. It clears animating only in the
 * transition's finish callback.
 */
package unnamed;

class SlotPlacementAnimation extends Button implements Runnable {
	private final LoadoutScreen slot;
	final WeaponSelectScreen screen;

	public SlotPlacementAnimation(WeaponSelectScreen screen, String label, LoadoutScreen slot) {
		this.screen = screen;
		this.slot = slot;
		setFont(Assets.boldFont);
		setText(label);
		setSize(200, 30);
		// The button is its own click action, so a click calls run().
		setClickAction(this);
	}
	
	@Override
	public void run() {
		// animating acts as a busy flag, so a click during a running animation or on the slot
		// already selected does nothing.
		if (!screen.animating && screen.previewBox.getChild() != slot) {
			screen.animating = true;
			screen.previewBox.setChild(null);
			// A detail panel held aside is put back into the gui and the field is cleared, so it
			// is re-added only once.
			if (screen.detailPanel != null) {
				screen.gui.addChild(screen.detailPanel);
				screen.detailPanel = null;
			}
			ElementTransition target = getTargetPosition();
			
			// Duration is the largest size or position change divided by 5.
			int duration = MathUtil.max(
					Math.abs(screen.previewBox.getWidth() - target.getWidth()),
					Math.abs(screen.previewBox.getHeight() - target.getHeight()),
					(int) Math.abs(screen.previewBox.getPosX() - target.getPosX()),
					(int) Math.abs(screen.previewBox.getPosY() - target.getPosY())) / 5;
			
			// Example: moving a 300x200 box to a 200x150 target 150 left and 100 up gives changes
			// of 100, 50, 150 and 100, so the duration is 150 / 5 = 30. placeIntoSlot runs before
			// animating is cleared, so the slot is in place before another click is accepted.
			screen.animations.enqueue(new Transition(duration, target).withEasing(EaseType.GENTLE).onFinish(() -> {
				placeIntoSlot();
				screen.animating = false;
			}));
		}
	}
	
	final ElementTransition getTargetPosition() {
		// The position is measured from the gui's center. For x: -width/2, plus 100, plus the list
		// width, plus a gap of 10, plus half the slot width. For y: -height/2, plus 100, plus half
		// the slot height. Example: a 800x600 gui, a list 200 wide and a 300x200 slot give (60,
		// -100).
		return new ElementTransition(screen.previewBox,
				slot.getWidth(), slot.getHeight(),
				-screen.gui.getWidth() / 2 + 100 + screen.loadoutList.getWidth() + 10 + slot.getWidth() / 2,
				- screen.gui.getHeight() / 2 + 100 + slot.getHeight() / 2);
	}
	
	final void placeIntoSlot() {
		screen.previewBox.setChild(slot);
		slot.updateTooltip();
	}
}
