/*
 * Keeps an in-memory map from player UUID strings to cell names and jails or releases players
 * against the cells held by JailCells. The whole map is rewritten to jailedUsersData.json after
 * each jail or release. loadJailedUsers replaces the map from that file, so a save made before it
 * runs overwrites the file with only the in-memory entries.
 */
package uk.co.quasaren.jail.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.relauncher.FMLInjectionData;

import uk.co.quasaren.jail.main.Main;

public class JailData {
    /**
     * The key is the player's UUID as a string and the value is the cell name; loadJailedUsers
     * swaps in a new map rather than refilling this one.
     */
    private static Map<String, String> jailedUsers = new HashMap<>();

    /**
     * Jails the player in a jail cell.
     * @param username Of the player.
     * @param cell The Cell name, if null then pick a random one.
     */
    public static String jailUser(String username, String cell){
        // Checked first so the random pick below never runs on an empty cell map.
        if(JailCells.getCellCount() < 1){
            return EnumChatFormatting.RED + "You have no cells setup.";
        }

        if(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username) == null){
            return EnumChatFormatting.RED + username + " is not online.";
        }

        // Must follow the online check, because isUserJailed dereferences the player lookup
        // without a null test.
        if(isUserJailed(username)){
            return EnumChatFormatting.RED + username +  " is already jailed.";
        }

        String cellName = cell;

        if(cell == null){
            cellName = JailCells.getRandomJailCell();
        }

        // A null cell always passes here, since the random pick came from the map; only a typed
        // name can fail.
        if(JailCells.doesCellExist(cellName)) {

            String playerUUID = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_146103_bH().getId().toString();
            BlockPos pos = JailCells.getJailCell(cellName).getPos();

            // The dimension is switched before the position is set, so the coordinates apply in
            // the cell's dimension; players already there are only moved.
            if(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).field_71093_bK != JailCells.getJailCell(cellName).getDimID()){
                MinecraftServer.func_71276_C().func_71203_ab().func_72356_a(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username), JailCells.getJailCell(cellName).getDimID());
            }

            MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

            jailedUsers.put(playerUUID, cellName);

            saveJailedUsersData();

            return EnumChatFormatting.GREEN + "Successfully Jailed " + username + " in cell " + cellName;
        }else{
            // Reports the name as typed, e.g. "/jail add Bob X9" with no cell X9 gives "Cell X9
            // does not exist."
            return EnumChatFormatting.RED + "Cell " + cell +  " does not exist.";
        }

    }

    /**
     * Removes the player from jail.
     * @param username of the player.
     */
    public static String releaseFromJail(String username){
        if(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username) == null){
            return EnumChatFormatting.RED + username + " is not online.";
        }

        if(isUserJailed(username)){
            String playerUUID = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_146103_bH().getId().toString();
            jailedUsers.remove(playerUUID);
            MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You have been released from jail."));

            saveJailedUsersData();

            return EnumChatFormatting.GREEN +  "Successfully removed " + username + " from jail.";
        }

        return EnumChatFormatting.RED + username +  " is not already jailed";
    }

    /**
     * Gets if a user is jailed
     * @param username Of the player
     * @return true if the user is jailed.
     */
    public static boolean isUserJailed(String username){
        // The player must be online: a null lookup for an offline name throws instead of returning
        // false.
        return jailedUsers.containsKey(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_110124_au().toString());
    }

    /**
     * Saves the jailed users information to a file.
     */
    private static void saveJailedUsersData(){
        // Same folder JailCells uses for jailCellData.json, chosen by the server's func_71270_I()
        // value.
        String fileDir = ((File)FMLInjectionData.data()[6]).getAbsolutePath() + "/mods/JailKeeper/" + MinecraftServer.func_71276_C().func_71270_I() + "/jailCells/";
        String fileName = "jailedUsersData.json";

        File dir = new File(fileDir);

        if (!dir.exists()){
            dir.mkdirs();
        }

        String json = Main.mapToJsonSS(jailedUsers);

        try {
            // Overwrites the file with the full map each time; an IOException is only printed, so
            // the caller still reports success.
            FileWriter fw = new FileWriter(dir + "/" + fileName);
            fw.write(json);
            fw.close();
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the jailed user data.
     */
    public static void loadJailedUsers(){
        // Clearing first means a missing folder, missing file or empty file leaves no one jailed.
        jailedUsers.clear();
        String fileDir = ((File)FMLInjectionData.data()[6]).getAbsolutePath() + "/mods/JailKeeper/" + MinecraftServer.func_71276_C().func_71270_I() + "/jailCells/";
        String fileName = "jailedUsersData.json";

        File dir = new File(fileDir);

        if (!dir.exists()){
            return;
        }

        try {
            BufferedReader br = new BufferedReader(new FileReader(fileDir + fileName));
            StringBuilder content = new StringBuilder();

            try {
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are joined without separators, so the parsed JSON must not depend on
                    // line breaks.
                    content.append(line);
                }
                br.close();
            } catch (IOException e){
                e.printStackTrace();
            }

            if(content.toString().length() > 0){
                // Swaps in a new map object, so a reference taken earlier from getJailedUsers
                // keeps pointing at the old, cleared map.
                jailedUsers = Main.jsonToMapSS(content.toString());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when the player is not jailed; like isUserJailed, it throws for a player who is
     * not online.
     */
    public static String getCellForUser(String username){
        String uuid = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username).func_146103_bH().getId().toString();
        return jailedUsers.get(uuid);
    }

    /**
     * Gets the jailed users map.
     * @return The Jailed users map.
     */
    public static Map<String, String> getJailedUsers() {
        // Returns the live map; edits made through it are not saved until the next jail or
        // release.
        return jailedUsers;
    }
}
