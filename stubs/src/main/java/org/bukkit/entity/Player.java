// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	public InventoryView view;
	public Player killer;
	private final String name;
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, null);

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		// Replaces any open view without the close event Bukkit would fire.
		view = new InventoryView(this, inventory);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
