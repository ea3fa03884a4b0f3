// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), GREEN('a'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
