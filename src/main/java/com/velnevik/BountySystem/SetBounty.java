/*
 * Handles the bountyset command. It checks the argument count and forms, then createBounty checks
 * the amount, that the target is online, free capacity, self-targeting, whether the sender holds
 * enough plain items, and whether the config allows the material. On success it adds one stack to
 * the target's rewards in ListManger, removes that stack from the sender's inventory, records the
 * target in bountyList if new, and announces the bounty.
 */
package com.velnevik.BountySystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SetBounty implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Player Condition
		if(sender instanceof Player) {
			Player player = (Player)sender;
			//Invalid Command Message
			if(args.length < 3) {
				player.sendMessage(ChatColor.RED + "Invalid command");
				player.sendMessage(ChatColor.RED + "/bountyset <playername> <Bounty Material> <Ammount>");
			}
			//Default Command Message
			if(args.length == 0) {
				player.sendMessage(ChatColor.GREEN + "You can set a bounty for specifc player by:");
				player.sendMessage(ChatColor.GREEN + "/bountyset <playername> <Bounty Material> <Ammount>");
			} else if(args.length == 3) {
				String target = args[0];
				
				//To Avoid materials with numbers
				boolean mat = isInt(args[1]);
				
				//To avoid Ammount with no numbers
				boolean ammount = isInt(args[2]);
				
				// For "/bountyset Steve diamond 10": mat is false, ammount is true, matchMaterial
				// resolves DIAMOND, and 10 is passed to createBounty.
				if(mat) {
					player.sendMessage(ChatColor.RED + "Invalid, materials should not contain numbers");
				} else if(!ammount) {
					player.sendMessage(ChatColor.RED + "Invalid, ammount should contain numbers");
				} else if(Material.matchMaterial(args[1]) != null) {
					Material bountymat = Material.matchMaterial(args[1]);
					// Parsing cannot fail here because isInt already accepted the text. Zero and
					// negative values are rejected in createBounty.
					int bountyammount = Integer.parseInt(args[2]);
					createBounty(player, target, bountymat, bountyammount);
				} else {
					player.sendMessage(ChatColor.RED + "Please enter a valid materials!");
				}
			}
			
		}
		return true;
	}
	
	//Checks whether the string can be parsed as an integer
	public boolean isInt(String text) {
		try {
		    Integer.parseInt(text);
		    return true;
		}
		catch (NumberFormatException e) {
		    return false;
		}
	}
	
	public void createBounty(Player player, String t, Material bountymat, int bountyammount) {
		// Rejects zero and negative amounts before any lookup or inventory change.
		if(bountyammount <= 0) {
			player.sendMessage(ChatColor.RED + "Invalid, ammount should be greater than zero");
			return;
		}
		if(Bukkit.getPlayer(t) == null) {
			player.sendMessage(ChatColor.RED + "Your target is currently OFFLINE");
			return;
		}
		Player target = Bukkit.getPlayer(t);
		String targetName = target.getName();
		// Only a new target needs one of the 54 places.
		if(ListManger.playerbounty.size() == 54 && !ListManger.playerbounty.containsKey(targetName)) {
			player.sendMessage(ChatColor.GOLD + "BOUNTY LIST IS FULL!!");
			player.sendMessage(ChatColor.RED + "Please kill a player first before setting another bounty.");
			return;
		}
		if(player.getName() == targetName) {
			player.sendMessage(ChatColor.RED + "You can't set a bounty for yourself");
			return;
		}
		//Bounty Stack 
		int invtotalmat = 0;
		
		//Gets the total of desired items on the player's inventory
		for(ItemStack playerItem : player.getInventory().getContents()) {
			// Only stacks without item meta count, so renamed or enchanted stacks are ignored. For
			// example, three plain stacks of 64 diamonds plus one renamed stack total 192.
			if(playerItem != null && playerItem.getType() == bountymat && playerItem.hasItemMeta() == false) {
				invtotalmat += playerItem.getAmount();
			}
		}
		if(invtotalmat < bountyammount) {
			player.sendMessage(ChatColor.RED + "You don't have enought material");
		} else {
			//List for all the bounty item for the config setting
			List<Material> getList = ListManger.getpossibleItemList();
			// The config check runs only after the sender is known to hold enough material.
			if(getList.contains(bountymat)) {
				// One stack carries the whole amount, even above normal stack size, such as 100
				// diamonds. removeItem then takes that many from the sender's matching stacks.
				ItemStack totalBounty = new ItemStack(bountymat, bountyammount);
				//Adds the bounty item to the target's bounty list
				if(ListManger.playerbounty.containsKey(target.getName())) {
					// Repeated bounties on one target are appended as separate stacks.
					ListManger.playerbounty.get(target.getName()).add(totalBounty);
				} else {
					List<ItemStack> addItem = new ArrayList<>();
					addItem.add(totalBounty);
					ListManger.playerbounty.put(target.getName(), addItem);
				}
				//Removes the item set as bounty from the player's inventory
				player.getInventory().removeItem(totalBounty);
				// Keeps bountyList free of duplicates, in order of each target's first bounty.
				if(!ListManger.bountyList.contains(target.getName())) {
					ListManger.bountyList.add(target.getName());
				}
				player.sendMessage(ChatColor.GOLD + "You set a bounty for " + ChatColor.RED + targetName);
				player.sendMessage(ChatColor.GREEN + "" + bountyammount + " " + bountymat  + " has beed removed to your inventory.");
				for(Player onlineplayer : Bukkit.getServer().getOnlinePlayers()) {
					// The sender is skipped because they already got their own confirmation above.
					if(onlineplayer == player) {
						continue;
					}
					onlineplayer.sendMessage(ChatColor.GOLD + "A BOUNTY HAS BEEN SET FOR " + ChatColor.RED + target.getName());
				}
			}else {
				player.sendMessage(ChatColor.RED + "INVALID MATERIALS");
			}
		}
		
	}	
	
}
