/*
 * Mirrors the server's per-dimension shapes on the client as a map from dimension id strings to
 * int arrays whose first slot is a WorldShape ordinal. accept installs a new map and rebuilds the
 * level renderer only when the loaded level changes answer. inverted caches its last result, and
 * ambient(Level) returns the glow only for inverted levels.
 */
package cyou.rimuru.rimulib.mc1211.client.world;

import cyou.rimuru.rimulib.mc1211.world.WorldShape;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The client side mirror of the server's world shapes: which world is inverted, and how
 * strong the ambient glow it carries is. The map is re-read on every query.
 */
public final class ClientShapes {

    private static volatile Map<String, int[]> worlds = Map.of();

    /** Default glow strength. */
    private static volatile float ambient = 0.35F;

    private record Hit(Map<String, int[]> worlds, ResourceKey<Level> key, boolean inverted) {}

    private static volatile Hit last;

    private ClientShapes() {}

    /**
     * Installs the given mirror. If it changed the shape of the current world, the level
     * renderer is rebuilt.
     */
    public static void accept(Map<String, int[]> next) {
        Minecraft minecraft = Minecraft.getInstance();
        boolean was = inverted(minecraft.level);

        worlds = Map.copyOf(next);

        if (minecraft.level != null && was != inverted(minecraft.level)) {
            // Runs only when a level is loaded and its answer differs between the old and new map,
            // for example false before the swap and true after.
            minecraft.levelRenderer.allChanged();
        }
    }

    /** Forgets everything. */
    public static void clear() {
        // Unlike accept, this skips the flip check, so the renderer is not rebuilt here.
        worlds = Map.of();
    }

    /** True when the mirror marks the dimension of {@code level} as INVERTED. */
    public static boolean inverted(Level level) {
        Map<String, int[]> now = worlds;
        if (level == null || now.isEmpty()) {
            return false;
        }

        ResourceKey<Level> key = level.dimension();

        // One cached answer instead of re-keying the map on every query.
        Hit hit = last;
        if (hit != null && hit.worlds() == now && hit.key() == key) {
            return hit.inverted();
        }

        int[] entry = now.get(key.location().toString());

        // A missing id gives false, and an entry whose first value is
        // WorldShape.INVERTED.ordinal() gives true. The answer is cached with the map and key it
        // came from.
        boolean answer = entry != null && entry[0] == WorldShape.INVERTED.ordinal();
        last = new Hit(now, key, answer);
        return answer;
    }

    /** The glow in {@code level} when it is inverted, zero everywhere else. */
    public static float ambient(Level level) {
        return inverted(level) ? ambient : 0.0F;
    }

    /** Sets the glow, clamped to 0..1. */
    public static void ambient(float value) {
        ambient = Math.max(0.0F, Math.min(1.0F, value));
    }
}
