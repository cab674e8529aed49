// Stand-in for Fabric loader's EnvType, so the mod builds and runs outside the game; not shipped.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
