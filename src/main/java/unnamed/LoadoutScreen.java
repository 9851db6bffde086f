/*
 * Edits one weapon's loadout with two linked slot grids: a pool of parts and a row of equipped
 * slots whose first three cells take only cartridge, ammo and action pieces. The constructor
 * places every upgrade according to the stored loadout, then subscribes to both grids' actions. A
 * piece change updates the save button, the loadout tooltip and the slot colours. A selection
 * change rebuilds a detail panel. The tooltip and panel are fields of the parent
 * WeaponSelectScreen, which this class replaces, and its previewBox anchors their positions.
 */
package unnamed;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.ReadableColor;

class LoadoutScreen extends Screen implements Listener {
    private final WeaponType weapon;
    private final Grid partPool = new Grid(9, 3, 64, 48),
            equippedSlots = new Grid(6, 1, 80, 64);
    private Button saveButton;
    final WeaponSelectScreen parent;
    
    public LoadoutScreen(WeaponSelectScreen parent, WeaponType weapon) {
        this.parent = parent;
        this.weapon = weapon;
        
        setAlignment(Anchor.LEFT);
        
        // Only cells 0 to 2 get a type filter here. Cells 3 to 5 keep the grid's own default.
        partPool.link(equippedSlots);
        equippedSlots.getCell(0).setFilter(new TypeFilter(ItemType.CARTRIDGE));
        equippedSlots.getCell(1).setFilter(new TypeFilter(ItemType.AMMO));
        equippedSlots.setCellPosition(1, -200, 20);
        equippedSlots.getCell(2).setFilter(new TypeFilter(ItemType.ACTION));
        
        addChild(new Label(weapon.getDisplayName(), Assets.boldFont)
            .setAlignment(Anchor.CENTER));
        
        addChild(new ImageElement(weapon.getCategory()
            .getInfo().getTexture()).setAlignment(Anchor.CENTER));
        
        addChild(equippedSlots.getGraph().setAlignment(Anchor.CENTER));
        addChild(partPool.getGraph().setAlignment(Anchor.LEFT));
        
        // put every upgrade into the first free slot that accepts it
        List<Attachment> equipped = weapon.getLoadout().getAttachments();
        // Upgrades already in the stored loadout go to the equipped row, and all others go to the
        // pool. Each lands in the first empty slot whose filter accepts it. An upgrade that no
        // slot accepts is not shown at all.
        upgradesLoop:
        for (Attachment upgrade : weapon.getUpgrades()) {
            for (Slot<Object> s : equipped.contains(upgrade)
                    ? equippedSlots
                    : partPool) {
                if (s.isEmpty() && s.accepts(upgrade)) {
                    s.setPiece(upgrade);
                    continue upgradesLoop;
                }
            }
        }
        
        // Colours depend on the loadout just placed, so this must run after placement.
        refreshSlotColors();
        packColumn();
        
        // The action reads this.saveButton only when clicked, after the field is assigned. Saving
        // requires the category's requirements to be met by the equipped parts' modifiers. On
        // success WeaponType.setLoadout stores the loadout and the button hides; otherwise a
        // dialog lists the unmet requirements and nothing is stored.
        saveButton = new Button("Save Loadout", () -> {
            Loadout loadout = new Loadout(this.weapon.getCategory(),
                getEquippedParts());
            if (this.weapon
                .getCategory().getRequirements()
                .isMet(loadout.getModifiers())) {
                this.weapon.setLoadout(loadout);
                this.saveButton.setVisible(false);
            } else {
                parent.showDialog(new Object[] {
                    this.weapon
                        .getCategory().getRequirements()
                        .describeUnmet(loadout.getModifiers()) });
            }
        });
        // Starts hidden because the equipped parts match the stored loadout at this point.
        saveButton.setVisible(false);
        addChild(saveButton, Anchor.RIGHT_TOP, -10, 10);
        
        // Registered after setup, so the handlers never run while saveButton is still unassigned.
        partPool.getActions().register(this);
        equippedSlots.getActions().register(this);
    }
    
    /**
     * The button shows only while the equipped parts differ from the stored loadout. Its valid
     * mark comes from the category's isValid check, which is separate from the requirements test
     * the save action applies.
     */
    @Subscribe
    public void onLoadoutChanged(PieceChangeAction action) {
        saveButton
            .setVisible(!FileUtil.equalLists(getEquippedParts(),
                this.weapon.getLoadout().getAttachments()));
        saveButton.setValid(this.weapon.getCategory().isValid(
            new Loadout(this.weapon.getCategory(), getEquippedParts())));
        updateTooltip();
        refreshSlotColors();
    }
    
    /**
     * Replaces any earlier detail panel; a null piece just clears it. The panel sits to the right
     * of previewBox with a 10 px gap, the two aligned on their lower-y edges, with positions
     * treated as centres. Example: a box at x 400 with width 200 and a panel of width 100 put the
     * panel at x 560, spanning 510 to 610, while the box ends at 500.
     */
    @Subscribe
    public void onSelectionChanged(PieceSourceAction action) {
        AbstractWeapon selected = (AbstractWeapon) action.getPiece();
        
        if (parent.detailPanel != null) {
            parent.gui.removeChild(parent.detailPanel);
            parent.detailPanel = null;
        }
        
        if (selected != null) {
            parent.detailPanel = createPartTooltip(selected);
            parent.detailPanel.setBackground(Assets.buttonSkin);
            parent.detailPanel
                .setPosition(
                    parent.previewBox.getPosX()
                        + parent.previewBox.getWidth() / 2 + 10
                        + parent.detailPanel.getWidth() / 2,
                    parent.previewBox.getPosY()
                        - parent.previewBox.getHeight() / 2
                        + parent.detailPanel.getHeight() / 2);
            parent.gui.addChild(parent.detailPanel);
        }
    }
    
