// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, PAPER, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, DIRT;

	/**
	 * Only upper-cases the name; Bukkit's matchMaterial also turns spaces into underscores.
	 */
	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase());
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
