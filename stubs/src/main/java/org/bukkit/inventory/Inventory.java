// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	final String title;
	private final InventoryType type;
	private final ItemStack[] contents;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public boolean isEmpty() {
		for (ItemStack item : contents) {
			if (item != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Puts the stack whole into the first empty slot and throws when none is free; Bukkit merges
	 * like stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = 0;
		while (contents[slot] != null) {
			slot++;
		}
		contents[slot] = item;
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				ItemStack stack = contents[slot];
				if (stack != null && stack.getType() == item.getType() && !stack.hasItemMeta()) {
					int taken = Math.min(left, stack.getAmount());
					left -= taken;
					stack.setAmount(stack.getAmount() - taken);
					if (stack.getAmount() == 0) {
						contents[slot] = null;
					}
				}
			}
		}
	}
}
