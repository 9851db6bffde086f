/*
 * Combines a base weapon with its attachments. At construction it indexes the attachments by item
 * type. It also gathers the perks and extras of the base, then of each attachment in list order,
 * into one ModifierMap and one effect list. Those results are fixed at that point: the list is
 * kept as given, so later changes to it show in getAttachments but not in the type index, the
 * modifiers or the effects.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.List;

public class Loadout {
	private final List<Attachment> attachments;
	private final ArrayListMultimap<ItemType, Attachment> attachmentsByType = ArrayListMultimap.create();
	private final ModifierMap modifiers = new ModifierMap();
	private final List<ListenerFactory> effects = new ArrayList<>();
	

	public Loadout(Weapon base, List<Attachment> attachments) {
		this.attachments = attachments;
		for (Attachment a : attachments) {
			attachmentsByType.put(a.getInfo().getType(), a);
		}
		modifiers.addAll(base.getPerks());
		effects.addAll(base.getExtras());
		for (AbstractWeapon a : attachments) {
			modifiers.addAll(a.getPerks());
			effects.addAll(a.getExtras());
		}
	}

	public ModifierMap getModifiers() {
		return modifiers;
	}

	/**
	 * Returns the first attachment of the type in list order, and throws NullPointerException when
	 * there is none.
	 */
	public AbstractWeapon getAttachment(ItemType type) {
		List<Attachment> options = getAttachmentsByType(type);
		if (options.size() > 0) return options.get(0);
		throw new NullPointerException();
	}
	
	public List<Attachment> getAttachments() {
		return attachments;
	}
	
	public List<Attachment> getAttachmentsByType(ItemType type) {
		// Guava returns an empty list, not null, for a type with no attachments, so callers can
		// call size() directly.
		return attachmentsByType.get(type);
	}
	
	public List<ListenerFactory> getEffects() {
		return effects;
	}
}
