/*
 * Plugin entry class. On enable it logs, writes and loads the default config, then registers the
 * chat listener, which reads this plugin's config on every message. It also handles two
 * player-only commands: one shows an info message and the other reloads the config.
 */
package me.GarteZa.FancyChat;

import java.util.logging.Logger;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FancyChat extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
	
		PluginDescriptionFile pdffile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdffile.getName() + " Has been Enabled" + " (V" + pdffile.getVersion() + ")");
		
		// Config is loaded before the listener is registered, so the first chat event already has
		// the group sections available.
		registerConfig();
		registerEvents();
	
	}
	
    @Override
    public void onDisable() {

        PluginDescriptionFile pdffile = this.getDescription();
        Logger logger = this.getLogger();
        logger.info(pdffile.getName() + " Has been Disabled" + " (V" + pdffile.getVersion() + ")");

    }
	
	
	public void registerEvents(){
		
	      PluginManager pm = Bukkit.getServer().getPluginManager();
		  pm.registerEvents(new EventFancyChat(), this);
	}
	
	private void registerConfig() {
		
		this.getConfig().options().header();
		// Copies bundled defaults, writes config.yml only if it is absent, then re-reads the file
		// from disk.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		reloadConfig();
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		
		// Console and other non-player senders are rejected for both commands.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("fcinfo")){
			PluginDescriptionFile plf = this.getDescription();
			// Each then() starts a new segment, and tooltip() or link() apply only to the segment
			// just before them.
			new FancyMessage(ChatColor.YELLOW + "")
			.then(ChatColor.YELLOW + "Auther : " + ChatColor.GOLD + "SampleDev" + " \n")
			.tooltip(ChatColor.AQUA  + "Hello i'm the Auther of this plugin" + ChatColor.GREEN + "\nIm new to coding so don't expect much")
			.then(ChatColor.YELLOW + "Version: " + ChatColor.GOLD + plf.getVersion() + "\n")
			.then("§eDescription: \n§6This plugin was made §6for people who want a §6better chat.\n§6A chat that where if §6you hover over there name §6it will show there info §6& Thanks to ")
			.then("§9"+ "\"mkremins\"")
			.tooltip(ChatColor.BLUE + "Source Code \nhttps://github.co§9m/mkremins/fanciful")
			.link("https://github.com/mkremins/fanciful")
			.then(" §6API i can make this")
			.send(p);
		}
		
		
		else if (cmd.getName().equalsIgnoreCase("fcreload") && p.hasPermission("fc.relaod")){
			// Replaces the in-memory config; the listener picks up new group text on the next chat
			// message.
			reloadConfig();
			p.sendMessage(ChatColor.GREEN + "Config was reloaded!");
		}
		else{
			// Also reached for any command name other than the two handled above.
			p.sendMessage(ChatColor.RED + "Sorry you don't have permission for this command, nice try though");
		}
		return true;
		
	}

	
}
