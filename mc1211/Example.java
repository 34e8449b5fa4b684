/*
 * Does the game's and the server's part for ClientShapes by hand. Usage:
 * java -cp mc1211/target/classes mc1211/Example.java DIMENSION GLOW [ID=SHAPE ...]
 */
import cyou.rimuru.rimulib.mc1211.client.world.ClientShapes;
import cyou.rimuru.rimulib.mc1211.world.WorldShape;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Feeds ClientShapes by hand: the first argument keys the client's loaded level, the second sets
 * the glow, later ID=SHAPE pairs go to accept, and it prints inversion, glow and rebuild count.
 */
public class Example {

    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level = new Level(new ResourceKey<>(args[0]));
        ClientShapes.ambient(Float.parseFloat(args[1]));
        Map<String, int[]> worlds = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=");
            // A shape name becomes its ordinal, so INVERTED gives {1}; a repeated id keeps its
            // last pair, and a pair without = or an unknown shape name throws.
            worlds.put(pair[0], new int[] {WorldShape.valueOf(pair[1]).ordinal()});
        }
        ClientShapes.accept(worlds);
        System.out.println(args[0] + " inverted " + ClientShapes.inverted(level) + ", glow "
                + ClientShapes.ambient(level) + ", renderer rebuilt " + mc.levelRenderer.rebuilds);
    }
}
