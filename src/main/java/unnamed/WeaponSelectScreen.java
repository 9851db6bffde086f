/*
 * Weapon selection state: a left column with one entry per WeaponType, plus a preview box. Each
 * entry wraps that weapon's LoadoutScreen and is flagged valid when its stored loadout meets the
 * category requirements. The first entry is placed into its slot at startup, which needs at least
 * one WeaponType. LoadoutScreen owns and replaces detailPanel and tooltip.
 */
package unnamed;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

public class WeaponSelectScreen extends WrappedState {
    /**
     * Opaque light red and light green, which LoadoutScreen uses to tint slots.
     */
    static final ReadableColor INVALID_COLOR = new Color(255, 127, 127, 255);
    static final ReadableColor AVAILABLE_COLOR = new Color(191, 255, 191, 255);
    
    final Screen loadoutList = new Screen();
    final SingleChildContainer previewBox = new SingleChildContainer();
    Screen detailPanel, tooltip;
    boolean animating;
    
    public WeaponSelectScreen(GameLoop root) {
        super(root);
        
        loadoutList.setBackground(Assets.boxMsgSkin);
        previewBox.setBackground(Assets.boxMsgSkin);
        
        for (WeaponType w : WeaponType.values()) {
            loadoutList.addChild(new SlotPlacementAnimation(this, w
                .getDisplayName(), new LoadoutScreen(this, w))
                    .setAlignment(Anchor.LEFT)
                    .setValid(w.getCategory().getRequirements()
                        .isMet(w.getLoadout().getModifiers())));
        }
        
        loadoutList.packColumn();
        
        gui.addChild(loadoutList, Anchor.LEFT_TOP, 100, 100);
        gui.addChild(previewBox);
        
        SlotPlacementAnimation first = (SlotPlacementAnimation) loadoutList
            .getChildren().get(0);
        first.getTargetPosition().apply();
        first.placeIntoSlot();
        
        gui.addChild(new Button("Return", this::onSkip), Anchor.LEFT_TOP,
            10, 10);
    }
    
}
