/*
 * Looks up the sender's name in ListManger.collectedbounty and copies that list into a new chest,
 * so list entry i lands in slot i.
 */
package com.velnevik.BountySystem;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /bountyget by showing the sender's collected stacks in a 54-slot view titled "Collected
 * Bounty", which EventManager guards.
 */
public class GetBounty implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player)sender;
			List<ItemStack> collected = ListManger.collectedbounty.get(player.getName());
			// Only a missing entry counts as nothing to collect; an empty list still opens an
			// empty chest.
			if(collected != null) {
				Inventory inv = Bukkit.createInventory(null, 54, "Collected Bounty");
				for(int i = 0; i<collected.size(); i++) {
					inv.setItem(i, collected.get(i));
				}
				player.openInventory(inv);
			} else {
				player.sendMessage(ChatColor.RED + "You have no bounty to collect!");
			}
		}
		// Returns true even for senders that are not players, so Bukkit never shows the command's
		// usage text.
		return true;
	}

}
