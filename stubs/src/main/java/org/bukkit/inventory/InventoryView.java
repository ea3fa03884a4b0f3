// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * Bukkit's InventoryView cannot be instantiated directly; this one can.
 */
public class InventoryView {

	public final Player player;
	public final Inventory top;
	public ItemStack cursor;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public String getTitle() {
		return top.title;
	}
}
