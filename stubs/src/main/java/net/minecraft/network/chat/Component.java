// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.network.chat;

/**
 * A text shown by its translation key; the host looks the key up in the language file.
 */
public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
