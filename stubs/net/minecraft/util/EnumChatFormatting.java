// Stand-in for the Minecraft 1.8 server; not the real host.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
