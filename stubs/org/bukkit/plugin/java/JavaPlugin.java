// Stand-in for Bukkit's JavaPlugin, with config.yml in plugins/NAME/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private static JavaPlugin instance;
	private final PluginDescriptionFile description = new PluginDescriptionFile(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final Path configFile = Paths.get("plugins", description.getName(), "config.yml");
	private FileConfiguration config;

	public JavaPlugin() {
		instance = this;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Returns the last plugin constructed; Bukkit finds it by the class's loader.
		return clazz.cast(instance);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
			if (!Files.exists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(in, configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		// Reloads into the same object, keeping copyDefaults; Bukkit's reloadConfig makes a new
		// one.
		getConfig().load(configFile);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
