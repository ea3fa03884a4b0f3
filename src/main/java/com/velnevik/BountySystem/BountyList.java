/*
 * Handles the bounty-list command by building a 54-slot "Bounty Names" chest with one paper per
 * name in ListManger.bountyList and opening it for the sending player. Each paper's lore names the
 * distinct reward materials stored for that name in ListManger.playerbounty. EventManager
 * recognises this menu by its title and cancels every click in it.
 */
package com.velnevik.BountySystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BountyList implements CommandExecutor{


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players get no reply, and the method still returns true.
		if(sender instanceof Player) {
			Player player = (Player)sender;
			List<String> bountyplayers = ListManger.bountyList;
			Inventory inv = Bukkit.createInventory(null, 54, "Bounty Names");
			HashMap<String, List<ItemStack>> playerbounty = ListManger.playerbounty;
			if(!bountyplayers.isEmpty()) {
				// Each slot index equals the name's position in the list. SetBounty refuses new
				// targets once 54 bounties exist, which keeps i within the 54 slots.
				for(int i = 0; i<bountyplayers.size(); i++) {
					ItemStack paper = new ItemStack(Material.PAPER, 1);
					ItemMeta meta = paper.getItemMeta();
					meta.setDisplayName(ChatColor.GOLD + bountyplayers.get(i));
					List<String> lore = new ArrayList<>();
					lore.add(ChatColor.GREEN + "POSSIBLE REWARDS ARE:");
					// Every name in bountyList needs an entry in playerbounty. SetBounty adds both
					// together, and the death handler removes both together.
					List<ItemStack> bounty = playerbounty.get((bountyplayers.get(i)));
					for(ItemStack Item : bounty) {
						// Materials are listed once without amounts. For example, separate
						// bounties of 5 and 10 DIAMOND show a single DIAMOND line.
						if(!lore.contains(ChatColor.AQUA + Item.getType().toString())){
							lore.add(ChatColor.AQUA + Item.getType().toString());
						}
					}
					meta.setLore(lore);
					paper.setItemMeta(meta);
					inv.setItem(i, paper);
					
					player.openInventory(inv);
				}
			} else {
				player.sendMessage(ChatColor.RED + "There are no bounty active!");
			}
		}
		return true;
	}

}
