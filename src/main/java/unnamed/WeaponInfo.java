/*
 * Holds a weapon's name, type, optional description and optional texture path. It also derives a
 * lookup key from the name and loads the texture on each request.
 */
package unnamed;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;

/**
 * All weapons have this type of properties.
 */
public final class WeaponInfo {
	/**
	 * The Eclipse null annotations guide static null analysis and add no checks at run time.
	 */
	@NonNull
	private final String name;

	@NonNull
	private final String key;

	/**
	 * Type of the weapon.
	 */
	private final ItemType type;

	@Nullable
	private final String description;

	@Nullable
	private final String texturePath;

	public WeaponInfo(
		@NonNull String name, @NonNull ItemType type, @Nullable String description,
		@Nullable String texturePath
	) {
		this.name = name;
		// The key is the name in lower case with spaces replaced by underscores, so "Assault
		// Rifle" gives "assault_rifle"; no other characters are changed. A null name throws a
		// NullPointerException here.
		this.key = name.toLowerCase().replace(' ', '_');
		this.type = type;
		this.description = description;
		this.texturePath = texturePath;
	}

	@Nullable
	public String getDescription() {
		return description;
	}

	/**
	 * The texture is fetched from Resources on every call instead of being kept in a field.
	 */
	@Nullable
	public Texture getTexture() {
		return Resources.getTexture(this.texturePath);
	}

	public String getKey() {
		return key;
	}

	@NonNull
	public String getName() {
		return name;
	}

	@NonNull
	public ItemType getType() {
		return type;
	}

	public boolean hasDescription() {
		if (this.description != null) {
			return true;
		}
		return false;
	}

	/**
	 * Reports only whether a path was given, not whether a texture loads from it.
	 */
	public boolean hasTexture() {
		if (this.texturePath != null) {
			return true;
		}
		return false;
	}
}
