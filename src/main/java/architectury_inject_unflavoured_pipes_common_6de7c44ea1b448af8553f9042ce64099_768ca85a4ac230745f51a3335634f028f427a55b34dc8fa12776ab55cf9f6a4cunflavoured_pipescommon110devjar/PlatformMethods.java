/*
 * Reports the fixed string "forge" as the current target for every caller.
 */
package architectury_inject_unflavoured_pipes_common_6de7c44ea1b448af8553f9042ce64099_768ca85a4ac230745f51a3335634f028f427a55b34dc8fa12776ab55cf9f6a4cunflavoured_pipescommon110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() { return "forge"; }
}
