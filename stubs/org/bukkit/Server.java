// Stand-in for a Minecraft server: loads the plug-in and plays typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			Player player = server.players.get(words[0]);
			if (words[0].equals("join")) {
				// Fires no PlayerJoinEvent, unlike Bukkit.
				server.players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if (words[1].startsWith("/")) {
				plugin.onCommand(player == null ? (CommandSender) System.out::println : player, new Command(words[1].substring(1)), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else {
				String text = line.substring(words[0].length() + 1);
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				server.pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					for (Player other : server.players.values()) {
						// Sends the unchanged text as <NAME> text to every player; Bukkit uses the
						// event's format, message and recipients.
						other.sendMessage("<" + player.getName() + "> " + text);
					}
				}
			}
		}
		plugin.onDisable();
	}
}
