// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Shift state is passed in here; Bukkit derives it from the click type.
 */
public class InventoryClickEvent extends InventoryEvent {

	private final Inventory clicked;
	private final boolean shift;

	public InventoryClickEvent(InventoryView view, Inventory clicked, boolean shift) {
		super(view);
		this.clicked = clicked;
		this.shift = shift;
	}

	public Player getWhoClicked() {
		return getView().player;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public boolean isShiftClick() {
		return shift;
	}

	public ItemStack getCursor() {
		ItemStack cursor = getView().cursor;
		return cursor == null ? new ItemStack(Material.AIR, 0) : cursor;
	}
}
