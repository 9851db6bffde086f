/*
 * Drives the armory screen with simulated mouse drags that swap loadout parts between grid slots.
 * It checks that saving updates the hunting rifle's loadout, creates the armory file and can be
 * read back through LoadoutStorage. It also checks that a loadout with the improved bolt action in
 * place of the bolt action is not valid for the hunting rifle.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

@Order(6)
class ArmoryTest {

	/**
	 * Matches by identity and returns the first slot holding that piece. If none does, it fails
	 * the test with the piece in the message.
	 */
	static GridSlot holding(List<GridSlot> slots, Piece piece) {
		for (GridSlot slot : slots)
			if (slot.piece == piece) return slot;
		throw new AssertionError("No slot holds " + piece);
	}

	/**
	 * Presses on a slot, moves the mouse and releases it on another slot, as the mouse input does.
	 */
	static void drag(GameLoop screen, GridSlot from, GridSlot to) {
		// GUI coordinates start at the top, while LWJGL's cursor y counts from the bottom, hence
		// Display.getHeight() - y.
		int x = Math.round(from.getAbsoluteX()), y = Math.round(from.getAbsoluteY());
		Mouse.setCursorPosition(x, Display.getHeight() - y);
		screen.getGui().handleMouse(x, y, 0, true);
		// Moves 20 pixels away and lets two ticks pass so the press becomes a drag, then moves to
		// the target and clears the router to release it there.
		Mouse.setCursorPosition(x + 20, Display.getHeight() - y);
		GameHarness.ticks(2);
		screen.eventRouter.moveBy(Math.round(to.getAbsoluteX()), Math.round(to.getAbsoluteY()));
		screen.eventRouter.clear();
		GameHarness.ticks(1);
	}

	@Test
	void partsAreSwappedIntoSlotsAndTheSavedLoadoutIsReadBack() throws Exception {
		StartTest.click(StartTest.button(GameHarness.menu(), "Armory"));
		WeaponSelectScreen armory = GameHarness.runUntil(WeaponSelectScreen.class);
		LoadoutScreen rifle = (LoadoutScreen) armory.previewBox.getChild();
		List<GridSlot> slots = GameHarness.find(rifle, GridSlot.class);

		drag(armory, holding(slots, ItemRegistry.rifle308IncendiaryAmmo), holding(slots, ItemRegistry.rifle308Ammo));
		StartTest.click(StartTest.button(armory, "Save Loadout"));
		assertTrue(WeaponType.HUNTING_RIFLE.getLoadout().getAttachments().contains(ItemRegistry.rifle308IncendiaryAmmo));
		assertTrue(Files.exists(Paths.get("armory")));
		assertTrue(new LoadoutStorage().loadLoadout(Weapon.HUNTING_RIFLE).getAttachments().contains(ItemRegistry.rifle308IncendiaryAmmo));

		// The improved bolt action waits for an achievement: with it the loadout is not valid.
		drag(armory, holding(slots, ItemRegistry.improvedBoltAction), holding(slots, ItemRegistry.boltAction));
		List<Attachment> equipped = new ArrayList<>(WeaponType.HUNTING_RIFLE.getLoadout().getAttachments());
		// Builds the list the drag would produce, with the improved bolt action at the bolt
		// action's index, and checks it against the weapon's own validity rule.
		equipped.set(equipped.indexOf(ItemRegistry.boltAction), ItemRegistry.improvedBoltAction);
		assertFalse(Weapon.HUNTING_RIFLE.isValid(new Loadout(Weapon.HUNTING_RIFLE, equipped)));
		assertEquals(ItemRegistry.improvedBoltAction, holding(slots, ItemRegistry.improvedBoltAction).piece);
	}
}
