/*
 * Holds the plugin's shared in-memory bounty state as static fields, which the command and event
 * classes read and change directly, and reads the allowed reward materials from the plugin config.
 */
package com.velnevik.BountySystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ListManger {

	/**
	 * Target names in the order their first bounty was set; this order fixes their slots in the
	 * list menu.
	 */
	public static List<String> bountyList = new ArrayList<String>();
	/**
	 * Target name mapped to the reward stacks placed on that target.
	 */
	public static HashMap<String, List<ItemStack>> playerbounty = new HashMap<String, List<ItemStack>>();
	/**
	 * Killer name mapped to the reward stacks waiting to be claimed.
	 */
	public static HashMap<String, List<ItemStack>> collectedbounty = new HashMap<String, List<ItemStack>>();
	
	public static List<Material> getpossibleItemList(){
		List<Material> bountyItem = new ArrayList<>();
		// Each config entry is cast to String. A name that matchMaterial cannot resolve adds null
		// to the result.
		for(int i = 0; i<Main.getInstance().getConfig().getList("Possible Materials").size(); i++) {
			String mat = (String) Main.getInstance().getConfig().getList("Possible Materials").get(i);
			bountyItem.add(Material.matchMaterial(mat));
		}
		return bountyItem;
	}
}
