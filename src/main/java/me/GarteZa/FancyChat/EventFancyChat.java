/*
 * Restyles player chat by cancelling the normal broadcast and sending every online player a
 * clickable, hoverable message built from one of five config sections. The section is chosen by a
 * chain of permission checks on the speaker, and each branch builds the same message shape from
 * its own section's text. Config sections are re-read on every chat event, so a config reload
 * affects the next message. A player matching none of the checks keeps ordinary chat, because the
 * event is left uncancelled.
 */
package me.GarteZa.FancyChat;

import me.clip.placeholderapi.PlaceholderAPI;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventFancyChat implements Listener {
	
	/**
	 * Looks up the running plugin instance through Bukkit, which works because the listener is
	 * only constructed after the plugin is enabled.
	 */
	public FancyChat pl = FancyChat.getPlugin(FancyChat.class);
	
	
	
	@EventHandler
	public void FancyChat(AsyncPlayerChatEvent event){
		Player p = event.getPlayer();
		String msg = event.getMessage();
		ConfigurationSection ga = pl.getConfig().getConfigurationSection("Group A");
		ConfigurationSection gb = pl.getConfig().getConfigurationSection("Group B");
		ConfigurationSection gc = pl.getConfig().getConfigurationSection("Group C");
		ConfigurationSection gd = pl.getConfig().getConfigurationSection("Group D");
		ConfigurationSection ge = pl.getConfig().getConfigurationSection("Group E");

		// If another listener has already cancelled the message, nothing is broadcast and the
		// message stays suppressed.
		if (event.isCancelled()){
			return;
		}
		// A group is skipped when the next one is held, so a rank with its lower groups sends once.
		if (p.hasPermission("fc.chat") && !p.hasPermission("fc.chat.b")){
			if (event.getMessage().startsWith("")){
			// Cancelling stops the server's own broadcast, so each recipient sees only the
			// formatted version below.
			event.setCancelled(true);
				for (Player o : Bukkit.getOnlinePlayers()){
				// The segments are the prefix, then a hover segment that suggests a command on
				// click and shows a tooltip, then the suffix with the raw message appended.
				// Placeholders resolve against the speaker, so every recipient sees the speaker's
				// values. The message is appended after colour translation, so '&' codes a player
				// types stay literal.
				new FancyMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ga.getString("Prefix")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ga.getString("Hoverible")+""))).
				suggest(PlaceholderAPI.setPlaceholders(p, ga.getString("Suggest Command"))).
				tooltip(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ga.getString("Hoverible Text")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ga.getString("Suffix")+"")) + msg).send(o);
				}
				
			}
		}
		
		else if (p.hasPermission("fc.chat.b") && !p.hasPermission("fc.chat.c")){
			// Example: a player holding fc.chat, fc.chat.b and fc.chat.c fails this test because
			// of fc.chat.c, then matches the next branch and is formatted with Group C.
			if (event.getMessage().startsWith("")){
			event.setCancelled(true);	
				for (Player o : Bukkit.getOnlinePlayers()){
				new FancyMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gb.getString("Prefix")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gb.getString("Hoverible")+""))).
				suggest(PlaceholderAPI.setPlaceholders(p, gb.getString("Suggest Command"))).
				tooltip(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gb.getString("Hoverible Text")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gb.getString("Suffix")+"")) + msg).send(o);
				}
			}
		}
		
		else if (p.hasPermission("fc.chat.c") && !p.hasPermission("fc.chat.d")){
			// startsWith with an empty string is true for every message, so each branch formats
			// whatever was typed.
			if (event.getMessage().startsWith("")){
				event.setCancelled(true);	
				for (Player o : Bukkit.getOnlinePlayers()){
				new FancyMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gc.getString("Prefix")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gc.getString("Hoverible")+""))).
				suggest(PlaceholderAPI.setPlaceholders(p, gc.getString("Suggest Command"))).
				tooltip(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gc.getString("Hoverible Text")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gc.getString("Suffix")+"")) + msg).send(o);
				}
			}
		}
		
		else if (p.hasPermission("fc.chat.d") && !p.hasPermission("fc.chat.e")){
			if (event.getMessage().startsWith("")){
			event.setCancelled(true);	
				for (Player o : Bukkit.getOnlinePlayers()){
				new FancyMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gd.getString("Prefix")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gd.getString("Hoverible")+""))).
				suggest(PlaceholderAPI.setPlaceholders(p, gd.getString("Suggest Command"))).
				tooltip(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gd.getString("Hoverible Text")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', gd.getString("Suffix")+"")) + msg).send(o);
				}
			}
		}
		
		else if (p.hasPermission("fc.chat.e")){
			// Last branch has no upper permission to exclude, so anyone holding fc.chat.e who
			// failed the earlier tests lands here.
			if (event.getMessage().startsWith("")){
			event.setCancelled(true);	
				for (Player o : Bukkit.getOnlinePlayers()){
				new FancyMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ge.getString("Prefix")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ge.getString("Hoverible")+""))).
				suggest(PlaceholderAPI.setPlaceholders(p, ge.getString("Suggest Command"))).
				tooltip(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ge.getString("Hoverible Text")+""))).
				then(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', ge.getString("Suffix")+"")) + msg).send(o);
			}
		return;
		}
	
	}
}

}
