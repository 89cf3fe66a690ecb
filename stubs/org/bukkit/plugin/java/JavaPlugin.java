// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static JavaPlugin loaded;
	public File dataFolder;
	public HashMap<String,Command> commands = new HashMap<String,Command>();
	private FileConfiguration config;

	public JavaPlugin() { loaded = this; }

	/**
	 * Ignores the class and returns the last plugin constructed, unlike Bukkit, which finds the
	 * plugin whose class loader defined it.
	 */
	public static JavaPlugin getProvidingPlugin(Class<?> c) { return loaded; }
	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Dumps the loaded config instead of copying the bundled file as Bukkit does.
	 */
	public void saveDefaultConfig() { if(!new File(dataFolder, "config.yml").exists()) saveConfig(); }

	public FileConfiguration getConfig() {
		if(config == null) {
			File file = new File(dataFolder, "config.yml");
			try(InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
				(config = new FileConfiguration()).putAll(new Yaml().load(in));
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		String yaml = new Yaml().dump(new HashMap<String,Object>(getConfig()));
		try {
			dataFolder.mkdirs();
			Files.writeString(new File(dataFolder, "config.yml").toPath(), yaml);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
