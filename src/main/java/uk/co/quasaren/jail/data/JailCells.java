package uk.co.quasaren.jail.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.relauncher.FMLInjectionData;

import uk.co.quasaren.jail.main.Main;

/**
 * Static cell registry shared across the process, keyed by exact, case-sensitive name. Each
 * successful change is written to disk straight away.
 */
public class JailCells {
    private static Map<String, CellLocation> cells = new HashMap<>();
    private static Random rand = new Random();

    /**
     * Add a new cell to the list of cells.
     * @param cellName The Name of the cell.
     * @param location The Location of the New Cell.
     */
    public static String addCell(String cellName, CellLocation location){
        // Duplicate names are rejected, never overwritten, and nothing is saved.
        if(cells.containsKey(cellName)){
            return EnumChatFormatting.RED + "Cell: " + cellName + " already exists.";
        }

        cells.put(cellName, location);
        BlockPos pos = location.getPos();

        // Saved on every successful add, so the file follows the map after each change.
        saveCellData();

        return EnumChatFormatting.GREEN + "Added new cell: " + cellName + " at: " + EnumChatFormatting.YELLOW + "[" + pos.func_177958_n() + "] [" + pos.func_177956_o() + "] [" + pos.func_177952_p() + "]";
    }

    /**
     * Removes the cell with the given name.
     * @param cellName The Name of the cell
     */
    public static String removeCell(String cellName){
        if(cells.containsKey(cellName)){
            cells.remove(cellName);
            saveCellData();
            return EnumChatFormatting.GREEN + "Cell: " + cellName + " has been removed.";
        }

        return EnumChatFormatting.RED + "Cell: " + cellName + " does not exist.";
    }

    /**
     * Save the cell data to file.
     */
    private static void saveCellData(){
        // This folder must match the one in loadJailCells and in JailData, which share the same
        // jailCells directory.
        String fileDir = ((File)FMLInjectionData.data()[6]).getAbsolutePath() + "/mods/JailKeeper/" + MinecraftServer.func_71276_C().func_71270_I() + "/jailCells/";
        String fileName = "jailCellData.json";

        File dir = new File(fileDir);

        if (!dir.exists()){
            dir.mkdirs();
        }

        String json = Main.mapToJson(cells);

        try {
            FileWriter fw = new FileWriter(dir + "/" + fileName);
            fw.write(json);
            fw.close();
        } catch (IOException e){
            e.printStackTrace();
        }

    }

    /**
     * Load the jail cell data
     */
    public static void loadJailCells(){
        // Cleared first, so a missing folder or file leaves no cells from an earlier load.
        cells.clear();
        String fileDir = ((File)FMLInjectionData.data()[6]).getAbsolutePath() + "/mods/JailKeeper/" + MinecraftServer.func_71276_C().func_71270_I() + "/jailCells/";
        String fileName = "jailCellData.json";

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
                    content.append(line);
                }
                br.close();
            } catch (IOException e){
                e.printStackTrace();
            }

            // readLine drops line breaks, which the JSON does not need. An empty file leaves the
            // map empty.
            if(content.toString().length() > 0){
                cells = Main.jsonToMap(content.toString());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get if a cell exists
     * @param cellName Cell to search for.
     * @return true if the cell name exists within the list.
     */
    public static boolean doesCellExist(String cellName){
        return cells.containsKey(cellName);
    }

    /**
     * Gets a random cell within the cell list
     * @return The name of the random cell.
     */
    public static String getRandomJailCell(){
        // Callers must make sure at least one cell exists: with an empty map, nextInt(0) throws
        // IllegalArgumentException.
        Object[] values = cells.keySet().toArray();
        return (String)values[rand.nextInt(values.length)];
    }

    /**
     * Get amount of cells within the cell map.
     * @return The number of cells.
     */
    public static int getCellCount(){
        return cells.size();
    }


    /**
     * Gets the cell data for the cell name.
     * @param name of the cell.
     * @return The Cell data.
     */
    public static CellLocation getJailCell(String name){
        return cells.get(name);
    }

    /**
     * Gets the cell map.
     * @return The Cell map.
     */
    public static Map<String, CellLocation> getCells(){
        // Returns the live map, not a copy. Changes made through it are not saved.
        return cells;
    }
}
