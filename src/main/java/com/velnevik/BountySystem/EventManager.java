/*
 * Pays out bounties and guards the two plugin menus. When one player kills another, the victim's
 * reward stacks in ListManger move into the killer's collected entry, and the victim's bounty is
 * cleared. The click and drag handlers recognise menus only by their titles: "Bounty Names" is
 * read-only, and "Collected Bounty" lets items be taken out but not put in. Closing "Collected
 * Bounty" writes whatever is left back into the closer's collected entry, or deletes the entry
 * when nothing is left.
 */
package com.velnevik.BountySystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;

public class EventManager implements Listener{

	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		if(player.getKiller() instanceof Player) {
			Player killer = player.getKiller();
			if(killer.getName() == player.getName()) {
				return;
			}
			if(ListManger.bountyList.contains(player.getName())) {
				// A payout needs the victim both in bountyList and as a key in playerbounty.
				if(ListManger.playerbounty.containsKey(player.getName())) {
					List<ItemStack> bounty = ListManger.playerbounty.get(player.getName());
					// A killer who already has unclaimed rewards gets the new stacks appended.
					// Otherwise the victim's list object itself becomes the killer's entry; its
					// playerbounty key is removed below, so only collectedbounty holds that list.
					if(ListManger.collectedbounty.containsKey(killer.getName())) {
						for(ItemStack item : bounty) {
							ListManger.collectedbounty.get(killer.getName()).add(item);
						}
					} else {
						ListManger.collectedbounty.put(killer.getName(), bounty);
					}
					killer.sendMessage(ChatColor.GREEN + "Please claime your bounty");
					killer.sendMessage(ChatColor.GREEN + "/bountyget");
					// Both structures are cleared together, so BountyList never sees a name
					// without rewards.
					ListManger.bountyList.remove(player.getName());
					ListManger.playerbounty.remove(player.getName());
				}
			} 
		}
	}
	
	@EventHandler
	public void oninventoryclick(InventoryClickEvent e) {
		String invtitle = e.getView().getTitle();
		Player player = (Player) e.getWhoClicked();
		if("Collected Bounty".equals(invtitle)) {
			if(e.getClickedInventory() == null) {
				return;
			} 
			// Shift-clicking in the player's own inventory is cancelled so items cannot be
			// shift-moved into the collected menu.
			if(e.getClickedInventory().getType().toString() == "PLAYER" && e.isShiftClick()) {
				e.setCancelled(true);
			}
			// A click in the menu while the cursor holds an item is cancelled. An empty cursor can
			// still pick items up, so rewards can only be taken out.
			if(e.getClickedInventory().getType().toString() != "PLAYER" && e.getClickedInventory() != null) {
				if(e.getCursor().getType().toString() != "AIR") {
					e.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You are not allowed to add an Item here.");
				}
			}
			
		}
		// Every click in the list menu is cancelled. The shift-click branch only returns earlier
		// with the same result.
		if("Bounty Names".equals(invtitle)) {
			if(e.isShiftClick()) {
				e.setCancelled(true);
				return;
			}
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if("Collected Bounty".equals(e.getView().getTitle())) {
			// Drags are cancelled unless the event's inventory is of type PLAYER, so items cannot
			// be spread into the collected menu.
			if(e.getInventory().getType().toString() != "PLAYER") {
				e.setCancelled(true);
			}
		}
	} 
	
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		String inv =  e.getView().getTitle();
		if("Collected Bounty".equals(inv)) {
			Player player = (Player) e.getPlayer();
			// getContents includes null for empty slots. These are skipped, so the stored list
			// holds only real stacks.
			ItemStack[] allitem = e.getInventory().getContents();
			List<ItemStack> newitem = new ArrayList<>();
			if(!e.getInventory().isEmpty()) {
				for(ItemStack item : allitem) {
					if(item != null) {
						newitem.add(item);
					}
				}
				// replace changes only an existing key. If the player took one of three stacks,
				// the two that remain become the new entry.
				ListManger.collectedbounty.replace(player.getName(), newitem);
				return;
			}
			// An emptied menu deletes the player's entry instead of storing an empty list.
			if(e.getInventory().isEmpty()) {
				ListManger.collectedbounty.remove(player.getName());
			}
		}
	}
	
}
