// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryEvent {

	public InventoryDragEvent(InventoryView view) {
		super(view);
	}
}
