/*
 * Plugin entry point. On enable it stores the static instance that ListManger uses to read config,
 * writes the default config, registers EventManager, and binds the three commands to their
 * executors.
 */
package com.velnevik.BountySystem;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Set at the start of onEnable; getInstance returns null before that.
	 */
	private static Main instance;
	
	@Override
	public void onEnable() {
		//Config
		instance = this;
		getConfig().options().copyDefaults();
		// Writes the bundled config.yml only when no config file exists yet.
		saveDefaultConfig();
		//Event Manager
		Bukkit.getPluginManager().registerEvents(new EventManager(), this);
		//Calling Command
		this.getCommand("bountyset").setExecutor(new SetBounty());
		// getCommand returns null for a command missing from plugin.yml.
		this.getCommand("bountylist").setExecutor(new BountyList());
		this.getCommand("bountyget").setExecutor(new GetBounty());
	}
	
	
	@Override
	public void onDisable() {
		
	}
	
	public static Main getInstance() {
		return instance;
	}
}
