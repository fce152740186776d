/*
 * Forge mod entry point for a server-side jail. On server start it loads cell and jailed-user data
 * and registers three commands, and at init it subscribes the event handler. It also holds the
 * shared Gson instance and static helpers that convert between JSON text and string-keyed maps of
 * CellLocation or String values.
 */
package uk.co.quasaren.jail.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

import uk.co.quasaren.jail.commands.CommandCell;
import uk.co.quasaren.jail.commands.CommandJail;
import uk.co.quasaren.jail.commands.CommandListCells;
import uk.co.quasaren.jail.data.CellLocation;
import uk.co.quasaren.jail.data.JailCells;
import uk.co.quasaren.jail.data.JailData;
import uk.co.quasaren.jail.event.EventHandler;

/**
 * An acceptableRemoteVersions value of "*" lets clients connect whether or not they have the mod
 * installed.
 */
@Mod(modid = Main.MODID, version = Main.VERSION, acceptableRemoteVersions = "*", acceptedMinecraftVersions = "[1.8]")
public class Main {
    public static final String MODID = "swdjail";
    public static final String VERSION = "1.0";

    public static Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();

    /**
     * Anonymous TypeToken subclasses keep the generic map types that erasure would otherwise lose,
     * so Gson builds maps with the right key and value types.
     */
    private static final Type TT_mapStringCellLocation = new TypeToken<Map<String, CellLocation>>(){}.getType();
    private static final Type TT_mapStringString = new TypeToken<Map<String, String>>(){}.getType();

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        if (event.getSide() != Side.SERVER) return;

        // Both data sets are loaded before any command is registered, so the commands act on
        // loaded data.
        JailCells.loadJailCells();
        JailData.loadJailedUsers();

        event.registerServerCommand(new CommandJail());
        event.registerServerCommand(new CommandCell());
        event.registerServerCommand(new CommandListCells());
    }

    public static Map<String, CellLocation> jsonToMap(String json) {
        Map<String, CellLocation> ret = new HashMap<String, CellLocation>();

        // Null or empty input yields a fresh empty map without reaching Gson, while any other text
        // is parsed straight into the returned map.
        if (json != null && !json.isEmpty()) {
            return Main.gson.fromJson(json, TT_mapStringCellLocation);
        }

        return ret;
    }

    public static String mapToJson(Map<String, CellLocation> map) {
        // A null map is serialised as an empty JSON object rather than as JSON null.
        if (map == null) {
            map = new HashMap<String, CellLocation>();
        }
        return gson.toJson(map);
    }

    public static Map<String, String> jsonToMapSS(String json) {
        Map<String, String> ret = new HashMap<String, String>();

        if (json != null && !json.isEmpty()) {
            return Main.gson.fromJson(json, TT_mapStringString);
        }

        return ret;
    }

    public static String mapToJsonSS(Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        return gson.toJson(map);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        if (event.getSide() != Side.SERVER) return;

        // Two separate instances are registered, one on the Forge event bus and one on the FML
        // bus, so the handler's subscriptions are made on both buses.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        FMLCommonHandler.instance().bus().register(new EventHandler());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    }
}