    /**
     * Stacks the name, an optional 48 px icon, the description wrapped at 200, a two-column perk
     * grid and the repeatable extras by prettified id. Last, in red, come the part's requirements
     * that the currently equipped loadout does not meet.
     */
    private Screen createPartTooltip(AbstractWeapon part) {
        List<Element> elements = new ArrayList<>();
        
        WeaponInfo info = part.getInfo();
        elements.add(new Label(info.getName()));
        if (info.hasTexture()) {
            elements.add(new ImageElement(info.getTexture(), 48));
        }
        if (info.hasDescription()) {
            elements.add(new Label(info.getDescription(), 200)
                .setAlignment(Anchor.LEFT));
        }
        
        if (part.getPerks().size() > 0) {
            GridPanel grid = new GridPanel();
            grid.setColumnAlign(0, Anchor.LEFT);
            grid.setColumnAlign(1, Anchor.RIGHT);
            ColumnGridBuilder builder = grid.columnBuilder();
            for (StatModifier m : part.getPerks()) {
                builder.add(new Label(m.getStat().getName()),
                    new Label(m.format()));
            }
            grid.layout(0, 20, 5);
            grid.setAlignment(Anchor.LEFT);
            elements.add(grid);
        }
        
        if (part.getExtras().size() > 0) {
            for (ListenerFactory f : part.getExtras()) {
                if (f.isRepeatable()) {
                    elements.add(
                        new Label(FileUtil.prettify(f.getId()))
                            .setAlignment(Anchor.LEFT));
                }
            }
        }
        
        ModifierMap loadoutStats = new Loadout(this.weapon.getCategory(),
            getEquippedParts()).getModifiers();
        if (!part.getRequirements().isMet(loadoutStats)) {
            elements
                .add(new Label("Requires " + FileUtil.join(
                    part.getRequirements().describeUnmet(loadoutStats), ", ",
                    " and "), 200).setTextColor(ReadableColor.RED));
        }
        
        return new Screen(elements).packColumn();
    }
    
    /**
     * Lists every modifier, resolving its key through GunStat and then AmmoStat. Example: key
     * ammo_bleed_chance with 0.25 shows "Bleed Chance" and "25%", while an unknown key shows
     * itself and String.valueOf of the value. Repeatable effects follow, then the category's
     * errors if it rejects the loadout.
     */
    private Screen
            createLoadoutTooltip(Loadout loadout) {
        List<Element> elements = new ArrayList<>();
        
        GridPanel grid = new GridPanel();
        grid.setColumnAlign(0, Anchor.LEFT);
        grid.setColumnAlign(1, Anchor.LEFT);
        ColumnGridBuilder builder = grid.columnBuilder();
        for (Map.Entry<String, Float> e : loadout.getModifiers().getValues()
            .entrySet()) {
            Stat stat = GunStat.fromKey(e.getKey());
            if (stat == null) {
                stat = AmmoStat.fromKey(e.getKey());
            }
            builder.add(
                new Label(stat != null ? stat.getName() : e.getKey()),
                new Label(stat != null
                        ? stat.getFormat().format(e.getValue())
                        : String.valueOf(e.getValue())));
        }
        grid.layout(0, 20, 5);
        elements.add(grid);
        
        for (ListenerFactory f : loadout.getEffects()) {
            if (f.isRepeatable()) {
                elements.add(
                    new Label(FileUtil.prettify(f.getLabel()))
                        .setAlignment(Anchor.LEFT));
            }
        }
        
        if (!this.weapon.getCategory().isValid(loadout)) {
            elements.add(
                new Label(FileUtil.prettify(FileUtil
                    .join(this.weapon.getCategory().getLoadoutErrors(loadout),
                        ", ", " and ")),
                    200)
                        .setTextColor(ReadableColor.RED)
                        .setAlignment(Anchor.LEFT));
        }
        
        return new Screen(elements).packColumn();
    }
    
    private List<Attachment> getEquippedParts() {
        return equippedSlots.getPieces();
    }
    
    /**
     * Rebuilds the tooltip from the current equipped parts and places it with its left edge level
     * with previewBox, 10 px past the box on the y axis. Positions are again treated as centres.
     */
    final void updateTooltip() {
        if (parent.tooltip != null) {
            parent.gui.removeChild(parent.tooltip);
            parent.tooltip = null;
        }
        
        parent.tooltip = createLoadoutTooltip(new Loadout(this.weapon
            .getCategory(), getEquippedParts()));
        parent.tooltip.setBackground(Assets.buttonSkin);
        parent.tooltip.setPosition(
            parent.previewBox.getPosX() - parent.previewBox.getWidth() / 2
                + parent.tooltip.getWidth() / 2,
            parent.previewBox.getPosY() + parent.previewBox.getHeight() / 2
                + 10 + parent.tooltip.getHeight() / 2);
        parent.gui.addChild(parent.tooltip);
    }
    
    /**
     * Empty slots are white. Filled slots in both grids take the available or invalid colour,
     * depending on whether the piece's requirements hold against the currently equipped loadout.
     */
    private void refreshSlotColors() {
        Loadout loadout = new Loadout(this.weapon.getCategory(),
            getEquippedParts());
        for (Slot<AbstractWeapon> s : Iterables.concat(partPool,
            equippedSlots)) {
            s.setColor(s.isEmpty()
                    ? ReadableColor.WHITE
                    : s.getPiece().getRequirements()
                        .isMet(loadout.getModifiers())
                                ? WeaponSelectScreen.AVAILABLE_COLOR
                                : WeaponSelectScreen.INVALID_COLOR);
        }
    }
}
